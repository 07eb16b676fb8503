/*
 * Callback that receives decoded QR text; it is Serializable so an instance can be placed in an
 * Intent or Bundle.
 */
package com.norlario.delivery.util.scanner;

import java.io.Serializable;

public interface OnQRCodeResultListener extends Serializable {
    void onCodeResult(String result);
}
