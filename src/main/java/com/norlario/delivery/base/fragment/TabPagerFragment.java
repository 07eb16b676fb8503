package com.norlario.delivery.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlario.delivery.App;
import com.norlario.delivery.R;
import com.norlario.delivery.base.adapter.ArrayAdapter;
import com.norlario.delivery.base.adapter.BaseArrayAdapter;
import com.norlario.delivery.view.PromptLayout;
import com.jalnedex.o2o.delivery.api.model.task.StoreTaskCountModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务选项卡: the task list under pull-to-refresh, the loading prompt, and the store filter header
 * ("全部" with the total, then each store with its count). Subclasses query in getData (all
 * stores) and gridHeaderChange (the tapped store).
 */
public abstract class TabPagerFragment<T> extends Fragment {

    /**
     * Store code (and name) of the header entry that stands for all stores.
     */
    public static final String STORE_ALL = "全部";

    protected Context context;

    @BindView(R.id.refresh)
    protected SwipeRefreshLayout refresh;
    @BindView(R.id.lv_task)
    protected ListView lv_task;
    @BindView(R.id.gv_store)
    protected GridView gv_store;
    @BindView(R.id.prompt)
    protected PromptLayout prompt;

    protected ArrayAdapter<T> adapter;
    /**
     * The task list's rows; the adapter holds this list, so rows survive a re-created view.
     */
    protected List<T> datas = new ArrayList<>();
    protected ArrayAdapter<StoreTaskCountModel> storeFilterAdapter;

    /**
     * 当前的门店筛选, 初始为全部门店
     */
    private StoreTaskCountModel selectedStore = newStoreAll(0);
    /**
     * Set by an answer that has no task for any store; the getTaskData call that the subclasses
     * make on an empty answer then stops there instead of querying again.
     */
    private boolean emptyForAll;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context is null until the first onCreateView.
        context = getActivity();
        View view = inflater.inflate(setLayoutRes(), container, false);
        // Binding comes first; the view fields are null until then.
        ButterKnife.bind(this, view);
        // The fragment outlives its view inside the pager, so the adapters are made once and only
        // re-attached to the new views.
        if (adapter == null) {
            adapter = setAdapter();
        }
        lv_task.setAdapter(adapter);
        if (storeFilterAdapter == null) {
            storeFilterAdapter = new StoreFilterAdapter(context);
        }
        gv_store.setAdapter(storeFilterAdapter);
        // Position 0 is the "全部" entry, since updateStoreTaskCount always puts it first.
        gv_store.setOnItemClickListener((parent, v, position, id) -> gridHeaderChange(storeFilterAdapter.getItem(position), false));
        init();
        // Runs after init, so the subclass set-up is done before the first query.
        getTaskData(false);
        return view;
    }

    /**
     * A push that opened DeliveryActivity (jumpTo, in onNewIntent, which runs between onPause and
     * onResume) flags the data stale; the tab the pager shows reloads.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag lets only the shown tab reload; tabs resumed later see it already
        // false.
        if (App.app.needRefreshDeliveryData && getUserVisibleHint()) {
            App.app.needRefreshDeliveryData = false;
            getTaskData(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Before super.onDestroyView, so subclasses can still use the bound views.
        onDestroyViewImpl();
        super.onDestroyView();
    }

    /**
     * 初始化, 在绑定和设置列表之后调用
     */
    protected abstract void init();

    /**
     * @return 任务列表的适配器, 持有datas
     */
    protected abstract ArrayAdapter<T> setAdapter();

    /**
     * 查询全部门店的任务
     */
    protected abstract void getData(boolean isRefresh);

    /**
     * @return 布局, 须含refresh, lv_task, gv_store, prompt
     */
    protected int setLayoutRes() {
        return R.layout.fragment_tab_pager;
    }

    /**
     * 选中门店; subclasses call super first, then query that store.
     */
    protected void gridHeaderChange(StoreTaskCountModel model, boolean isRefresh) {
        // A null model changes nothing, neither the selection nor the grid.
        if (model != null) {
            selectedStore = model;
            // Redraws the grid so the selected colours follow the new selection.
            storeFilterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新门店筛选: "全部" with the total first, then each store with its count. A selected store
     * that has no task left falls back to "全部".
     */
    protected void updateStoreTaskCount(List<StoreTaskCountModel> storeTaskCountList) {
        int total = 0;
        StoreTaskCountModel selected = null;
        // A null list counts as empty: the header then holds only "全部" with 0.
        if (storeTaskCountList == null) {
            storeTaskCountList = new ArrayList<>();
        }
        for (StoreTaskCountModel store : storeTaskCountList) {
            // A null count adds nothing to the total.
            if (store.getDeliveryTaskCount() != null) {
                total += store.getDeliveryTaskCount();
            }
            // Matched by code, not by instance, so the same store from a new answer takes over the
            // selection.
            if (selectedStore.getStoreCode().equals(store.getStoreCode())) {
                selected = store;
            }
        }
        StoreTaskCountModel storeAll = newStoreAll(total);
        // Falls back to "全部" only when the selected code is missing from the list; a listed store
        // with count 0 stays selected. Example: selected B, answer [A:3, C:2] gives total 5 and
        // selects "全部" with 5.
        selectedStore = selected != null ? selected : storeAll;
        // The identity check works because newStoreAll made a fresh object above. A null or empty
        // answer gives total 0 and sets the flag.
        emptyForAll = selectedStore == storeAll && total == 0;

        List<StoreTaskCountModel> header = new ArrayList<>();
        // "全部" always sits at position 0.
        header.add(storeAll);
        header.addAll(storeTaskCountList);
        storeFilterAdapter.setDataSetContent(header);
    }

    /**
     * 按当前门店筛选重新加载; after an answer with no task for any store it does nothing once.
     */
    protected void getTaskData(boolean isRefresh) {
        // A one-shot skip: the flag is cleared, so the next call queries again.
        if (emptyForAll) {
            emptyForAll = false;
            return;
        }
        // Goes through gridHeaderChange so the subclass queries the store currently selected.
        gridHeaderChange(selectedStore, isRefresh);
    }

    /**
     * 释放资源, 在视图销毁前调用; 子类覆写时调用super
     */
    protected void onDestroyViewImpl() {
    }

    /**
     * A fresh object each time; updateStoreTaskCount relies on that for its identity check.
     */
    private static StoreTaskCountModel newStoreAll(int total) {
        StoreTaskCountModel storeAll = new StoreTaskCountModel();
        storeAll.setStoreCode(STORE_ALL);
        storeAll.setStoreName(STORE_ALL);
        storeAll.setDeliveryTaskCount(total);
        return storeAll;
    }

    /**
     * 门店筛选的格子: name and count; the selected store is white on the main colour, the others
     * the other way round.
     */
    private class StoreFilterAdapter extends BaseArrayAdapter<StoreTaskCountModel> {

        StoreFilterAdapter(Context context) {
            super(context);
        }

        @Override
        protected int setLayoutId() {
            return R.layout.item_store_filter;
        }

        @Override
        protected Object setViewHolder(View view) {
            // The holder is the TextView itself.
            return view.findViewById(R.id.tv_store_filter);
        }

        @Override
        protected void setData(Object viewHolder, StoreTaskCountModel model, int position) {
            TextView tv = (TextView) viewHolder;
            tv.setText(context.getString(R.string.store_filter_item, model.getStoreName(), model.getDeliveryTaskCount()));
            boolean selected = model.getStoreCode().equals(selectedStore.getStoreCode());
            tv.setTextColor(context.getResources().getColor(selected ? R.color.white : R.color.main_color));
            tv.setBackgroundColor(context.getResources().getColor(selected ? R.color.main_color : R.color.white));
        }
    }
}
