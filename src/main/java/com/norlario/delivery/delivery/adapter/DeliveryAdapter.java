/*
 * Shows one delivery task per list row and wires the row's actions. BaseArrayAdapter asks for the
 * layout and a holder, then setData copies the task's order code, pay state, address, order time,
 * minutes remaining, receiver name and phone into the holder's views. Most fields get an explicit
 * value for the null or empty case as well. The finish button asks for confirmation in a dialog
 * before handing the task to the listener registered under the delivery click type. The phone row
 * starts a call and the address row opens a map.
 */
package com.norlario.delivery.delivery.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import com.norlario.delivery.me.dialog.OffDutyDialog;
import com.norlario.delivery.util.DateFormatUtil;
import com.norlario.delivery.util.constants.BizConstant;
import com.jalnedex.o2o.delivery.api.model.apps.AppConstant;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskModel;

import java.util.Date;
import java.util.List;

public class DeliveryAdapter extends BaseArrayAdapter<DeliveryTaskModel> {

    public DeliveryAdapter(Context context, List<DeliveryTaskModel> objects) {
        super(context, objects);
    }

    @Override
    protected void setData(Object viewHolder, final DeliveryTaskModel data, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        String orderCode = data.getOrderCode();
        // The order code is shown only when it is longer than four characters. For example, "1234"
        // leaves the view empty and "A12345" is shown in full.
        if (!TextUtils.isEmpty(orderCode) && orderCode.length() > 4) {
            holder.tv_order_number.setText(orderCode);
        } else {
            holder.tv_order_number.setText("");
        }

        final Byte isNeedPay = data.getIsNeedPay();
        // A null pay flag hides the pay icon and clears the pay text.
        if (isNeedPay != null) {
            if (isNeedPay.equals(AppConstant.IsNeedPay.NOT_NEED_PAY)) {//无需支付
                // Only NOT_NEED_PAY shows the paid icon and green text. Any other non-null flag is
                // treated as an amount owing and shown in red.
                holder.iv_payed.setVisibility(View.VISIBLE);
                holder.tv_pay_state.setTextColor(holder.color_font_cell_deep_green);
                holder.tv_pay_state.setText(holder.str_pending_payed);
            } else {
                holder.iv_payed.setVisibility(View.GONE);
                holder.tv_pay_state.setTextColor(holder.color_font_red);
                // The getShowPrice result is substituted into the pending_need_pay format string,
                // so that resource needs a matching placeholder.
                holder.tv_pay_state.setText(String.format(holder.str_pending_need_pay, DeliveryModel.getShowPrice(data.getNeedPayAmount())));
            }
        } else {
            holder.iv_payed.setVisibility(View.GONE);
            holder.tv_pay_state.setText("");
        }

        final String receiverAddr = data.getReceiverAddr();
        if (!TextUtils.isEmpty(receiverAddr)) {
            holder.tv_delivery_address.setText(receiverAddr);
        } else {
            holder.tv_delivery_address.setText("");
        }

        Date deliveryTaskCreateTime = data.getDeliveryTaskCreateTime();
        if (deliveryTaskCreateTime != null) {
            // The pattern drops seconds. The formatted time then fills the pending_time_order
            // template.
            String timeStr = DateFormatUtil.dateToString(deliveryTaskCreateTime, "yyyy-MM-dd HH:mm");
            holder.tv_time_order.setText(String.format(holder.str_pending_time_order, timeStr));
        } else {
            holder.tv_time_order.setText("");
        }


        Date deliveryTaskDemandTime = data.getDeliveryTaskDemandTime();
        if (deliveryTaskDemandTime != null) {
            Date currentDate = new Date();
            // A value of zero or more shows the countdown row with the number; for example, 25
            // shows "25". A negative value hides that row and shows the timeout label instead.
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
            // With no demand time, both the countdown row and the timeout label are hidden.
            holder.ll_arrive_time.setVisibility(View.GONE);
            holder.tv_timeout.setVisibility(View.GONE);
            holder.tv_time_arrive.setText("");
        }

        final String receiverPhone = data.getReceiverPhone();
        // Only null is replaced. An empty phone string is shown as it is.
        if (receiverPhone != null) {
            holder.tv_phone.setText(receiverPhone);
        } else {
            holder.tv_phone.setText("");
        }

        final String receiverName = data.getReceiverName();
        if (receiverName != null) {
            holder.tv_name.setText(receiverName);
        } else {
            holder.tv_name.setText("");
        }

        // setOnClickListener replaces the listener from any earlier bind of this holder, so the
        // captured data and isNeedPay belong to the task now shown. A NEED_PAY task gets a title
        // reminding the courier to collect the amount in yuan. Any other flag, null included, gets
        // a plain "mark as delivered?" question.
        holder.bt_finish.setOnClickListener(v -> {
            String dialogTitle;
            if (isNeedPay != null && isNeedPay.equals(AppConstant.IsNeedPay.NEED_PAY)) {
                dialogTitle = "记得收货款额: " + DeliveryModel.getShowPrice(data.getNeedPayAmount()) + "元";
            } else {
                dialogTitle = "确定标记送达吗？";
            }

            // A new dialog is built on every click, and both listeners close it.
            OffDutyDialog finishDialog = new OffDutyDialog(context);
            finishDialog.setTitle(dialogTitle).setConfirm("确定").showCancelView().showConfirm();
            finishDialog.setConfirmListener(v1 -> {
                // The listener is looked up at click time by TYPE_CLICK_DELIVERY, so one
                // registered after binding still receives the click. If none is registered,
                // confirming only closes the dialog.
                ArrayAdapter.OnClickLisnter clickLisnter = lisnters.get(BizConstant.Delivery.TYPE_CLICK_DELIVERY);
                if (clickLisnter != null) {
                    clickLisnter.onClick(data, holder.bt_finish, BizConstant.Delivery.TYPE_CLICK_DELIVERY);
                }

                finishDialog.dismiss();
            }).setCancelListener(v1 -> finishDialog.cancel());
            finishDialog.show();
        });

        holder.ll_phone.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            // The number is read from the displayed text, so a null phone gives "tel:".
            // ACTION_CALL places the call directly and needs the CALL_PHONE permission.
            intent.setData(Uri.parse("tel:" + holder.tv_phone.getText()));
            context.startActivity(intent);
        });

        // The task's latitude, longitude and the captured address are passed to openBaiduMap.
        holder.ll_delivery_address.setOnClickListener(v
                -> DeliveryModel.openBaiduMap(context, data.getLatitude(), data.getLongitude(), receiverAddr));
    }


    @Override
    protected Object setViewHolder(View rootView) {
        // The holder's constructor binds all of its fields, so the returned object is ready for
        // setData.
        return new ViewHolder(rootView);
    }

    @Override
    protected int setLayoutId() {
        // The layout must contain every id the holder binds, or binding throws.
        return R.layout.item_delivery;
    }

    /**
     * The fields are package-visible so the binder class in this package can assign them. String
     * fields marked pending_ hold format templates used by setData.
     */
    class ViewHolder {
        @BindDrawable(R.mipmap.home_tab1_07)
        Drawable drawable_home_tab1_07;

        @BindView(R.id.tv_order_number_txt)
        TextView tv_order_number_txt;
        @BindView(R.id.tv_order_number)
        TextView tv_order_number;
        @BindView(R.id.tv_delivery_address)
        TextView tv_delivery_address;
        @BindView(R.id.ll_title)
        LinearLayout ll_title;
        @BindView(R.id.tv_time_order)
        TextView tv_time_order;
        @BindView(R.id.tv_time_arrive)
        TextView tv_time_arrive;
        @BindView(R.id.tv_pay_state)
        TextView tv_pay_state;
        @BindView(R.id.bt_finish)
        Button bt_finish;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.ll_phone)
        LinearLayout ll_phone;
        @BindView(R.id.ll_delivery_address)
        LinearLayout ll_delivery_address;
        @BindView(R.id.iv_payed)
        ImageView iv_payed;
        @BindView(R.id.ll_arrive_time)
        LinearLayout ll_arrive_time;

        @BindView(R.id.tv_timeout)
        TextView tv_timeout;

        @BindString(R.string.txt_true)
        String str_txt_true;
        @BindString(R.string.txt_false)
        String str_txt_false;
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

        ViewHolder(View view) {
            // Runs the binder for this holder against the row view, which fills the views,
            // strings, colors and drawable before setData reads them.
            ButterKnife.bind(this, view);
        }
    }
}
