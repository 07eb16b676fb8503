/*
 * Lists DeliveryTaskModel entries as one TabPagerFragment tab and lets the user mark a task
 * delivered. Every query and action goes through the DeliveryPresenter built in init, which
 * answers through the IDeliveryView callbacks: showDeliveryData fills the store counts and the
 * list, showFail clears both, and showFinishSuccess reloads. Reloads start from pull-to-refresh,
 * an EventBus CODE_REFRESH_DELIVERY message, a store choice in the grid header, or a finished
 * task, and isRefresh travels with each request so only pull-to-refresh requests stop the swipe
 * spinner.
 */
package com.norlario.delivery.delivery.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindString;

import com.norlario.delivery.R;
import com.norlario.delivery.base.adapter.ArrayAdapter;
import com.norlario.delivery.base.fragment.TabPagerFragment;
import com.norlario.delivery.bean.EventBusMessage;
import com.norlario.delivery.delivery.adapter.DeliveryAdapter;
import com.norlario.delivery.delivery.iview.IDeliveryView;
import com.norlario.delivery.delivery.presenter.DeliveryPresenter;
import com.norlario.delivery.util.ToastUtils;
import com.norlario.delivery.util.constants.BizConstant;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskCountModel;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskModel;
import com.jalnedex.o2o.delivery.api.model.task.StoreTaskCountModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * 待送达Fragment
 */

public class DeliveryFragment extends TabPagerFragment<DeliveryTaskModel> implements SwipeRefreshLayout.OnRefreshListener, IDeliveryView {

    /**
     * Filled by DeliveryFragment$$ViewBinder from R.string.prompt_loading; showLoading shows this
     * text.
     */
    @BindString(R.string.prompt_loading)
    String str_prompt_loading;

    /**
     * Null until init runs; getData, gridHeaderChange, the item click and onDestroy all
     * dereference it.
     */
    private DeliveryPresenter deliveryPresenter;

    @Override
    protected void init() {
        deliveryPresenter = new DeliveryPresenter(context, this);

        // A pull gesture calls onRefresh, which requests with isRefresh true, so showDeliveryData
        // or showFail later stops the spinner.
        refresh.setOnRefreshListener(this);

        // The adapter calls this listener only for clicks tagged TYPE_CLICK_DELIVERY.
        adapter.setOnClickListener(new ArrayAdapter.OnClickLisnter<DeliveryTaskModel>() {
            @Override
            public void onClick(DeliveryTaskModel task, View view, int type) {
                Timber.d("标记送达: " + task.getDeliveryTaskUniqueCode());

                // The result returns as showFinishSuccess, which reloads, or showFinishFail, which
                // only shows a toast.
                deliveryPresenter.finishDeliveryTask(task.getDeliveryTaskUniqueCode());

            }
        }, BizConstant.Delivery.TYPE_CLICK_DELIVERY);

    }

    @Override
    protected ArrayAdapter<DeliveryTaskModel> setAdapter() {
        return new DeliveryAdapter(context, datas);
    }

    @Override
    protected void getData(boolean isRefresh) {
        // A null store code asks for the tasks of all stores, the same request the STORE_ALL
        // choice makes in gridHeaderChange.
        deliveryPresenter.queryDeliveryTaskList(isRefresh,null);
    }

    /**
     * Every posted EventBusMessage reaches this subscriber; only CODE_REFRESH_DELIVERY reloads,
     * and it does so without the refresh spinner.
     */
    @Subscribe
    public void refreshDeliveryData(EventBusMessage message){
        if(message != null) {
            if (message.cmd == EventBusMessage.CmdConstans.CODE_REFRESH_DELIVERY) {//待送达数据刷新
                getTaskData(false);
            }
        }
    }

    /**
     * Runs the base-class handling first, then queries for the chosen store: STORE_ALL falls back
     * to getData with no store filter, and any other code filters by that store. A null model does
     * nothing more; the store code itself must be non-null because equals is called on it.
     */
    @Override
    protected void gridHeaderChange(StoreTaskCountModel model,boolean isRefresh) {
        super.gridHeaderChange(model,isRefresh);

        if(model != null){
            String storeCode = model.getStoreCode();

            if(storeCode.equals(STORE_ALL)){
                getData(isRefresh);
            }else{
                deliveryPresenter.queryDeliveryTaskList(isRefresh,model.getStoreCode());
            }

        }

    }

    /**
     * The tab value goes into the arguments Bundle under the key "tab", which Android keeps when
     * it re-creates the fragment.
     */
    public static TabPagerFragment<DeliveryTaskModel> newInstance(String tab) {
        Bundle bundle = new Bundle();
        bundle.putString("tab", tab);
        DeliveryFragment tabFragment = new DeliveryFragment();
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public void onRefresh() {
        getTaskData(true);

    }

    @Override
    public void showDeliveryData(DeliveryTaskCountModel models, boolean isRefresh) {

        // Only a pull-to-refresh request started the spinner, so only then is it stopped here.
        if (isRefresh) {
            refresh.setRefreshing(false);

        }

        updateStoreTaskCount(models.getStoreTaskCountList());
        adapter.setDataSetContent(models.getDeliveryTaskModelList());

        List<DeliveryTaskModel> deliveryTaskModelList = models.getDeliveryTaskModelList();
        if (deliveryTaskModelList != null) {
            for(DeliveryTaskModel model : deliveryTaskModelList){
                Timber.e("orderCode: "+model.getOrderCode());
            }
        }

        // A null or empty task list starts another request through getTaskData(false).
        if(models.getDeliveryTaskModelList() == null || models.getDeliveryTaskModelList().size() == 0)
            getTaskData(false);

    }


    @Override
    public void showFail(String msg, boolean isRefresh) {
        if (isRefresh) {
            refresh.setRefreshing(false);
        }

        // Clearing both adapters leaves no earlier store counts or tasks on screen after a failed
        // query.
        storeFilterAdapter.setDataSetContent(null);
        adapter.setDataSetContent(null);

    }


    @Override
    public void showFinishSuccess(String msg) {
        getTaskData(false);
    }

    @Override
    public void showFinishFail(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showLoading() {
        prompt.showPromptLoading(str_prompt_loading);
    }

    @Override
    public void hideLoading() {
        prompt.hidePromptLoading();
    }

    @Override
    protected void onDestroyViewImpl() {
        super.onDestroyViewImpl();
        prompt.hidePromptLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenter is released after the base class finishes its own destroy work.
        deliveryPresenter.doDestroy();

    }
}
