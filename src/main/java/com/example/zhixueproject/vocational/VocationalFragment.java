/*
 * Shows either a login prompt or two personal course lists, depending on whether a "token" saved
 * through SPUtil is empty. initView, onHiddenChanged and onResume each repeat the same token
 * check. When a token exists, each of them builds fresh list pages and calls initViewRadioGroup.
 * That method clears the old child fragments, wires the radio group and shows a page inside
 * fl_vocation. switchFragment keeps tempFragment pointing at the visible page so the next switch
 * knows which page to hide. Tapping the prompt opens LoginActivity.
 */
package com.example.zhixueproject.vocational;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.zhixueproject.R;
import com.example.zhixueproject.custom.BaseFragment;
import com.example.zhixueproject.custom.MyProgressBaseFragment;
import com.example.zhixueproject.custom.SPUtil;
import com.example.zhixueproject.login.LoginActivity;

import java.util.ArrayList;

public class VocationalFragment extends MyProgressBaseFragment implements View.OnClickListener {


    @BindView(R.id.rb_already_course)
    RadioButton rbAlreadyCourse;
    @BindView(R.id.rb_already_collect)
    RadioButton rbAlreadyCollect;
    @BindView(R.id.rg_course_order)
    RadioGroup rgCourseOrder;
    @BindView(R.id.tv_go_login)
    TextView tvGoLogin;
    @BindView(R.id.ll_not_already)
    LinearLayout llNotAlready;
    @BindView(R.id.fl_vocation)
    FrameLayout flVocation;
    /**
     * Index 0 holds MineAlreadyCourseFragment and index 1 holds MineCollectionCourseFragment,
     * matching the position values chosen by the radio listener.
     */
    private ArrayList<BaseFragment> arrayList;
    /**
     * Child page currently shown; null means nothing is shown, so switchFragment has nothing to
     * hide.
     */
    private Fragment tempFragment;
    /**
     * Last selected index (0 or 1); it survives rebuilds and is used by initViewRadioGroup before
     * the first button is re-checked.
     */
    private int position;


    private Unbinder unbinder;

    @Override
    @SuppressLint("WrongConstant")
    public View initView() {

        View view = View.inflate(context, R.layout.fragment_vocation, null);

        // Binding must happen before any bound field is touched below; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

//        初始化Progress加载条
        onTheFirstLayout("color0E");


        llNotAlready.setOnClickListener(this);

        // An empty default means a missing key counts as not logged in, the same as an empty
        // stored token.
        String token = (String) SPUtil.getData(context, "token", "");

        if (TextUtils.isEmpty(token)) {
//            判断是否登录没有登陆

            llNotAlready.setVisibility(View.VISIBLE);


        } else {

            llNotAlready.setVisibility(View.GONE);

            // Each rebuild creates new page instances; initViewRadioGroup removes the earlier ones
            // from the child fragment manager.
            arrayList = new ArrayList<>();

            arrayList.add(new MineAlreadyCourseFragment());

            arrayList.add(new MineCollectionCourseFragment());

//            初始化RadioGroup
            initViewRadioGroup();
        }

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /*重写Fragment显示和隐藏的监听事件*/
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
//当前Framgnent显示出来执行
        if (!hidden) {
//            初始化Progress加载条
            onTheFirstLayout("color0E");

//            获取SharedPreferences存储的数值
            String token = (String) SPUtil.getData(context, "token", "");

            if (TextUtils.isEmpty(token)) {
//                未登录
                llNotAlready.setVisibility(View.VISIBLE);
            } else {
//                判段已经登陆
                llNotAlready.setVisibility(View.GONE);

                arrayList = new ArrayList<>();

                arrayList.add(new MineAlreadyCourseFragment());

                arrayList.add(new MineCollectionCourseFragment());

//              初始化RadioGroup
                initViewRadioGroup();
            }

        }
    }

    /**
     * 加载数据
     */
    @Override
    public void onResume() {
        super.onResume();
//            初始化Progress加载条
        onTheFirstLayout("color0E");

//            获取SharedPreferences存储的数值
        String token = (String) SPUtil.getData(context, "token", "");

        // Repeating the check on resume picks up a token saved while another screen was in front,
        // so the prompt can give way to the lists.
        if (TextUtils.isEmpty(token)) {
//                未登录
            llNotAlready.setVisibility(View.VISIBLE);
        } else {
//                判段已经登陆
            llNotAlready.setVisibility(View.GONE);

            arrayList = new ArrayList<>();

            arrayList.add(new MineAlreadyCourseFragment());

            arrayList.add(new MineCollectionCourseFragment());

//              初始化RadioGroup
            initViewRadioGroup();
        }


    }

    /**
     * rg的简单处理
     */
    protected void initViewRadioGroup() {

//        先移除上一组列表页面，只留这一组
        FragmentTransaction removal = getChildFragmentManager().beginTransaction();
        // Every existing child fragment is removed in one transaction so pages from an earlier
        // rebuild do not stay stacked in fl_vocation.
        for (Fragment old : getChildFragmentManager().getFragments()) {
            removal.remove(old);
        }
        removal.commit();
        // The previously shown page was just removed, so it must not be hidden again by the next
        // switch.
        tempFragment = null;

        rgCourseOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Maps the checked button id to a list index; any other id falls back to 0.
                switch (i) {

                    case R.id.rb_already_course:
                        position = 0;
                        break;
                    case R.id.rb_already_collect:
                        position = 1;
                        break;

                    default:
                        position = 0;
                        break;

                }
                // May be null when the list is empty; switchFragment then clears tempFragment and
                // does nothing else.
                BaseFragment fragment = getFragment(position);

                switchFragment(tempFragment, fragment);
            }
        });

        // Shows the page for the current position right away. For example, with position 1 left
        // from before, the collection page appears first.
        BaseFragment fragment = getFragment(position);

        switchFragment(tempFragment, fragment);

        // check fires the listener only when the checked id actually changes. When it does,
        // position becomes 0 and the course page replaces whatever was shown.
        rgCourseOrder.check(R.id.rb_already_course);

    }

    /**
     * 通过点击的下标获取页面
     */
    private BaseFragment getFragment(int position) {
        // Returns null for a missing or empty list; the listener only produces positions 0 and 1,
        // which fit the two-element list.
        if (arrayList != null && arrayList.size() > 0) {
            return arrayList.get(position);
        }
        return null;
    }

    /**
     * 切换管理
     */
    private void switchFragment(Fragment from, BaseFragment to) {

        // Identity comparison: re-selecting the shown page starts no transaction. tempFragment is
        // updated even when the new page is null.
        if (tempFragment != to) {

            tempFragment = to;

            if (to != null) {

                FragmentTransaction ft = getChildFragmentManager().beginTransaction();

                // A page is added to fl_vocation only once; after that it is only shown or hidden,
                // so its own state is kept between switches.
                if (!to.isAdded()) {
//                    该Fragemtn页面，还没有添加
//                    上一个页面式Fragment隐藏
                    if (from != null) {
                        ft.hide(from);
                    }
//                    该Fragment页面被添加
                    ft.add(R.id.fl_vocation, to).commit();
                } else {
//                    如果已经添加
//                    页面隐藏，显示当前页面
                    if (from != null) {
                        ft.hide(from);
                    }
//                    显示当前页面
                    ft.show(to).commit();
                }
            }
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in initView.
        unbinder.unbind();
    }

    /**
     * 点击页面响应的事件，跳转到登录页面
     */
    @Override
    public void onClick(View view) {
        // Only the prompt layout registered in initView is handled here.
        switch (view.getId()) {
            case R.id.ll_not_already:

                Intent intent = new Intent(context, LoginActivity.class);

                context.startActivity(intent);

                break;
        }
    }


}
