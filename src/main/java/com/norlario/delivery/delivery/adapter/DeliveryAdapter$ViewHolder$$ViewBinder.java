/*
 * Fills a delivery row holder from its inflated view. bind reads the Context, Resources and Theme
 * from the source and passes them to InnerUnbinder, whose constructor looks up each view field by
 * id and loads the drawable, colors and strings the holder uses. The returned Unbinder later
 * clears the view fields, and it can do this only once.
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

public class DeliveryAdapter$ViewHolder$$ViewBinder<T extends DeliveryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The context comes from the source, so colors and drawables resolve against the theme of the
    // screen that inflated the row.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  /**
   * Keeps the target only between construction and unbind. A null target means the bindings were
   * already cleared.
   */
  protected static class InnerUnbinder<T extends DeliveryAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      // Each lookup is required. If the layout lacks the id, or the view there has another type,
      // Butter Knife throws with the quoted field name in the message, so the layout and the
      // holder fields must stay in step.
      target.tv_order_number = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
      target.tv_order_number_txt = finder.findRequiredViewAsType(source, R.id.tv_order_number_txt, "field 'tv_order_number_txt'", TextView.class);
      target.tv_delivery_address = finder.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tv_delivery_address'", TextView.class);
      target.ll_title = finder.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
      target.tv_time_order = finder.findRequiredViewAsType(source, R.id.tv_time_order, "field 'tv_time_order'", TextView.class);
      target.tv_time_arrive = finder.findRequiredViewAsType(source, R.id.tv_time_arrive, "field 'tv_time_arrive'", TextView.class);
      target.tv_pay_state = finder.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tv_pay_state'", TextView.class);
      target.bt_finish = finder.findRequiredViewAsType(source, R.id.bt_finish, "field 'bt_finish'", Button.class);
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      target.tv_phone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
      target.ll_phone = finder.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
      target.ll_delivery_address = finder.findRequiredViewAsType(source, R.id.ll_delivery_address, "field 'll_delivery_address'", LinearLayout.class);
      target.iv_payed = finder.findRequiredViewAsType(source, R.id.iv_payed, "field 'iv_payed'", ImageView.class);
      target.ll_arrive_time = finder.findRequiredViewAsType(source, R.id.ll_arrive_time, "field 'll_arrive_time'", LinearLayout.class);
      target.tv_timeout = finder.findRequiredViewAsType(source, R.id.tv_timeout, "field 'tv_timeout'", TextView.class);
      // The drawable and colors go through Utils with the theme, so theme-dependent values
      // resolve. Plain strings need only Resources.
      target.drawable_home_tab1_07 = Utils.getDrawable(res, theme, R.mipmap.home_tab1_07);
      target.color_font_cell_deep_green = Utils.getColor(res, theme, R.color.font_cell_deep_green);
      target.color_font_red = Utils.getColor(res, theme, R.color.font_red);
      target.str_txt_true = res.getString(R.string.txt_true);
      target.str_txt_false = res.getString(R.string.txt_false);
      target.str_pending_need_pay = res.getString(R.string.pending_need_pay);
      target.str_pending_time_order = res.getString(R.string.pending_time_order);
      target.str_pending_time_arrive = res.getString(R.string.pending_time_arrive);
      target.str_pending_payed = res.getString(R.string.pending_payed);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind fails here instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Only the view fields are nulled. The drawable, color and string fields keep their loaded
      // values.
      target.tv_order_number = null;
      target.tv_order_number_txt = null;
      target.tv_delivery_address = null;
      target.ll_title = null;
      target.tv_time_order = null;
      target.tv_time_arrive = null;
      target.tv_pay_state = null;
      target.bt_finish = null;
      target.tv_name = null;
      target.tv_phone = null;
      target.ll_phone = null;
      target.ll_delivery_address = null;
      target.iv_payed = null;
      target.ll_arrive_time = null;
      target.tv_timeout = null;

      // Clearing the reference is what makes a later unbind call hit the check above.
      this.target = null;
    }
  }
}
