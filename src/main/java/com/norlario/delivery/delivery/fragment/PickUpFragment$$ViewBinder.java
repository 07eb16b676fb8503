/*
 * Binds the loading prompt text into PickUpFragment. bind takes the Context from the finder's
 * source, with its Resources and Theme, and hands them to InnerUnbinder. InnerUnbinder lets the
 * parent binder bind the shared tab pager fields first, then fills str_prompt_loading.
 */
package com.norlario.delivery.delivery.fragment;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norlario.delivery.R;
import com.norlario.delivery.base.fragment.TabPagerFragment$$ViewBinder;

public class PickUpFragment$$ViewBinder<T extends PickUpFragment> extends TabPagerFragment$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends PickUpFragment> extends TabPagerFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      super(target, finder, source, res, theme);

      // Assigned directly, so str_prompt_loading must stay package-visible in PickUpFragment;
      // R.string.prompt_loading is read once, at bind time.
      target.str_prompt_loading = res.getString(R.string.prompt_loading);
    }
  }
}
