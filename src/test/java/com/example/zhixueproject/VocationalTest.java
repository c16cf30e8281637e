/*
 * Covers the vocational tab and its two course lists against the StubServer backend. Without a
 * token the tab offers sign-in. With one, a radio group shows either the purchased or the
 * collected list, and shownList checks that switching keeps at most two lists with one visible.
 * The purchased list loads a first page, adds a page on an upward swipe and reloads the first page
 * on a pull down. The collected list must clear a reused row when its course is null.
 */
package com.example.zhixueproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhixueproject.live.LiveParticularsListActivity;
import com.example.zhixueproject.login.LoginActivity;
import com.example.zhixueproject.stubs.BackendStub;
import com.example.zhixueproject.video.VideoParticularsActivity;
import com.example.zhixueproject.vocational.MineAlreadyCourseFragment;
import com.example.zhixueproject.vocational.MineCollectionCourseFragment;
import com.example.zhixueproject.vocational.VocationalFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class VocationalTest extends AppTest {

    /**
     * Opens the launcher and switches to the vocational tab before waiting for its requests.
     */
    private static MainActivity openTab() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((RadioGroup) activity.findViewById(R.id.rg_main)).check(R.id.rb_vocational);
        settle();
        return activity;
    }

    /**
     * Returns the next screen started from the activity, and throws NullPointerException when none
     * was started.
     */
    private static String startedScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withoutTokenTheTabAsksForSignIn() {
        MainActivity activity = openTab();
        // The sign-in prompt is visible and opens the login screen.
        View notAlready = activity.findViewById(R.id.ll_not_already);
        assertEquals(View.VISIBLE, notAlready.getVisibility());
        notAlready.performClick();
        assertEquals(LoginActivity.class.getName(), startedScreen(activity));
    }

    @Test
    public void withTokenTheRadioGroupSwitchesTheLists() {
        signIn("o-tabs");
        MainActivity activity = openTab();
        // With a token the prompt is gone, and the purchased list shows first.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_not_already).getVisibility());
        assertTrue(shownList(activity) instanceof MineAlreadyCourseFragment);
        ((RadioGroup) activity.findViewById(R.id.rg_course_order)).check(R.id.rb_already_collect);
        settle();
        assertTrue(shownList(activity) instanceof MineCollectionCourseFragment);
    }

    private static Fragment shownList(MainActivity activity) {
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof VocationalFragment) {
                Fragment shown = null;
                // More than two child lists would mean that switching adds a new list each time
                // instead of reusing the two.
                assertTrue("no earlier lists stay", tab.getChildFragmentManager().getFragments().size() <= 2);
                for (Fragment list : tab.getChildFragmentManager().getFragments()) {
                    // A second visible list fails the check, and no visible list returns null.
                    if (!list.isHidden()) {
                        assertNull("one list shown", shown);
                        shown = list;
                    }
                }
                return shown;
            }
        }
        return null;
    }

    @Test
    public void purchasedCoursesComePageByPage() {
        // Buying the topic gives this user its courses, and the first page holds two.
        buy(signIn("o-learner"), BackendStub.TOPIC_ID);
        Activity activity = host(new MineAlreadyCourseFragment());
        RecyclerView list = activity.findViewById(R.id.rv_already_course);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Java 入门", text(row, R.id.tv_already_course_name));
        assertEquals("讲师：张老师", text(row, R.id.tv_already_course_intro));
        assertEquals("已有303人学习", text(row, R.id.tv_false_buy_count));
        // Purchased rows hide rl_mine_resume.
        assertEquals(View.GONE, row.findViewById(R.id.rl_mine_resume).getVisibility());

        // Dragging from three quarters to one quarter of the height is an upward swipe. It loads
        // the next page, bringing three rows and the end-of-list toast.
        swipe(list, list.getHeight() * 3 / 4f, list.getHeight() / 4f);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("已经到底了!", ShadowToast.getTextOfLatestToast());

        // Pulling down from near the top reloads the list, leaving only the first page's two rows.
        swipe(list, 10, list.getHeight() - 10);
        assertEquals(2, list.getAdapter().getItemCount());
        // The second row opens its course with id 102 passed as a String.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_already_course).performClick();
        Intent course = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoParticularsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("102", course.getStringExtra("groupId"));
    }

    @Test
    public void emptyViewWithoutTokenOrWithoutCourses() {
        // Without a token, the empty view replaces the list and opens the category screen when
        // clicked. A signed-in user with no purchases also gets the empty view.
        Activity activity = host(new MineAlreadyCourseFragment());
        View none = activity.findViewById(R.id.ll_task_none_message);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_already_course).getVisibility());
        none.performClick();
        assertEquals(LiveParticularsListActivity.class.getName(), startedScreen(activity));

        signIn("o-new");
        activity = host(new MineAlreadyCourseFragment());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_task_none_message).getVisibility());
    }

    @Test
    public void collectedRowWithoutCourseKeepsNothingOfTheLastRow() throws Exception {
        String token = signIn("o-fan");
        // Collects course 102 and topic 1 straight through the backend, both with type 1, before
        // the list loads.
        post("/course/collect", token, "id", "102", "type", "1");
        post("/course/collect", token, "id", "1", "type", "1");
        Activity activity = host(new MineCollectionCourseFragment());
        RecyclerView list = activity.findViewById(R.id.rv_already_course);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        assertEquals("Android 实战", text(holder.itemView, R.id.tv_already_course_name));
        // In a collected row, the tv_false_buy_count view holds the course intro, not a count.
        assertEquals("Android 实战：从零开始", text(holder.itemView, R.id.tv_false_buy_count));

        // Rebinding the same holder to the topic row, whose course is null, must blank both texts
        // instead of keeping the course row's values. Its click starts nothing, and rl_mine_resume
        // shows.
        list.getAdapter().bindViewHolder(holder, 1);
        assertEquals("", text(holder.itemView, R.id.tv_already_course_name));
        assertEquals("", text(holder.itemView, R.id.tv_false_buy_count));
        holder.itemView.findViewById(R.id.ll_already_course).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.rl_mine_resume).getVisibility());
    }
}
