package com.brabevio.abc.network.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.brabevio.abc.network.cookie.CookieStore;
import com.brabevio.abc.network.http.callback.ErrorCode;
import com.brabevio.abc.network.http.callback.ResponseCallback;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class OkRequestHelperTest {

    /** Answers with the request's form body and Cookie header; /login sets a cookie, /private wants it. */
    private static HttpServer startServer() throws Exception {
        // Port 0 lets the system pick a free port, which the test reads back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
                String cookie = exchange.getRequestHeaders().getFirst("Cookie");
                int status = 200;
                if (exchange.getRequestURI().getPath().equals("/login")) {
                    // Only /login sets the cookie. Any other path without a Cookie header gets
                    // 401, but still receives the echo body.
                    exchange.getResponseHeaders().add("Set-Cookie", "sid=abc123; Path=/");
                } else if (cookie == null) {
                    status = 401;
                }
                // The reply is body, Cookie header and X-App header joined by "|". A missing
                // header appears as the text null.
                byte[] reply = (body + "|" + cookie + "|" + exchange.getRequestHeaders().getFirst("X-App")).getBytes("UTF-8");
                exchange.sendResponseHeaders(status, reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        server.start();
        return server;
    }

    private static class Result {
        final boolean ok;
        final int status;
        final String text;

        Result(boolean ok, int status, String text) {
            this.ok = ok;
            this.status = status;
            this.text = text;
        }
    }

    /**
     * Sends one POST with a repeated tag parameter and a custom header. Either callback puts its
     * result into results for the test thread to poll.
     */
    private static OkRequestHelper send(String host, String path, final BlockingQueue<Result> results) {
        OkRequestHelper helper = RequestBuilder.create()
                .setUrl(host, path)
                .addParams(Arrays.asList(new Pair<>("phone", "13800000000"), new Pair<>("tag", "a"), new Pair<>("tag", "b")))
                .addHeaders(Collections.singletonMap("X-App", "driver"))
                .setId(7)
                .setResponseCallback(new ResponseCallback() {
                    @Override
                    public void onStatus(int id, boolean responseOk, int statusCode, String message) {
                        // A non-2xx status still arrives here, with responseOk false, and not
                        // through onFailure.
                        results.add(new Result(responseOk, statusCode, message));
                    }

                    @Override
                    public void onFailure(int id, ErrorCode errorCode, Response response) {
                        results.add(new Result(false, response.getCode(), errorCode.getMessage()));
                    }
                }).getHelper();
        helper.post();
        return helper;
    }

    @Test
    public void postReachesLocalServerAndKeepsItsCookie() throws Exception {
        // init needs an Android context, which Robolectric supplies as the application.
        OkRequestHelper.init(RuntimeEnvironment.getApplication());
        // The cookie store is shared, so clearing it makes the first /private request go out
        // without a cookie.
        CookieStore.getInstance().clear();
        HttpServer server = startServer();
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        // Capacity four covers the four requests; add throws if the queue is ever full.
        BlockingQueue<Result> results = new ArrayBlockingQueue<>(4);
        try {
            OkRequestHelper helper = send(host, "/private", results);
            // poll returns null after ten seconds, so a callback that never comes fails on
            // result.ok.
            Result result = results.poll(10, TimeUnit.SECONDS);
            assertFalse(result.ok);
            // A 401 answer makes the helper report that login is needed.
            assertTrue(helper.needsLogin());

            helper = send(host, "/login", results);
            result = results.poll(10, TimeUnit.SECONDS);
            assertTrue(result.ok);
            // The form body keeps the parameter order and repeats tag. No cookie has been sent
            // yet, so that part reads null.
            assertEquals("phone=13800000000&tag=a&tag=b|null|driver", result.text);
            assertFalse(helper.needsLogin());
            assertEquals("sid", CookieStore.getInstance().loadForRequest(HttpUrl.parse(host)).get(0).name());

            // This request takes the stored sid cookie, so the server answers 200 and echoes
            // sid=abc123.
            send(host, "/private", results);
            result = results.poll(10, TimeUnit.SECONDS);
            assertEquals(200, result.status);
            assertTrue(result.text.contains("|sid=abc123|"));
        } finally {
            server.stop(0);
        }

        // The server is stopped, so nothing answers on the port and the failure callback must
        // report a connection error.
        send(host, "/private", results);
        Result failed = results.poll(15, TimeUnit.SECONDS);
        assertFalse(failed.ok);
        assertEquals(ErrorCode.ERROR_CONNECTION.getMessage(), failed.text);
    }
}
