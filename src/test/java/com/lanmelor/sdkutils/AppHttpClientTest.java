/*
 * Checks AppHttpClient.sendURL against a real local HTTP server: a reachable URL must deliver the
 * page body to onSuccess, and a port with nothing listening must reach onError. The callbacks
 * complete a CompletableFuture, so the test waits up to ten seconds whichever thread calls back.
 */
package com.lanmelor.sdkutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanmelor.interfaces.IhttpCallBack;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppHttpClientTest {

    /**
     * Prefixes the outcome with "ok:" or "error:" so one future carries both paths and a wrong
     * path fails the equality check.
     */
    private static CompletableFuture<String> fetch(String url) {
        CompletableFuture<String> result = new CompletableFuture<>();
        AppHttpClient.sendURL(url, null, null, new IhttpCallBack() {
            @Override
            public void onSuccess(String response, int time, Object[] objs) {
                result.complete("ok:" + response);
            }

            @Override
            public void onError(String error, int code, int time, Object[] objs) {
                result.complete("error:" + error);
            }
        }, null);
        return result;
    }

    @Test
    public void sendUrlReportsThePageBodyAndAnErrorForARefusedPort() throws Exception {
        // Port 0 lets the system choose a free port, read back later through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/page", exchange -> {
            byte[] body = "<html>ad page</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        int refused;
        // Binding port 0 picks a free port; closing the socket at once leaves nothing listening
        // there, so a connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            refused = socket.getLocalPort();
        }
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/page";
            assertEquals("ok:<html>ad page</html>", fetch(url).get(10, TimeUnit.SECONDS));
            // Only the prefix is checked, since the error text depends on the platform's
            // connection failure.
            assertTrue(fetch("http://127.0.0.1:" + refused + "/page").get(10, TimeUnit.SECONDS).startsWith("error:"));
        } finally {
            server.stop(0);
        }
    }
}
