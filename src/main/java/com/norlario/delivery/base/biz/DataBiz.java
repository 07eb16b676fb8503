package com.norlario.delivery.base.biz;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.trello.rxlifecycle.ActivityLifecycleProvider;
import com.norlario.delivery.R;
import com.norlario.delivery.base.biz.listener.OnGetDataFromNetListener;
import com.norlario.delivery.bean.DeliveryException;

/**
 * DataBiz
 */
public class DataBiz implements IDataBiz {
    protected Context mContext;
    private Gson gson = new Gson();

    public DataBiz(Context context) {
        mContext = context;
    }

    protected ActivityLifecycleProvider getActivityLifecycleProvider() {
        ActivityLifecycleProvider activityLifecycleProvider = null;
        if (mContext != null && mContext instanceof ActivityLifecycleProvider) {
            activityLifecycleProvider = (ActivityLifecycleProvider) mContext;
        }
        return activityLifecycleProvider;
    }

    @Override
    public void doError(OnGetDataFromNetListener onGetDataFromNetListener, Throwable e) {
        DeliveryException deliveryException;
        try {
            // Network failures are recognised by the exact message text; any other message is
            // taken to be JSON for a DeliveryException.
            if (e.getMessage().equals("java.net.ConnectException") || e.getMessage().equals("java.net.UnknownHostException")) {
                deliveryException = new DeliveryException(DeliveryException.ERROR_NET, mContext.getString(R.string.prompt_net_txt), e.getClass());
                onGetDataFromNetListener.error(deliveryException);
            } else {
                deliveryException = gson.fromJson(e.getMessage(), DeliveryException.class);
                Log.e("exception", deliveryException.getMessage());
                onGetDataFromNetListener.error(deliveryException);
            }
        } catch (Exception ex) {
            onGetDataFromNetListener.error(new DeliveryException("00000002", "系统开小差了，请刷新后重试", null));
        }
    }
}
