/*
 * Renders each DeliveryTaskModel as a pickup row and routes button taps to listeners stored in
 * `lisnters` under BizConstant.PickUp type keys. setLayoutId names the row layout, and
 * setViewHolder wraps the row in a ViewHolder that binds its views and resources. setData fills
 * that holder from one item: it masks the order code and receiver phone, and it shows the pay
 * state, pickup code, addresses, order time and minutes left. It also styles the row by task
 * status. The pickup button opens a code dialog and the cancel button opens a confirm dialog; both
 * report back through the listener map.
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
import com.norlario.delivery.bean.MessageModel;
import com.norlario.delivery.delivery.DeliveryModel;
import com.norlario.delivery.me.dialog.OffDutyDialog;
import com.norlario.delivery.util.DateFormatUtil;
import com.norlario.delivery.util.ToastUtils;
import com.norlario.delivery.util.constants.BizConstant;
import com.norlario.delivery.view.InputCodeDialog;
import com.jalnedex.o2o.delivery.api.model.apps.AppConstant;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskModel;

import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class PickUpAdapter extends BaseArrayAdapter<DeliveryTaskModel> {


  public PickUpAdapter(Context context,
      List<DeliveryTaskModel> objects) {
    super(context, objects);
  }

  @Override
  protected void setData(Object holder, final DeliveryTaskModel item, int position) {
    // holder must be the object this adapter returned from setViewHolder, or the cast fails.
    final ViewHolder vh = (ViewHolder) holder;

    String orderCode = item.getOrderCode();
    // Only the last four characters are hidden, e.g. "20240001" becomes "2024****". A code of four
    // characters or fewer is not shown at all, so at least one character always stays visible.
    // Four is also the exact input length the pickup dialog accepts.
    if (!TextUtils.isEmpty(orderCode) && orderCode.length() > 4) {
      String orderCodeHead = orderCode.substring(0, orderCode.length() - 4);

      String maskedOrderCode = orderCodeHead + "****";
      vh.tv_order_number.setText(maskedOrderCode);
    } else {
      vh.tv_order_number.setText("");
    }

    // When the flag is null, the pay icon is hidden and the pay text cleared.
    Byte isNeedPay = item.getIsNeedPay();
    if (isNeedPay != null) {
      // NOT_NEED_PAY shows the paid icon and the paid text in green. Any other non-null value
      // hides the icon and shows the amount from getNeedPayAmount in red, formatted through
      // str_pending_need_pay.
      if (isNeedPay.equals(AppConstant.IsNeedPay.NOT_NEED_PAY)) {
        vh.iv_payed.setVisibility(View.VISIBLE);
        vh.tv_pay_state.setTextColor(vh.color_font_cell_deep_green);
        vh.tv_pay_state.setText(vh.str_pending_payed);
      } else {
        vh.iv_payed.setVisibility(View.GONE);
        vh.tv_pay_state.setTextColor(vh.color_font_red);
        vh.tv_pay_state.setText(String
            .format(vh.str_pending_need_pay, DeliveryModel.getShowPrice(item.getNeedPayAmount())));
      }
    } else {
      vh.iv_payed.setVisibility(View.GONE);
      vh.tv_pay_state.setText("");
    }
    String pickupnumber = item.getPickCode();
    // A null or empty pickup code hides the line. Otherwise the code is inserted into the
    // str_cpickup_number pattern.
    if (!TextUtils.isEmpty(pickupnumber)) {
      vh.tv_pickup_number.setText(String.format(vh.str_cpickup_number, pickupnumber));
      vh.tv_pickup_number.setVisibility(View.VISIBLE);
    } else {
      vh.tv_pickup_number.setVisibility(View.GONE);
      vh.tv_pickup_number.setText("");
    }
    String receiverPhone = item.getReceiverPhone();
    // The first three characters and everything from index 7 on are kept, e.g. "13812345678"
    // becomes "138****5678". Requiring at least eight characters guarantees one visible character
    // after the mask; shorter or null numbers show nothing.
    if (receiverPhone != null && receiverPhone.length() >= 8) {

      String head = receiverPhone.substring(0, 3);
      String footer = receiverPhone.substring(7, receiverPhone.length());
      String replacedReceiverPhone = head + "****" + footer;

      vh.tv_phone.setText(replacedReceiverPhone);
    } else {
      vh.tv_phone.setText("");
    }

    String customerName = item.getReceiverName();
    // Only null is replaced; an empty name is shown as it is.
    if (customerName != null) {
      vh.tv_name.setText(customerName);
    } else {
      vh.tv_name.setText("");
    }


    String pickupAddress = item.getStoreAddr();
    if (!TextUtils.isEmpty(pickupAddress)) {
      vh.tv_pickup_address.setText(pickupAddress);
    } else {
      vh.tv_pickup_address.setText("");
    }

    // Kept final because the address-tap listener below captures it.
    final String deliveryAddress = item.getReceiverAddr();
    if (!TextUtils.isEmpty(deliveryAddress)) {
      vh.tv_delivery_address.setText(deliveryAddress);
    } else {
      vh.tv_delivery_address.setText("");
    }

    final Date deliveryTaskCreateTime = item
        .getDeliveryTaskCreateTime();
    // The creation time is shown as "yyyy-MM-dd HH:mm" inside the str_pending_time_order pattern.
    if (deliveryTaskCreateTime != null) {
      String dateToString = DateFormatUtil
          .dateToString(deliveryTaskCreateTime, "yyyy-MM-dd HH:mm");

      vh.tv_time_order.setText(String.format(vh.str_pending_time_order, dateToString));
    } else {
      vh.tv_time_order.setText("");
    }

    Date deliveryTaskDemandTime = item.getDeliveryTaskDemandTime();
    if (deliveryTaskDemandTime != null) {
      Date currentDate = new Date();

      // The sign of the interval decides the display. Zero or more shows the minutes row with the
      // number, while a negative value hides that row and shows the timeout label.
      int intervalMins = DateFormatUtil.getIntervalMins(currentDate, deliveryTaskDemandTime);
      if (intervalMins >= 0) {
        vh.ll_arrive_time.setVisibility(View.VISIBLE);
        vh.tv_timeout.setVisibility(View.GONE);
        vh.tv_time_arrive.setText(String.valueOf(intervalMins));
      } else {
        vh.ll_arrive_time.setVisibility(View.GONE);
        vh.tv_timeout.setVisibility(View.VISIBLE);
      }
    } else {
      // With no demand time, neither the minutes left nor the timeout label is shown.
      vh.ll_arrive_time.setVisibility(View.GONE);
      vh.tv_timeout.setVisibility(View.GONE);
      vh.tv_time_arrive.setText("");
    }

    // The status is compared with equals on the boxed value, so a task must carry a non-null
    // status.
    final Byte deliveryTaskStatus = item.getDeliveryTaskStatus();
    // Both branches set the same views: button state and text, check icon, header color, dot
    // drawable and both text styles. A reused row therefore never keeps the previous task's look.
    // Only WAITING_PICK enables pickup and uses the white header; every other status disables the
    // button and switches to the main color with white text.
    if (deliveryTaskStatus.equals(AppConstant.DeliveryTaskStatus.WAITING_PICK)) {
      vh.bt_pickup.setEnabled(true);
      vh.iv_ok.setVisibility(View.GONE);
      vh.tv_order_number.setTextAppearance(context, R.style.font_normal_main);
      vh.ll_title.setBackgroundColor(vh.color_white);
      vh.iv_dot.setBackgroundDrawable(vh.drawable_home_tab1_03);
      vh.tv_order_number_txt.setTextAppearance(context, R.style.font_normal_main);
      vh.bt_pickup.setText(vh.str_bt_pickup);
    } else {
      vh.bt_pickup.setEnabled(false);
      vh.iv_ok.setVisibility(View.VISIBLE);
      vh.tv_order_number.setTextAppearance(context, R.style.font_normal_white);
      vh.ll_title.setBackgroundColor(vh.color_main_color);
      vh.iv_dot.setBackgroundDrawable(vh.drawable_home_tab2_06);
      vh.bt_pickup.setText(vh.str_confirm_pickuped);
      vh.tv_order_number_txt.setTextAppearance(context, R.style.font_normal_white);
    }
    // Bold is applied on the paint after setTextAppearance and again on every bind, since
    // setTextAppearance is called on this view in both branches above.
    vh.tv_order_number.getPaint().setFakeBoldText(true);

    // Listeners are set again on each bind, replacing the previous ones, so a recycled row always
    // acts on its current item.
    vh.bt_pickup.setOnClickListener(v -> showInputCodeDialog(vh, item));

    // The status captured at bind time decides the action; for any status other than WAITING_PICK,
    // a tap on cancel does nothing.
    vh.bt_cancel.setOnClickListener(v -> {
      if (deliveryTaskStatus.equals(AppConstant.DeliveryTaskStatus.WAITING_PICK)) {
        OffDutyDialog cancelDialog = new OffDutyDialog(context);
        cancelDialog.setTitle(vh.str_dialog_delete_confirm)
            .setConfirm(vh.str_button_ok)
            .showCancelView()
            .showConfirm();
        cancelDialog.setConfirmListener(v1 -> {
          // The listener is looked up when confirm is pressed, not at bind time. If none is
          // registered under TYPE_CLICK_CANCEL, confirm just closes the dialog.
          ArrayAdapter.OnClickLisnter confirmListener = lisnters.get(BizConstant.PickUp.TYPE_CLICK_CANCEL);
          if (confirmListener != null) {
            confirmListener.onClick(item, vh.bt_cancel, BizConstant.PickUp.TYPE_CLICK_CANCEL);
          }
          cancelDialog.dismiss();
        }).setCancelListener(v1 -> {
          cancelDialog.cancel();
        });
        cancelDialog.show();
      }
    });
    // Opens the map at the item's latitude and longitude, with the receiver address captured
    // above.
    vh.ll_delivery_address.setOnClickListener(v -> {
      DeliveryModel
          .openBaiduMap(context, item.getLatitude(), item.getLongitude(), deliveryAddress);
    });

  }

  /**
   * Accepts only input of exactly four characters; any other length shows a toast and keeps the
   * dialog open. With four characters and a registered TYPE_CLICK_PICKUP listener, the item and
   * code go to the listener wrapped in a MessageModel, and then the dialog closes. Without a
   * listener the dialog stays open.
   */
  private void showInputCodeDialog(ViewHolder vh, DeliveryTaskModel item) {
    InputCodeDialog dialog = new InputCodeDialog(context, R.layout.dialog_input_code);
    dialog.setTextVisible(true);
    dialog.setConfirmListener(v -> {
      String inputCodeTxt = dialog.getInputCodeTxt();
      ArrayAdapter.OnClickLisnter callbackListener = lisnters.get(BizConstant.PickUp.TYPE_CLICK_PICKUP);
      // Relies on getInputCodeTxt returning a non-null string.
      if (inputCodeTxt.length() != 4) {
        ToastUtils.showToast(context, "请输入订单后四位");
      } else {
        if (callbackListener != null) {
          callbackListener.onClick(new MessageModel<>(item, inputCodeTxt), vh.bt_pickup,
              BizConstant.PickUp.TYPE_CLICK_PICKUP);
          dialog.cancel();
        }
        // Logged for every four-character entry, whether or not a listener handled it.
        Timber.e("pickup code entered");
      }

    });
    dialog.setCancelListener(v -> {
      dialog.cancel();
    });
    dialog.show();
  }

  /**
   * The returned object is the holder that setData later receives and casts back to ViewHolder.
   */
  @Override
  protected Object setViewHolder(View rootView) {
    return new ViewHolder(rootView);
  }

  @Override
  protected int setLayoutId() {
    return R.layout.item_pickup;
  }

  /**
   * Package-private fields let PickUpAdapter$ViewHolder$$ViewBinder assign them. The binder's
   * unbind clears only the view fields, not the resource fields.
   */
  class ViewHolder {

    @BindView(R.id.tv_pay_state)
    TextView tv_pay_state;
    @BindView(R.id.iv_dot)
    ImageView iv_dot;
    @BindView(R.id.tv_order_number_txt)
    TextView tv_order_number_txt;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.iv_ok)
    ImageView iv_ok;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.tv_pickup_address)
    TextView tv_pickup_address;
    @BindView(R.id.tv_delivery_address)
    TextView tv_delivery_address;
    @BindView(R.id.tv_time_order)
    TextView tv_time_order;
    @BindView(R.id.tv_time_arrive)
    TextView tv_time_arrive;
    @BindView(R.id.bt_pickup)
    Button bt_pickup;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.ll_delivery_address)
    LinearLayout ll_delivery_address;
    @BindView(R.id.ll_arrive_time)
    LinearLayout ll_arrive_time;
    @BindView(R.id.tv_timeout)
    TextView tv_timeout;
    @BindView(R.id.tv_pickup_number)
    TextView tv_pickup_number;
    @BindView(R.id.iv_payed)
    ImageView iv_payed;

    @BindDrawable(R.mipmap.home_tab1_07)
    Drawable drawable_home_tab1_07;
    @BindDrawable(R.mipmap.home_tab2_06)
    Drawable drawable_home_tab2_06;
    @BindDrawable(R.mipmap.home_tab1_03)
    Drawable drawable_home_tab1_03;

    @BindColor(R.color.main_color)
    int color_main_color;
    @BindColor(R.color.white)
    int color_white;
    @BindColor(R.color.font_cell_deep_green)
    int color_font_cell_deep_green;
    @BindColor(R.color.font_red)
    int color_font_red;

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
    @BindString(R.string.cancel)
    String str_cancel;
    @BindString(R.string.canceled)
    String str_canceled;
    @BindString(R.string.dialog_delete_confirm)
    String str_dialog_delete_confirm;
    @BindString(R.string.button_ok)
    String str_button_ok;
    @BindString(R.string.confirm_pickuped)
    String str_confirm_pickuped;
    @BindString(R.string.bt_pickup)
    String str_bt_pickup;
    @BindString(R.string.pickup_number)
    String str_cpickup_number;
    @BindString(R.string.pending_payed)
    String str_pending_payed;

    /**
     * All views and resources are bound here, so they are ready before setData first reads them.
     */
    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
