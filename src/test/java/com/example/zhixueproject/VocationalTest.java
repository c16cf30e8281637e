package com.example.zhixueproject;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RadioGroup;

import com.example.zhixueproject.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VocationalTest extends AppTest {

    @Test
    public void withoutTokenTheTabAsksForSignIn() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((RadioGroup) activity.findViewById(R.id.rg_main)).check(R.id.rb_vocational);
        settle();
        View notAlready = activity.findViewById(R.id.ll_not_already);
        assertEquals(View.VISIBLE, notAlready.getVisibility());
        notAlready.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
