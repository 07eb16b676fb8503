package com.norlario.delivery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnedex.o2o.delivery.api.model.postman.PostmanModel;
import com.jalnedex.o2o.delivery.server.DeliveryStubServer;
import com.jalnedex.o2o.delivery.server.DeliveryStubService;
import com.norlario.delivery.app.biz.ConfigBiz;
import com.norlario.delivery.db.biz.PostmanDBBiz;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stub delivery server: an in-process one on a free port
 * for each test, unless the setting delivery.openx.url was given on the command line (then the
 * server there is used). Activities a test opens are destroyed after it, so that none stays
 * registered on EventBus for later tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    static final String URL_SETTING = "delivery.openx.url";
    private static final String IN_PROCESS = "delivery.stub.inprocess";

    static final String PHONE = "13800000000";

    protected DeliveryStubServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // A server is started unless a URL came from the command line. IN_PROCESS marks a URL this
        // class set itself, so each later test in the same JVM starts its own server instead of
        // using the stopped one's port.
        if (System.getProperty(URL_SETTING) == null || System.getProperty(IN_PROCESS) != null) {
            server = new DeliveryStubServer(0);
            server.start();
            System.setProperty(IN_PROCESS, "true");
            // Set after start: only then is port 0 a real port.
            System.setProperty(URL_SETTING, "http://127.0.0.1:" + server.getPort() + "/openx/");
        }
    }

    @After
    public void stopServer() {
        // Skips activities a test already destroyed.
        for (ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) {
                // Android's order: pause and stop come before destroy.
                controller.pause().stop().destroy();
            }
        }
        // Null when the command line named the server.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Needs the in-process server; with an external URL, server stays null.
     */
    protected DeliveryStubService service() {
        return server.getService();
    }

    /** Logs the server's postman 13800000000 (李明) in as the app does: answer saved, header redone. */
    protected PostmanModel logIn() throws Exception {
        // Calls the stub directly, not over HTTP. The code it stored is used as if it had been
        // typed.
        service().sendSmsCode(PHONE);
        PostmanModel postman = service().appUserLogin(PHONE, service().getSmsCodes().get(PHONE));
        // Saved before doConfig, in the order the class comment gives for the app.
        PostmanDBBiz.save(postman);
        ConfigBiz.doConfig();
        return postman;
    }

    /** Runs the activity as Android would (create, start, resume). */
    protected <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // Recorded before setup, so the activity is destroyed after the test even if setup throws.
        opened.add(controller);
        return controller.setup();
    }

    /** Idles the main looper until the condition holds: Rx calls answer on the main thread. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Ten seconds at most.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the main-thread work queued so far, where Rx answers arrive.
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // The pause lets background threads, such as HTTP calls, go on before the next
                // idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the next activity the app starts and runs it as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T followNextActivity() throws Exception {
        Intent[] next = new Intent[1];
        // The array hands the intent out of the lambda. getNextStartedActivity takes the intent
        // off Robolectric's queue, so each started activity is followed once.
        waitFor("an activity to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The class is taken from the intent's component; an intent without a component cannot be
        // followed.
        return open((Class<T>) Class.forName(next[0].getComponent().getClassName()), next[0]).get();
    }

    /** A touch at window coordinates, dispatched to the window that shows the view. */
    protected static void touch(View view, long downTime, int action, float x, float y) {
        // downTime ties DOWN and UP into one gesture; the event time is now.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        // Sent from the root, so the touch goes through hit-testing as a real one would. That is
        // why the coordinates are window coordinates.
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger's tap on the middle of the view. */
    protected static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        // The view's centre: at (100,200) with size 80×40, this is (140,220).
        touch(view, down, MotionEvent.ACTION_DOWN, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
        touch(view, down, MotionEvent.ACTION_UP, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
        // Runs the click work posted on ACTION_UP.
        shadowOf(getMainLooper()).idle();
    }

    /** The visible texts of a view tree, in order. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false if the view or any ancestor is hidden, so a hidden subtree is skipped
        // as a whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // Empty text falls back to the hint. If both are empty, nothing is added.
            String text = tv.getText().length() > 0 ? tv.getText().toString() : String.valueOf(tv.getHint() == null ? "" : tv.getHint());
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        // Depth first, in child order, so texts come in layout order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Prints the screen (activity and visible texts) and writes its PNG to target/screen-NAME.png. */
    protected static List<String> showScreen(Activity activity, String name) throws Exception {
        System.out.println("Screen: " + activity.getClass().getName());
        return show(activity.getWindow().getDecorView(), name);
    }

    /** The same for a dialog's window. */
    protected static List<String> showDialog(Dialog dialog, String name) throws Exception {
        // Lets a dialog just shown be laid out and drawn before it is read.
        shadowOf(getMainLooper()).idle();
        return show(dialog.getWindow().getDecorView(), name);
    }

    private static List<String> show(View decor, String name) throws Exception {
        List<String> texts = visibleTexts(decor);
        System.out.println("Texts: " + texts);
        // The decor must be laid out: createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Relative to the working directory; the target directory must already exist.
        File png = new File("target/screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless and ignores the quality value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
        return texts;
    }
}
