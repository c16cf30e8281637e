package com.example.zhixueproject.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WXHelper {

    /**
     * Whether WeChat is there to take a share, a sign-in or a payment.
     */
    public static boolean isWxAppInstalled(Context context, IWXAPI api) {
        return api.isWXAppInstalled();
    }
}
