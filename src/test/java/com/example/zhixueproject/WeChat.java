package com.example.zhixueproject;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * WeChat as the tests play it: the IWXAPI that WXAPIFactory hands the app. Not installed until a
 * test says so; it keeps every request the app sends.
 */
@Implements(WXAPIFactory.class)
public class WeChat {

    public static boolean installed;
    public static final List<BaseReq> sent = new ArrayList<>();

    @Implementation
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isWXAppInstalled":
                            return installed;
                        case "sendReq":
                            return sent.add((BaseReq) args[0]);
                        default:
                            return method.getReturnType() == boolean.class ? false : null;
                    }
                });
    }
}
