/*
 * Checks the DeliveryException that DataBiz.doError hands to a listener's error callback, for an
 * exception thrown by a real SDK call. A refusal carries the server's code and message and a null
 * class. With the server stopped, the result is code 00000001, the app's network prompt and
 * java.lang.Exception.
 */
package com.norlario.delivery.base.biz;

import com.jalnedex.o2o.delivery.DeliveryServiceFactory;
import com.norlario.delivery.AppTestBase;
import com.norlario.delivery.R;
import com.norlario.delivery.app.biz.ConfigBiz;
import com.norlario.delivery.base.biz.listener.OnGetDataFromNetListener;
import com.norlario.delivery.bean.DeliveryException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** The SDK's two failure forms as DataBiz.doError hands them to a listener. */
public class DataBizTest extends AppTestBase {

    @Test
    public void refusalKeepsTheServersCodeAndNoServerIsANetError() {
        ConfigBiz.doConfig();
        DataBiz biz = new DataBiz(RuntimeEnvironment.getApplication());
        assertEquals("{\"code\":\"31001001\",\"message\":\"该手机号未注册为配送员\",\"class\":\"null\"}", errorOf(biz));
        // Stopping the server makes the same call fail to connect instead of being refused.
        server.stop();
        assertEquals("{\"code\":\"00000001\",\"message\":\"" + RuntimeEnvironment.getApplication().getString(R.string.prompt_net_txt)
                + "\",\"class\":\"java.lang.Exception\"}", errorOf(biz));
    }

    private static String errorOf(DataBiz biz) {
        DeliveryException[] error = new DeliveryException[1];
        try {
            DeliveryServiceFactory.getPostmanManagerService().sendSmsCode("13900000000");
            // fail throws AssertionError, an Error rather than an Exception, so the catch below
            // does not swallow it.
            fail("no failure");
        } catch (Exception e) {
            biz.doError(new OnGetDataFromNetListener<Object>() {
                @Override
                public void success(Object o) {
                }

                @Override
                public void fail(Object o) {
                }

                @Override
                public void error(DeliveryException exception) {
                    // The callback must run before doError returns; otherwise error[0] stays null
                    // and toString throws NullPointerException.
                    error[0] = exception;
                }
            }, e);
        }
        return error[0].toString();
    }
}
