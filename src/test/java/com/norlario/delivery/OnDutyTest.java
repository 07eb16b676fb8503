/*
 * Goes from AgreementActivity's right button to OnDutyActivity, then presses the on-duty button
 * twice: once with the postman's login token cleared, then with it restored. Changing the token on
 * the model that logIn() returns alters what the next request carries, which is how the server
 * refusal is produced.
 */
package com.norlario.delivery;

import com.jalnedex.o2o.delivery.api.model.apps.AppConstant;
import com.jalnedex.o2o.delivery.api.model.postman.PostmanModel;
import com.norlario.delivery.delivery.activity.DeliveryActivity;
import com.norlario.delivery.me.activity.AgreementActivity;
import com.norlario.delivery.me.activity.OnDutyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Agreement's "下一步" leads to on duty; its button goes on duty on the server, then to the main screen. */
public class OnDutyTest extends AppTestBase {

    @Test
    public void onDutyFromAgreementReachesDeliveryAndServerRecordsIt() throws Exception {
        PostmanModel postman = logIn();
        // Kept so that the same token can be put back after the refusal.
        String token = postman.getLoginToken();
        open(AgreementActivity.class, null).get().findViewById(R.id.bt_right).performClick();
        OnDutyActivity onDuty = followNextActivity();
        assertTrue(showScreen(onDuty, "on-duty").contains("上班"));

        // a refusal (token no longer valid) toasts the server's message and stays
        postman.setLoginToken(null);
        onDuty.findViewById(R.id.bt_on_duty).performClick();
        waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // After a refusal the screen is not finished, so the button can be pressed again.
        assertFalse(onDuty.isFinishing());

        postman.setLoginToken(token);
        onDuty.findViewById(R.id.bt_on_duty).performClick();
        DeliveryActivity delivery = followNextActivity();
        assertTrue(onDuty.isFinishing());
        // Success records WORKING_PENDING on the same model that logIn() returned.
        assertEquals(AppConstant.PostmanServiceType.WORKING_PENDING, postman.getPostmanServiceStatus());
        assertTrue(showScreen(delivery, "after-on-duty").contains(postman.getPostmanName()));
    }
}
