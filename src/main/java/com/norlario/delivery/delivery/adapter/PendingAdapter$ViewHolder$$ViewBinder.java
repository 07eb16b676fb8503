/*
 * Binds one pending-order row's views and resources onto a PendingAdapter.ViewHolder. bind gets
 * the Context from the source through the Finder and passes its Resources and Theme to
 * InnerUnbinder, whose constructor fills every annotated field of the target. The returned
 * Unbinder's unbind nulls the twelve view fields and drops the target, so it may run only once for
 * each bind.
 */
package com.norlario.delivery.delivery.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.norlario.delivery.R;

public class PendingAdapter$ViewHolder$$ViewBinder<T extends PendingAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The Resources and Theme are read once here, so the constructor can resolve the drawable and
    // colours against the Context's theme.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  /**
   * Holds the target from construction until unbind; a null target marks bindings that are already
   * cleared.
   */
  protected static class InnerUnbinder<T extends PendingAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res,
        Resources.Theme theme) {
      this.target = target;

      // Each required lookup fails, naming the quoted field in its message, if the row layout
      // lacks the id or the view is of another type. Layout edits must therefore keep these ids
      // and types in step with the ViewHolder fields.
      target.tv_order_number = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
      target.tv_pickup_address = finder.findRequiredViewAsType(source, R.id.tv_pickup_address, "field 'tv_pickup_address'", TextView.class);
      target.tv_delivery_address = finder.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tv_delivery_address'", TextView.class);
      target.tv_time_order = finder.findRequiredViewAsType(source, R.id.tv_time_order, "field 'tv_time_order'", TextView.class);
      target.tv_time_arrive = finder.findRequiredViewAsType(source, R.id.tv_time_arrive, "field 'tv_time_arrive'", TextView.class);
      target.bt_rob = finder.findRequiredViewAsType(source, R.id.bt_rob, "field 'bt_rob'", Button.class);
      target.tv_pay_state = finder.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tv_pay_state'", TextView.class);
      target.tv_timeout = finder.findRequiredViewAsType(source, R.id.tv_timeout, "field 'tv_timeout'", TextView.class);
      target.ll_pickup_address = finder.findRequiredViewAsType(source, R.id.ll_pickup_address, "field 'll_pickup_address'", LinearLayout.class);
      target.ll_delivery_address = finder.findRequiredViewAsType(source, R.id.ll_delivery_address, "field 'll_delivery_address'", LinearLayout.class);
      target.ll_arrive_time = finder.findRequiredViewAsType(source, R.id.ll_arrive_time, "field 'll_arrive_time'", LinearLayout.class);
      target.iv_payed = finder.findRequiredViewAsType(source, R.id.iv_payed, "field 'iv_payed'", ImageView.class);

      // Resources are resolved once when the holder is built, not on every setData call, so later
      // setData calls only read these fields.
      target.drawable_icon_17 = Utils.getDrawable(res, theme, R.mipmap.icon_17);
      target.color_font_cell_deep_green = Utils.getColor(res, theme, R.color.font_cell_deep_green);
      target.color_font_red = Utils.getColor(res, theme, R.color.font_red);
      target.str_pending_need_pay = res.getString(R.string.pending_need_pay);
      target.str_pending_time_order = res.getString(R.string.pending_time_order);
      target.str_pending_time_arrive = res.getString(R.string.pending_time_arrive);
      target.str_pending_payed = res.getString(R.string.pending_payed);
      target.str_delivery_timeout = res.getString(R.string.delivery_timeout);
    }

    @Override
    public void unbind() {
      // this.target is set to null last, so a second unbind call reaches the IllegalStateException
      // instead of silently passing.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Only the view references are cleared; the drawable, colours and strings stay set on the
      // holder after unbind.
      target.tv_order_number = null;
      target.tv_pickup_address = null;
      target.tv_delivery_address = null;
      target.tv_time_order = null;
      target.tv_time_arrive = null;
      target.bt_rob = null;
      target.tv_pay_state = null;
      target.tv_timeout = null;
      target.ll_pickup_address = null;
      target.ll_delivery_address = null;
      target.ll_arrive_time = null;
      target.iv_payed = null;

      this.target = null;
    }
  }
}
