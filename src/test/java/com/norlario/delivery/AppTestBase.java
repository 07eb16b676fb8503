package com.norlario.delivery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnedex.o2o.delivery.server.DeliveryStubServer;
import com.jalnedex.o2o.delivery.server.DeliveryStubService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
 * server there is used).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    static final String URL_SETTING = "delivery.openx.url";
    private static final String IN_PROCESS = "delivery.stub.inprocess";

    protected DeliveryStubServer server;

    @Before
    public void startServer() throws Exception {
        if (System.getProperty(URL_SETTING) == null || System.getProperty(IN_PROCESS) != null) {
            server = new DeliveryStubServer(0);
            server.start();
            System.setProperty(IN_PROCESS, "true");
            System.setProperty(URL_SETTING, "http://127.0.0.1:" + server.getPort() + "/openx/");
        }
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    protected DeliveryStubService service() {
        return server.getService();
    }

    /** Idles the main looper until the condition holds: Rx calls answer on the main thread. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the next activity the app starts and runs it as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T followNextActivity() throws Exception {
        Intent[] next = new Intent[1];
        waitFor("an activity to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Class<T> type = (Class<T>) Class.forName(next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** The visible texts of a view tree, in order. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String text = tv.getText().length() > 0 ? tv.getText().toString() : String.valueOf(tv.getHint() == null ? "" : tv.getHint());
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Prints the screen (activity and visible texts) and writes its PNG to target/screen-NAME.png. */
    protected static List<String> showScreen(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        List<String> texts = visibleTexts(decor);
        System.out.println("Screen: " + activity.getClass().getName() + " " + texts);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
        return texts;
    }
}
