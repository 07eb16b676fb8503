/*
 * Stand-in for the delivery server that the SDK talks to, written from the SDK's service interfaces
 * (AppManagerService, PostmanManagerService, TaskManagerService) and the openx protocol of
 * com.garvolio.openx.client.OpenxClient. It serves the rules (tokens, task states, the pick-up code,
 * the set-out refusal 32002008) for real (DeliveryStubService)
 * on state loaded from stubs/data/delivery-data.json, kept in memory only; the SMS gateway's
 * stand-in prints the codes to stdout.
 *
 * Start (from the project root; listens on 127.0.0.1:8081, path /openx/):
 *   mvn -q compile exec:java -Dexec.mainClass=com.jalnedex.o2o.delivery.server.DeliveryStubServer
 * Port: first argument (-Dexec.args=9090) or -Ddelivery.stub.port=9090; data file: -Ddelivery.stub.data=<file>.
 * In-process (tests): new DeliveryStubServer(0).start(), getPort(), getService(), stop().
 */
package com.jalnedex.o2o.delivery.server;

import com.garvolio.openx.client.OpenxClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnedex.o2o.delivery.api.service.apps.AppManagerService;
import com.jalnedex.o2o.delivery.api.service.postman.PostmanManagerService;
import com.jalnedex.o2o.delivery.api.service.task.TaskManagerService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.thoughtworks.paranamer.DefaultParanamer;
import com.thoughtworks.paranamer.Paranamer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * POST /openx/&lt;InterfaceSimpleName&gt;/&lt;method&gt; with {"head": {...}, "args": {"name": value}}
 * calls that method of the service; 200 answers the result's JSON, a refusal answers 400 with
 * {"code","message"}. GET /files/delivery-&lt;version&gt;.apk serves the newest version's APK.
 */
public class DeliveryStubServer {

    public static final String DEFAULT_DATA = "stubs/data/delivery-data.json";

    private static final Class<?>[] SERVICES = {
            AppManagerService.class, PostmanManagerService.class, TaskManagerService.class};

    private final int port;
    private final DeliveryStubService service;
    private final Map<String, Class<?>> interfaces = new LinkedHashMap<>();
    private final Paranamer paranamer = new DefaultParanamer();
    private HttpServer server;

    /**
     * Loads the data file (system property delivery.stub.data, else stubs/data/delivery-data.json);
     * port 0 takes a free port at start().
     */
    public DeliveryStubServer(int port) throws IOException {
        this.port = port;
        this.service = new DeliveryStubService(new File(System.getProperty("delivery.stub.data", DEFAULT_DATA)));
        for (Class<?> type : SERVICES) {
            interfaces.put(type.getSimpleName(), type);
        }
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/openx/", this::handleCall);
        server.createContext("/files/", this::handleFile);
        server.start();
        service.setBaseUrl("http://127.0.0.1:" + getPort() + "/");
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The port listened on (the free port taken when constructed with 0). */
    public int getPort() {
        return server != null ? server.getAddress().getPort() : port;
    }

    /** The state and the rules behind the calls. */
    public DeliveryStubService getService() {
        return service;
    }

    private void handleCall(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().substring("/openx/".length()).split("/");
        Class<?> type = parts.length == 2 ? interfaces.get(parts[0]) : null;
        Method method = null;
        if (type != null) {
            for (Method candidate : type.getMethods()) {
                if (candidate.getName().equals(parts[1])) {
                    method = candidate;
                }
            }
        }
        if (method == null) {
            refuse(exchange, 404, "10000002", "接口不存在: " + exchange.getRequestURI().getPath());
            return;
        }
        Object[] values;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject request = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            JsonElement head = request.get("head");
            JsonElement args = request.get("args");
            service.setHead(head != null && head.isJsonObject() ? head.getAsJsonObject() : null);
            String[] names = paranamer.lookupParameterNames(method);
            Type[] types = method.getGenericParameterTypes();
            values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                JsonElement arg = args != null && args.isJsonObject() ? args.getAsJsonObject().get(names[i]) : null;
                values[i] = arg == null ? null : OpenxClient.gson().fromJson(arg, types[i]);
            }
        } catch (RuntimeException e) {
            refuse(exchange, 400, "10000003", "请求格式错误: " + e.getMessage());
            return;
        }
        try {
            Object result = method.invoke(service, values);
            System.out.println("[openx] " + parts[0] + "/" + parts[1] + " -> 200");
            send(exchange, 200, method.getReturnType() == void.class
                    ? "null" : OpenxClient.gson().toJson(result, method.getGenericReturnType()));
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof DeliveryStubService.Refusal) {
                DeliveryStubService.Refusal refusal = (DeliveryStubService.Refusal) cause;
                System.out.println("[openx] " + parts[0] + "/" + parts[1] + " -> 400 " + refusal.getCode() + " " + refusal.getMessage());
                refuse(exchange, 400, refusal.getCode(), refusal.getMessage());
            } else {
                cause.printStackTrace();
                refuse(exchange, 500, "99999999", "服务器内部错误: " + cause);
            }
        } catch (IllegalAccessException e) {
            refuse(exchange, 500, "99999999", "服务器内部错误: " + e);
        } finally {
            service.setHead(null);
        }
    }

    private void handleFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        if (!name.equals(service.getApkName())) {
            refuse(exchange, 404, "10000002", "文件不存在: " + name);
            return;
        }
        byte[] data = Files.readAllBytes(service.getApkFile().toPath());
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    private static void refuse(HttpExchange exchange, int status, String code, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        send(exchange, status, body.toString());
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] data = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("delivery.stub.port", 8081);
        DeliveryStubServer stub = new DeliveryStubServer(port);
        stub.start();
        System.out.println("Delivery stub server on http://127.0.0.1:" + stub.getPort() + "/openx/ (data "
                + System.getProperty("delivery.stub.data", DEFAULT_DATA) + "); Ctrl-C stops it");
        // Runs until the process is stopped; the server's own thread serves the calls.
        Thread.currentThread().join();
    }
}
