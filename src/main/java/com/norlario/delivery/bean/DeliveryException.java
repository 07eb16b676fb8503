/*
 * Carries a string error code and a message for failures reported to listeners. doError builds one
 * with ERROR_NET or ERROR_TIMEOUT, or parses one from JSON.
 */
package com.norlario.delivery.bean;

/**
 * DeliveryException
 */
public class DeliveryException extends Exception {
    public static final String ERROR_TIMEOUT = "00000002";
    public static final String ERROR_HAS_PICKUP_ORDER = "32002008";
    //无网络或连接服务器失败
    public static final String ERROR_NET = "00000001";
    public static final String ERROR_SYSTEM = "00000000";
    private String code;
    private String message;
    /**
     * May be null, as for the fallback error and errors parsed from JSON.
     */
    private Class aClass;

    public DeliveryException(String code, String message, Class aClass) {
        this.code = code;
        this.message = message;
        this.aClass = aClass;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns this class's own field; the constructor passes nothing to Exception, so the
     * inherited message stays unset.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Class getaClass() {
        return aClass;
    }

    public void setaClass(Class aClass) {
        this.aClass = aClass;
    }

    @Override
    public String toString() {
        // For example, code "00000001", message "m" and no class give
        // {"code":"00000001","message":"m","class":"null"}.
        return "{" +
                "\"code\":\"" + code + '\"' +
                ",\"message\":\"" + message + '\"' +
                ",\"class\":\"" + (aClass == null ? null : aClass.getName()) + '\"' +
                '}';
    }
}
