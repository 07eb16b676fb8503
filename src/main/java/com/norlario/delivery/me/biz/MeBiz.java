/*
 * Wraps the courier's account calls, each handed to doRequest with its listener: SMS code, login
 * by code or by token, going on and off duty, per-day statistics and one day's finished tasks. Two
 * services are fetched once from the DeliveryServiceFactory singleton, and only
 * queryFinishDeliveryTaskByDate uses the task service. The calls that return models pass a
 * predicate that decides which answers are accepted; the Boolean calls pass none.
 */
package com.norlario.delivery.me.biz;

import android.content.Context;

import com.norlario.delivery.base.biz.DataBiz;
import com.norlario.delivery.base.biz.listener.OnGetDataFromNetListener;
import com.jalnedex.o2o.delivery.DeliveryServiceFactory;
import com.jalnedex.o2o.delivery.api.model.postman.DayDeliveryStatModel;
import com.jalnedex.o2o.delivery.api.model.postman.DispatchRuleModel;
import com.jalnedex.o2o.delivery.api.model.postman.PostmanModel;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskModel;
import com.jalnedex.o2o.delivery.api.service.postman.PostmanManagerService;
import com.jalnedex.o2o.delivery.api.service.task.TaskManagerService;

import java.util.List;

/**
 * 配送员: login, duty state and statistics; each call runs through DataBiz.doRequest.
 */
public class MeBiz extends DataBiz {
    private final PostmanManagerService postmanManagerService;
    private final TaskManagerService taskManagerService;

    public MeBiz(Context context) {
        super(context);
        postmanManagerService = DeliveryServiceFactory.getInstance().getPostmanManagerService();
        // Both services come from the same factory instance.
        taskManagerService = DeliveryServiceFactory.getInstance().getTaskManagerService();
    }

    /**
     * @Description 获取短信验证码
     */
    public void sendSmsCode(OnGetDataFromNetListener<Boolean> onGetDataFromNetListener, final String mobile) {
        doRequest(() -> postmanManagerService.sendSmsCode(mobile), onGetDataFromNetListener);
    }

    /**
     * @Description 手机号+验证码登录; a success needs the postman's code and token, which the
     * header is built from
     */
    public void appUserLogin(OnGetDataFromNetListener<PostmanModel> onGetDataFromNetListener, final String mobile, final String securityCode) {
        // The model is accepted only when it and both its unique code and login token are
        // non-null; a model lacking either value is rejected.
        doRequest(() -> postmanManagerService.appUserLogin(mobile, securityCode),
                model -> model != null && model.getPostmanUniqueCode() != null && model.getLoginToken() != null,
                onGetDataFromNetListener);
    }

    /**
     * @Description 令牌登录, 令牌在请求头里
     */
    public void appUserLoginByToken(OnGetDataFromNetListener<Boolean> onGetDataFromNetListener) {
        doRequest(() -> postmanManagerService.appUserLoginByToken(), onGetDataFromNetListener);
    }

    /**
     * @Description 上班
     */
    public void onDuty(OnGetDataFromNetListener<DispatchRuleModel> onGetDataFromNetListener) {
        // Only a null answer is rejected; the DispatchRuleModel's contents are not checked.
        doRequest(() -> postmanManagerService.onDuty(), model -> model != null, onGetDataFromNetListener);
    }

    /**
     * @Description 下班
     */
    public void offDuty(OnGetDataFromNetListener<Boolean> onGetDataFromNetListener) {
        doRequest(() -> postmanManagerService.offDuty(), onGetDataFromNetListener);
    }

    /**
     * @Description 配送统计, 按天; an empty list is a fail (no data)
     */
    public void queryDeliveryStatByPostman(OnGetDataFromNetListener<List<DayDeliveryStatModel>> onGetDataFromNetListener) {
        // The isEmpty check runs only after the null check succeeds, so a null list is rejected
        // without throwing.
        doRequest(() -> postmanManagerService.queryDeliveryStatByPostman(),
                list -> list != null && !list.isEmpty(), onGetDataFromNetListener);
    }

    /**
     * @Description 某天(yyyyMMdd)完成的配送任务; an empty list is a fail (no data)
     */
    public void queryFinishDeliveryTaskByDate(OnGetDataFromNetListener<List<DeliveryTaskModel>> onGetDataFromNetListener, final String date) {
        // The date is passed on as given; its format is not checked here.
        doRequest(() -> taskManagerService.queryFinishDeliveryTaskByDate(date),
                list -> list != null && !list.isEmpty(), onGetDataFromNetListener);
    }
}
