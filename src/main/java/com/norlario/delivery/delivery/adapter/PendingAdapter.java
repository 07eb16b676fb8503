/*
 * Fills one row of the list of delivery tasks waiting to be grabbed. setLayoutId, setViewHolder
 * and setData override hooks of BaseArrayAdapter: the row uses item_pending, ViewHolder binds its
 * views and resources at construction, and setData writes one task into them. setData masks the
 * order code, shows paid state or the amount due, the addresses, the minutes left before the
 * demand time and the creation time. It also wires the grab button to the listener stored under
 * TYPE_CLICK_ROB in the inherited lisnters map, and the delivery address row to a map helper.
 */
package com.norlario.delivery.delivery.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlario.delivery.R;
import com.norlario.delivery.base.adapter.ArrayAdapter;
import com.norlario.delivery.base.adapter.BaseArrayAdapter;
import com.norlario.delivery.delivery.DeliveryModel;
import com.norlario.delivery.util.DateFormatUtil;
import com.norlario.delivery.util.constants.BizConstant;
import com.jalnedex.o2o.delivery.api.model.apps.AppConstant;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskModel;

import java.util.Date;
import java.util.List;

/**
 * 待抢单的适配器
 */

public class PendingAdapter extends BaseArrayAdapter<DeliveryTaskModel> {

    public PendingAdapter(Context context, List<DeliveryTaskModel> objects) {
        super(context, objects);
    }

    @Override
    protected void setData(Object viewHolder, final DeliveryTaskModel data, int position) {
        // The holder is the object setViewHolder returned, so this cast holds as long as that
        // method returns a ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;

        //订单序号
        String orderCode = data.getOrderCode();
        // Only codes longer than four characters are shown, with the last four replaced:
        // "A12345678" becomes "A1234****". Null, empty or shorter codes blank the text, so every
        // branch overwrites what the view showed before.
        if (!TextUtils.isEmpty(orderCode) && orderCode.length() > 4) {
            String orderCodeHead = orderCode.substring(0, orderCode.length() - 4);
            String maskedOrderCode = orderCodeHead + "****";
            holder.tv_order_number.setText(maskedOrderCode);
        } else {
            holder.tv_order_number.setText("");
        }


        // With a null flag the paid icon is hidden and the pay text cleared.
        Byte isNeedPay = data.getIsNeedPay();
        if (isNeedPay != null) {
            // A flag equal to NOT_NEED_PAY shows the paid icon and green paid text. Any other
            // non-null flag shows red text, with the price from getShowPrice for getNeedPayAmount
            // inserted into str_pending_need_pay.
            if (isNeedPay.equals(AppConstant.IsNeedPay.NOT_NEED_PAY)) {
                holder.iv_payed.setVisibility(View.VISIBLE);
                holder.tv_pay_state.setTextColor(holder.color_font_cell_deep_green);
                holder.tv_pay_state.setText(holder.str_pending_payed);
            } else {
                holder.iv_payed.setVisibility(View.GONE);
                holder.tv_pay_state.setTextColor(holder.color_font_red);
                holder.tv_pay_state.setText(String.format(holder.str_pending_need_pay, DeliveryModel.getShowPrice(data.getNeedPayAmount())));
            }
        } else {
            holder.iv_payed.setVisibility(View.GONE);
            holder.tv_pay_state.setText("");
        }

        //上门取货的地址
        final String storeAddr = data.getStoreAddr();
        // Both address fields are set in every case, with empty text for null or empty values.
        if (!TextUtils.isEmpty(storeAddr)) {
            holder.tv_pickup_address.setText(storeAddr);
        } else {
            holder.tv_pickup_address.setText("");
        }

        //送货上门的地址
        final String receiverAddr = data.getReceiverAddr();
        if (!TextUtils.isEmpty(receiverAddr)) {
            holder.tv_delivery_address.setText(receiverAddr);
        } else {
            holder.tv_delivery_address.setText("");
        }

        //预计到达时间
        Date deliveryTaskDemandTime = data.getDeliveryTaskDemandTime();
        if (deliveryTaskDemandTime != null) {
            Date currentDate = new Date();
            // getIntervalMins is given now and the demand time. Zero or more shows that number in
            // tv_time_arrive, so exactly zero still counts as on time. A negative result hides the
            // arrive-time row and shows the timeout label instead.
            int intervalMins = DateFormatUtil.getIntervalMins(currentDate, deliveryTaskDemandTime);

            if (intervalMins >= 0) {
                holder.ll_arrive_time.setVisibility(View.VISIBLE);
                holder.tv_timeout.setVisibility(View.GONE);
                holder.tv_time_arrive.setText(String.valueOf(intervalMins));
            } else {
                holder.ll_arrive_time.setVisibility(View.GONE);
                holder.tv_timeout.setVisibility(View.VISIBLE);
            }

        } else {
            // Without a demand time neither the minutes left nor the timeout label is shown.
            holder.ll_arrive_time.setVisibility(View.GONE);
            holder.tv_timeout.setVisibility(View.GONE);
            holder.tv_time_arrive.setText("");
        }

        //下单时间
        Date deliveryTaskCreateTime = data.getDeliveryTaskCreateTime();
        if (deliveryTaskCreateTime != null) {
            // The creation time is formatted to minute precision with the pattern yyyy-MM-dd HH:mm
            // and inserted into str_pending_time_order.
            String dateToString = DateFormatUtil.dateToString(deliveryTaskCreateTime, "yyyy-MM-dd HH:mm");
            holder.tv_time_order.setText(String.format(holder.str_pending_time_order, dateToString));
        } else {
            holder.tv_time_order.setText("");
        }

        //抢单点击事件
        holder.bt_rob.setOnClickListener(v -> {
                    ArrayAdapter.OnClickLisnter listener = lisnters.get(BizConstant.Pending.TYPE_CLICK_ROB);
                    if (listener != null) {
                        listener.onClick(data, holder.bt_rob, BizConstant.Pending.TYPE_CLICK_ROB);
                    }
                }
        );

        //上地图的点击事件
        holder.ll_delivery_address.setOnClickListener(v -> {
            // Clicking the delivery address row passes the task's latitude, longitude and the
            // receiver address captured above, along with the inherited context, to
            // DeliveryModel's map helper.
            DeliveryModel.openBaiduMap(context, data.getLatitude(), data.getLongitude(), receiverAddr);
        });
    }

    @Override
    protected Object setViewHolder(View rootView) {

        // The ViewHolder constructor binds the views itself, so the returned object is ready for
        // setData.
        return new ViewHolder(rootView);
    }


    /**
     * The fields are not private because the generated binder assigns them directly. After unbind
     * the view fields are null and the resource fields stay set.
     */
    class ViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tv_order_number;
        @BindView(R.id.tv_pay_state)
        TextView tv_pay_state;

        @BindView(R.id.ll_delivery_address)
        LinearLayout ll_delivery_address;
        @BindView(R.id.ll_pickup_address)
        LinearLayout ll_pickup_address;
        @BindView(R.id.ll_arrive_time)
        LinearLayout ll_arrive_time;
        @BindView(R.id.tv_pickup_address)
        TextView tv_pickup_address;
        @BindView(R.id.tv_delivery_address)
        TextView tv_delivery_address;
        @BindView(R.id.tv_time_order)
        TextView tv_time_order;
        @BindView(R.id.tv_time_arrive)
        TextView tv_time_arrive;
        @BindView(R.id.bt_rob)
        Button bt_rob;
        @BindView(R.id.tv_timeout)
        TextView tv_timeout;
        @BindView(R.id.iv_payed)
        ImageView iv_payed;

        @BindDrawable(R.mipmap.icon_17)
        Drawable drawable_icon_17;
        @BindString(R.string.pending_need_pay)
        String str_pending_need_pay;
        @BindString(R.string.pending_time_order)
        String str_pending_time_order;
        @BindString(R.string.pending_time_arrive)
        String str_pending_time_arrive;
        @BindString(R.string.pending_payed)
        String str_pending_payed;
        @BindColor(R.color.font_cell_deep_green)
        int color_font_cell_deep_green;
        @BindColor(R.color.font_red)
        int color_font_red;
        @BindString(R.string.delivery_timeout)
        String str_delivery_timeout;

        ViewHolder(View rootView) {

            // Binding happens in the constructor, so every field is filled before setData first
            // reads the holder.
            ButterKnife.bind(this, rootView);
        }
    }

    @Override
    protected int setLayoutId() {

        // This layout must contain every id bound in ViewHolder with a matching view type, or the
        // first missing one makes binding fail.
        return R.layout.item_pending;
    }

}
