/*
 * Loads course categories from the server and shows them as vertical tabs beside a pager of
 * fragments. The request callback flattens every group's cate entries into a title list and a
 * matching list of child lists. It then builds the pager adapter and links the tab layout, which
 * reads titles from it. Each page fragment gets the whole child list plus its own index.
 */
package com.example.zhixueproject.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.zhixueproject.R;
import com.example.zhixueproject.custom.MyBaseRecedeActivity;
import com.example.zhixueproject.custom.MyProgressBaseActivity;
import com.example.zhixueproject.details.ClassifyDetailsBean;
import com.example.zhixueproject.details.ClassifyThirdlyDetailsFragment;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;

/**
 * 分类详情界面
 */
public class LiveParticularsListActivity extends MyBaseRecedeActivity {

    /**
     * Both views are filled in by ButterKnife.bind in onCreate through the matching binding class.
     */
    @BindView(R.id.tab_classify_details)
    VerticalTabLayout tabClassifyDetails;
    @BindView(R.id.vp_classify_details)
    ViewPager vpClassifyDetails;
    private ArrayList<String> mTitles;//tab
    /**
     * Index i holds the children of the tab at index i in mTitles.
     */
    private ArrayList<List<ClassifyDetailsBean.DataBean.CateBean.ChildrenBean>>
            cateChildren = new ArrayList<>();
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's decor view for the two required views and throws if either
        // is absent.
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.classify_details_activity;
    }

    @Override
    protected String getAppBarTitle() {
        return "分类详情";
    }

    @Override
    protected String getAppBarTitleRight() {
        return "";
    }

    @Override
    protected void initView() {
        // Posts to the category endpoint; the pager is only set up inside onSuccess, so until a
        // reply arrives the screen has no pages.
        requestPost("/course_category", mapParam, true, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) {
                // Empty or null data leaves the pager without an adapter.
                if (!TextUtils.isEmpty(data)) {
                    ClassifyDetailsBean classifyDetailsBean =
                            JSON.parseObject(data, ClassifyDetailsBean.class);
                    List<ClassifyDetailsBean.DataBean> dataBeans =
                            classifyDetailsBean.getData();

                    // Makes one tab per cate entry across all groups. mTitles and cateChildren grow
                    // in step, so index i in both belongs to the same tab. Two groups with 3 and 2
                    // entries give 5 tabs.
                    mTitles = new ArrayList<>();
                    for (int i = 0; i < dataBeans.size(); i++) {
                        for (int j = 0; j < dataBeans.get(i).getCate().size(); j++) {
                            mTitles.add(dataBeans.get(i).getCate().get(j).getName());
                            cateChildren.add(dataBeans.get(i).getCate().get(j).getChildren());
                        }
                    }

                    Log.i("LiveParticularsList", "cateChildren:" + cateChildren.size());

                    // The adapter is created after both lists are filled because getCount reads
                    // mTitles, which is null before this callback.
                    MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(fragmentManager);
                    vpClassifyDetails.setAdapter(adapter);
                    // The tab layout takes its tab labels from getPageTitle.
                    tabClassifyDetails.setupWithViewPager(vpClassifyDetails);
                }
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Gets the full collection of child lists and its index rather than one entry, so the
            // fragment must pick the entry at position itself.
            return new ClassifyThirdlyDetailsFragment(cateChildren, position);
        }

        @Override
        public int getCount() {
            return mTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
