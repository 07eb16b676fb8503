/*
 * Binds a DayDeliveryAdapter.ViewHolder by finding its six widgets by resource id under a source
 * view and filling its two format strings from that source's resources. bind only builds an
 * InnerUnbinder, whose constructor does every lookup at once. unbind sets the six view fields and
 * the held target to null, leaves the two strings in place, and throws if called a second time.
 */
package com.norlario.delivery.me.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlario.delivery.R;

public class DayDeliveryAdapter$ViewHolder$$ViewBinder<T extends DayDeliveryAdapter.ViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target,
            Object source) {
        // The context and its Resources are needed only for the two string lookups at the end of
        // the constructor.
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        return new InnerUnbinder<>(target, finder, source, res);
    }

    /**
     * Holds the bound target, so unbind can clear it and tell a first call from a repeated one.
     */
    protected static class InnerUnbinder<T extends DayDeliveryAdapter.ViewHolder>
            implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source, Resources res) {
            this.target = target;

            // Each lookup is required, so a layout that lacks one of these ids fails right here,
            // and the quoted field name identifies the missing view in the error.
            target.tv_order_number = finder
                    .findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'",
                            TextView.class);
            target.iv_pay_type = finder
                    .findRequiredViewAsType(source, R.id.iv_pay_type, "field 'iv_pay_type'",
                            ImageView.class);
            target.tv_pay_price = finder
                    .findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'",
                            TextView.class);
            target.tv_start_time = finder
                    .findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'",
                            TextView.class);
            target.tv_used_time = finder
                    .findRequiredViewAsType(source, R.id.tv_used_time, "field 'tv_used_time'",
                            TextView.class);
            target.tv_arrive_time = finder
                    .findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tv_arrive_time'",
                            TextView.class);
            // These strings are format patterns that DayDeliveryAdapter.setData fills with the
            // amount due and the minutes used.
            target.str_need_pay_price = res.getString(R.string.need_pay_price);
            target.str_used_time = res.getString(R.string.used_time);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, since the last step below sets it to null.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.tv_order_number = null;
            target.iv_pay_type = null;
            target.tv_pay_price = null;
            target.tv_start_time = null;
            target.tv_used_time = null;
            target.tv_arrive_time = null;

            // Dropping the target both releases the holder and makes any later unbind call throw.
            this.target = null;
        }
    }
}
