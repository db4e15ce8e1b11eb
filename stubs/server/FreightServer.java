// Stand-in for the app's server (not the real service): a small HTTP server on 127.0.0.1 with
// in-memory state seeded from seed.json. Entry point, routing, sessions, static uploads and packages.
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FreightServer {

    /** The session cookie set by login. */
    public static final String SESSION_COOKIE = "JSESSIONID";

    interface Route {
        Http.Reply handle(Http.Req r) throws Exception;
    }

    /** Paths answered without a session; every other route needs the session cookie (else 401). */
    private static final Set<String> PUBLIC = new HashSet<String>(Arrays.asList(
            "/appdriver/loginsubmit", "/appdriver/regsubmit", "/appdriver/resetkey",
            "/v1/sms/regval", "/v1/sms/retrievepwd", "/user/checkSms",
            "/v1/appdriver/checkmobile", "/q"));

    private final State state;
    private final Map<String, Route> routes = new HashMap<String, Route>();
    private final HttpServer http;
    private final ExecutorService executor;

    private FreightServer(State state, int port) throws IOException {
        this.state = state;
        new Accounts(state).register(routes);
        new Orders(state).register(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
    }

    /** Loads the seed and starts serving on 127.0.0.1; port 0 picks a free port. */
    public static FreightServer start(int port) {
        try {
            FreightServer s = new FreightServer(State.load(), port);
            s.http.start();
            System.out.println("Freight server stand-in listening on http://127.0.0.1:" + s.port());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the server stand-in: " + e.getMessage(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL to point the app at, e.g. http://127.0.0.1:18082 */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The server's log lines so far (e.g. "SMS to 13800000001: 123456"), oldest first. */
    public List<String> log() {
        synchronized (state.log) {
            return new ArrayList<String>(state.log);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18082);
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        Http.Reply reply;
        try {
            Http.Req r = Http.parse(ex);
            if (r.path.startsWith("/upload/")) {
                Http.Part f = state.uploads.get(r.path);
                reply = f == null ? Http.json(404, notFound()) : new Http.Reply(200, f.contentType, f.data);
            } else if (r.path.startsWith("/download/")) {
                byte[] apk = state.packages.get(r.path);
                reply = apk == null ? Http.json(404, notFound()) : new Http.Reply(200, "application/vnd.android.package-archive", apk);
            } else {
                Route route = routes.get(r.path);
                if (route == null && r.path.startsWith("/v1/appdriver/modifypwd/")) route = routes.get("/v1/appdriver/modifypwd");
                if (route == null) {
                    reply = Http.json(404, notFound());
                } else {
                    synchronized (state) {
                        if (!PUBLIC.contains(r.path)) {
                            String driverId = state.sessions.get(String.valueOf(r.cookies.get(SESSION_COOKIE)));
                            r.driver = driverId == null ? null : state.driverById(driverId);
                        }
                        if (!PUBLIC.contains(r.path) && r.driver == null) {
                            JsonObject o = Http.base(false);
                            o.addProperty("code", "-99");
                            o.addProperty("msg", "请先登录");
                            reply = Http.json(401, o);
                        } else {
                            reply = route.handle(r);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject o = Http.base(false);
            o.addProperty("msg", "服务器错误: " + e);
            reply = Http.json(500, o);
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) ex.getResponseHeaders().add(h.getKey(), h.getValue());
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        OutputStream out = ex.getResponseBody();
        out.write(reply.body);
        out.close();
    }

    private static JsonObject notFound() {
        JsonObject o = Http.base(false);
        o.addProperty("msg", "not found");
        return o;
    }
}
