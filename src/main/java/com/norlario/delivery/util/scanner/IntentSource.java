/*
 * Four fixed values naming where an intent came from, with NONE meaning no source.
 */
package com.norlario.delivery.util.scanner;

enum IntentSource {
    NATIVE_APP_INTENT, PRODUCT_SEARCH_LINK, ZXING_LINK, NONE
}
