/*
 * Wraps each delivery-task call of TaskManagerService in a doRequest call that reports to the
 * given listener. The methods that return a model or a status also pass a predicate that accepts
 * only a non-null answer. The Boolean actions (grab, pick, cancel, set out, finish) pass none. The
 * service is fetched once from the DeliveryServiceFactory singleton when the object is built, and
 * every method shares it.
 */
package com.norlario.delivery.delivery.biz;

import android.content.Context;

import com.norlario.delivery.base.biz.DataBiz;
import com.norlario.delivery.base.biz.listener.OnGetDataFromNetListener;
import com.jalnedex.o2o.delivery.DeliveryServiceFactory;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskCountModel;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskModel;
import com.jalnedex.o2o.delivery.api.service.task.TaskManagerService;

import java.util.List;

/**
 * 配送任务: each call runs through DataBiz.doRequest, off the main thread and bound to the
 * activity's lifecycle.
 */
public class TaskBiz extends DataBiz {
    /**
     * Assigned once in the constructor and read by every request lambda below.
     */
    private final TaskManagerService taskManagerService;

    public TaskBiz(Context context) {
        super(context);
        taskManagerService = DeliveryServiceFactory.getInstance().getTaskManagerService();
    }

    /**
     * @Description 按任务状态和门店查询配送任务及各门店的任务个数, storeCode为null即全部门店
     * An answer with an empty task list is still a success; only a missing answer fails.
     */
    public void queryDeliveryTaskList(OnGetDataFromNetListener<DeliveryTaskCountModel> onGetDataFromNetListener, final List<Byte> deliveryTaskStatusList, final String storeCode) {
        // The service call sits in a lambda, so it runs when doRequest invokes it rather than
        // here; a null storeCode is passed through unchanged.
        doRequest(() -> taskManagerService.queryDeliveryTaskListByStore(deliveryTaskStatusList, storeCode),
                model -> model != null, onGetDataFromNetListener);
    }

    /**
     * @Description 抢单
     */
    public void grabDeliveryTask(OnGetDataFromNetListener<Boolean> onGetDataFromNetListener, final String deliveryTaskUniqueCode) {
        // No predicate is given, so the two-argument doRequest alone decides how the Boolean
        // answer is handled.
        doRequest(() -> taskManagerService.grabDeliveryTask(deliveryTaskUniqueCode), onGetDataFromNetListener);
    }

    /**
     * @Description 取货, orderCodePart为订单号后四位
     */
    public void pickDeliveryTask(OnGetDataFromNetListener<Boolean> onGetDataFromNetListener, final String deliveryTaskUniqueCode, final String orderCodePart) {
        // Both codes go to the service exactly as given; neither is checked here.
        doRequest(() -> taskManagerService.pickDeliveryTask(deliveryTaskUniqueCode, orderCodePart), onGetDataFromNetListener);
    }

    /**
     * @Description 取消配送任务
     */
    public void cancelDeliveryTask(OnGetDataFromNetListener<Boolean> onGetDataFromNetListener, final String deliveryTaskUniqueCode) {
        doRequest(() -> taskManagerService.cancelDeliveryTask(deliveryTaskUniqueCode), onGetDataFromNetListener);
    }

    /**
     * @Description 出发配送
     */
    public void setOutDeliveryTask(OnGetDataFromNetListener<Boolean> onGetDataFromNetListener) {
        // Takes no task code, unlike the other actions, so the call does not name a single task.
        doRequest(() -> taskManagerService.setOutDeliveryTask(), onGetDataFromNetListener);
    }

    /**
     * @Description 标记已送达
     */
    public void finishDeliveryTask(OnGetDataFromNetListener<Boolean> onGetDataFromNetListener, final String deliveryTaskUniqueCode) {
        doRequest(() -> taskManagerService.finishDeliveryTask(deliveryTaskUniqueCode), onGetDataFromNetListener);
    }

    /**
     * @Description 根据订单号查询配送任务
     */
    public void queryDeliveryTaskByOrderCode(OnGetDataFromNetListener<DeliveryTaskModel> onGetDataFromNetListener, final String orderCode) {
        // Accepts any non-null DeliveryTaskModel; its fields are not inspected.
        doRequest(() -> taskManagerService.queryDeliveryTaskByOrderCode(orderCode),
                model -> model != null, onGetDataFromNetListener);
    }

    /**
     * @Description 扫码处理, 回调任务的新状态
     */
    public void scanOrderCodeHandler(OnGetDataFromNetListener<Byte> onGetDataFromNetListener, final String orderCode) {
        // The predicate checks only for null, so any non-null status byte is accepted whatever its
        // value.
        doRequest(() -> taskManagerService.scanOrderCodeHandler(orderCode),
                status -> status != null, onGetDataFromNetListener);
    }
}
