/*
 * Drives the forced-update flow under Robolectric. It sets the newest version on the state from
 * service(), opens the delivery screen, confirms the update dialog, then runs the service that the
 * click started. It ends by checking that the install intent points at a file with the same bytes
 * as the served APK.
 */
package com.norlario.delivery;

import android.content.Intent;

import com.jalnedex.o2o.delivery.api.model.apps.AppConstant;
import com.norlario.delivery.delivery.activity.DeliveryActivity;
import com.norlario.delivery.download.update.UpdateDialog;
import com.norlario.delivery.download.update.UpdateService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A newer version the server marks MUST_UPGRADE (1.10.0 against the installed 1.2.0: parts compare as numbers): the
 * dialog, then the APK downloaded whole and offered for install.
 */
public class UpdateTest extends AppTestBase {

    @Test
    public void mustUpgradeDownloadsTheApkAndAsksToInstall() throws Exception {
        logIn();
        // Compared as plain text, "1.10.0" would sort before "1.2.0", so this version only counts
        // as newer when each part is compared as a number.
        service().getAppVersion().setNewVersionCode("1.10.0");
        service().getAppVersion().setNewVersionStatus(AppConstant.AppVersionStatus.MUST_UPGRADE);
        service().getAppVersion().setNewVersionMemo("修复扫码问题");
        DeliveryActivity delivery = open(DeliveryActivity.class, null).get();
        // The dialog does not exist right after open returns, so the test waits for it instead of
        // reading it at once.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("发现新版本 1.10.0\n修复扫码问题", "立即更新"), showDialog(dialog, "update"));

        dialog.findViewById(R.id.tv_confirm).performClick();
        // Idling the main looper runs the work posted by the click before the screen text is
        // checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(showScreen(delivery, "updating").contains("正在版本升级"));
        // Robolectric records a started service but does not run it, so the test takes the
        // recorded intent and creates and starts UpdateService itself, with flags 0 and start id
        // 1.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        // The one-element array lets the polling lambda keep the intent it found, since a lambda
        // can only capture effectively final locals.
        Intent[] install = new Intent[1];
        waitFor("the install intent", () -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // Equal bytes show that the APK was downloaded whole, not just that a file exists.
        assertArrayEquals(Files.readAllBytes(service().getApkFile().toPath()),
                Files.readAllBytes(new File(install[0].getData().getPath()).toPath()));
    }
}
