package com.norlario.delivery;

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
import static org.junit.Assert.assertTrue;

/** The drawer's rows: 统计报表 opens statistics, 下班 confirms, goes off duty on the server and back to on duty. */
public class DrawerTest extends PostmanTestBase {

    @Test
    public void drawerRowsOpenStatisticsAndOffDuty() throws Exception {
        PostmanModel postman = logIn();
        postman.setPostmanServiceStatus(AppConstant.PostmanServiceType.WORKING_PENDING);
        DeliveryActivity delivery = open(DeliveryActivity.class, null);
        delivery.findViewById(R.id.iv_left).performClick();
        waitFor("the drawer", () -> delivery.findViewById(R.id.drawer_me).isShown());
        ListView rows = delivery.findViewById(R.id.lv_drawer);
        assertEquals(Arrays.asList(postman.getPostmanName(), "统计报表", "下班"), visibleTexts(delivery.findViewById(R.id.drawer_me)));
        showScreen(delivery, "drawer");

        rows.performItemClick(rows.getChildAt(0), 0, 0);
        assertEquals(StatisticsActivity.class, openNext().getClass());

        rows.performItemClick(rows.getChildAt(1), 1, 1);
        OffDutyDialog dialog = (OffDutyDialog) ShadowDialog.getLatestDialog();
        assertTrue(showDialog(dialog, "off-duty").contains("确定"));
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(OnDutyActivity.class, openNext().getClass());
        assertTrue(delivery.isFinishing());
        assertEquals(AppConstant.PostmanServiceType.OUT_OF_WORKING, postman.getPostmanServiceStatus());
    }
}
