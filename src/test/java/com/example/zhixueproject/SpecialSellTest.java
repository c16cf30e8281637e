/*
 * Exercises the topic page and its order page against the StubServer backend, with WeChat absent
 * until a test sets WeChat.installed. Each screen is opened through open, which puts groupId in
 * the intent and settles the requests. A test that changes backend state therefore opens the page
 * again to see the change. Sharing and paying are checked through the requests recorded in
 * WeChat.sent, in the order they were sent. Missing tokens, unknown ids and an absent WeChat must
 * leave both the page and that list unchanged.
 */
package com.example.zhixueproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhixueproject.custom.Bus;
import com.example.zhixueproject.special.SpecialSellActivity;
import com.example.zhixueproject.special.SpecialSellPriceActivity;
import com.example.zhixueproject.stubs.BackendStub;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

public class SpecialSellTest extends AppTest {

    /**
     * Runs create, start and resume with groupId as a String extra, then waits until every request
     * is answered.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen, String groupId) {
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("groupId", groupId)).setup().get();
        settle();
        return activity;
    }

    @Test
    public void topicPageShowsTheTopicAndWhetherItIsBought() {
        // Signing in first stores the token that the page's requests carry.
        String token = signIn("o-buyer");
        SpecialSellActivity activity = open(SpecialSellActivity.class, "1");
        assertEquals("移动开发专题", text(activity, R.id.tv_app_bar_title));
        // The topic page puts a space after the yen sign, while the order page later shows "¥249"
        // without one.
        assertEquals("¥ 249", text(activity, R.id.tv_price));
        assertEquals("已用36人购买", text(activity, R.id.tv_false_buy_count));
        assertEquals("立即学习", text(activity, R.id.tv_play_bestowal_zf));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_video_particulars)).getAdapter().getItemCount());
        // While unbought, the main button reads 立即学习 and opens the order page for the same
        // groupId.
        activity.findViewById(R.id.tv_play_bestowal_zf).performClick();
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpecialSellPriceActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("1", buy.getStringExtra("groupId"));

        // Bought state is read when the page loads, so the page is opened again after the
        // purchase.
        buy(token, BackendStub.TOPIC_ID);
        activity = open(SpecialSellActivity.class, "1");
        TextView button = activity.findViewById(R.id.tv_play_bestowal_zf);
        assertEquals("已购买", button.getText().toString());
        assertEquals(R.drawable.shape_bgo_green, shadowOf(button.getBackground()).getCreatedFromResId());
        button.performClick();
        // Once bought, the button turns green and a click only shows a toast; no screen starts.
        assertEquals("该课程已购买完成~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unknownTopicOrNoTokenChangesNothing() {
        // With no token the title stays empty. With a token, the unknown id 9 leaves the price
        // empty too.
        SpecialSellActivity activity = open(SpecialSellActivity.class, "1");
        assertEquals("", text(activity, R.id.tv_app_bar_title));
        signIn("o-reader");
        activity = open(SpecialSellActivity.class, "9");
        assertEquals("", text(activity, R.id.tv_price));
        // Collecting an unknown topic leaves the label at 收藏课程.
        activity.findViewById(R.id.tv_play_collect).performClick();
        settle();
        assertEquals("收藏课程", text(activity, R.id.tv_play_collect));
    }

    @Test
    public void collectThenUncollect() {
        signIn("o-collector");
        SpecialSellActivity activity = open(SpecialSellActivity.class, "1");
        // The backend keeps the collect state: a freshly opened page shows 已收藏, and a second click
        // switches it back.
        activity.findViewById(R.id.tv_play_collect).performClick();
        settle();
        assertEquals("已收藏", text(activity, R.id.tv_play_collect));
        activity = open(SpecialSellActivity.class, "1");
        assertEquals("已收藏", text(activity, R.id.tv_play_collect));
        activity.findViewById(R.id.tv_play_collect).performClick();
        settle();
        assertEquals("收藏课程", text(activity, R.id.tv_play_collect));
    }

    @Test
    public void shareSendsTheTopicLinkToTheChosenScene() {
        signIn("o-sharer");
        SpecialSellActivity activity = open(SpecialSellActivity.class, "1");
        activity.findViewById(R.id.iv_app_icon_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Without WeChat, choosing a scene only shows a toast and sends nothing.
        sheet.findViewById(R.id.tv_share_hy).performClick();
        assertEquals("您还没有安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(WeChat.sent.isEmpty());

        WeChat.installed = true;
        // The choices run friend chat, then timeline. Each choice closes the sheet and adds one
        // request, so index 0 is the chat and index 1 the timeline.
        int[] choices = {R.id.tv_share_hy, R.id.tv_share_pyq};
        for (int choice : choices) {
            activity.findViewById(R.id.iv_app_icon_share).performClick();
            ShadowDialog.getLatestDialog().findViewById(choice).performClick();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        SendMessageToWX.Req chat = (SendMessageToWX.Req) WeChat.sent.get(0);
        SendMessageToWX.Req timeline = (SendMessageToWX.Req) WeChat.sent.get(1);
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, timeline.scene);
        assertEquals("移动开发专题", timeline.message.title);
        assertEquals("从 Java 到 Android", timeline.message.description);
        // The link ends with the topic id as its last query parameter, &id=1.
        assertTrue(((WXWebpageObject) timeline.message.mediaObject).webpageUrl.endsWith("&id=1"));
    }

    @Test
    public void backArrowAndSystemBackClose() {
        SpecialSellActivity activity = open(SpecialSellActivity.class, "1");
        // Both the bar's back arrow and system back finish the page.
        activity.findViewById(R.id.iv_app_bar_back).performClick();
        assertTrue(activity.isFinishing());
        activity = open(SpecialSellActivity.class, "1");
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void orderPageShowsCoursesAndPaysThroughWeChat() {
        signIn("o-payer");
        SpecialSellPriceActivity activity = open(SpecialSellPriceActivity.class, "1");
        assertEquals("订单详情", text(activity, R.id.tv_app_bar_title));
        // The order page has three course rows, and the order price and the amount to pay both
        // read ¥249.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_special_sell)).getAdapter().getItemCount());
        assertEquals("¥249", text(activity, R.id.tv_price_price));
        assertEquals("¥249", text(activity, R.id.tv_pay_price));

        // Paying without WeChat only shows a toast.
        activity.findViewById(R.id.tv_play_bestowal_zf).performClick();
        settle();
        assertEquals("您还没有安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(WeChat.sent.isEmpty());

        // With WeChat, the sent PayReq carries the server's values: packageValue is Sign=WXPay and
        // sign is 32 uppercase hex characters. The page stays open after sending.
        WeChat.installed = true;
        activity.findViewById(R.id.tv_play_bestowal_zf).performClick();
        settle();
        PayReq pay = (PayReq) WeChat.sent.get(0);
        assertEquals("YOUR_WX_APP_ID", pay.appId);
        assertEquals("1900000109", pay.partnerId);
        assertTrue(pay.prepayId.startsWith("wx-prepay-"));
        assertEquals("Sign=WXPay", pay.packageValue);
        assertTrue(pay.sign.matches("[0-9A-F]{32}"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void payWithoutTokenSendsNothing() {
        // Even with WeChat installed, no token means no payment is sent, and the amount to pay
        // stays empty.
        WeChat.installed = true;
        SpecialSellPriceActivity activity = open(SpecialSellPriceActivity.class, "1");
        activity.findViewById(R.id.tv_play_bestowal_zf).performClick();
        settle();
        assertTrue(WeChat.sent.isEmpty());
        assertEquals("", text(activity, R.id.tv_pay_price));
    }

    @Test
    public void orderPageClosesOnErrOk() {
        SpecialSellPriceActivity activity = open(SpecialSellPriceActivity.class, "1");
        // An err_ok event on the Bus, carrying a list that holds err_ok, finishes the order page.
        Bus.getInstance().post("err_ok", new ArrayList<>(Collections.singletonList("err_ok")));
        assertTrue(activity.isFinishing());
    }
}
