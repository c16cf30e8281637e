/*
 * Binds six views of SpecialSellPriceActivity's layout to its fields by id, and unbind clears them
 * again. The one-argument constructor searches the window's decor view. Each lookup throws an
 * error that names the field if the id is missing or has the wrong type.
 */
package com.example.zhixueproject.special;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhixueproject.R;

public class SpecialSellPriceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private SpecialSellPriceActivity target;

  @UiThread
  public SpecialSellPriceActivity_ViewBinding(SpecialSellPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialSellPriceActivity_ViewBinding(SpecialSellPriceActivity target, View source) {
    this.target = target;

    // The target's fields are assigned directly, so they must be visible from this class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_special_sell, "field 'recyclerView'", RecyclerView.class);
    target.llPaymentPrice = Utils.findRequiredViewAsType(source, R.id.ll_payment_price, "field 'llPaymentPrice'", LinearLayout.class);
    target.tvPricePrice = Utils.findRequiredViewAsType(source, R.id.tv_price_price, "field 'tvPricePrice'", TextView.class);
    target.tvLecturerPhone = Utils.findRequiredViewAsType(source, R.id.tv_lecturer_phone, "field 'tvLecturerPhone'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvPlayBestowalZf = Utils.findRequiredViewAsType(source, R.id.tv_play_bestowal_zf, "field 'tvPlayBestowalZf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialSellPriceActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.recyclerView = null;
    target.llPaymentPrice = null;
    target.tvPricePrice = null;
    target.tvLecturerPhone = null;
    target.tvPayPrice = null;
    target.tvPlayBestowalZf = null;
  }
}
