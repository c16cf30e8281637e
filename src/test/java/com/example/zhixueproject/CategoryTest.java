/*
 * Checks the category screen built from the StubServer backend's categories. There must be one
 * vertical tab per category and one pager page per tab listing that category's children, and
 * nothing is built when the categories are null.
 */
package com.example.zhixueproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.zhixueproject.live.LiveParticularsListActivity;
import com.example.zhixueproject.stubs.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class CategoryTest extends AppTest {

    @Test
    public void oneTabPerCateAndItsChildrenOnThePage() {
        LiveParticularsListActivity activity = Robolectric.setupActivity(LiveParticularsListActivity.class);
        settle();
        assertEquals("分类详情", text(activity, R.id.tv_app_bar_title));
        VerticalTabLayout tabs = activity.findViewById(R.id.tab_classify_details);
        // Three categories give three tabs, and the third is labelled 基础.
        assertEquals(3, tabs.getChildCount());
        assertEquals("基础", ((TextView) tabs.getChildAt(2)).getText().toString());
        // Clicking a tab must move the pager to the same index and mark that tab selected.
        tabs.getChildAt(2).performClick();
        settle();
        ViewPager pager = activity.findViewById(R.id.vp_classify_details);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());
        // The fragment at index 2 is the page of the third tab; its view is a plain ListView of
        // that category's three children.
        ListView children = (ListView) activity.getSupportFragmentManager().getFragments().get(2).getView();
        assertEquals(3, children.getAdapter().getCount());
        assertEquals("数据库", children.getAdapter().getItem(2));
    }

    @Test
    public void emptyAnswerMakesNoTabs() {
        // With no categories, the screen creates no tabs and never sets a pager adapter.
        StubServer.backend.categories = null;
        LiveParticularsListActivity activity = Robolectric.setupActivity(LiveParticularsListActivity.class);
        settle();
        assertEquals(0, ((VerticalTabLayout) activity.findViewById(R.id.tab_classify_details)).getChildCount());
        assertNull(((ViewPager) activity.findViewById(R.id.vp_classify_details)).getAdapter());
    }
}
