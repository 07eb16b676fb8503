/*
 * Opens LoginActivity fresh before each test with the app config applied and keeps its phone,
 * code, code-button and login views in fields. requestCode() enters PHONE, asks for a code and
 * polls the service until it has recorded one for that number, then returns it, so a test logs in
 * with the code actually sent. idleFor advances the main looper, which drives the countdown
 * without waiting in real time.
 */
package com.norlario.delivery;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalnedex.o2o.delivery.api.model.postman.PostmanModel;
import com.norlario.delivery.app.biz.ConfigBiz;
import com.norlario.delivery.db.biz.PostmanDBBiz;
import com.norlario.delivery.me.activity.AgreementActivity;
import com.norlario.delivery.me.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen: SMS code by phone number, then login against the stub server. */
public class LoginTest extends AppTestBase {
    /**
     * The service is queried under this number for both the sent SMS codes and the postman lookup.
     */
    private static final String PHONE = "13800000000";

    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;
    private EditText tel, code;
    private Button codeButton, login;

    @Before
    public void openLogin() {
        ConfigBiz.doConfig(); // as Start does before it opens this screen
        controller = open(LoginActivity.class, null);
        activity = controller.get();
        tel = activity.findViewById(R.id.et_tel);
        code = activity.findViewById(R.id.et_msg);
        codeButton = activity.findViewById(R.id.bt_get_msg_code);
        login = activity.findViewById(R.id.bt_login);
    }

    private String requestCode() {
        tel.setText(PHONE);
        codeButton.performClick();
        // Polls instead of reading at once, so a code the request stores later is still found.
        waitFor("the SMS code", () -> service().getSmsCodes().containsKey(PHONE));
        return service().getSmsCodes().get(PHONE);
    }

    private static void waitForToast(String text) {
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The button follows the mainland mobile pattern, is off for the 60 s countdown, then on again. */
    @Test
    public void codeButtonNeedsAValidNumberAndCountsDown() throws Exception {
        // Each value differs from a valid number in one way: empty, one digit short, second digit
        // 2, first digit 2.
        for (String notMobile : new String[]{"", "1380000000", "12800000000", "23800000000"}) {
            tel.setText(notMobile);
            assertFalse(notMobile, codeButton.isEnabled());
        }
        requestCode();
        assertFalse(codeButton.isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Ten seconds into the 60-second countdown the label reads 50, or 49 if a tick falls on
        // the boundary, so both are accepted.
        assertTrue(codeButton.getText().toString(), codeButton.getText().toString().matches("49|50"));
        tel.setText("13900000000");
        assertFalse("a new number mid-countdown", codeButton.isEnabled());
        showScreen(activity, "login-countdown");
        // 10 + 51 = 61 seconds runs past the 60-second countdown, so the label returns to its
        // default text and the button is enabled again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertEquals("获取验证码", codeButton.getText().toString());
        assertTrue(codeButton.isEnabled());

        code.setText("12345");
        assertFalse("five digits", login.isEnabled());
        code.setText("123456");
        assertTrue("six digits", login.isEnabled());
    }

    @Test
    public void loginTakesTheTextedCode() throws Exception {
        String texted = requestCode();
        // Chooses a six-digit code that cannot match the one sent, so this first login is sure to
        // be refused.
        code.setText(texted.equals("000000") ? "111111" : "000000");
        login.performClick();
        waitForToast("验证码错误");
        // A refused login leaves no postman stored.
        assertNull(PostmanDBBiz.get());

        code.setText(texted);
        login.performClick();
        Activity next = followNextActivity();
        assertEquals(AgreementActivity.class, next.getClass());
        PostmanModel stored = PostmanDBBiz.get();
        assertEquals("李明", stored.getPostmanName());
        // The stored token must be the one the service issued to PHONE's postman.
        assertEquals(service().findPostmanByMobile(PHONE).getLoginToken(), stored.getLoginToken());
    }

    /** Left and come back to, the screen lays out again: the logo stays where the layout puts it. */
    @Test
    public void theLogoStaysInPlaceAfterLeavingAndComingBack() {
        // Takes the activity through leaving and returning, then forces a fresh layout pass; the
        // one-second idle lets posted work run before translationY is read.
        controller.pause().stop().restart().resume();
        View logo = activity.findViewById(R.id.iv_logo);
        logo.requestLayout();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, logo.getTranslationY(), 0f);
    }

    @Test
    public void loginWithoutTheServerToastsTheNetPrompt() {
        tel.setText(PHONE);
        code.setText("123456");
        // With the server stopped the login request cannot succeed, and the screen must toast the
        // network prompt string.
        server.stop();
        login.performClick();
        waitForToast(activity.getString(R.string.prompt_net_txt));
    }
}
