/*
 * Shows the signed-in user's purchased courses as a paged list. onResume reads the saved token and
 * either shows the empty view or restarts from page 1. Every fetch goes through onCourseOrderPost,
 * which posts the current page, appends the parsed rows to the list shared with
 * AlreadyCourseAdapter and reinstalls the pull-to-refresh and load-more listener. Those callbacks
 * change the static page counter and call back into the same fetch, so paging state lives in page,
 * the list and the page count of the latest response.
 */
package com.example.zhixueproject.vocational;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.example.zhixueproject.R;
import com.example.zhixueproject.custom.MyProgressBaseFragment;
import com.example.zhixueproject.custom.SPUtil;
import com.example.zhixueproject.custom.ToastUtil;
import com.example.zhixueproject.live.LiveParticularsListActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MineAlreadyCourseFragment extends MyProgressBaseFragment implements View.OnClickListener {
    private Unbinder unbinder;
    @BindView(R.id.rv_already_course)
    XRecyclerView recyclerView;
    @BindView(R.id.ll_task_none_message)
    LinearLayout llTaskNoneMessage;
    private ArrayList<CourseOrderBean.DataBeanX.DataBean> arrayListUploading = new ArrayList<>();
    /**
     * Static, so every instance of this fragment shares it; onResumeTaskIndex and onRefresh set it
     * to 1 before fetching.
     */
    private static int page = 1;//页数
    private AlreadyCourseAdapter adapter;
    /**
     * Stays true until the first non-empty response attaches the layout manager and adapter; later
     * responses only notify.
     */
    private boolean firstLoad = true;
    private String token;


    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.already_course_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        onTheFirstLayout("colorFF");
        llTaskNoneMessage.setOnClickListener(this);//无订单的点击跳转
        // Built before any data arrives so it already wraps the list; it is attached to the
        // recycler only later, in onCourseOrderPost.
        adapter = new AlreadyCourseAdapter(arrayListUploading, context);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read on every resume with an empty-string default, so signing out between visits
        // switches to the empty view.
        this.token = (String) SPUtil.getData(context, "token", "");

        //先取出token，为空则显示空页面
        if (!TextUtils.isEmpty(token)) {
            onResumeTaskIndex();
        } else {
            recyclerView.setVisibility(View.GONE);
            llTaskNoneMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化数据
     */
    private void onResumeTaskIndex() {
        // Resetting page and clearing rows makes each return to the fragment reload from the first
        // page instead of appending onto the rows of the last visit.
        page = 1;
        arrayListUploading.clear();
        adapter.notifyDataSetChanged();//刷新
        onCourseOrderPost();
    }


    /**
     * 下拉刷新
     */
    private void onRefreshTaskIndex() {
        // Leaves page alone; the onRefresh listener sets it to 1 before calling this.
        arrayListUploading.clear();
        adapter.notifyDataSetChanged();
        onCourseOrderPost();
    }

    /**
     * 加载更多
     */
    private void onLoadMorelistTask() {
        // Relies on onLoadMore having already raised page.
        onCourseOrderPost();
    }


    /**
     * 已购
     */
    private void onCourseOrderPost() {
        // The page number is read at call time, so callers must set page before calling.
        mapParam.put("page", "" + page);
        requestPostToken("/my/course_order", mapParam, false, new RequestCallbackData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                CourseOrderBean courseOrderBean = JSON.parseObject(data, CourseOrderBean.class);

                // Only code 1 is handled; any other code, a null data object, or a call to onError
                // or onFinish leaves the list and views unchanged.
                if (courseOrderBean.getCode() == 1) {
                    final CourseOrderBean.DataBeanX courseOrderBeanData = courseOrderBean.getData();
                    if (courseOrderBeanData != null) {
                        // A total of 0 means no purchases at all, so the list is hidden and the
                        // empty view, which links to the live course list, is shown.
                        if (courseOrderBeanData.getTotal() != 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            llTaskNoneMessage.setVisibility(View.GONE);
                            List<CourseOrderBean.DataBeanX.DataBean> beanDataData = courseOrderBeanData.getData();

                            // New items are appended after the rows already loaded.
                            for (int i = 0; beanDataData.size() > i; i++) {
                                arrayListUploading.add(beanDataData.get(i));
                            }

                            if (firstLoad) {
                                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                recyclerView.setAdapter(adapter);
                                firstLoad = false;
                            } else {
                                adapter.notifyDataSetChanged();
                            }

                            // Set again on each successful non-empty response, so onLoadMore
                            // compares page with the last_page of the latest response captured in
                            // courseOrderBeanData.
                            recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                                @Override
                                public void onRefresh() {
                                    page = 1;
                                    onRefreshTaskIndex();
                                    // Called in the same callback that issues the request, not
                                    // when its data arrives.
                                    recyclerView.refreshComplete();
                                }

                                // With last_page 3 and page 2, page becomes 3 and page 3 is
                                // requested, and the bottom toast also shows in the same call. With
                                // last_page 1 and page 1, only the toast shows.
                                @Override
                                public void onLoadMore() {
                                    //总页数 大于 当前页数
                                    if (courseOrderBeanData.getLast_page() > page) {
                                        page += 1;
                                        onLoadMorelistTask();
                                    }
                                    //当总页数相同时，告诉他已经是最后一条数据了
                                    if (courseOrderBeanData.getLast_page() == page) {
                                        ToastUtil.showToast(context, "已经到底了!");
                                    }
                                    // Ends the loading indicator on every call, including when no
                                    // further page was requested.
                                    recyclerView.loadMoreComplete();
                                }
                            });

                        } else {
                            recyclerView.setVisibility(View.GONE);
                            llTaskNoneMessage.setVisibility(View.VISIBLE);
                        }
                    }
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Repeats the onTheFirstLayout call from initView each time the fragment is shown after
        // being hidden; hiding triggers nothing.
        if (!hidden) {
            onTheFirstLayout("colorFF");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_task_none_message:

                // A tap on the empty view opens the live course list.
                Intent intent = new Intent(context, LiveParticularsListActivity.class);
                context.startActivity(intent);
                break;
        }
    }
}
