/*
 * Binds the collection fragment the same way the already-bought binding does, using the same two
 * view ids. Both lists must therefore be inflated from layouts that hold rv_already_course and
 * ll_task_none_message. unbind nulls both fields, and a second unbind throws IllegalStateException
 * because target is already null.
 */
package com.example.zhixueproject.vocational;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhixueproject.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MineCollectionCourseFragment_ViewBinding implements Unbinder {
  private MineCollectionCourseFragment target;

  @UiThread
  public MineCollectionCourseFragment_ViewBinding(MineCollectionCourseFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_already_course, "field 'recyclerView'", XRecyclerView.class);
    target.llTaskNoneMessage = Utils.findRequiredViewAsType(source, R.id.ll_task_none_message, "field 'llTaskNoneMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectionCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llTaskNoneMessage = null;
  }
}
