/*
 * Wires the activity's tab layout and pager fields to views found by id, and clears them again on
 * unbind.
 */
package com.example.zhixueproject.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhixueproject.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class LiveParticularsListActivity_ViewBinding implements Unbinder {
  private LiveParticularsListActivity target;

  @UiThread
  public LiveParticularsListActivity_ViewBinding(LiveParticularsListActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveParticularsListActivity_ViewBinding(LiveParticularsListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name goes into
    // that error.
    target.tabClassifyDetails = Utils.findRequiredViewAsType(source, R.id.tab_classify_details, "field 'tabClassifyDetails'", VerticalTabLayout.class);
    target.vpClassifyDetails = Utils.findRequiredViewAsType(source, R.id.vp_classify_details, "field 'vpClassifyDetails'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveParticularsListActivity target = this.target;
    // A second unbind call fails here, since the first one nulls the target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabClassifyDetails = null;
    target.vpClassifyDetails = null;
  }
}
