package com.example.zhixueproject.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.zhixueproject.R;
import com.example.zhixueproject.custom.MyProgressBaseFragment;
import com.example.zhixueproject.okgo.UrlConstant;

/**
 * 首页: the hot courses carousel and the live lessons, from /index.
 */
public class HomeFragment extends MyProgressBaseFragment {

    private RecyclerView rvHotCourse;
    private RecyclerView rvTeacherLive;

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.fragment_home, null);
        rvHotCourse = view.findViewById(R.id.rv_hot_course);
        rvTeacherLive = view.findViewById(R.id.rv_teacher_live);
        rvHotCourse.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvTeacherLive.setLayoutManager(new LinearLayoutManager(context));
        onIndexPost();
        return view;
    }

    private void onIndexPost() {
        requestPostToken(UrlConstant.index, mapParam, false, new RequestCallbackData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                IndexPostBean indexPostBean = JSON.parseObject(data, IndexPostBean.class);
                if (indexPostBean.getCode() == 1) {
                    rvHotCourse.setAdapter(new HotCourseHolderAdapter(indexPostBean.getData().getVocat_course(), context));
                    rvTeacherLive.setAdapter(new TeacherLiveHolderAdapter(indexPostBean.getData().getZb(), context));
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
}
