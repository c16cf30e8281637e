/*
 * Receives WeChat OpenSDK callbacks and completes a WeChat login. A successful SendAuth response
 * carries a code, which GetAccessTokenTask exchanges for an access token and openid on a
 * background thread. GetUserInfoTask then fetches the profile and posts it on Bus under "openId".
 * Every branch of onResp and of both tasks' result handlers ends by finishing the activity, either
 * directly or through the next task. Failures show a toast when a message is available.
 */
package com.example.zhixueproject.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.example.zhixueproject.custom.Bus;
import com.example.zhixueproject.custom.LogUtil;
import com.example.zhixueproject.custom.Util;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = WXEntryActivity.class.getSimpleName();

    /**
     * Created in onCreate; onNewIntent relies on it already being set.
     */
    private IWXAPI iwxapi;

    /**
     * WeChat's API host, or the setting zhixue.wx_api where it is given.
     */
    private static final String WX_API = System.getProperty("zhixue.wx_api", "https://api.weixin.qq.com");

    /**
     * Already carries a query string, so the code and grant_type are appended with '&' in onResp.
     */
    private String accessTokenUrl = WX_API + "/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET";

    /**
     * Ends with "access_token=" so the token value is appended directly, followed by "&openid=".
     */
    private String userInfoUrl = WX_API + "/sns/userinfo?access_token=";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Log.e(TAG, "onCreate");

        //接收到分享以及登录的intent传递handleIntent方法，处理结果
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);

        iwxapi.registerApp("YOUR_WX_APP_ID");

        // handleIntent parses the launch intent and calls back onReq or onResp on this activity.
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e(TAG, "onNewIntent" + intent);
        // Stores the new intent so getIntent returns it when this instance is reused, then hands
        // it to the SDK the same way onCreate does.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);

    }


    @Override
    public void onReq(BaseReq baseReq) {
        Log.e(TAG, "onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {

        Log.e(TAG, "errCode:" + baseResp.errCode);


        Log.e(TAG, "errStr:" + baseResp.errStr);

        Log.e(TAG, "onResp:" + "\n" + "code=" + baseResp.errCode + "\n" + "str=" + baseResp.errStr);

        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:

                /*同意*/
                if (baseResp instanceof SendAuth.Resp) {

                    // Only auth responses carry the code needed for the token exchange.
                    SendAuth.Resp sendAuth = (SendAuth.Resp) baseResp;

                    String code = sendAuth.code;

                    String wxUrl = accessTokenUrl + "&code=" + code + "&grant_type=authorization_code";
                    // The HTTP call runs in an AsyncTask because network access on the main thread
                    // is not allowed on Android.
                    new GetAccessTokenTask().execute(wxUrl);

                    Log.i(TAG, "access token requested");
                } else {
                    finish();
                }

                // Runs for every ERR_OK response, even after finish(), since finish does not
                // return early; the value is only logged.
                String openId = baseResp.openId;

                LogUtil.e(TAG, "openId:" + openId);

                break;

            // 用户取消
            case BaseResp.ErrCode.ERR_USER_CANCEL:

                // Cancel and denial show the SDK's own error text before closing.
                Toast.makeText(WXEntryActivity.this, baseResp.errStr, Toast.LENGTH_LONG).show();

                finish();

                break;
            // 用户拒绝授权
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(WXEntryActivity.this, baseResp.errStr, Toast.LENGTH_LONG).show();

                finish();
                break;

            default:

                // Any other error code gets a generic retry message.
                Toast.makeText(WXEntryActivity.this, "请您稍后重试", Toast.LENGTH_LONG).show();

                finish();
                break;

        }
    }

    /**
     * 请求第一次网络地址
     */
    private void okGoRequest(String wxUrl) {

        OkGo.<String>get(wxUrl).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String body = response.body();

                if (!TextUtils.isEmpty(body)) {

                    try {
                        JSONObject jsonObject = new JSONObject(body);

                        if (!jsonObject.isNull("openid")) {

                            String openId = jsonObject.optString("openid");

                            finish();

                            LogUtil.e(TAG, "get openId:" + openId);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }


    private class GetAccessTokenTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {

            try {
                // An IOException becomes null, which onPostExecute treats as a connection error.
                return Util.httpGet(strings[0]);
            } catch (IOException e) {
                return null;
            }

        }

        @Override
        protected void onPostExecute(String s) {

            Log.i(TAG, "result received:" + (s != null));

            if (s == null) {

                Toast.makeText(WXEntryActivity.this, "连接出错，请检查网络是否已连接", Toast.LENGTH_SHORT).show();

                finish();

                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(s);

                // isNull is true both for a missing key and for JSON null. A reply without openid
                // is treated as failure and closes the activity.
                if (!jsonObject.isNull("openid")) {

                    String openId = jsonObject.optString("openid");

                    String access_token = jsonObject.optString("access_token");

                    // For example, access_token "abc" and openid "o1" give WX_API +
                    // "/sns/userinfo?access_token=abc&openid=o1".
                    String wxUrlUserInfo = userInfoUrl + access_token + "&openid=" + openId;

                    new GetUserInfoTask().execute(wxUrlUserInfo);
                } else {
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                finish();
            }


        }
    }


    private class GetUserInfoTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {

            try {
                return Util.httpGet(strings[0]);
            } catch (IOException e) {
                return null;
            }

        }


        @Override
        protected void onPostExecute(String s) {

            if (s == null) {

                Toast.makeText(WXEntryActivity.this, "连接出错，请检查网络是否已连接", Toast.LENGTH_SHORT).show();

                finish();

                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(s);

                if (!jsonObject.isNull("openid")) {

                    String openId = jsonObject.optString("openid");
                    String nickname = jsonObject.optString("nickname");
                    // optString returns an empty string for missing keys and turns non-string
                    // values, such as a numeric sex, into text.
                    String sex = jsonObject.optString("sex");
                    String headimgurl = jsonObject.optString("headimgurl");
                    String province = jsonObject.optString("province");
                    String city = jsonObject.optString("city");
                    String unionid = jsonObject.optString("unionid");
                    String country = jsonObject.optString("country");

                    // The list has no field names, so position is the only label. Index 0 is
                    // openid and index 7 is country, and readers must rely on this order.
                    ArrayList<String> arrayList = new ArrayList<>();

                    arrayList.add(openId);
                    arrayList.add(nickname);
                    arrayList.add(sex);
                    arrayList.add(headimgurl);
                    arrayList.add(province);
                    arrayList.add(city);
                    arrayList.add(unionid);
                    arrayList.add(country);

                    // Posts under the key "openId" before the activity closes.
                    Bus.getInstance().post("openId", arrayList);

                    finish();
                } else {
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                finish();
            }
        }
    }


}
