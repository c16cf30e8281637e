/*
 * Shows the order page for a topic and starts a WeChat payment. initView reads groupId and fetches
 * the course list and price from the sale order path. The pay button first checks that WeChat is
 * installed, then posts the same mapParam to the sale pay path and turns the returned fields into
 * a PayReq that is sent to WeChat. While the page is resumed it listens on Bus under "err_ok" and
 * finishes when the first list item equals "err_ok". The subscription is removed in onDestroy.
 */
package com.example.zhixueproject.special;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.zhixueproject.R;
import com.example.zhixueproject.custom.Bus;
import com.example.zhixueproject.custom.MyBaseRecedeActivity;
import com.example.zhixueproject.custom.MyProgressBaseActivity;
import com.example.zhixueproject.custom.ToastUtil;
import com.example.zhixueproject.okgo.UrlConstant;
import com.example.zhixueproject.video.PayCoursePayBean;
import com.example.zhixueproject.wxapi.WXHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
     * Description: 专题购买页面
     */
    public class SpecialSellPriceActivity extends MyBaseRecedeActivity implements View.OnClickListener {


        @BindView(R.id.rv_special_sell)
        RecyclerView recyclerView;

        @BindView(R.id.ll_payment_price)
        LinearLayout llPaymentPrice;                               //点击展开价格

        @BindView(R.id.tv_price_price)
        TextView tvPricePrice;                                //付款的价格

        @BindView(R.id.tv_lecturer_phone)
        TextView tvLecturerPhone;                             //如有遇到问题，请联系我

        @BindView(R.id.tv_pay_price)
        TextView tvPayPrice;                                  //总共支付的价格

        /**
         * Read from the intent extra "groupId" and sent as "id".
         */
        private String groupId;

        @BindView(R.id.tv_play_bestowal_zf)                   //支付
        TextView tvPlayBestowalZf;

        /**
         * The Bus instance that the subscriber registers with and unregisters from.
         */
        private Bus busInstance;

        /**
         * Kept in a field so that onDestroy unregisters the same object that was registered.
         */
        private Bus.ISubscriberArrayList iSubscriberArrayList;

        /**
         * Holds the first element of the last list received on the "err_ok" channel.
         */
        private String err_ok;

        @Override
        protected int getLayoutResId() {
            return R.layout.special_price_activity;
        }

        @Override
        protected String getAppBarTitle() {
            return "订单详情";
        }

        @Override
        protected String getAppBarTitleRight() {
            return null;
        }

        @Override
        protected void initView() {
            super.initView();
            groupId = getIntent().getExtras().getString("groupId");
            busInstance = Bus.getInstance();
            tvPlayBestowalZf.setOnClickListener(this);
            // Starts the order request as soon as the views are set up.
            onPayCourse();
        }

        /**
         * Loads the course list and the price. The id put here stays in mapParam and is reused by
         * onSalePay.
         */
        private void onPayCourse() {
            mapParam.put("id", groupId);
            requestPostToken(UrlConstant.pay_sale_order, mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {
                @Override
                public void onStart() {

                }

                @SuppressLint("WrongConstant")
                @Override
                public void onSuccess(String data) {
                    SpecialSellPriceBean priceBean = JSON.parseObject(data, SpecialSellPriceBean.class);
                    if (priceBean.getCode() == 1) {
                        SpecialSellPriceBean.DataBean beanData = priceBean.getData();
                        // The adapter shows the returned course list in a vertical linear list.
                        List<SpecialSellPriceBean.DataBean.CourseBean> dataCourse = beanData.getCourse();
                        SpecialSellAdapter adapter = new SpecialSellAdapter(dataCourse, mContext);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        recyclerView.setAdapter(adapter);
                        // Both price views show the same value, so a price of 199 shows "¥199" in
                        // each.
                        tvPricePrice.setText("¥" + beanData.getPrice());
                        tvPayPrice.setText("¥" + beanData.getPrice());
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
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ButterKnife.bind(this);
        }

        @Override
        public void onClick(View v) {
            // Only the pay button registered this listener.
            if (v.getId()==R.id.tv_play_bestowal_zf){
                wxBind();
            }
        }

        private void wxBind(){
            IWXAPI mIWXApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
            mIWXApi.registerApp("YOUR_WX_APP_ID");
            // The payment order is requested only after WeChat is found, so no order is made when
            // it is missing.
            if (WXHelper.isWxAppInstalled(mContext,mIWXApi)) {
                onSalePay();
            } else {
                ToastUtil.showToast(mContext, "您还没有安装微信客户端");
            }

        }
        /**
         * Sends mapParam as onPayCourse left it, with the topic id. Only a code of 1 goes on to
         * WeChat.
         */
        private void onSalePay(){
            requestPostToken(UrlConstant.pay_sale_pay, mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String data) {
                    PayCoursePayBean payCoursePayBean = JSON.parseObject(data, PayCoursePayBean.class);
                    if (payCoursePayBean.getCode()==1){
                        PayCoursePayBean.DataBean wxParam=payCoursePayBean.getData();
                        createOrder(wxParam);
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
        /**
         * Copies the server's app id, partner id, prepay id, nonce, timestamp and signature into a
         * PayReq. The package value is the fixed "Sign=WXPay" that WeChat app payment expects.
         * sendReq hands the request to the WeChat app.
         */
        private void createOrder(PayCoursePayBean.DataBean wxParam) {
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
            iwxapi.registerApp("YOUR_WX_APP_ID");
            PayReq request = new PayReq();
            request.appId = wxParam.getAppid();
            request.partnerId = wxParam.getPartnerid();
            request.prepayId = wxParam.getPrepayid();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = wxParam.getNonceStr();
            request.timeStamp = wxParam.getTimestamp();
            request.sign = wxParam.getSign();
            iwxapi.sendReq(request);
        }

        @Override
        protected void onResume() {
            super.onResume();
            // Builds and registers a new subscriber on each resume. Only a non-null list whose
            // first item is "err_ok" closes the page.
            iSubscriberArrayList = new Bus.ISubscriberArrayList() {
                @Override
                public void onSubscribeArrayList(ArrayList<String> obj) {
                    if (obj != null) {
                        err_ok = obj.get(0);
                        if (err_ok.equals("err_ok")) {
                            finish();
                        }
                    }
                }
            };
            busInstance.registerArrayList("err_ok", iSubscriberArrayList);
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            // Unregisters the subscriber stored by the most recent onResume.
            busInstance.unregisterArrayList("err_ok", iSubscriberArrayList);
        }
    }
