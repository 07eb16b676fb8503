/*
 * Binds InputCodeDialog's three view fields from the given source and sends clicks on the confirm
 * and cancel views to the dialog's innerListener through debouncing listeners. unbind clears those
 * fields and listeners and can be called only once; a second call throws IllegalStateException.
 */
package com.norlario.delivery.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jungly.gridpasswordview.GridPasswordView;
import com.norlario.delivery.R;

public class InputCodeDialog$$ViewBinder<T extends InputCodeDialog> implements ViewBinder<T> {
  
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
      return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InputCodeDialog> implements Unbinder {
    protected T target;
    private View confirmView;
    private View cancelView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;
      // The findRequired calls throw if an id is missing from source, so the dialog's layout must
      // contain all three ids.
      target.gpv_code = finder.findRequiredViewAsType(source, R.id.gpv_code, "field 'gpv_code'", GridPasswordView.class);
      View view;
      view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm'");
      target.tv_confirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
      // The view is kept so unbind can remove its listener after nulling the target field.
      confirmView = view;
      // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
      // reach innerListener twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.innerListener(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
      target.tv_cancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
      cancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.innerListener(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks this unbinder as already used.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.gpv_code = null;
      target.tv_confirm = null;
      target.tv_cancel = null;
      confirmView.setOnClickListener(null);
      confirmView = null;
      cancelView.setOnClickListener(null);
      cancelView = null;
      this.target = null;
    }
  }
}
