/*
 * Binds the state icon, state label and detail list of an artificial-translation order detail
 * screen onto the activity, and nulls them again in unbind. No view gets a click listener, so the
 * binding keeps only the target.
 */
package com.xp.xyz.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class OrderTranslateArtificialDetailActivity_ViewBinding implements Unbinder {
  private OrderTranslateArtificialDetailActivity target;

  @UiThread
  public OrderTranslateArtificialDetailActivity_ViewBinding(
      OrderTranslateArtificialDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes construction fail here, rather than leaving
    // a null field.
    target.ivOrderTranslateArtificialState = Utils.findRequiredViewAsType(source, R.id.iv_order_translate_artificial_state, "field 'ivOrderTranslateArtificialState'", ImageView.class);
    target.tvOrderTranslateArtificialState = Utils.findRequiredViewAsType(source, R.id.tv_order_translate_artificial_state, "field 'tvOrderTranslateArtificialState'", TextView.class);
    target.rvOrderTranslateArtificialDetail = Utils.findRequiredViewAsType(source, R.id.rv_order_translate_artificial_detail, "field 'rvOrderTranslateArtificialDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTranslateArtificialDetailActivity target = this.target;
    // unbind may run once. The null target left by the first call makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderTranslateArtificialState = null;
    target.tvOrderTranslateArtificialState = null;
    target.rvOrderTranslateArtificialDetail = null;
  }
}
