package com.example.zhixueproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.zhixueproject.custom.Bus;
import com.example.zhixueproject.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WxEntryTest extends AppTest {

    @Test
    public void payResultPostsErrOkOnSuccessAndCancelOnly() {
        List<String> posted = new ArrayList<>();
        Bus.ISubscriberArrayList subscriber = obj -> posted.add(obj.get(0));
        Bus.getInstance().registerArrayList("err_ok", subscriber);
        List<String> toasts = new ArrayList<>();
        for (int errCode : new int[]{0, -2, -1}) {
            WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
            PayResp resp = new PayResp();
            resp.errCode = errCode;
            activity.onResp(resp);
            assertTrue(activity.isFinishing());
            toasts.add(ShadowToast.getTextOfLatestToast());
        }
        Bus.getInstance().unregisterArrayList("err_ok", subscriber);
        assertEquals(Arrays.asList("err_ok", "err_ok"), posted);
        assertEquals(Arrays.asList("购买成功", "支付取消", "支付失败"), toasts);
    }
}
