/*
 * Login screen callbacks: an error message on failure, or the postman's model on success, plus the
 * loading states.
 */
package com.norlario.delivery.me.iview;

import com.norlario.delivery.base.iview.ILoadingView;
import com.jalnedex.o2o.delivery.api.model.postman.PostmanModel;

public interface ILoginView extends ILoadingView {
    void loginFail(String errorMsg);
    void loginSuccess(PostmanModel postmanModel);
}
