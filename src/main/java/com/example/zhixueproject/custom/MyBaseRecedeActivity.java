package com.example.zhixueproject.custom;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.zhixueproject.R;

/**
 * A screen with an app bar whose back arrow closes it. The layout is set and bound before
 * initView runs.
 */
public abstract class MyBaseRecedeActivity extends BaseMapActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.tv_app_bar_title)).setText(getAppBarTitle());
        ((TextView) findViewById(R.id.tv_app_bar_title_right)).setText(getAppBarTitleRight());
        findViewById(R.id.iv_app_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
    }

    protected abstract int getLayoutResId();

    protected abstract String getAppBarTitle();

    /**
     * May be null: the right side of the app bar stays empty.
     */
    protected abstract String getAppBarTitleRight();

    protected void initView() {
    }
}
