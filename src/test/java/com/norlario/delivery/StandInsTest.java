/*
 * Runs DeliveryActivity and Start and checks what the user sees: list row counts, toast counts and
 * texts, and the page a push click opens. Server state is changed directly on the service's task
 * records, and the screen must then catch up only through the gesture under test. pickUpList()
 * finds the list through the page holding bt_set_out and polls until its adapter has the expected
 * number of rows.
 */
package com.norlario.delivery;

import android.Manifest;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalnedex.o2o.delivery.api.model.apps.AppConstant;
import com.jalnedex.o2o.delivery.server.DeliveryStubService;
import com.norlario.delivery.delivery.activity.DeliveryActivity;
import com.norlario.delivery.guide.activity.Start;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-ins in stubs/ as the app uses them: pull to refresh, permissions and push clicks, on DeliveryActivity and Start against the stub server.
 */
public class StandInsTest extends AppTestBase {

    /** The pick-up tab's list (its page is the one with bt_set_out), once it has rows. */
    private static ListView pickUpList(DeliveryActivity activity, int rows) {
        // The lookup is limited to this page because findViewById returns the first lv_task in the
        // tree, whichever page that one is on.
        ViewGroup page = (ViewGroup) activity.findViewById(R.id.bt_set_out).getParent();
        ListView list = page.findViewById(R.id.lv_task);
        waitFor(rows + " pick-up rows", () -> list.getAdapter().getCount() == rows);
        return list;
    }

    private DeliveryActivity openPickUpTab() throws Exception {
        logIn();
        DeliveryActivity activity = open(DeliveryActivity.class, null).get();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void pullOnTheListReloadsIt() throws Exception {
        DeliveryActivity activity = openPickUpTab();
        ListView list = pickUpList(activity, 2);
        // grabbed meanwhile (elsewhere): the list shows it only after a reload
        DeliveryStubService.TaskRecord grabbed = service().findTask("DT202612110001");
        // Assigning the task to PM0001 as WAITING_PICK gives the server a third pick-up row, which
        // the count of 3 below expects after the reload.
        grabbed.postmanUniqueCode = "PM0001";
        grabbed.task.setDeliveryTaskStatus(AppConstant.DeliveryTaskStatus.WAITING_PICK);
        shadowOf(getMainLooper()).idle();
        // Idling alone does not refresh the list, which still holds the two rows it loaded.
        assertEquals(2, list.getAdapter().getCount());

        // a finger pulls down from the top of the list by 300 px, in steps
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        // The touch starts 20 px below the list's top edge, horizontally centred, in window
        // coordinates.
        float y = at[1] + 20;
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        // Thirty moves of 10 px carry the finger from y to y + 300 before it lifts.
        for (int dy = 10; dy <= 300; dy += 10) {
            touch(list, down, MotionEvent.ACTION_MOVE, x, y + dy);
        }
        touch(list, down, MotionEvent.ACTION_UP, x, y + 300);
        // The pull counts as a reload only once the list reaches three rows.
        pickUpList(activity, 3);
        showScreen(activity, "pickup-pulled");
    }

    @Test
    public void eachDeniedPermissionToasts() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE);
        // The three denied permissions match the three toasts expected below.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        open(Start.class, null);
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("部分权限未授权,可能会导致app无法正常运行", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickPushOpensThePickUpTab() throws Exception {
        logIn();
        App app = App.app;
        UMessage message = new UMessage();
        // A custom after-open action, so what the click handler does depends on the extras set
        // below.
        message.after_open = UMessage.NOTIFICATION_GO_CUSTOM;
        // no extras: nothing opens
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, message);
        assertNull(shadowOf(app).getNextStartedActivity());

        // The entrance key with value PICK must land the pager on position 1, the pick-up page.
        message.extra = Collections.singletonMap(DeliveryActivity.DELIVERY_TASK_PUSH_ENTRANCE, "PICK");
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, message);
        DeliveryActivity activity = followNextActivity();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        pickUpList(activity, 2);
        showScreen(activity, "push-pick");
    }
}
