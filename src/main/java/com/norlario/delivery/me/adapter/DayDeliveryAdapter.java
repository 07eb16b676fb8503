/*
 * Shows one list row per DeliveryTaskModel: the order code, a pay icon with any amount due, the
 * creation and demand times as HH:mm, and the postman's minutes between start and end. setLayoutId
 * names the row layout, setViewHolder wraps a row view and binds it, and setData fills that holder
 * from one model. setData casts its holder argument, so it expects the object setViewHolder
 * returns. setObjects swaps in a new list and refreshes the display.
 */
package com.norlario.delivery.me.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlario.delivery.R;
import com.norlario.delivery.base.adapter.BaseArrayAdapter;
import com.norlario.delivery.util.DateFormatUtil;
import com.jalnedex.o2o.delivery.api.model.apps.AppConstant;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskModel;

import java.util.List;

public class DayDeliveryAdapter extends BaseArrayAdapter<DeliveryTaskModel> {


    /**
     * The view fields are filled when the constructor binds through the ViewHolder's ViewBinder,
     * and the two String fields are format patterns, not display text.
     */
    static class ViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tv_order_number;
        @BindView(R.id.iv_pay_type)
        ImageView iv_pay_type;
        @BindView(R.id.tv_pay_price)
        TextView tv_pay_price;
        @BindView(R.id.tv_start_time)
        TextView tv_start_time;
        @BindString(R.string.need_pay_price)
        String str_need_pay_price;
        @BindView(R.id.tv_used_time)
        TextView tv_used_time;
        @BindView(R.id.tv_arrive_time)
        TextView tv_arrive_time;
        @BindString(R.string.used_time)
        String str_used_time;

        public ViewHolder(View root) {
            //使用BindView时，必须调用下面的代码，在执行setViewHolder时会调用该方法
            ButterKnife.bind(this, root);
        }
    }

    public DayDeliveryAdapter(Context context, List<DeliveryTaskModel> objects) {
        super(context, objects);
    }

    @Override
    protected void setData(Object viewHolder, DeliveryTaskModel data, int position) {
        // The cast fails with a ClassCastException for any holder that is not this class's
        // ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tv_order_number.setText(data.getOrderCode());
        // A null flag shows neither a pay icon nor a price.
        Byte isNeedPay = data.getIsNeedPay();
        if(isNeedPay != null){
            // Any non-null flag other than NOT_NEED_PAY counts as offline payment and shows the
            // price.
            if (isNeedPay.equals(AppConstant.IsNeedPay.NOT_NEED_PAY)) {
                holder.tv_pay_price.setVisibility(View.GONE);
                holder.iv_pay_type.setImageResource(R.mipmap.pay_online);
            } else {//线下支付
                holder.iv_pay_type.setImageResource(R.mipmap.pay_offline);
                holder.tv_pay_price.setVisibility(View.VISIBLE);
                // An empty default means a missing amount clears the price text, so the row never
                // keeps text from before.
                String needPayAmount = "";
                if (data.getNeedPayAmount() != null) {
                    needPayAmount = String.format(holder.str_need_pay_price, data.getNeedPayAmount());
                }
                holder.tv_pay_price.setText(needPayAmount);
            }
        } else {
            // Clearing the drawable removes any earlier pay icon from the row.
            holder.iv_pay_type.setImageDrawable(null);
            holder.tv_pay_price.setVisibility(View.GONE);
        }
        String startTime = DateFormatUtil.formatTime(data.getDeliveryTaskCreateTime(), "HH:mm");
        holder.tv_start_time.setText(startTime);
        String arriveTime = DateFormatUtil.formatTime(data.getDeliveryTaskDemandTime(), "HH:mm");
        holder.tv_arrive_time.setText(arriveTime);
        // The text stays empty unless both postman timestamps are set.
        String usedTime = "";
        if (data.getPostmanStartTime() != null && data.getPostmanEndTime() != null) {
            // Integer division drops the seconds, so a start of 10:00:00 and an end of 10:25:59
            // give 1,559,000 ms / 60,000 = 25 minutes, and an end before the start gives a
            // negative count.
            long diff = (data.getPostmanEndTime().getTime() - data.getPostmanStartTime().getTime()) / (1000 * 60);//单位为分钟
            // The minute count is passed as a String, not a number.
            usedTime = String.format(holder.str_used_time, diff + "");
        }
        holder.tv_used_time.setText(usedTime);
    }

    @Override
    protected Object setViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_day_delivery_detail;
    }

    @Override
    public void setObjects(List<DeliveryTaskModel> models) {
        super.setObjects(models);
        this.notifyDataSetChanged();
    }
}
