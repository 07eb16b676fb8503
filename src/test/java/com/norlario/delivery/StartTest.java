/*
 * Starts the launcher activity with no login stored, advances the main looper by one second so the
 * splash's delayed step runs, then follows the activity it starts.
 */
package com.norlario.delivery;

import android.app.Activity;

import com.norlario.delivery.guide.activity.Start;
import com.norlario.delivery.me.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: App, then the launcher activity; with no stored token the splash leads to login. */
public class StartTest extends AppTestBase {

    @Test
    public void splashWithoutTokenReachesLogin() throws Exception {
        open(Start.class, null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity screen = followNextActivity();
        List<String> texts = showScreen(screen, "start");
        assertEquals(LoginActivity.class, screen.getClass());
        // At least two visible texts show that the login screen was really laid out; the list
        // itself serves as the failure message.
        assertTrue(texts.toString(), texts.size() >= 2);
    }
}
