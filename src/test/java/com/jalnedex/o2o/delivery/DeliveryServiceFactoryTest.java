/*
 * Before each test, a DeliveryStubServer starts on a free port and the static
 * DeliveryServiceFactory configuration is pointed at its /openx/ path with an empty header. The
 * tests then call the app, postman and task services through the factory. They check both the
 * answers and the server's stored records, read through the stub service. The header set by
 * confHead carries the client's app version or login token, so each test sets it before the calls
 * that depend on it. The server is stopped after every test.
 */
package com.jalnedex.o2o.delivery;

import com.jalnedex.o2o.delivery.api.model.apps.AppConstant;
import com.jalnedex.o2o.delivery.api.model.apps.AppVersionModel;
import com.jalnedex.o2o.delivery.api.model.postman.PostmanModel;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskModel;
import com.jalnedex.o2o.delivery.api.service.postman.PostmanManagerService;
import com.jalnedex.o2o.delivery.api.service.task.TaskManagerService;
import com.jalnedex.o2o.delivery.server.DeliveryStubServer;
import com.jalnedex.o2o.delivery.server.DeliveryStubService;
import com.jalnedex.o2o.delivery.task.TaskManagerServiceSdkTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A round trip of each service through DeliveryServiceFactory and a running stub server. */
public class DeliveryServiceFactoryTest {

    private DeliveryStubServer server;
    private DeliveryStubService state;

    @Before
    public void startServer() throws Exception {
        server = new DeliveryStubServer(0);
        server.start();
        // The server's in-memory service; tests read and change it directly to arrange data and to
        // check results.
        state = server.getService();
        DeliveryServiceFactory.confUrl("http://127.0.0.1:" + server.getPort() + "/openx/");
        // The factory's settings are static, so this clears any header a previous test left.
        DeliveryServiceFactory.confHead(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void appServiceAnswersTheVersionAndServesItsApk() throws Exception {
        // Marks the server's published version as a forced upgrade.
        state.getAppVersion().setNewVersionStatus(AppConstant.AppVersionStatus.MUST_UPGRADE);
        DeliveryServiceFactory.confHead("{\"devAppVersion\":\"1.1.0\"}");
        AppVersionModel older = DeliveryServiceFactory.getInstance().getAppManagerService().queryAppVersionInfo();
        assertEquals(AppConstant.AppVersionStatus.MUST_UPGRADE, older.getVersionStatus());
        assertEquals("1.2.0", older.getNewVersionCode());
        // Fetches the download URL from the answer and compares its bytes with the stub's apk
        // file.
        try (InputStream apk = new URL(older.getNewVersionUrl()).openStream()) {
            assertArrayEquals(Files.readAllBytes(state.getApkFile().toPath()), apk.readAllBytes());
        }
        // At the published version the answer is GO_ON, even though the server's status is still
        // MUST_UPGRADE.
        DeliveryServiceFactory.confHead("{\"devAppVersion\":\"1.2.0\"}");
        assertEquals(AppConstant.AppVersionStatus.GO_ON,
                DeliveryServiceFactory.getAppManagerService().queryAppVersionInfo().getVersionStatus());
    }

    @Test
    public void postmanServiceLogsInAndGoesOnAndOffDuty() throws Exception {
        PostmanManagerService postmen = DeliveryServiceFactory.getPostmanManagerService();
        postmen.sendSmsCode("13800000000");
        // The SMS code is read from the stub's records, standing in for the text message.
        PostmanModel me = postmen.appUserLogin("13800000000", state.getSmsCodes().get("13800000000"));
        assertEquals("李明", me.getPostmanName());
        // Later calls authenticate with the token returned by the login.
        DeliveryServiceFactory.confHead("{\"token\":\"" + me.getLoginToken() + "\"}");
        postmen.appUserLoginByToken();
        assertEquals(Integer.valueOf(10), postmen.onDuty().getMaxDeliveryTaskCount());
        // The server's own record, read again after each call so the asserts see the status the
        // server set.
        PostmanModel stored = state.findPostmanByMobile("13800000000");
        assertEquals(AppConstant.PostmanServiceType.WORKING_PENDING, stored.getPostmanServiceStatus());
        postmen.offDuty();
        assertEquals(AppConstant.PostmanServiceType.OUT_OF_WORKING, stored.getPostmanServiceStatus());
    }

    @Test
    public void taskServiceCreatesListsAndScansTheDriversTask() throws Exception {
        // Gives token t1 to the server's postman directly, with no login.
        state.findPostmanByMobile("13800000000").setLoginToken("t1");
        TaskManagerService tasks = DeliveryServiceFactory.getTaskManagerService();
        // Taken before creation so the task's demand time can be bounded from below.
        long before = System.currentTimeMillis();
        // Creates the task while the header is still empty.
        TaskManagerServiceSdkTest.test_createDeliveryTask(tasks);
        DeliveryServiceFactory.confHead("{\"token\":\"t1\"}");
        List<DeliveryTaskModel> waiting = tasks.queryDeliveryTaskListByStore(
                Collections.singletonList(AppConstant.DeliveryTaskStatus.WAITING_GRAB), "5857").getDeliveryTaskModelList();
        DeliveryTaskModel created = byOrderCode(waiting, "9999888882222");
        assertEquals(new BigDecimal("11.22"), created.getNeedPayAmount());
        long demand = created.getDeliveryTaskDemandTime().getTime();
        // The demand time falls between the start of the test and now, so it was set when the task
        // was created.
        assertTrue(demand >= before && demand <= System.currentTimeMillis());

        // Scanning the order code answers the task's new status, and the task then appears in this
        // postman's own list with a start time.
        assertEquals(AppConstant.DeliveryTaskStatus.WAITING_RECEIVE, tasks.scanOrderCodeHandler("9999888882222"));
        List<DeliveryTaskModel> mine = tasks.queryDeliveryTaskList(
                Collections.singletonList(AppConstant.DeliveryTaskStatus.WAITING_RECEIVE));
        assertNotNull(byOrderCode(mine, "9999888882222").getPostmanStartTime());
    }

    /**
     * Searches the list in order; if the code is missing, it fails the test with an AssertionError
     * that names the code, rather than returning null.
     */
    private static DeliveryTaskModel byOrderCode(List<DeliveryTaskModel> list, String orderCode) {
        for (DeliveryTaskModel task : list) {
            if (task.getOrderCode().equals(orderCode)) {
                return task;
            }
        }
        throw new AssertionError(orderCode + " not listed");
    }
}
