package com.jalnedex.o2o.delivery.server;

import com.google.gson.JsonParser;
import com.jalnedex.o2o.delivery.DeliveryServiceFactory;
import com.jalnedex.o2o.delivery.api.model.apps.AppConstant.DeliveryTaskStatus;
import com.jalnedex.o2o.delivery.api.model.postman.DayDeliveryStatModel;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskCountModel;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskModel;
import com.jalnedex.o2o.delivery.api.model.task.StoreTaskCountModel;
import com.jalnedex.o2o.delivery.api.service.postman.PostmanManagerService;
import com.jalnedex.o2o.delivery.api.service.task.TaskManagerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.jalnedex.o2o.delivery.server.DeliveryStubService.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/** The server's rules through the SDK, as 李明 (PM0001) on the data file's tasks. */
public class DeliveryStubServiceTest {

    private final TaskManagerService tasks = DeliveryServiceFactory.getTaskManagerService();
    private final PostmanManagerService postmen = DeliveryServiceFactory.getPostmanManagerService();
    private DeliveryStubServer server;

    interface Call {
        void run() throws Exception;
    }

    @Before
    public void startServer() throws Exception {
        server = new DeliveryStubServer(0);
        server.start();
        DeliveryServiceFactory.confUrl("http://127.0.0.1:" + server.getPort() + "/openx/");
        signIn("13800000000");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void signIn(String mobile) {
        server.getService().findPostmanByMobile(mobile).setLoginToken("token-" + mobile);
        DeliveryServiceFactory.confHead("{\"token\":\"token-" + mobile + "\"}");
    }

    private static void assertRefused(String code, Call call) {
        try {
            call.run();
        } catch (Exception e) {
            assertEquals(e.getMessage(), code, JsonParser.parseString(e.getMessage()).getAsJsonObject().get("code").getAsString());
            return;
        }
        fail("not refused: " + code);
    }

    private Byte status(String deliveryTaskUniqueCode) throws Exception {
        return tasks.queryDeliveryTask(deliveryTaskUniqueCode).getDeliveryTaskStatus();
    }

    private static List<String> codes(List<DeliveryTaskModel> list) {
        List<String> codes = new ArrayList<>();
        for (DeliveryTaskModel task : list) {
            codes.add(task.getDeliveryTaskUniqueCode());
        }
        return codes;
    }

    @Test
    public void grabPickSetOutFinishAndCancel() throws Exception {
        tasks.grabDeliveryTask("DT202612110001");
        assertRefused(CODE_TASK_WRONG_STATE, () -> tasks.grabDeliveryTask("DT202612110001"));
        assertNotNull(tasks.queryDeliveryTask("DT202612110001").getPostmanStartTime());
        assertRefused(CODE_ORDER_CODE_WRONG, () -> tasks.pickDeliveryTask("DT202612110001", "0002"));
        tasks.pickDeliveryTask("DT202612110001", "0001");
        assertEquals(DeliveryTaskStatus.WAITING_DELIVERY, status("DT202612110001"));

        // DT202612110004 is still to be picked up: no setting out until it is cancelled
        assertRefused(CODE_NOT_PICKED, tasks::setOutDeliveryTask);
        tasks.cancelDeliveryTask("DT202612110004");
        tasks.setOutDeliveryTask();
        assertEquals(DeliveryTaskStatus.WAITING_RECEIVE, status("DT202612110001"));
        assertEquals(DeliveryTaskStatus.WAITING_RECEIVE, status("DT202612110005"));
        assertRefused(CODE_TASK_WRONG_STATE, () -> tasks.cancelDeliveryTask("DT202612110001"));
        tasks.finishDeliveryTask("DT202612110001");
        DeliveryTaskModel done = tasks.queryDeliveryTask("DT202612110001");
        assertEquals(DeliveryTaskStatus.DELIVERY_SUCCESS, done.getDeliveryTaskStatus());
        assertNotNull(done.getPostmanEndTime());

        // the cancelled task is everyone's again
        signIn("13800000001");
        tasks.grabDeliveryTask("DT202612110004");
    }

    @Test
    public void scanTakesAPickToDeliveryAndADeliveryToDone() throws Exception {
        assertEquals(DeliveryTaskStatus.WAITING_RECEIVE, tasks.scanOrderCodeHandler("2026121100004"));
        assertEquals(DeliveryTaskStatus.DELIVERY_SUCCESS, tasks.scanOrderCodeHandler("2026121100006"));
        assertNotNull(tasks.queryDeliveryTask("DT202612110006").getPostmanEndTime());
        assertRefused(CODE_TASK_WRONG_STATE, () -> tasks.scanOrderCodeHandler("2026121100006"));
    }

    @Test
    public void anothersTaskAndBadTokensAreRefused() throws Exception {
        assertRefused(CODE_TASK_OTHERS, () -> tasks.grabDeliveryTask("DT202612110007"));
        DeliveryServiceFactory.confHead("{\"token\":\"bad\"}");
        assertRefused(CODE_TOKEN_INVALID, () -> tasks.queryDeliveryTaskList(null));
        signIn("13800000000");
        postmen.appUserLoginout();
        assertRefused(CODE_TOKEN_INVALID, postmen::appUserLoginByToken);
    }

    @Test
    public void unknownMobileAndWrongSmsCodeAreRefused() throws Exception {
        assertRefused(CODE_MOBILE_UNKNOWN, () -> postmen.sendSmsCode("13900000000"));
        postmen.sendSmsCode("13800000001");
        String code = server.getService().getSmsCodes().get("13800000001");
        assertRefused(CODE_SMS_CODE_WRONG, () -> postmen.appUserLogin("13800000001", code.equals("000000") ? "111111" : "000000"));
    }

    @Test
    public void storeCountsCoverAllStoresWhileStoreCodeNarrowsTheList() throws Exception {
        List<Byte> statuses = Arrays.asList(DeliveryTaskStatus.WAITING_PICK, DeliveryTaskStatus.WAITING_DELIVERY);
        DeliveryTaskCountModel all = tasks.queryDeliveryTaskListByStore(statuses, null);
        DeliveryTaskCountModel one = tasks.queryDeliveryTaskListByStore(statuses, "5860");
        // 王芳's DT202612110007 and DT202612110008 are not 李明's to see
        assertEquals(Arrays.asList("DT202612110004", "DT202612110005"), codes(all.getDeliveryTaskModelList()));
        assertEquals(Arrays.asList("DT202612110005"), codes(one.getDeliveryTaskModelList()));
        for (DeliveryTaskCountModel answer : Arrays.asList(all, one)) {
            List<String> counts = new ArrayList<>();
            for (StoreTaskCountModel count : answer.getStoreTaskCountList()) {
                counts.add(count.getStoreCode() + " " + count.getStoreName() + " " + count.getDeliveryTaskCount());
            }
            assertEquals(Arrays.asList("5857 保利门店 1", "5860 梅溪湖店 1"), counts);
        }
    }

    @Test
    public void statisticsPerDayAndTheDaysTasks() throws Exception {
        List<String> days = new ArrayList<>();
        for (DayDeliveryStatModel day : postmen.queryDeliveryStatByPostman()) {
            days.add(day.getStatDate() + " " + day.getFinishDeliveryTaskCount() + " " + day.getAverageDeliveryTime());
        }
        assertEquals(Arrays.asList("20261210 1 45", "20261209 2 30", "20261208 1 30"), days);
        assertEquals(Arrays.asList("DT202612090002", "DT202612090001"),
                codes(tasks.queryFinishDeliveryTaskByDate("20261209")));
    }
}
