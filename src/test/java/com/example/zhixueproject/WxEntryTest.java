/*
 * Checks WeChat sign-in and payment results under Robolectric. The login screen sends an auth
 * request through the shadowed WeChat API, and WXEntryActivity then gets a faked response. The
 * expected values are what WeChatStub and BackendStub derive from the code "c1". The pay test
 * feeds WXPayEntryActivity three result codes and checks which ones post on "err_ok" and which
 * toast each one shows. Bus is a shared singleton, so each subscriber is registered before the
 * response and unregistered afterwards.
 */
package com.example.zhixueproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.zhixueproject.custom.Bus;
import com.example.zhixueproject.custom.SPUtil;
import com.example.zhixueproject.login.LoginActivity;
import com.example.zhixueproject.wxapi.WXEntryActivity;
import com.example.zhixueproject.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WxEntryTest extends AppTest {

    @Test
    public void weChatSignInEndsInASavedToken() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // WeChat.installed is still false here, so the tap only toasts.
        login.findViewById(R.id.tv_wx_login).performClick();
        assertEquals("您还没有安装微信客户端", ShadowToast.getTextOfLatestToast());
        WeChat.installed = true;
        login.findViewById(R.id.tv_wx_login).performClick();
        // The second tap sends a SendAuth.Req, which is the first request WeChat records, asking
        // for user-info scope.
        assertEquals("snsapi_userinfo", ((SendAuth.Req) WeChat.sent.get(0)).scope);

        List<String> user = new ArrayList<>();
        // Registered before onResp so that the list posted on "openId" is not missed.
        Bus.ISubscriberArrayList subscriber = user::addAll;
        Bus.getInstance().registerArrayList("openId", subscriber);
        WXEntryActivity entry = Robolectric.setupActivity(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        // "c1" becomes openid "o-c1" and access token "at-o-c1"; userinfo then gives nickname
        // "用户c1", and sign-in gives token "tk-o-c1".
        resp.code = "c1";
        entry.onResp(resp);
        // Sign-in finishes on network callbacks, so the test waits until the login screen closes.
        await(() -> login.isFinishing());
        Bus.getInstance().unregisterArrayList("openId", subscriber);
        // The order is openid, nickname, sex, head image, province, city, unionid, country.
        assertEquals(Arrays.asList("o-c1", "用户c1", "1", "head/o-c1.png", "广东", "深圳", "u-o-c1", "中国"), user);
        assertTrue(entry.isFinishing());
        assertEquals("tk-o-c1", SPUtil.getData(login, "token", ""));
    }

    @Test
    public void weChatSignInCancelShowsItsText() {
        WXEntryActivity entry = Robolectric.setupActivity(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        // -2 is the SDK's user-cancel code.
        resp.errCode = -2;
        resp.errStr = "用户取消";
        entry.onResp(resp);
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void payResultPostsErrOkOnSuccessAndCancelOnly() {
        List<String> posted = new ArrayList<>();
        Bus.ISubscriberArrayList subscriber = obj -> posted.add(obj.get(0));
        Bus.getInstance().registerArrayList("err_ok", subscriber);
        List<String> toasts = new ArrayList<>();
        // 0 is success, -2 is cancel and -1 is a general error; only the first two are expected to
        // post.
        for (int errCode : new int[]{0, -2, -1}) {
            WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
            PayResp resp = new PayResp();
            resp.errCode = errCode;
            activity.onResp(resp);
            assertTrue(activity.isFinishing());
            // Read after each onResp, so the toasts line up with the codes.
            toasts.add(ShadowToast.getTextOfLatestToast());
        }
        Bus.getInstance().unregisterArrayList("err_ok", subscriber);
        assertEquals(Arrays.asList("err_ok", "err_ok"), posted);
        assertEquals(Arrays.asList("购买成功", "支付取消", "支付失败"), toasts);
    }
}
