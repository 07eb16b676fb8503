/*
 * Lists DeliveryTaskModel entries as one TabPagerFragment tab, using its own fragment_pickup
 * layout, and offers three actions: cancel a task, pick one up with an order code, and set out
 * with the button bt_set_out. Every query and action goes through the PickUpPresenter built in
 * init, which answers through the IPickUpView callbacks. Each success reloads through
 * getTaskData(false), and each failure only shows a toast. showPickupData fills store counts and
 * the list, and showFail clears both. isRefresh travels with each query so only pull-to-refresh
 * requests stop the swipe spinner.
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
import com.norlario.delivery.bean.MessageModel;
import com.norlario.delivery.delivery.adapter.PickUpAdapter;
import com.norlario.delivery.delivery.iview.IPickUpView;
import com.norlario.delivery.delivery.presenter.PickUpPresenter;
import com.norlario.delivery.util.ToastUtils;
import com.norlario.delivery.util.constants.BizConstant;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskCountModel;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskModel;
import com.jalnedex.o2o.delivery.api.model.task.StoreTaskCountModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * 待取货Fragment
 */

public class PickUpFragment extends TabPagerFragment<DeliveryTaskModel> implements SwipeRefreshLayout.OnRefreshListener,IPickUpView {

    @BindString(R.string.prompt_loading)
    String str_prompt_loading;


    /**
     * Null until init runs; queries, both item clicks, the set-out button and onDestroy all
     * dereference it.
     */
    private PickUpPresenter pickUpPresenter;
    @Override
    protected void init() {
        pickUpPresenter = new PickUpPresenter(context,this);

        // A pull gesture calls onRefresh, which requests with isRefresh true, so showPickupData or
        // showFail later stops the spinner.
        refresh.setOnRefreshListener(this);

        // Two listeners are registered on the same adapter, one per click type; this one handles
        // TYPE_CLICK_CANCEL and gets the bare task.
        adapter.setOnClickListener(new ArrayAdapter.OnClickLisnter<DeliveryTaskModel>() {
            @Override
            public void onClick(DeliveryTaskModel task, View view, int type) {
                Timber.d("取消: " + task.getDeliveryTaskUniqueCode());
                // The result returns as showCancelSuccess, which reloads, or showCancelFail, which
                // only shows a toast.
                pickUpPresenter.cancelDeliveryTask(task.getDeliveryTaskUniqueCode());
            }
        },BizConstant.PickUp.TYPE_CLICK_CANCEL);

        // The TYPE_CLICK_PICKUP listener receives a MessageModel wrapper rather than the task, so
        // the adapter has to post a MessageModel for this type.
        adapter.setOnClickListener(new ArrayAdapter.OnClickLisnter<MessageModel<DeliveryTaskModel>>() {
            @Override
            public void onClick(MessageModel<DeliveryTaskModel> message, View view, int type) {
                // The wrapper's data holds the task and its code holds the order code; both go to
                // pickDeliveryTask.
                DeliveryTaskModel data = message.data;
                String orderCode = message.code;

                Timber.d("taskCode: "+data.getDeliveryTaskUniqueCode()+", orderCode: "+orderCode);

                // The result returns as showPickUpSuccess, which reloads, or showPickUpFail, which
                // only shows a toast.
                pickUpPresenter.pickDeliveryTask(data.getDeliveryTaskUniqueCode(),orderCode);

            }
        },BizConstant.PickUp.TYPE_CLICK_PICKUP);

    }

    /**
     * fragment_pickup's bt_set_out sets out for delivery with the picked-up tasks.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lambda reads pickUpPresenter when the button is tapped, so init only has to have run
        // by the first tap; the result comes back as outDeliveryTaskSuccess or
        // outDeliveryTaskFail.
        view.findViewById(R.id.bt_set_out).setOnClickListener(v -> pickUpPresenter.setOutDeliveryTask());
    }

    /**
     * Every posted EventBusMessage reaches this subscriber; only CODE_REFRESH_PICKUP reloads,
     * without the refresh spinner.
     */
    @Subscribe
    public void refreshPickupData(EventBusMessage message){
        if(message != null) {
            if (message.cmd == EventBusMessage.CmdConstans.CODE_REFRESH_PICKUP) {//待取货数据刷新
                getTaskData(false);
            }
        }
    }

    @Override
    protected ArrayAdapter<DeliveryTaskModel> setAdapter() {
        return new PickUpAdapter(context,datas);
    }

    @Override
    protected int setLayoutRes() {
        // This layout must contain a view with id bt_set_out, because onViewCreated looks it up
        // and calls setOnClickListener on it.
        return R.layout.fragment_pickup;
    }

    @Override
    protected void getData(boolean isRefresh) {
        // A null store code asks for the tasks of all stores, the same request the STORE_ALL
        // choice makes in gridHeaderChange.
        pickUpPresenter.queryPickUpTaskList(isRefresh,null);
    }

    /**
     * Runs the base-class handling first, then queries for the chosen store: STORE_ALL falls back
     * to getData with no filter, and any other code filters by it. A null model does nothing more;
     * the store code must be non-null because equals is called on it.
     */
    @Override
    protected void gridHeaderChange(StoreTaskCountModel model,boolean isRefresh) {
        super.gridHeaderChange(model,isRefresh);

        if(model != null){

            if(model.getStoreCode().equals(STORE_ALL)){
                getData(isRefresh);
            }else {
                pickUpPresenter.queryPickUpTaskList(isRefresh, model.getStoreCode());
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
        PickUpFragment tabFragment = new PickUpFragment();
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public void onRefresh() {
        getTaskData(true);

    }

    @Override
    public void showPickupData(DeliveryTaskCountModel models, boolean isRefresh) {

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
    public void showPickUpFail(String msg) {
        ToastUtils.showToast(context,msg);
    }

    @Override
    public void showPickUpSuccess(String msg) {
        getTaskData(false);
    }

    @Override
    public void showCancelFail(String msg) {
        ToastUtils.showToast(context,msg);
    }

    @Override
    public void showCancelSuccess(String msg) {
        getTaskData(false);
    }



    @Override
    public void outDeliveryTaskSuccess() {
        // A successful set-out reloads the list without a toast, while a failed one only shows the
        // message.
        getTaskData(false);
    }

    @Override
    public void outDeliveryTaskFail(String msg) {
        ToastUtils.showToast(context,msg);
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
        // Hides the loading prompt once the view is gone, after the base class has torn down its
        // own view state.
        prompt.hidePromptLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenter is released after the base class finishes its own destroy work.
        pickUpPresenter.doDestroy();

    }
}
