/*
 * Drives DeliveryActivity's left drawer for a logged-in postman by tapping views and following the
 * activities they start. The postman that logIn() returns is read back at the end, so the off-duty
 * request's effect appears on that same object. The steps depend on their order: the closing tap
 * shuts the drawer, so it is opened again before its rows are clicked.
 */
package com.norlario.delivery;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;

import com.jalnedex.o2o.delivery.api.model.apps.AppConstant;
import com.jalnedex.o2o.delivery.api.model.postman.PostmanModel;
import com.norlario.delivery.delivery.activity.DeliveryActivity;
import com.norlario.delivery.me.activity.OnDutyActivity;
import com.norlario.delivery.me.activity.StatisticsActivity;
import com.norlario.delivery.me.dialog.OffDutyDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer: the menu icon opens it, a tap beside closes it; 统计报表 opens statistics, 下班 confirms, goes off duty on the server and back to on duty. */
public class DrawerTest extends AppTestBase {

    @Test
    public void menuIconOpensTheDrawerWhoseRowsOpenStatisticsAndOffDuty() throws Exception {
        PostmanModel postman = logIn();
        // Starting from the working state makes going off duty show up as the change to
        // OUT_OF_WORKING at the end.
        postman.setPostmanServiceStatus(AppConstant.PostmanServiceType.WORKING_PENDING);
        DeliveryActivity delivery = open(DeliveryActivity.class, null).get();
        DrawerLayout drawerLayout = delivery.findViewById(R.id.drawer_layout);
        View drawer = delivery.findViewById(R.id.drawer_me);
        tap(delivery.findViewById(R.id.iv_left));
        assertTrue(drawerLayout.isDrawerOpen(drawer));
        // The name is listed first, yet row 0 of lv_drawer leads to statistics and row 1 to off
        // duty, so the name is not one of the list's clickable rows.
        assertEquals(Arrays.asList(postman.getPostmanName(), "统计报表", "下班"), visibleTexts(drawer));
        showScreen(delivery, "drawer");
        // the open drawer covers the menu icon: a tap beside it (on the scan icon) closes it, nothing starts
        tap(delivery.findViewById(R.id.iv_right));
        assertFalse(drawerLayout.isDrawerOpen(drawer));
        assertNull(shadowOf(delivery).getNextStartedActivity());

        // Reopens the drawer, which the tap on the scan icon closed, because its rows are clicked
        // next.
        tap(delivery.findViewById(R.id.iv_left));
        ListView rows = delivery.findViewById(R.id.lv_drawer);

        rows.performItemClick(rows.getChildAt(0), 0, 0);
        assertEquals(StatisticsActivity.class, followNextActivity().getClass());

        rows.performItemClick(rows.getChildAt(1), 1, 1);
        // The off-duty row's click is checked through the latest dialog, which must be an
        // OffDutyDialog whose texts include 确定.
        OffDutyDialog dialog = (OffDutyDialog) ShadowDialog.getLatestDialog();
        assertTrue(showDialog(dialog, "off-duty").contains("确定"));
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(OnDutyActivity.class, followNextActivity().getClass());
        // Confirming also finishes the main screen as on duty starts.
        assertTrue(delivery.isFinishing());
        assertEquals(AppConstant.PostmanServiceType.OUT_OF_WORKING, postman.getPostmanServiceStatus());
    }
}
