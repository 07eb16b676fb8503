/*
 * Binds OffDutyDialog's title, confirm and cancel views and sends clicks on confirm and cancel to
 * the dialog's innerListener. The InnerUnbinder constructor does all lookups and attaches one
 * debouncing click listener to each button. It keeps those two views so that unbind can detach
 * their listeners after clearing the dialog's fields. A second unbind call throws.
 */
package com.norlario.delivery.me.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlario.delivery.R;

public class OffDutyDialog$$ViewBinder<T extends OffDutyDialog> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends OffDutyDialog> implements Unbinder {
        /**
         * Both button views are kept here because unbind has to remove their listeners after the
         * dialog's own fields are already null.
         */
        private View tvConfirmView;
        private View tvCancelView;
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            
            View view;
            target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
            // The raw View is needed to attach the listener, and castView then stores it in the
            // dialog's field as its declared type.
            view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm'");
            target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
            tvConfirmView = view;
            // The debouncing listener drops clicks that follow too quickly, so a double tap calls
            // innerListener once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.innerListener(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
            target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
            tvCancelView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.innerListener(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tv_title = null;
            target.tv_confirm = null;
            target.tv_cancel = null;

            // Removing the listeners stops these views from holding the dialog through the
            // anonymous classes that reference the target.
            tvConfirmView.setOnClickListener(null);
            tvConfirmView = null;
            tvCancelView.setOnClickListener(null);
            tvCancelView = null;

            this.target = null;
        }
    }


}
