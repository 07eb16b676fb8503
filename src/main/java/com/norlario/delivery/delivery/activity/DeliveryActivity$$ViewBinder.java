/*
 * Looks up ten views of a DeliveryActivity by id, casts each to its declared type and stores it in
 * the activity's matching field, then reads one string resource into a further field. bind gathers
 * the source's resources and theme and hands them to InnerUnbinder, whose constructor does every
 * lookup. unbind later nulls the ten view fields and drops the unbinder's own reference to the
 * activity, so the unbinder returned by bind is the only handle that can clear them.
 */
package com.norlario.delivery.delivery.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlario.delivery.R;
import com.norlario.delivery.view.BaseTitleBar;
import com.norlario.delivery.view.PromptLayout;
import com.norlario.delivery.view.ViewPagerLineIndicator;

/**
 * Binds the main screen's views and its loading string. Every view looked up here must exist in
 * activity_delivery, or binding fails.
 */
public class DeliveryActivity$$ViewBinder<T extends DeliveryActivity> implements ViewBinder<T> {
  /**
   * The context comes from the source through the finder, so the same code serves whatever source
   * object the finder understands.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // All lookups run inside this constructor call, so a missing or mistyped view makes bind
    // itself throw and no unbinder is returned.
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends DeliveryActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind runs; unbind treats null as the sign that the
     * bindings were already cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res,
        Resources.Theme theme) {
      this.target = target;

      // Each lookup passes a text naming the field, which findRequiredViewAsType puts into its
      // error when the id is absent or the view has another type.
      target.prompt = finder.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", PromptLayout.class);
      target.baseTitleBar = finder.findRequiredViewAsType(source, R.id.baseTitleBar, "field 'baseTitleBar'", BaseTitleBar.class);
      target.drawer_layout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
      target.drawer_me = finder.findRequiredViewAsType(source, R.id.drawer_me, "field 'drawer_me'", LinearLayout.class);
      target.tv_drawer_name = finder.findRequiredViewAsType(source, R.id.tv_drawer_name, "field 'tv_drawer_name'", TextView.class);
      target.lv_drawer = finder.findRequiredViewAsType(source, R.id.lv_drawer, "field 'lv_drawer'", ListView.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
      target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ViewPagerLineIndicator.class);
      target.v_mask = finder.findRequiredViewAsType(source, R.id.v_mask, "field 'v_mask'", LinearLayout.class);
      target.iv_loader = finder.findRequiredViewAsType(source, R.id.iv_loader, "field 'iv_loader'", ImageView.class);
      // The string is resolved once at bind time.
      target.str_prompt_loading = res.getString(R.string.prompt_loading);
    }

    /**
     * Can only be called once; a second call throws because the target is cleared at the end.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Only the ten view fields are cleared; str_prompt_loading keeps its string after unbind.
      target.prompt = null;
      target.baseTitleBar = null;
      target.drawer_layout = null;
      target.drawer_me = null;
      target.tv_drawer_name = null;
      target.lv_drawer = null;
      target.viewPager = null;
      target.indicator = null;
      target.v_mask = null;
      target.iv_loader = null;

      // Clearing this last is what turns a second unbind into the exception above.
      this.target = null;
    }
  }
}
