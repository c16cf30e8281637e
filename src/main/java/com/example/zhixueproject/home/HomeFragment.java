/*
 * Builds the home tab's views in initView and then posts to UrlConstant.index with the saved
 * token. When the reply's code is 1, the hot courses fill a horizontal list and the live lessons a
 * vertical one. Each sale entry becomes a tappable text row in ll_sale that opens
 * SpecialSellActivity with that entry's id.
 */
package com.example.zhixueproject.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.zhixueproject.R;
import com.example.zhixueproject.custom.MyProgressBaseFragment;
import com.example.zhixueproject.okgo.UrlConstant;
import com.example.zhixueproject.special.SpecialSellActivity;

/**
 * 首页: the hot courses carousel, a row for each special topic and the live lessons, from /index.
 */
public class HomeFragment extends MyProgressBaseFragment {

    private RecyclerView rvHotCourse;
    private RecyclerView rvTeacherLive;
    private LinearLayout llSale;

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.fragment_home, null);
        rvHotCourse = view.findViewById(R.id.rv_hot_course);
        rvTeacherLive = view.findViewById(R.id.rv_teacher_live);
        llSale = view.findViewById(R.id.ll_sale);
        rvHotCourse.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvTeacherLive.setLayoutManager(new LinearLayoutManager(context));
        // Called before the view is returned; the adapters are only set later from the reply, so
        // both lists start out empty.
        onIndexPost();
        return view;
    }

    private void onIndexPost() {
        // Sent with mapParam, which this fragment never fills, and without a progress dialog.
        requestPostToken(UrlConstant.index, mapParam, false, new RequestCallbackData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                IndexPostBean indexPostBean = JSON.parseObject(data, IndexPostBean.class);
                // Any other code leaves both lists empty and adds no rows.
                if (indexPostBean.getCode() == 1) {
                    rvHotCourse.setAdapter(new HotCourseHolderAdapter(indexPostBean.getData().getVocat_course(), context));
                    rvTeacherLive.setAdapter(new TeacherLiveHolderAdapter(indexPostBean.getData().getZb(), context));
                    // One row for each sale entry, added to ll_sale in the reply's order.
                    for (IndexPostBean.DataBean.SaleBean sale : indexPostBean.getData().getSale()) {
                        TextView row = new TextView(context);
                        row.setText(sale.getTitle());
                        // setPadding takes pixels, here 24 on each side.
                        row.setPadding(24, 24, 24, 24);
                        // Copied to a local so that the click listener captures this entry's id.
                        int groupId = sale.getId();
                        row.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, SpecialSellActivity.class);
                                // Sent as a string extra; for example, id 7 becomes "7".
                                intent.putExtra("groupId", groupId + "");
                                context.startActivity(intent);
                            }
                        });
                        llSale.addView(row);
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
}
