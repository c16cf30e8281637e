/*
 * Butter Knife binding for VocationalFragment. The constructor looks up six views by id in the
 * inflated layout and stores them in the fragment's package-visible fields. unbind sets them all
 * back to null. findRequiredViewAsType throws when a view is missing or has the wrong type, naming
 * the field in the message.
 */
package com.example.zhixueproject.vocational;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhixueproject.R;

public class VocationalFragment_ViewBinding implements Unbinder {
  private VocationalFragment target;

  @UiThread
  public VocationalFragment_ViewBinding(VocationalFragment target, View source) {
    this.target = target;

    target.rbAlreadyCourse = Utils.findRequiredViewAsType(source, R.id.rb_already_course, "field 'rbAlreadyCourse'", RadioButton.class);
    target.rbAlreadyCollect = Utils.findRequiredViewAsType(source, R.id.rb_already_collect, "field 'rbAlreadyCollect'", RadioButton.class);
    target.rgCourseOrder = Utils.findRequiredViewAsType(source, R.id.rg_course_order, "field 'rgCourseOrder'", RadioGroup.class);
    target.tvGoLogin = Utils.findRequiredViewAsType(source, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
    target.llNotAlready = Utils.findRequiredViewAsType(source, R.id.ll_not_already, "field 'llNotAlready'", LinearLayout.class);
    target.flVocation = Utils.findRequiredViewAsType(source, R.id.fl_vocation, "field 'flVocation'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VocationalFragment target = this.target;
    // Clearing target first makes a second unbind call fail here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAlreadyCourse = null;
    target.rbAlreadyCollect = null;
    target.rgCourseOrder = null;
    target.tvGoLogin = null;
    target.llNotAlready = null;
    target.flVocation = null;
  }
}
