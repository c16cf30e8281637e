/*
 * Drives the launcher screen against the StubServer backend. The bottom radio group swaps the home
 * and vocational tabs by hiding one and showing the other. Home-page rows open the course, topic
 * and category screens with the ids they carry. Rows are read through row, which binds a holder by
 * hand, so positions far off the screen can be checked without scrolling.
 */
package com.example.zhixueproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhixueproject.home.HomeFragment;
import com.example.zhixueproject.live.LiveParticularsListActivity;
import com.example.zhixueproject.special.SpecialSellActivity;
import com.example.zhixueproject.video.VideoParticularsActivity;
import com.example.zhixueproject.vocational.VocationalFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTest {

    private MainActivity activity;

    /**
     * Creates a view-type-0 holder and binds it to any position directly, without layout or
     * scrolling.
     */
    private RecyclerView.ViewHolder row(int list, int position) {
        RecyclerView recyclerView = activity.findViewById(list);
        RecyclerView.ViewHolder holder = recyclerView.getAdapter().createViewHolder(recyclerView, 0);
        recyclerView.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    /**
     * Returns the first attached fragment of that class, or null when there is none.
     */
    private Fragment tab(Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void launcherSwitchesTabsByHidingAndShowing() {
        activity = Robolectric.setupActivity(MainActivity.class);
        RadioGroup tabs = activity.findViewById(R.id.rg_main);
        // Home is shown first. After each switch both fragments can still be found, which shows
        // that a switch hides fragments rather than removing them.
        assertFalse(tab(HomeFragment.class).isHidden());
        tabs.check(R.id.rb_vocational);
        settle();
        assertTrue(tab(HomeFragment.class).isHidden());
        assertFalse(tab(VocationalFragment.class).isHidden());
        tabs.check(R.id.rb_home);
        settle();
        assertTrue(tab(VocationalFragment.class).isHidden());
        assertFalse(tab(HomeFragment.class).isHidden());
    }

    @Test
    public void hotCoursesWrapAndOpenTheCoursePage() {
        activity = Robolectric.setupActivity(MainActivity.class);
        settle();
        // The hot-course list reports Integer.MAX_VALUE items, so positions past the real courses
        // map back onto them. Position 3 shows Java 入门 again, with its price of 0 shown as 免费.
        assertEquals(Integer.MAX_VALUE, ((RecyclerView) activity.findViewById(R.id.rv_hot_course)).getAdapter().getItemCount());
        View second = row(R.id.rv_hot_course, 1).itemView;
        assertEquals("Android 实战", text(second, R.id.recommend_course_course_name));
        assertEquals("¥ 99", text(second, R.id.recommend_course_price));
        assertEquals("306已学习", text(second, R.id.recommend_course_people_count));
        View wrapped = row(R.id.rv_hot_course, 3).itemView;
        assertEquals("Java 入门", text(wrapped, R.id.recommend_course_course_name));
        assertEquals("免费", text(wrapped, R.id.recommend_course_price));
        wrapped.findViewById(R.id.ll_course_hot).performClick();
        // The row's click starts the course page and passes the course id as the String "101".
        Intent course = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoParticularsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("101", course.getStringExtra("groupId"));

        // Building with the captured intent runs the page as if that click had launched it, and
        // settle lets its detail request answer.
        VideoParticularsActivity page = Robolectric.buildActivity(VideoParticularsActivity.class, course).setup().get();
        settle();
        assertEquals("Java 入门", text(page, R.id.tv_app_bar_title));
        assertEquals("免费", text(page, R.id.tv_price));
        assertEquals("303已学习", text(page, R.id.tv_false_buy_count));
        // The topic-page controls that the course page does not use must all be gone.
        for (int hidden : new int[]{R.id.iv_app_icon_share, R.id.tv_play_collect, R.id.tv_play_bestowal_zf}) {
            assertEquals(View.GONE, page.findViewById(hidden).getVisibility());
        }
        page.findViewById(R.id.iv_app_bar_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void topicRowOpensTheTopicPage() {
        activity = Robolectric.setupActivity(MainActivity.class);
        settle();
        ((ViewGroup) activity.findViewById(R.id.ll_sale)).getChildAt(0).performClick();
        Intent topic = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpecialSellActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("1", topic.getStringExtra("groupId"));
    }

    @Test
    public void liveLessonsOpenTheCategoryScreen() {
        activity = Robolectric.setupActivity(MainActivity.class);
        settle();
        // The live-lesson row shows the lecturer twice: bare in the date field, and with a 讲师
        // prefix in the name field.
        View lesson = row(R.id.rv_teacher_live, 1).itemView;
        assertEquals("Android 实战", text(lesson, R.id.famous_teacher_course_name));
        assertEquals("李老师", text(lesson, R.id.famous_teacher_course_date));
        assertEquals("讲师：李老师", text(lesson, R.id.famous_teacher_name));
        assertEquals("204人在学", text(lesson, R.id.famous_teacher_study_count));
        // A live lesson opens the category screen, not a lesson page.
        lesson.findViewById(R.id.ll_teacher_live).performClick();
        assertEquals(LiveParticularsListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
