package com.example.zhixueproject;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.zhixueproject.custom.SPUtil;
import com.example.zhixueproject.okgo.UrlConstant;
import com.example.zhixueproject.stubs.StubServer;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Runs the app under Robolectric against the stand-ins of stubs/servers, WeChat not installed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startStandIns() throws IOException {
        StubServer.start();
        StubServer.backend.reset();
        WeChat.installed = false;
        WeChat.sent.clear();
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            pause();
        }
    }

    /** Runs the main looper until no request is under way and every answer is handled. */
    static void settle() {
        int quiet = 0;
        while (quiet < 3) {
            pause();
            quiet = OkGo.client.dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0;
        }
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs the WeChat user of that openid in at the backend and saves the token, as LoginActivity does. */
    static String signIn(String openId) {
        String token = StubServer.backend.signIn(openId);
        SPUtil.putData(RuntimeEnvironment.getApplication(), "token", token);
        return token;
    }

    /** The tests' own purchase: marks the topic or course of that id bought by the user of that token. */
    static void buy(String token, int id) {
        StubServer.backend.bought(token).add(id);
    }

    /** Sends a form to the backend as the app would, with that user's token. */
    static void post(String path, String token, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        OkGo.client.newCall(new Request.Builder().url(UrlConstant.BaseUrl + path).header("token", token)
                .post(body.build()).build()).execute().close();
    }

    /** Adds the fragment to a plain activity, as its parent screen does, and lets it load. */
    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return activity;
    }

    /** A finger dragged down the view (or up, when toY is less), as the touch screen sends it. */
    static void swipe(View view, float fromY, float toY) {
        long start = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int step = 1; step <= 5; step++) {
            float y = fromY + (toY - fromY) * step / 5;
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 20, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 200, MotionEvent.ACTION_UP, 50, toY, 0));
        settle();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
