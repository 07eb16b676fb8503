/*
 * Reads CaptureActivity's private camera field and feeds its preview callback a painted frame, so
 * ZXing decodes pixels the test produced. The capture field keeps the scanner across scan() calls
 * and is replaced only when it is null or finishing, so a frame with no barcode leaves the same
 * scanner to receive the next frame. The first test then checks the service's task record after
 * confirming, and the second checks that an unknown code gives a toast and no dialog.
 */
package com.norlario.delivery;

import android.hardware.Camera;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.jalnedex.o2o.delivery.api.model.apps.AppConstant;
import com.norlario.delivery.delivery.activity.DeliveryActivity;
import com.norlario.delivery.util.scanner.CaptureActivity;
import com.norlario.delivery.view.ConfirmDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The title bar's scan icon opens CaptureActivity; a camera frame holding a task's order code as a
 * Code 128 barcode reaches DeliveryActivity (sticky EventBus message), whose dialog confirms it.
 */
public class ScanTest extends AppTestBase {
    private CaptureActivity capture;

    @Test
    public void scannedOrderCodeIsConfirmedAndMovesTheTask() throws Exception {
        logIn();
        DeliveryActivity delivery = open(DeliveryActivity.class, null).get();
        ((ViewPager) delivery.findViewById(R.id.viewPager)).setCurrentItem(1);
        // FragmentPagerAdapter tags each page's fragment "android:switcher:<pager id>:<position>",
        // which is how the fragment at position 1 is found.
        Fragment pickUp = delivery.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
        waitFor("the pick-up tab", () -> visibleTexts(pickUp.getView()).contains("取货号: A04"));

        // This order code belongs to task DT202612110004, the row shown with pick-up number A04.
        scan(delivery, "2026121100004");
        assertTrue(capture.isFinishing());
        waitFor("the confirm dialog", () -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("确认取货", "取消", "确定"), showDialog(dialog, "scan-confirm"));
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitFor("the tab's refresh", () -> !visibleTexts(pickUp.getView()).contains("取货号: A04"));
        assertEquals("取货完成", ShadowToast.getTextOfLatestToast());
        assertEquals(AppConstant.DeliveryTaskStatus.WAITING_RECEIVE, service().findTask("DT202612110004").task.getDeliveryTaskStatus());
    }

    @Test
    public void frameWithoutBarcodeWaitsAndUnknownCodeToasts() throws Exception {
        logIn();
        DeliveryActivity delivery = open(DeliveryActivity.class, null).get();
        scan(delivery, null);
        // A blank white frame decodes to nothing, so the scanner stays open.
        assertFalse(capture.isFinishing());

        scan(delivery, "9999999999999");
        waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("配送任务不存在", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Gives the scanner's camera one 640x480 frame (NV21: luminance plane first), white with the code's barcode in the middle. */
    private void scan(DeliveryActivity delivery, String code) throws Exception {
        if (capture == null || capture.isFinishing()) {
            delivery.findViewById(R.id.iv_right).performClick();
            capture = followNextActivity();
        }
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 holds width*height luminance bytes followed by half as many chroma bytes; at
        // 640x480 that is 307200 + 153600 = 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Only the luminance plane is painted white; the chroma half stays zero.
        Arrays.fill(frame, 0, size.width * size.height, (byte) 0xFF);
        if (code != null) {
            // The bars are requested 40 px narrower than the frame and a third of its height,
            // which leaves white margins around them.
            BitMatrix bars = new Code128Writer().encode(code, BarcodeFormat.CODE_128, size.width - 40, size.height / 3);
            // With a 600x160 matrix in a 640x480 frame, this gives left = 20 and top = 160.
            int left = (size.width - bars.getWidth()) / 2, top = (size.height - bars.getHeight()) / 2;
            for (int y = 0; y < bars.getHeight(); y++) {
                for (int x = 0; x < bars.getWidth(); x++) {
                    if (bars.get(x, y)) {
                        // Each set module becomes a black luminance byte at row top+y, column
                        // left+x of the row-major plane.
                        frame[(top + y) * size.width + left + x] = 0;
                    }
                }
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }
}
