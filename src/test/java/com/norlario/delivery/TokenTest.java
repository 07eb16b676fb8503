/*
 * Both tests log in first so that a token is stored. The first expects the splash to go on to the
 * agreement. The second revokes the token on the service and expects the next resume to open
 * login, finish the agreement and clear the stored postman.
 */
package com.norlario.delivery;

import android.app.Activity;

import com.norlario.delivery.db.biz.PostmanDBBiz;
import com.norlario.delivery.guide.activity.Start;
import com.norlario.delivery.me.activity.AgreementActivity;
import com.norlario.delivery.me.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stored login token: the splash logs in with it, and every resume checks it again. */
public class TokenTest extends AppTestBase {

    @Test
    public void splashWithAValidTokenReachesTheAgreement() throws Exception {
        logIn();
        open(Start.class, null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity screen = followNextActivity();
        showScreen(screen, "agreement");
        assertEquals(AgreementActivity.class, screen.getClass());
    }

    @Test
    public void resumeWithARevokedTokenGoesToLogin() throws Exception {
        logIn();
        ActivityController<AgreementActivity> agreement = open(AgreementActivity.class, null);
        // Idles the main looper every 10 ms for half a second of wall-clock time, so the check
        // started on open has time to answer before the test asserts that nothing was started.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNull("a valid token stays", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Clears the token on the service's record but not on the stored one, so only the
        // server-side check can notice.
        service().findPostmanByMobile("13800000000").setLoginToken(null);
        agreement.pause().resume();
        assertEquals(LoginActivity.class, followNextActivity().getClass());
        assertTrue(agreement.get().isFinishing());
        assertNull(PostmanDBBiz.get());
    }
}
