/*
 * Stand-in for the GridPasswordView library's view (com.jungly.gridpasswordview), written from this
 * project's callers (InputCodeDialog, layout dialog_input_code): an EditText that takes the typed
 * characters, masked unless setPasswordVisibility(true). The layout sets its length (android:maxLength).
 */
package com.jungly.gridpasswordview;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * One EditText; the library's view is a LinearLayout.
 */
public class GridPasswordView extends EditText {

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPasswordVisibility(false);
    }

    public String getPassWord() {
        return getText().toString();
    }

    public void setPasswordVisibility(boolean visible) {
        setTransformationMethod(visible ? null : PasswordTransformationMethod.getInstance());
    }
}
