/*
 * Callbacks the splash presenter uses to report whether token login succeeded.
 */
package com.norlario.delivery.guide.iview;

public interface IStartView {

    void tokenLoginSuccess();

    void tokenLoginFail();
}
