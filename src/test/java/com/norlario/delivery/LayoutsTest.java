/*
 * Reads every int field of the generated R.layout class by reflection and inflates each one with
 * an inflater taken from a created Start activity, so theme attributes resolve. Each layout gets a
 * throwaway FrameLayout parent without being attached, so its root layout params are still read.
 */
package com.norlario.delivery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.norlario.delivery.guide.activity.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Every layout the code names inflates with its custom views, in the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(Start.class).create().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        Field[] layouts = R.layout.class.getFields();
        // Guards against an empty field list, which would let the loop pass without inflating
        // anything.
        assertTrue(layouts.length >= 12);
        for (Field layout : layouts) {
            try {
                assertNotNull(inflater.inflate(layout.getInt(null), new FrameLayout(activity), false));
            } catch (RuntimeException e) {
                // Puts the failing layout's name in the error, with the inflation exception kept
                // as its cause.
                throw new AssertionError("layout " + layout.getName(), e);
            }
        }
    }
}
