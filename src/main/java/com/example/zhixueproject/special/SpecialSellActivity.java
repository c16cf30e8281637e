/*
 * Shows a topic's detail page and acts on it. Each time the page resumes it posts the group id to
 * the sale detail path and fills the title, price, buyer count, buy button, collect label and a
 * one-column list from the response. onClick sends the buy tap to SpecialSellPriceActivity, but
 * only while the topic is unpaid. A collect tap posts type "1" or "0" and flips the state only on
 * success. A share tap opens a bottom dialog that sends a web page to WeChat, using the title and
 * summary kept from the last detail load. Video playback is released on pause, and the player gets
 * first claim on the back key.
 */
package com.example.zhixueproject.special;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.fastjson.JSON;
import com.example.zhixueproject.R;
import com.example.zhixueproject.custom.BaseMapActivity;
import com.example.zhixueproject.custom.MyProgressBaseActivity;
import com.example.zhixueproject.custom.ToastUtil;
import com.example.zhixueproject.okgo.UrlConstant;
import com.example.zhixueproject.video.CourseCollectBean;
import com.example.zhixueproject.wxapi.WXHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
     * Description:专题详情页
     */
    public class SpecialSellActivity extends BaseMapActivity implements View.OnClickListener {

        /**
         * Gets a fresh adapter, layout manager and recycled pool on every successful detail load.
         */
        @BindView(R.id.rv_video_particulars)
        RecyclerView recyclerView;                            //视频+详情+添加进去RecyclerView

        @BindView(R.id.tv_play_bestowal_zf)
        TextView tvPlayBestowalZf;                            //立即学习 已购买

        @BindView(R.id.tv_play_collect)
        TextView tvPlayCollect;                               //收藏或取消收藏

        /**
         * Stays null until the first detail load with code 1, and is replaced on each later one.
         */
        private SpecialSellRecyclerView particularsRecyclerView;    //详情RecycView

        @BindView(R.id.tv_price)
        TextView tvPrice;                                     //底部中的价格的

        @BindView(R.id.tv_false_buy_count)
        TextView tvFalseBuyCount;                             //底部中的购买人数的

        /**
         * Read once from the intent extra "groupId". Sent as "id" in every request and added to
         * the shared link.
         */
        private String groupId;

        @BindView(R.id.iv_app_bar_back)
        ImageView ivAppBarBack;                                 //返回

        @BindView(R.id.iv_app_icon_share)
        ImageView ivAppIconShare;                               //分享

        @BindView(R.id.tv_app_bar_title)
        TextView tvAppBarTitle;                                 //标题

        /**
         * Set from the pay field on each load. It starts as true, so a tap before the details
         * arrive still opens the purchase page.
         */
        private Boolean aBooleanBuy = true;       //是否可以购买

        /**
         * True means the next tap collects (type "1") and false means it un-collects. Each load of
         * the details sets it from their collect field.
         */
        private Boolean aBooleanCollection = true;//是否收藏

        /**
         * Taken from the summary field. It stays null until a load succeeds, so an early share
         * sends a null description.
         */
        private String short_name;              //简介

        /**
         * Taken from the title field and used as the share title. It is null before the first
         * successful load.
         */
        private String name;                    //标题


        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The layout must be set before binding, because the binding looks the views up in the
            // window's content.
            setContentView(R.layout.video_particulars_activity);
            // Assigns the @BindView fields. The listener calls below rely on these fields being
            // set.
            ButterKnife.bind(this);
            groupId = getIntent().getExtras().getString("groupId");
            tvPlayBestowalZf.setOnClickListener(this);
            tvPlayCollect.setOnClickListener(this);
            ivAppBarBack.setOnClickListener(this);
            ivAppIconShare.setOnClickListener(this);
        }

        /**
         * Reloading on every resume means that coming back from the purchase page shows the
         * current pay and collect state.
         */
        @Override
        protected void onResume() {
            super.onResume();
            onIndexPost();
        }

        /**
         * Fills the title, price, buy count, buy and collect state and list. Nothing changes unless
         * code is 1, and errors are ignored.
         */
        private void onIndexPost() {
            // mapParam is shared with onCourseCollect. Nothing here removes a "type" key that an
            // earlier collect request put in it, so that key is sent as well.
            mapParam.put("id",groupId);
            requestPostToken(UrlConstant.sale_detail, mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String data) {
                    SpecialSellBean specialSellBean = JSON.parseObject(data, SpecialSellBean.class);
                    // Any other code leaves every view and flag as it was.
                    if (specialSellBean.getCode() == 1) {
                        tvAppBarTitle.setText(specialSellBean.getData().getTitle());
                        name = specialSellBean.getData().getTitle();
                        short_name = specialSellBean.getData().getSummary();
                        // A price of 0 shows the free label. Otherwise the text is "¥ " plus the
                        // price, so a price of 99 shows "¥ 99".
                        if (specialSellBean.getData().getPrice() == 0) {
                            tvPrice.setText("免费");
                        } else {
                            tvPrice.setText("¥ " + specialSellBean.getData().getPrice());
                        }
                        // The hits field is shown as the buyer count, so hits 12 gives "已用12人购买".
                        tvFalseBuyCount.setText("已用" + specialSellBean.getData().getHits() + "人购买");
                        // A pay value of 0 means not bought: the button shows the study label on a
                        // red background and tapping it opens the purchase page. Any other value
                        // shows the bought label in green and blocks purchase.
                        if (specialSellBean.getData().getPay() == 0) {
                            tvPlayBestowalZf.setText("立即学习");
                            tvPlayBestowalZf.setBackgroundResource(R.drawable.shape_bgo_hong);
                            aBooleanBuy = true;
                        } else {
                            tvPlayBestowalZf.setText("已购买");
                            tvPlayBestowalZf.setBackgroundResource(R.drawable.shape_bgo_green);
                            aBooleanBuy = false;
                        }
                        // A collect value of 0 means not yet collected, so the next tap collects.
                        aBooleanCollection = specialSellBean.getData().getCollect() == 0;
                        tvPlayCollect.setText(aBooleanCollection ? "收藏课程" : "已收藏");
                        // The adapter receives the whole data object and the list itself.
                        particularsRecyclerView = new SpecialSellRecyclerView(mContext, specialSellBean.getData(), recyclerView);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setNestedScrollingEnabled(false);
                        // Keeps up to 600 off-screen item views ready to reuse without binding
                        // them again.
                        recyclerView.setItemViewCacheSize(600);
                        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
                        recyclerView.setRecycledViewPool(recycledViewPool);
                        // A grid with a span count of 1 lays the items out in a single column.
                        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
                        recyclerView.setAdapter(particularsRecyclerView);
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
        public void onBackPressed() {
            // When the player takes the back press, for example to leave full screen, the activity
            // stays open.
            if (JZVideoPlayer.backPress()) {
                return;
            }
            super.onBackPressed();
        }

        @Override
        protected void onPause() {
            super.onPause();
            // Stops and releases any playing video when the page leaves the foreground.
            JZVideoPlayer.releaseAllVideos();
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_play_bestowal_zf: //立即购买
                    // Passes the same groupId on, so the purchase page orders the same topic.
                    if (aBooleanBuy) {
                        Intent intent = new Intent(mContext, SpecialSellPriceActivity.class);
                        intent.putExtra("groupId", groupId);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(mContext, "该课程已购买完成~");
                    }
                    break;
                case R.id.tv_play_collect:      //收藏或取消收藏
                    // "1" asks the server to collect and "0" to un-collect. The choice follows the
                    // flag, not the label.
                    if (aBooleanCollection) {
                        onCourseCollect("1");
                    } else {
                        onCourseCollect("0");
                    }
                    break;
                case R.id.iv_app_bar_back:      //返回上一页
                    finish();
                    break;
                case R.id.iv_app_icon_share:   //分享
                    wxBindShare();
                    break;
                default:
                    break;
            }
        }

        /**
         * Posts the id and the requested type. Only a reply with code 1 updates the label and the
         * flag, each to the opposite state, so the next tap reverses it. Errors and other codes
         * leave both unchanged.
         */
        private void onCourseCollect(final String type) {
            mapParam.put("id", groupId);
            mapParam.put("type", type);
            requestPostToken(UrlConstant.course_collect, mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String data) {
                    CourseCollectBean courseCollectBean = JSON.parseObject(data, CourseCollectBean.class);
                    if (courseCollectBean.getCode() == 1) {
                        // A successful "0" means the topic is now un-collected, so the next tap
                        // should collect again.
                        if (type.equals("0")) {
                            tvPlayCollect.setText("收藏课程");
                            aBooleanCollection = true;
                        } else {
                            tvPlayCollect.setText("已收藏");
                            aBooleanCollection = false;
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

        private void wxBindShare() {
            // Builds a new dialog on each share tap and attaches its three listeners after it is
            // shown.
            final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
            View contentView = LayoutInflater.from(this).inflate(R.layout.item_play_wx_share, null);
            TextView tvShareHy = contentView.findViewById(R.id.tv_share_hy);
            TextView tvSharePyq = contentView.findViewById(R.id.tv_share_pyq);
            LinearLayout llShareOff = contentView.findViewById(R.id.ll_share_off);
            bottomDialog.setContentView(contentView);
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            // Stretches the content to the full screen width. The layout params exist only after
            // setContentView has attached the view.
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            // Places the sheet at the bottom of the window with the bottom-sheet animation.
            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
            bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            bottomDialog.show();

            llShareOff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialog.dismiss();
                }
            });

            tvShareHy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialog.dismiss();
                    // Closes the sheet before handing off to WeChat.
                    wxBindShareFriend();
                }
            });

            tvSharePyq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialog.dismiss();
                    wxBindShareCircle();
                }
            });
        }

        /*分享给好友*/
        private void wxBindShareFriend() {
            // Creates and registers a WeChat API object on each share, with the same app id used
            // by the purchase page.
            IWXAPI mIWXApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
            mIWXApi.registerApp("YOUR_WX_APP_ID");

            // Shows a toast instead of sending when WeChat is not installed.
            if (WXHelper.isWxAppInstalled(mContext,mIWXApi)) {
                WXWebpageObject webpageObject = new WXWebpageObject();
                // The web page link ends with the group id, so id 5 gives "...&id=5".
                webpageObject.webpageUrl = "http://www.learnapp.example/wap/index.php?c=Sale&a=index&id="+groupId;
                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                msg.title = name;
                msg.description = short_name;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage";
                req.message = msg;
                // WXSceneSession sends the page into a single chat.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                mIWXApi.sendReq(req);
            } else {
                ToastUtil.showToast(mContext, "您还没有安装微信客户端");
            }
        }

        /*分享到朋友圈*/
        private void wxBindShareCircle() {
            // The same as wxBindShareFriend except for the scene.
            IWXAPI mIWXApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
            mIWXApi.registerApp("YOUR_WX_APP_ID");

            if (WXHelper.isWxAppInstalled(mContext,mIWXApi)) {
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = "http://www.learnapp.example/wap/index.php?c=Sale&a=index&id="+groupId;
                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                msg.title = name;
                msg.description = short_name;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage";
                req.message = msg;
                // WXSceneTimeline posts the page to the user's Moments feed.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                mIWXApi.sendReq(req);
            } else {
                ToastUtil.showToast(mContext, "您还没有安装微信客户端");
            }
        }

    }
