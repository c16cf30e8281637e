/*
 * Loads one course by its id and fills in the title, price and learner count of a page that reuses
 * the topic layout. The id from the launching intent goes into the inherited parameter map, and
 * one post to the course detail address follows. The success callback writes the three texts only
 * when the answer's code is 1. Any other code, or a call that never succeeds, leaves the layout's
 * own texts in place.
 */
package com.example.zhixueproject.video;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.zhixueproject.R;
import com.example.zhixueproject.custom.BaseMapActivity;
import com.example.zhixueproject.custom.MyProgressBaseActivity;
import com.example.zhixueproject.okgo.UrlConstant;

/**
 * 课程详情: the name, price and learner count of the course whose id comes as the String extra
 * "groupId".
 */
public class VideoParticularsActivity extends BaseMapActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_particulars_activity);
        findViewById(R.id.iv_app_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The layout is the topic page's: its share, collect and buy controls have no job here.
        findViewById(R.id.iv_app_icon_share).setVisibility(View.GONE);
        findViewById(R.id.tv_play_collect).setVisibility(View.GONE);
        findViewById(R.id.tv_play_bestowal_zf).setVisibility(View.GONE);
        // The id travels as the String the launcher put in, for example "101" from a home-page hot
        // course row.
        mapParam.put("id", getIntent().getStringExtra("groupId"));
        requestPost(UrlConstant.course_detail, mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                // Only code 1 counts as a loaded course, and everything below reads data as an
                // object.
                if (jsonObject.getIntValue("code") == 1) {
                    JSONObject course = jsonObject.getJSONObject("data");
                    ((TextView) findViewById(R.id.tv_app_bar_title)).setText(course.getString("name"));
                    // A price of 0 shows 免费, and any other value shows a yuan sign and a space, so
                    // 99 becomes "¥ 99". The learner line appends 已学习 to false_buy_count, so 303
                    // becomes "303已学习".
                    int price = course.getIntValue("price");
                    ((TextView) findViewById(R.id.tv_price)).setText(price == 0 ? "免费" : "¥ " + price);
                    ((TextView) findViewById(R.id.tv_false_buy_count)).setText(course.getIntValue("false_buy_count") + "已学习");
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
