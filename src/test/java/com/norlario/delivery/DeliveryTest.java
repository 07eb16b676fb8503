/*
 * Drives DeliveryActivity under Robolectric against the stub server that AppTestBase sets up. Each
 * test logs the postman in, opens the screen and waits until the first tab lists its three tasks.
 * The tabs are ViewPager fragments found by their pager tag, and helpers read their task lists,
 * store filters and row buttons. Actions go through clicks, dialogs, key events and pushed
 * intents. Results are checked on screen and in the stub's task records, whose status byte these
 * tests expect to be 2 after a grab, 3 after pick-up, 4 after setting out, 5 after delivery and 1
 * after a cancel.
 */
package com.norlario.delivery;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskModel;
import com.jalnedex.o2o.delivery.server.DeliveryStubService;
import com.norlario.delivery.app.biz.ConfigBiz;
import com.norlario.delivery.db.biz.PostmanDBBiz;
import com.norlario.delivery.delivery.activity.DeliveryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: the postman's three task tabs against the stub server, and what a courier does on them. */
public class DeliveryTest extends AppTestBase {
    /**
     * Unique codes of the stub's six tasks: T1 to T3 wait on the pending tab, T4 and T5 on the
     * pick-up tab, and T6 on the delivery tab.
     */
    private static final String T1 = "DT202612110001", T2 = "DT202612110002", T3 = "DT202612110003",
            T4 = "DT202612110004", T5 = "DT202612110005", T6 = "DT202612110006";

    private ActivityController<DeliveryActivity> controller;
    private DeliveryActivity activity;

    /** Opens the main screen and waits for the pending tab's tasks. */
    private void openMain() throws Exception {
        logIn();
        controller = open(DeliveryActivity.class, null);
        activity = controller.get();
        // Three is the number of pending tasks in the stub's data.
        waitFor("the pending tab", () -> listed(0).size() == 3);
    }

    private View page(int tab) {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives the
        // fragments it adds, so the lookup works only once the pager has created that tab.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab);
        return fragment.getView();
    }

    /** The unique codes of the tasks a tab lists, in order. */
    private List<String> listed(int tab) {
        ListView list = page(tab).findViewById(R.id.lv_task);
        List<String> codes = new ArrayList<>();
        // Reads the adapter, not the visible rows, so rows scrolled out of view still count.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            codes.add(((DeliveryTaskModel) list.getAdapter().getItem(i)).getDeliveryTaskUniqueCode());
        }
        return codes;
    }

    /** A button of the row that shows the task. */
    private Button rowButton(int tab, String task, int button) {
        ListView list = page(tab).findViewById(R.id.lv_task);
        // Waits both for the task in the adapter and for its row to be laid out. The row is then
        // taken at the task's adapter index, which matches the child index only while the list
        // starts at its first item.
        waitFor("the row of " + task, () -> listed(tab).contains(task) && list.getChildCount() > listed(tab).indexOf(task));
        return list.getChildAt(listed(tab).indexOf(task)).findViewById(button);
    }

    private List<String> storeFilter(int tab) {
        // The labels of the store grid, such as 全部(3), in grid order.
        return visibleTexts(page(tab).findViewById(R.id.gv_store));
    }

    private void tapStore(int tab, int position) {
        AdapterView<?> grid = page(tab).findViewById(R.id.gv_store);
        // Runs the grid's item-click handling as a tap would; position 0 is 全部.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    private void tapTab(int tab) {
        ((ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(tab).performClick();
        // Advances the main looper a second, so the page change and the work it schedules can run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Status byte of the task as the stub server holds it.
     */
    private Byte status(String task) {
        return service().findTask(task).task.getDeliveryTaskStatus();
    }

    /** The dialog just shown, once drawn (a tap before that would be lost). */
    private static Dialog shownDialog() {
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if the latest dialog has already closed.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static Dialog confirmDialogShowing(String title) {
        Dialog dialog = shownDialog();
        // On failure, the message lists the texts that were visible.
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).toString(), visibleTexts(dialog.getWindow().getDecorView()).contains(title));
        return dialog;
    }

    private static void waitForToast(String text) {
        // Checks only the most recent toast, so an earlier toast with the same text does not
        // count.
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tabsListTheServersTasksByStore() throws Exception {
        openMain();
        List<String> texts = showScreen(activity, "delivery-pending");
        assertTrue(texts.toString(), texts.containsAll(List.of("李明", "待抢单", "待取货", "待送货")));
        assertEquals("李明", ((TextView) activity.findViewById(R.id.tv_drawer_name)).getText().toString());
        // Newest first: T3, then T2, then T1.
        assertEquals(List.of(T3, T2, T1), listed(0));
        assertEquals(List.of("全部(3)", "保利门店(1)", "梅溪湖店(1)", "麓谷店(1)"), storeFilter(0));
        // Position 2 is 梅溪湖店 in the grid order asserted just above.
        tapStore(0, 2);
        waitFor("梅溪湖店's task alone", () -> listed(0).equals(List.of(T2)));

        tapTab(1);
        waitFor("the pick-up tab", () -> listed(1).equals(List.of(T4, T5)));
        showScreen(activity, "delivery-pickup");
        assertEquals(List.of("全部(2)", "保利门店(1)", "梅溪湖店(1)"), storeFilter(1));
        tapTab(2);
        waitFor("the delivery tab", () -> listed(2).equals(List.of(T6)));
        showScreen(activity, "delivery-send");
        assertEquals(List.of("全部(1)", "保利门店(1)"), storeFilter(2));
    }

    /** Grabbing the selected store's only task also empties that store: the filter falls back to 全部. */
    @Test
    public void grabMovesTheTaskToThePostman() throws Exception {
        openMain();
        tapStore(0, 1);
        waitFor("保利门店's task alone", () -> listed(0).equals(List.of(T1)));
        rowButton(0, T1, R.id.bt_rob).performClick();
        waitForToast("抢单成功");
        // Status 2 and the logged-in postman's code PM0001 on the server's record.
        assertEquals(Byte.valueOf((byte) 2), status(T1));
        assertEquals("PM0001", service().findTask(T1).postmanUniqueCode);
        waitFor("the other stores' tasks", () -> listed(0).equals(List.of(T3, T2)));
        // The counts drop by one and 保利门店 leaves the grid.
        assertEquals(List.of("全部(2)", "梅溪湖店(1)", "麓谷店(1)"), storeFilter(0));
    }

    @Test
    public void pickUpNeedsTheOrdersLastFourCharacters() throws Exception {
        openMain();
        tapTab(1);
        // The first try enters 9999, is refused, and the status stays 2.
        rowButton(1, T4, R.id.bt_pickup).performClick();
        Dialog dialog = shownDialog();
        ((TextView) dialog.findViewById(R.id.gpv_code)).setText("9999");
        showDialog(dialog, "dialog-input-code");
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitForToast("订单号后四位不正确");
        assertEquals(Byte.valueOf((byte) 2), status(T4));

        rowButton(1, T4, R.id.bt_pickup).performClick();
        dialog = shownDialog();
        View code = dialog.findViewById(R.id.gpv_code);
        code.requestFocus();
        // The second try types 0, 0, 0, 4 as key events through the code view, as a keyboard
        // would.
        for (int key : new int[]{KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_4}) {
            code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        dialog.findViewById(R.id.tv_confirm).performClick();
        // A picked-up row keeps its button but disables it and relabels it 已取货.
        waitFor("the task picked up", () -> !rowButton(1, T4, R.id.bt_pickup).isEnabled());
        assertEquals("已取货", rowButton(1, T4, R.id.bt_pickup).getText().toString());
        assertEquals(Byte.valueOf((byte) 3), status(T4));
    }

    /** A row reloaded for a task the server sends without its pay flag shows no pay state, not the last task's. */
    @Test
    public void aReloadedRowShowsNoPayStateForATaskWithoutTheFlag() throws Exception {
        openMain();
        tapTab(1);
        ListView list = page(1).findViewById(R.id.lv_task);
        // Waits for T4's row, which is the first row of this tab.
        rowButton(1, T4, R.id.bt_pickup);
        assertFalse(((TextView) list.getChildAt(0).findViewById(R.id.tv_pay_state)).getText().toString().isEmpty());
        // Clears the flag on the server's copy only; the PICK push then makes the tab reload.
        service().findTask(T4).task.setIsNeedPay(null);
        push("PICK");
        waitFor("the reloaded task", () -> ((DeliveryTaskModel) list.getAdapter().getItem(0)).getIsNeedPay() == null);
        // Lets the list rebind its rows after the adapter changed.
        shadowOf(getMainLooper()).idle();
        View row = list.getChildAt(0);
        // The rebound row must not keep the pay text it showed for the earlier data.
        assertEquals("", ((TextView) row.findViewById(R.id.tv_pay_state)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.iv_payed).getVisibility());
    }

    @Test
    public void cancelAfterConfirmingGivesTheTaskBack() throws Exception {
        openMain();
        tapTab(1);
        rowButton(1, T4, R.id.bt_cancel).performClick();
        confirmDialogShowing("确定取消该配送任务吗?").findViewById(R.id.tv_confirm).performClick();
        waitFor("the list without it", () -> listed(1).equals(List.of(T5)));
        assertEquals(Byte.valueOf((byte) 1), status(T4));
        // Cancelling returns the task to status 1 and clears its postman on the server.
        assertNull(service().findTask(T4).postmanUniqueCode);
    }

    @Test
    public void setOutWaitsForEveryPickUp() throws Exception {
        openMain();
        tapTab(1);
        // T4 is not yet picked up, so setting out only shows the reminder; the assert after the
        // dialog finds T5 at status 3.
        page(1).findViewById(R.id.bt_set_out).performClick();
        waitFor("the 未取货 dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = shownDialog();
        assertEquals(List.of("您还有未取货的订单，请尽快取货", "确定"), showDialog(dialog, "dialog-not-picked"));
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Byte.valueOf((byte) 3), status(T5));

        // Marks T4 picked up on the server alone, skipping the code dialog; the second set-out
        // then moves both tasks to 4.
        service().findTask(T4).task.setDeliveryTaskStatus((byte) 3);
        page(1).findViewById(R.id.bt_set_out).performClick();
        waitFor("the tab emptied", () -> listed(1).isEmpty());
        assertEquals(Byte.valueOf((byte) 4), status(T4));
        assertEquals(Byte.valueOf((byte) 4), status(T5));
    }

    @Test
    public void markDeliveredAfterTheAmountReminder() throws Exception {
        openMain();
        tapTab(2);
        rowButton(2, T6, R.id.bt_finish).performClick();
        // The reminder quotes T6's amount to collect, 12.80.
        Dialog dialog = confirmDialogShowing("记得收货款额: 12.80元");
        showDialog(dialog, "dialog-finish");
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitFor("the tab emptied", () -> listed(2).isEmpty());
        assertEquals(Byte.valueOf((byte) 5), status(T6));
    }

    /** A push's notification tapped: the single-top screen is paused, gets the intent, resumes. */
    private void push(String entrance) {
        // A single-top activity receives the intent through pause, onNewIntent and resume, in that
        // order.
        controller.pause().newIntent(new Intent(activity, DeliveryActivity.class)
                .putExtra(DeliveryActivity.DELIVERY_TASK_PUSH_ENTRANCE, entrance)).resume();
    }

    /** GRAB, PICK and SEND select their tabs and reload the shown one; anything else changes nothing. */
    @Test
    public void pushEntranceSelectsItsTab() throws Exception {
        openMain();
        tapTab(1);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Moves T5 to the delivery status on the server, so the SEND reload lists it before T6.
        service().findTask(T5).task.setDeliveryTaskStatus((byte) 4);
        push("SEND");
        assertEquals(2, pager.getCurrentItem());
        waitFor("the new task on the delivery tab", () -> listed(2).equals(List.of(T5, T6)));
        String[] entrances = {"GRAB", "PICK", "OTHER"};
        // The expected tab for each entrance; OTHER leaves the pager on tab 1, where PICK put it.
        int[] tabs = {0, 1, 1};
        for (int i = 0; i < entrances.length; i++) {
            push(entrances[i]);
            assertEquals(entrances[i], tabs[i], pager.getCurrentItem());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        openMain();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // 2.1 seconds is past the two-second window, so the next press counts as a first press
        // again and the third press exits.
        Thread.sleep(2100);
        activity.dispatchKeyEvent(back);
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(back);
        assertTrue(activity.isFinishing());
    }
}
