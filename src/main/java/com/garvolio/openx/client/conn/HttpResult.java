package com.garvolio.openx.client.conn;

import java.util.HashMap;
import java.util.Map;

/**
 * One HTTP answer as HttpConnector read it: the status code, the whole body (the error stream's
 * body for non-200 codes) and the few response headers HttpConnector copies in.
 */
public class HttpResult {

    /**
     * DefaultParanamer data for the constructor and setHeader.
     */
    public static final String __PARANAMER_DATA = "<init> int,java.lang.String statusCode,body \nsetHeader java.lang.String,java.lang.String name,value \n";
    private final int statusCode;
    private final String body;
    /**
     * A header the server did not send is stored with a null value.
     */
    private final Map<String, String> headers = new HashMap<String, String>();

    public HttpResult(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }

    /**
     * A repeated name replaces the earlier value; names are matched exactly, case included, as
     * HashMap keys.
     */
    public void setHeader(String name, String value) {
        headers.put(name, value);
    }
}
