/*
 * Drives a WeChat sign-in in two steps. A tap sends a WeChat auth request if the WeChat app is
 * installed. The user's fields later arrive as a string list posted on the Bus under "openId", and
 * onWxSignIn maps them to keys and posts them to UrlConstant.wx_sign_in. On code 1 it saves the
 * returned token and closes the screen.
 */
package com.example.zhixueproject.login;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.zhixueproject.R;
import com.example.zhixueproject.custom.BaseMapActivity;
import com.example.zhixueproject.custom.Bus;
import com.example.zhixueproject.custom.MyProgressBaseActivity;
import com.example.zhixueproject.custom.SPUtil;
import com.example.zhixueproject.custom.ToastUtil;
import com.example.zhixueproject.okgo.UrlConstant;
import com.example.zhixueproject.wxapi.WXHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

/**
 * 微信登录: asks WeChat for a sign-in, then signs in at the backend with the user WXEntryActivity
 * posts under "openId" and saves the token.
 */
public class LoginActivity extends BaseMapActivity {

    /**
     * The keys of the user's fields, in the order WXEntryActivity posts them.
     */
    private static final String[] USER_KEYS = {"openid", "nickname", "sex", "headimgurl", "province", "city", "unionid", "country"};

    /**
     * Kept in a field so that onDestroy can unregister the same instance that onCreate registered.
     */
    private Bus.ISubscriberArrayList iSubscriberArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        findViewById(R.id.tv_wx_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxLogin();
            }
        });
        iSubscriberArrayList = new Bus.ISubscriberArrayList() {
            @Override
            public void onSubscribeArrayList(ArrayList<String> obj) {
                onWxSignIn(obj);
            }
        };
        Bus.getInstance().registerArrayList("openId", iSubscriberArrayList);
    }

    private void wxLogin() {
        IWXAPI mIWXApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        mIWXApi.registerApp("YOUR_WX_APP_ID");
        // Without the WeChat app the request cannot be handed over, so a toast tells the user
        // instead.
        if (WXHelper.isWxAppInstalled(mContext, mIWXApi)) {
            SendAuth.Req req = new SendAuth.Req();
            // The snsapi_userinfo scope asks WeChat for the user's profile.
            req.scope = "snsapi_userinfo";
            req.state = "wx_login";
            mIWXApi.sendReq(req);
        } else {
            ToastUtil.showToast(mContext, "您还没有安装微信客户端");
        }
    }

    private void onWxSignIn(ArrayList<String> user) {
        for (int i = 0; i < USER_KEYS.length; i++) {
            // Item i of the list goes under key USER_KEYS[i]; for example, item 1 goes under
            // "nickname". The list needs at least eight items, or get throws.
            mapParam.put(USER_KEYS[i], user.get(i));
        }
        // Shows a progress dialog and sends no token header.
        requestPost(UrlConstant.wx_sign_in, mapParam, true, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                // Any other code leaves the screen open and saves nothing.
                if (jsonObject.getIntValue("code") == 1) {
                    // Saved under "token", the key that requestPostToken reads for later requests.
                    SPUtil.putData(mContext, "token", jsonObject.getJSONObject("data").getString("token"));
                    finish();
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
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the singleton Bus would keep calling this destroyed activity on later
        // posts.
        Bus.getInstance().unregisterArrayList("openId", iSubscriberArrayList);
    }
}
