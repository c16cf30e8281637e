/*
 * Receives WeChat payment results through the OpenSDK. onCreate registers the app id and passes
 * the launch intent to the SDK. onNewIntent does the same for later intents. onResp acts only on
 * pay-type responses. Success and cancel post a one-element list on Bus under "err_ok" and show a
 * toast. ERR_COMM shows a failure toast, and other codes just close the activity.
 */
package com.example.zhixueproject.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.example.zhixueproject.custom.Bus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String APP_ID = "YOUR_WX_APP_ID";

    private IWXAPI iwxapi;

    private static final String TAG = WXPayEntryActivity.class.getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Log.e(TAG, "onCreate");


//      向微信注册自己的应用信息
        regToWX();
        // regToWX must run first because it is what creates iwxapi.
        iwxapi.handleIntent(getIntent(), this);


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e(TAG, "onNewIntent" + intent);
        setIntent(intent);
        // Keeps getIntent current for a reused instance and lets the SDK dispatch the new result.
        iwxapi.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq baseReq) {

        Log.i(TAG, "baseReq:"+baseReq);

        Log.e(TAG, "onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {

        Log.e(TAG, "onResp:" + "\n" + "code=" + baseResp.errCode + "\n" + "str=" + baseResp.errStr);

        // Responses of any other type fall through without finishing the activity.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            switch (baseResp.errCode) {

                case BaseResp.ErrCode.ERR_OK:

                    ArrayList<String> arrayList = new ArrayList<>();

                    // Carries a single marker string; the Bus key, not the content, tells
                    // listeners which event this is.
                    arrayList.add("err_ok");

                    Bus.getInstance().post("err_ok", arrayList);

                    Toast.makeText(this, "购买成功", Toast.LENGTH_SHORT).show();

                    finish();

                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://支付取消

                    ArrayList<String> arrayList1 = new ArrayList<>();

                    arrayList1.add("err_ok");

                    Bus.getInstance().post("err_ok", arrayList1);

                    finish();

                    Toast.makeText(this, "支付取消", Toast.LENGTH_LONG).show();

                    finish();

                    break;
                case BaseResp.ErrCode.ERR_COMM:

                    Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();

                    finish();

                    break;
                default:
                    finish();
                    break;

            }

        }

    }

    /**
     * 向微信注册自己的应用信息
     */
    private void regToWX() {

        // Creates the API object only once, but registers the app id on every call.
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(this, APP_ID, true);
        }
        iwxapi.registerApp(APP_ID);
    }


}
