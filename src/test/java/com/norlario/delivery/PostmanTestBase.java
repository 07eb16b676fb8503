package com.norlario.delivery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.jalnedex.o2o.delivery.api.model.postman.PostmanModel;
import com.norlario.delivery.app.biz.ConfigBiz;
import com.norlario.delivery.db.biz.PostmanDBBiz;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * A postman logged in through the stub server (SMS code, then login), and the activities a test
 * opens: they are destroyed after it, so that none stays registered on EventBus for later tests.
 */
public abstract class PostmanTestBase extends AppTestBase {
    static final String PHONE = "13800000000";

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Logs in as the app does (server answer saved by PostmanDBBiz, header redone); the server's postman. */
    protected PostmanModel logIn() throws Exception {
        service().sendSmsCode(PHONE);
        PostmanModel postman = service().appUserLogin(PHONE, service().getSmsCodes().get(PHONE));
        PostmanDBBiz.save(postman);
        ConfigBiz.doConfig();
        return postman;
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** The next activity the app starts, opened as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T openNext() throws Exception {
        Intent[] next = new Intent[1];
        waitFor("an activity to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return open((Class<T>) Class.forName(next[0].getComponent().getClassName()), next[0]);
    }

    @After
    public void destroyOpened() {
        for (ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** Like showScreen, for a dialog's window. */
    protected static List<String> showDialog(Dialog dialog, String name) throws Exception {
        shadowOf(getMainLooper()).idle();
        View decor = dialog.getWindow().getDecorView();
        System.out.println("Dialog: " + visibleTexts(decor));
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target/screen-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return visibleTexts(decor);
    }
}
