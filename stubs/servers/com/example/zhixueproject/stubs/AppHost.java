/*
 * Plays the Android host for the README's start command: starts the stand-ins of this folder, runs
 * the launcher under Robolectric against them and prints what the home screen shows.
 */
package com.example.zhixueproject.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhixueproject.MainActivity;
import com.example.zhixueproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AppHost {

    @Test
    public void start() throws Exception {
        StubServer.start();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView hot = activity.findViewById(R.id.rv_hot_course);
        RecyclerView live = activity.findViewById(R.id.rv_teacher_live);
        for (int quiet = 0, wait = 0; quiet < 20 && wait < 1000; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            quiet = live.getChildCount() == 0 ? 0 : quiet + 1;
        }
        print("热门课程", hot, R.id.recommend_course_course_name, R.id.recommend_course_price);
        print("专题", activity.findViewById(R.id.ll_sale));
        print("名师直播", live, R.id.famous_teacher_course_name, R.id.famous_teacher_name);
    }

    /** One line a row: the texts of those views in it, or the row's own text when no view is named. */
    private static void print(String title, ViewGroup list, int... ids) {
        System.out.println(title);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            StringBuilder row = new StringBuilder(" ");
            for (int id : ids) {
                row.append(' ').append(((TextView) child.findViewById(id)).getText());
            }
            if (ids.length == 0) {
                row.append(' ').append(((TextView) child).getText());
            }
            System.out.println(row);
        }
    }
}
