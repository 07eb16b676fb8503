/*
 * init reads the date, shows it in the title converted from yyyyMMdd to yyyy-MM-dd, attaches an
 * empty adapter and asks DayDeliveryPresenter for that day's tasks. The presenter answers through
 * the IDayDeliveryView methods. showDayDelivery and showFail swap between the list and a failure
 * text, and showLoading and hideLoading drive the prompt overlay. onDestroy releases the presenter
 * after the base teardown.
 */
package com.norlario.delivery.me.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norlario.delivery.R;
import com.norlario.delivery.base.activity.BaseActivity;
import com.norlario.delivery.me.adapter.DayDeliveryAdapter;
import com.norlario.delivery.me.iview.IDayDeliveryView;
import com.norlario.delivery.me.presenter.DayDeliveryPresenter;
import com.norlario.delivery.util.DateFormatUtil;
import com.norlario.delivery.view.BaseTitleBar;
import com.norlario.delivery.view.PromptLayout;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskModel;

import java.util.List;

/**
 * 某一天已完成的配送任务, 日期(yyyyMMdd)由 extra "date" 传入
 */
public class DayDeliveryActivity extends BaseActivity implements IDayDeliveryView {

    public static final String EXTRA_DATE = "date";

    private PromptLayout prompt;
    private ListView lv_day_delivery;
    private TextView tv_fail;
    private DayDeliveryAdapter dayDeliveryAdapter;
    private DayDeliveryPresenter dayDeliveryPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_day_delivery;
    }

    @Override
    protected void init() {
        String date = getIntent().getStringExtra(EXTRA_DATE);
        prompt = (PromptLayout) findViewById(R.id.prompt);
        // The prompt is attached to the window's decor view before the query below starts, so
        // showLoading has it ready.
        prompt.create(getWindow().getDecorView());
        ((BaseTitleBar) findViewById(R.id.baseTitleBar)).showTitle(DateFormatUtil.formatTime(
                DateFormatUtil.stringtoDate("yyyyMMdd", date), "yyyy-MM-dd"))
                .showBack(this);
        lv_day_delivery = (ListView) findViewById(R.id.lv_day_delivery);
        tv_fail = (TextView) findViewById(R.id.tv_fail);
        // Starts with a null list; rows arrive later through showDayDelivery.
        lv_day_delivery.setAdapter(dayDeliveryAdapter = new DayDeliveryAdapter(context, null));
        dayDeliveryPresenter = new DayDeliveryPresenter(context, this);
        // Called last, once the adapter, failure text and prompt exist, since the presenter's
        // callbacks use all three.
        dayDeliveryPresenter.queryFinishDeliveryTaskByDate(date);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on init having created the presenter.
        dayDeliveryPresenter.doDestroy();
    }

    @Override
    public void showDayDelivery(List<DeliveryTaskModel> deliveryTasks) {
        // Each result sets both views, so a later success undoes the visibility left by an earlier
        // failure, and the reverse in showFail.
        tv_fail.setVisibility(View.GONE);
        lv_day_delivery.setVisibility(View.VISIBLE);
        dayDeliveryAdapter.setObjects(deliveryTasks);
    }

    @Override
    public void showFail(String errorMsg) {
        lv_day_delivery.setVisibility(View.GONE);
        tv_fail.setVisibility(View.VISIBLE);
        tv_fail.setText(errorMsg);
    }

    @Override
    public void showLoading() {
        prompt.showPromptLoading(getString(R.string.prompt_loading));
    }

    @Override
    public void hideLoading() {
        prompt.hidePromptLoading();
    }
}
