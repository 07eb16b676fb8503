package com.norlario.delivery.base.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlario.delivery.R;
import com.norlario.delivery.view.PromptLayout;

/**
 * Binds the views every task tab shares; the tab binders extend InnerUnbinder and bind their own
 * fields after these.
 */
public class TabPagerFragment$$ViewBinder<T extends TabPagerFragment> implements ViewBinder<T> {
  /**
   * The views are bound during this call; the returned Unbinder clears the fields again.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends TabPagerFragment> implements Unbinder {
    protected T target;

    /**
     * Fields are set one by one, so if a later lookup throws, the earlier fields stay set.
     */
    protected InnerUnbinder(T target, Finder finder, Object source, Resources res,
        Resources.Theme theme) {
      this.target = target;

      // Each lookup fails immediately if the layout lacks the id or has another view type there.
      target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
      target.lv_task = finder.findRequiredViewAsType(source, R.id.lv_task, "field 'lv_task'", ListView.class);
      target.gv_store = finder.findRequiredViewAsType(source, R.id.gv_store, "field 'gv_store'", GridView.class);
      target.prompt = finder.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", PromptLayout.class);
    }

    /**
     * Can only be called once; a second call throws because the target is cleared at the end.
     */
    @Override
    public void unbind() {
      // A subclass unbind must read target before calling super.unbind(), because this method sets
      // it to null.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Only the fields are cleared; the views stay in their layout.
      target.refresh = null;
      target.lv_task = null;
      target.gv_store = null;
      target.prompt = null;

      this.target = null;
    }
  }
}
