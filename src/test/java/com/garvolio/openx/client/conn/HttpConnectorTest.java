/*
 * Starts a JDK HttpServer on a free loopback port that answers 204 with no body, then checks that
 * HttpConnector reports the status and an empty-string body.
 */
package com.garvolio.openx.client.conn;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;

/** What HttpConnector makes of an answer that is not 200. */
public class HttpConnectorTest {

    @Test
    public void anAnswerWithoutABodyReadsAsEmpty() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            // A length of -1 tells the JDK server that no response body follows.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            HttpResult result = new HttpConnector("http://127.0.0.1:" + server.getAddress().getPort() + "/").send("{}");
            assertEquals(204, result.getStatusCode());
            assertEquals("", result.getBody());
        } finally {
            server.stop(0);
        }
    }
}
