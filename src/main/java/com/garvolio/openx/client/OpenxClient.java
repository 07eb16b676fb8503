package com.garvolio.openx.client;

import com.garvolio.openx.client.conn.HttpConnector;
import com.garvolio.openx.client.conn.HttpResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.thoughtworks.paranamer.DefaultParanamer;
import com.thoughtworks.paranamer.Paranamer;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.Date;

/**
 * Turns a service interface into HTTP calls: method m of interface I is a POST to
 * url + I.getSimpleName() + "/" + m.getName() with the body {"head": {...}, "args": {"name": value}}.
 * The answer body (status 200) is the JSON of the return value; any other status carries the
 * server's {"code","message"} JSON, which becomes the message of the thrown Exception.
 */
public class OpenxClient {

    /**
     * DefaultParanamer data for this class's own methods; one line per method, each ending in a
     * newline.
     */
    public static final String __PARANAMER_DATA = "create java.lang.Class service \nsetHead java.lang.String head \nsetUrl java.lang.String url \n";

    /**
     * serializeNulls makes a null argument or field go out as an explicit null instead of being
     * left out.
     */
    private static final Gson GSON = new GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
                // Writes epoch milliseconds, e.g. new Date(1500) becomes 1500; read below turns
                // that number back into an equal Date.
                @Override
                public void write(JsonWriter out, Date value) throws IOException {
                    if (value == null) {
                        out.nullValue();
                    } else {
                        out.value(value.getTime());
                    }
                }

                @Override
                public Date read(JsonReader in) throws IOException {
                    // A JSON null must be consumed with nextNull, or the reader stays on it and
                    // nextLong throws.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    return new Date(in.nextLong());
                }
            })
            .create();

    private final Paranamer paranamer = new DefaultParanamer();
    /**
     * Read at every call, so a change reaches the proxies already handed out.
     */
    private volatile String url;
    /**
     * The head as a JSON object string; null sends "head": null.
     */
    private volatile String head;

    /**
     * The codec of both sides of the protocol; java.util.Date travels as epoch milliseconds.
     */
    public static Gson gson() {
        return GSON;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setHead(String head) {
        this.head = head;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        // The proxy also routes equals, hashCode and toString here, so each of those becomes a
        // POST like a service method.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        return call(service, method, args);
                    }
                });
    }

    private Object call(Class<?> service, Method method, Object[] args) throws Exception {
        // The names become the keys of "args"; the lookup throws if the interface has no
        // __PARANAMER_DATA entry for this method.
        String[] names = paranamer.lookupParameterNames(method);
        Type[] types = method.getGenericParameterTypes();
        JsonObject argsJson = new JsonObject();
        // For a method with no parameters args is null; bounding the loop by types.length keeps it
        // from being read.
        for (int i = 0; i < types.length; i++) {
            // The generic type keeps the element types of List or Map arguments; a null argument
            // becomes JSON null.
            argsJson.add(names[i], GSON.toJsonTree(args[i], types[i]));
        }
        // Read the volatile field once so the null check and the parse see the same value.
        String currentHead = head;
        JsonObject request = new JsonObject();
        // The head must parse as JSON; otherwise parseString throws before any request is sent.
        request.add("head", currentHead == null ? JsonNull.INSTANCE : JsonParser.parseString(currentHead));
        request.add("args", argsJson);

        HttpResult result;
        try {
            result = new HttpConnector(url + service.getSimpleName() + "/" + method.getName())
                    .send(GSON.toJson(request));
        } catch (IOException e) {
            // DataBiz.doError reads the class name as the failure kind (no network, timeout ...).
            throw new Exception(e.getClass().getName());
        }
        // Every status but 200, including other 2xx codes, becomes an Exception whose message is
        // the raw body.
        if (result.getStatusCode() != HttpURLConnection.HTTP_OK) {
            throw new Exception(result.getBody());
        }
        // A void method ignores the body, so any answer with status 200 counts as success.
        if (method.getReturnType() == void.class) {
            return null;
        }
        // The generic return type lets List or Map results keep their element types.
        return GSON.fromJson(result.getBody(), method.getGenericReturnType());
    }
}
