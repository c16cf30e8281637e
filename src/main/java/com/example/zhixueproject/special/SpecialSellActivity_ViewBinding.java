/*
 * Finds the eight bound views of SpecialSellActivity in a view tree and stores them in the
 * activity's package-private fields, then sets them back to null on unbind. The one-argument
 * constructor searches the window's decor view. findRequiredViewAsType fails when an id is missing
 * or the view has another type. unbind can run only once: target is cleared first, so a second
 * call throws.
 */
package com.example.zhixueproject.special;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhixueproject.R;

public class SpecialSellActivity_ViewBinding implements Unbinder {
  private SpecialSellActivity target;

  @UiThread
  public SpecialSellActivity_ViewBinding(SpecialSellActivity target) {
    // The decor view holds the content only after setContentView, so binding must come after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialSellActivity_ViewBinding(SpecialSellActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the view cannot be found or cast.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_video_particulars, "field 'recyclerView'", RecyclerView.class);
    target.tvPlayBestowalZf = Utils.findRequiredViewAsType(source, R.id.tv_play_bestowal_zf, "field 'tvPlayBestowalZf'", TextView.class);
    target.tvPlayCollect = Utils.findRequiredViewAsType(source, R.id.tv_play_collect, "field 'tvPlayCollect'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvFalseBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_false_buy_count, "field 'tvFalseBuyCount'", TextView.class);
    target.ivAppBarBack = Utils.findRequiredViewAsType(source, R.id.iv_app_bar_back, "field 'ivAppBarBack'", ImageView.class);
    target.ivAppIconShare = Utils.findRequiredViewAsType(source, R.id.iv_app_icon_share, "field 'ivAppIconShare'", ImageView.class);
    target.tvAppBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_bar_title, "field 'tvAppBarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialSellActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the activity no longer holds its views.
    target.recyclerView = null;
    target.tvPlayBestowalZf = null;
    target.tvPlayCollect = null;
    target.tvPrice = null;
    target.tvFalseBuyCount = null;
    target.ivAppBarBack = null;
    target.ivAppIconShare = null;
    target.tvAppBarTitle = null;
  }
}
