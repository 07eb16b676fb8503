/*
 * Binds a PickUpAdapter.ViewHolder to a list row view and fills its cached resources. bind takes
 * the Resources and Theme from the Finder's context and passes them to InnerUnbinder. Its
 * constructor looks up nineteen child views by id and stores three drawables, four colors and
 * thirteen strings on the holder. unbind later clears only the nineteen view fields and its own
 * reference to the holder, so it can run once per bind.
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

/**
 * The bound on T lets this binder write straight into the holder's package-private fields. The
 * adapter reads those fields in setData.
 */
public class PickUpAdapter$ViewHolder$$ViewBinder<T extends PickUpAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The context comes from the Finder for the given source, so drawables and colors resolve
    // against that context's resources and theme.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Resources and Theme are resolved once here and shared by every drawable and color lookup in
    // the constructor, instead of being fetched per field.
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  /**
   * Keeps the holder so unbind can later clear the view fields assigned in the constructor.
   */
  protected static class InnerUnbinder<T extends PickUpAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * The views are looked up first, then drawables, then colors, then strings. Each value is
     * written directly into the target holder.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      // Each lookup requires the id to exist under source and the view to be of the given class.
      // The quoted field name only serves to describe a failed lookup.
      target.tv_pay_state = finder.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tv_pay_state'", TextView.class);
      target.iv_dot = finder.findRequiredViewAsType(source, R.id.iv_dot, "field 'iv_dot'", ImageView.class);
      target.tv_order_number_txt = finder.findRequiredViewAsType(source, R.id.tv_order_number_txt, "field 'tv_order_number_txt'", TextView.class);
      target.tv_order_number = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
      target.iv_ok = finder.findRequiredViewAsType(source, R.id.iv_ok, "field 'iv_ok'", ImageView.class);
      target.ll_title = finder.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
      target.bt_cancel = finder.findRequiredViewAsType(source, R.id.bt_cancel, "field 'bt_cancel'", Button.class);
      target.tv_pickup_address = finder.findRequiredViewAsType(source, R.id.tv_pickup_address, "field 'tv_pickup_address'", TextView.class);
      target.tv_delivery_address = finder.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tv_delivery_address'", TextView.class);
      target.tv_time_order = finder.findRequiredViewAsType(source, R.id.tv_time_order, "field 'tv_time_order'", TextView.class);
      target.tv_time_arrive = finder.findRequiredViewAsType(source, R.id.tv_time_arrive, "field 'tv_time_arrive'", TextView.class);
      target.bt_pickup = finder.findRequiredViewAsType(source, R.id.bt_pickup, "field 'bt_pickup'", Button.class);
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      target.tv_phone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
      target.ll_delivery_address = finder.findRequiredViewAsType(source, R.id.ll_delivery_address, "field 'll_delivery_address'", LinearLayout.class);
      target.ll_arrive_time = finder.findRequiredViewAsType(source, R.id.ll_arrive_time, "field 'll_arrive_time'", LinearLayout.class);
      target.tv_timeout = finder.findRequiredViewAsType(source, R.id.tv_timeout, "field 'tv_timeout'", TextView.class);
      target.tv_pickup_number = finder.findRequiredViewAsType(source, R.id.tv_pickup_number, "field 'tv_pickup_number'", TextView.class);
      target.iv_payed = finder.findRequiredViewAsType(source, R.id.iv_payed, "field 'iv_payed'", ImageView.class);

      // Utils.getDrawable takes the theme, so theme-dependent attributes in these mipmaps resolve
      // against the row's context.
      target.drawable_home_tab1_07 = Utils.getDrawable(res, theme, R.mipmap.home_tab1_07);
      target.drawable_home_tab2_06 = Utils.getDrawable(res, theme, R.mipmap.home_tab2_06);
      target.drawable_home_tab1_03 = Utils.getDrawable(res, theme, R.mipmap.home_tab1_03);

      // Colors are stored as resolved int values. The adapter passes them straight to setTextColor
      // and setBackgroundColor.
      target.color_main_color = Utils.getColor(res, theme, R.color.main_color);
      target.color_white = Utils.getColor(res, theme, R.color.white);
      target.color_font_cell_deep_green = Utils.getColor(res, theme, R.color.font_cell_deep_green);
      target.color_font_red = Utils.getColor(res, theme, R.color.font_red);

      // Strings are read without the theme. Several of them are format patterns that the adapter
      // fills with String.format.
      target.str_txt_true = res.getString(R.string.txt_true);
      target.str_txt_false = res.getString(R.string.txt_false);
      target.str_pending_need_pay = res.getString(R.string.pending_need_pay);
      target.str_pending_time_order = res.getString(R.string.pending_time_order);
      target.str_pending_time_arrive = res.getString(R.string.pending_time_arrive);
      target.str_cancel = res.getString(R.string.cancel);
      target.str_canceled = res.getString(R.string.canceled);
      target.str_dialog_delete_confirm = res.getString(R.string.dialog_delete_confirm);
      target.str_button_ok = res.getString(R.string.button_ok);
      target.str_confirm_pickuped = res.getString(R.string.confirm_pickuped);
      target.str_bt_pickup = res.getString(R.string.bt_pickup);
      target.str_cpickup_number = res.getString(R.string.pickup_number);
      target.str_pending_payed = res.getString(R.string.pending_payed);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran for this binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Only the view references are cleared. The drawable, color and string fields keep their
      // values after unbinding.
      target.tv_pay_state = null;
      target.iv_dot = null;
      target.tv_order_number_txt = null;
      target.tv_order_number = null;
      target.iv_ok = null;
      target.ll_title = null;
      target.bt_cancel = null;
      target.tv_pickup_address = null;
      target.tv_delivery_address = null;
      target.tv_time_order = null;
      target.tv_time_arrive = null;
      target.bt_pickup = null;
      target.tv_name = null;
      target.tv_phone = null;
      target.ll_delivery_address = null;
      target.ll_arrive_time = null;
      target.tv_timeout = null;
      target.tv_pickup_number = null;
      target.iv_payed = null;

      // Dropping the reference makes any further unbind throw the exception above.
      this.target = null;
    }
  }
}
