/*
 * Posts a JSON body to one fixed URL through HttpURLConnection and returns the status code and the
 * decoded response text as an HttpResult. Cookies are shared by all instances through a static map
 * keyed by host and port: each send first copies any stored cookie for its host into the request
 * headers, then stores the response's Set-Cookie value, replacing the earlier one for that host.
 * The same timeout, in milliseconds, bounds both connecting and reading.
 */
package com.garvolio.openx.client.conn;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HttpConnector {

    public static final String DEF_CHARSET = "utf-8";
    public static final String __PARANAMER_DATA = "<init> java.lang.String url \n<init> java.lang.String,int url,timeout \nsend java.lang.String body \nsend java.util.Map,java.lang.String header,body \n";
    private String url;
    private int timeout;
    /**
     * Static and concurrent, so every connector in the process, on any thread, reads and writes
     * the same cookie store.
     */
    public static final Map<String, String> cookies = new ConcurrentHashMap<>();

    public HttpConnector(String url) {
        // Defaults to a 3000 ms connect and read timeout.
        this(url, 3000);
    }

    public HttpConnector(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public HttpResult send(String body)
            throws IOException {
        // A fresh mutable map is needed because send may add a Cookie entry to it.
        return send(new HashMap<String, String>(), body);
    }

    /**
     * The caller's header map is modified: a stored cookie for this host is written into it as
     * Cookie, replacing any Cookie value already there.
     */
    public HttpResult send(Map<String, String> header, String body)
            throws IOException {
        URL target = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) target.openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setDoInput(true);
        conn.setReadTimeout(timeout);
        conn.setConnectTimeout(timeout);
        conn.setUseCaches(false);
        // getPort returns -1 when the URL gives no port, so the key becomes e.g. "example.com:-1";
        // it stays consistent for repeated calls with the same URL.
        String host = target.getHost() + ":" + target.getPort();
        setCookie(host, header);

        // Set before the caller's headers, so a Connection entry in the header map overrides it.
        conn.setRequestProperty("Connection", "Keep-Alive");
        for (Map.Entry<String, String> entry : header.entrySet()) {
            conn.setRequestProperty(entry.getKey(), entry.getValue());
        }
        // A null or blank body sends no request body and no Content-Type or Content-Length.
        if (body != null && body.trim().length() != 0) {
            byte[] data = body.getBytes(DEF_CHARSET);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Length counts encoded bytes, not characters: "é" is one character but two UTF-8
            // bytes.
            conn.setRequestProperty("Content-Length", String.valueOf(data.length));
            try (OutputStream out = conn.getOutputStream()) {
                out.write(data);
            }
        }
        // Non-200 codes read the error stream instead, since getInputStream throws for error
        // statuses; a status without an error body, such as 204, has none and reads as empty.
        int code = conn.getResponseCode();
        HttpResult result;
        if (code == HttpURLConnection.HTTP_OK) {
            result = new HttpResult(code, doRead(conn.getInputStream()));
        } else {
            result = new HttpResult(code, doRead(conn.getErrorStream()));
        }
        return doHeader(host, conn, result);
    }

    private String doRead(InputStream in)
            throws IOException {
        if (in == null) {
            return "";
        }
        byte[] buff = new byte[1024];
        ByteArrayOutputStream out = new ByteArrayOutputStream(1024);
        int bytesRead;
        // Closing the stream hands the connection back for keep-alive.
        try (in) {
            while ((bytesRead = in.read(buff)) != -1) {
                out.write(buff, 0, bytesRead);
            }
        }
        // The body is always decoded as UTF-8, whatever charset the response declares.
        return out.toString(DEF_CHARSET);
    }

    private HttpResult doHeader(String host, HttpURLConnection conn, HttpResult result) {
        // getHeaderField returns null when the header is absent, so these entries can be null.
        result.setHeader("Set-Cookie", conn.getHeaderField("Set-Cookie"));
        result.setHeader("Content-Encoding", conn.getHeaderField("Content-Encoding"));
        String setCookie = conn.getHeaderField("Set-Cookie");
        if (setCookie != null) {
            // Only a single header value is returned here, so a response sending several
            // Set-Cookie headers stores just one of them.
            cookies.put(host, setCookie);
        }
        return result;
    }

    private void setCookie(String host, Map<String, String> header) {
        String cookie = cookies.get(host);
        if (cookie != null) {
            header.put("Cookie", cookie);
        }
    }
}
