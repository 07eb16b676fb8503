/*
 * init sets up the prompt, a title with a back button and the list, then asks StatisticsPresenter
 * for the courier's statistics. Results come back through showStatistics or showFail, which swap
 * between the list and a failure text. Tapping a row opens DayDeliveryActivity for that row's
 * date.
 */
package com.norlario.delivery.me.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norlario.delivery.R;
import com.norlario.delivery.base.activity.BaseActivity;
import com.norlario.delivery.me.adapter.StatisticsAdapter;
import com.norlario.delivery.me.iview.IStatisticsView;
import com.norlario.delivery.me.presenter.StatisticsPresenter;
import com.norlario.delivery.view.BaseTitleBar;
import com.norlario.delivery.view.PromptLayout;
import com.jalnedex.o2o.delivery.api.model.postman.DayDeliveryStatModel;

import java.util.List;

/**
 * 统计报表: 每天的完成单数和平均用时, 点击某天查看当天已完成的配送任务
 */
public class StatisticsActivity extends BaseActivity implements IStatisticsView {

    private PromptLayout prompt;
    private ListView lv_statistics;
    private TextView tv_fail;
    private StatisticsAdapter statisticsAdapter;
    private StatisticsPresenter statisticsPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics;
    }

    @Override
    protected void init() {
        prompt = (PromptLayout) findViewById(R.id.prompt);
        prompt.create(getWindow().getDecorView());
        ((BaseTitleBar) findViewById(R.id.baseTitleBar)).showTitle(getString(R.string.statistics_title))
                .showBack(this);
        lv_statistics = (ListView) findViewById(R.id.lv_statistics);
        tv_fail = (TextView) findViewById(R.id.tv_fail);
        // Starts with a null list; rows arrive later through showStatistics.
        lv_statistics.setAdapter(statisticsAdapter = new StatisticsAdapter(context, null));
        // position indexes the adapter's current data, so the tapped row's statDate is passed on
        // unchanged, in the yyyyMMdd form DayDeliveryActivity parses.
        lv_statistics.setOnItemClickListener((parent, view, position, id) -> {
            Intent it = new Intent(context, DayDeliveryActivity.class);
            it.putExtra(DayDeliveryActivity.EXTRA_DATE, statisticsAdapter.getItem(position).getStatDate());
            startActivity(it);
        });
        statisticsPresenter = new StatisticsPresenter(context, this);
        // Called after the adapter, failure text and prompt exist, because the presenter's
        // callbacks use them.
        statisticsPresenter.queryDeliveryStatByPostman();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on init having created the presenter.
        statisticsPresenter.doDestroy();
    }

    @Override
    public void showStatistics(List<DayDeliveryStatModel> dayDeliveryStatModels) {
        // Both views are set each time, so a success after an earlier failure shows the list
        // again.
        tv_fail.setVisibility(View.GONE);
        lv_statistics.setVisibility(View.VISIBLE);
        // StatisticsAdapter.setObjects also notifies the list, so the rows redraw at once.
        statisticsAdapter.setObjects(dayDeliveryStatModels);
    }

    @Override
    public void showFail(String errorMsg) {
        lv_statistics.setVisibility(View.GONE);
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
