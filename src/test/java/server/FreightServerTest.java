package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The server stand-in over plain HTTP, as the app's API classes call it. */
public class FreightServerTest {

    /**
     * One server serves every test in the class, so state carries over between tests; the tests
     * rely on seeded accounts 13800000001 (password driver01) and 13800000002.
     */
    private static FreightServer server;

    @BeforeClass
    public static void startServer() {
        // Every request builds its URL from baseUrl(), so no fixed port is assumed.
        server = FreightServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Status, body and session cookie of one reply. */
    static class Resp {
        int code;
        byte[] body;
        String cookie;

        JsonObject json() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }

        boolean ok() {
            return "OK".equals(json().get("status").getAsString());
        }
    }

    private static Resp call(String method, String path, String cookie, String contentType, byte[] body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            OutputStream out = c.getOutputStream();
            out.write(body);
            out.close();
        }
        Resp r = new Resp();
        r.code = c.getResponseCode();
        // HttpURLConnection throws on getInputStream for a status of 400 or more, so error bodies
        // are read from the error stream, which can be null when there is no body.
        InputStream in = r.code < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; in != null && (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        r.body = buf.toByteArray();
        String set = c.getHeaderField("Set-Cookie");
        // Keeps only the name=value pair before the first attribute, ready to send back as a
        // Cookie header; if several Set-Cookie headers come, only the last one counts.
        r.cookie = set == null ? null : set.split(";")[0];
        return r;
    }

    /** Form POST; kv = name, value, name, value ... */
    private static Resp post(String path, String cookie, String... kv) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            // Only values are URL-encoded, so names must be URL-safe; an odd number of arguments
            // throws on the missing value.
            sb.append(sb.length() > 0 ? "&" : "").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        return call("POST", path, cookie, "application/x-www-form-urlencoded", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private String lastCode(String phone) {
        List<String> log = server.log();
        // The whole log line must match, and the scan runs from the newest line, so a code sent
        // again replaces the older one.
        Pattern p = Pattern.compile("SMS to " + phone + ": (\\d{6})");
        for (int i = log.size() - 1; i >= 0; i--) {
            Matcher m = p.matcher(log.get(i));
            if (m.matches()) return m.group(1);
        }
        throw new AssertionError("no SMS code logged for " + phone);
    }

    private String login(String phone, String password) throws IOException {
        Resp r = post("/appdriver/loginsubmit", null, "phone", phone, "password", password);
        assertTrue(r.ok());
        assertNotNull(r.cookie);
        return r.cookie;
    }

    @Test
    public void registerLoginEditProfileAndReadItBack() throws IOException {
        String phone = "13900000077";
        assertTrue(post("/v1/appdriver/checkmobile", null, "mobile", phone).ok());
        assertTrue(post("/v1/sms/regval", null, "num", phone).ok());
        assertTrue(post("/user/checkSms", null, "smsCode", lastCode(phone), "mobile", phone).ok());
        assertTrue(post("/appdriver/regsubmit", null, "phone", phone, "password", "secret77").ok());
        // Once registered, the number counts as taken.
        assertFalse(post("/v1/appdriver/checkmobile", null, "mobile", phone).ok());
        String cookie = login(phone, "secret77");

        // The bytes include CR LF and "--" so that a boundary-like sequence inside the file must
        // not cut it short; the server must return every byte unchanged.
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 13, 10, 45, 45, (byte) 0xFF, (byte) 0xD9};
        String b = "----b0undary";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"username\"\r\n\r\n李师傅\r\n"
                + "--" + b + "\r\nContent-Disposition: form-data; name=\"carcompany\"\r\n\r\n北河运输\r\n"
                + "--" + b + "\r\nContent-Disposition: form-data; name=\"touxiang\"; filename=\"head.jpg\"\r\n"
                + "Content-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(photo);
        // The CR LF before the closing delimiter belongs to the boundary, not to the file.
        body.write(("\r\n--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8));
        Resp edit = call("POST", "/v1/appdriver/user/editprofile", cookie, "multipart/form-data; boundary=" + b, body.toByteArray());
        assertTrue(new String(edit.body, StandardCharsets.UTF_8), edit.ok());

        JsonObject profile = post("/v1/appdriver/user/profile", cookie).json().getAsJsonObject("message");
        assertEquals("李师傅", profile.get("username").getAsString());
        assertEquals("北河运输", profile.get("carcompany").getAsString());
        assertEquals(phone, profile.get("phone").getAsString());
        String head = profile.get("touxiang_path").getAsString();
        assertTrue(head.startsWith("/upload/"));
        // The upload path is fetched with no session cookie.
        Resp file = call("GET", head, null, null, null);
        assertEquals(200, file.code);
        assertArrayEquals(photo, file.body);
    }

    @Test
    public void wrongPasswordIsRefused() throws IOException {
        Resp r = post("/appdriver/loginsubmit", null, "phone", "13800000001", "password", "wrong-pass");
        assertFalse(r.ok());
        assertEquals("密码错误", r.json().get("message").getAsString());
        assertNull(r.cookie);
    }

    @Test
    public void smsCodeFromTheLogIsChecked() throws IOException {
        String phone = "13800000002";
        assertTrue(post("/v1/sms/retrievepwd", null, "num", phone).ok());
        String code = lastCode(phone);
        // Picks a code that surely differs from the real one.
        String wrong = code.equals("000000") ? "111111" : "000000";
        // The wrong code goes first, so this also checks that a failed attempt leaves the right
        // code usable.
        assertFalse(post("/user/checkSms", null, "smsCode", wrong, "mobile", phone).ok());
        assertTrue(post("/user/checkSms", null, "smsCode", code, "mobile", phone).ok());
    }

    @Test
    public void orderListIsPaged() throws IOException {
        String cookie = login("13800000001", "driver01");
        // offset is the page number starting at 1 and limit is the page size: the seeded driver's
        // 5 orders give pages of 2, 2 and 1.
        JsonObject p1 = post("/v1/driver/order/newlist", cookie, "offset", "1", "limit", "2").json();
        JsonObject p2 = post("/v1/driver/order/newlist", cookie, "offset", "2", "limit", "2").json();
        JsonObject p3 = post("/v1/driver/order/newlist", cookie, "offset", "3", "limit", "2").json();
        JsonArray l1 = p1.getAsJsonArray("list"), l2 = p2.getAsJsonArray("list");
        assertEquals(2, l1.size());
        assertEquals(2, l2.size());
        assertEquals(1, p3.getAsJsonArray("list").size());
        assertNotEquals(l1.get(0).getAsJsonObject().get("id"), l2.get(0).getAsJsonObject().get("id"));
        // getAsString gives "false" for a JSON boolean too, so a boolean or a string both pass.
        assertEquals("false", p1.getAsJsonObject("pageInfo").get("lastPage").getAsString());
        assertEquals("true", p3.getAsJsonObject("pageInfo").get("lastPage").getAsString());
    }

    @Test
    public void requestWithoutSessionGets401() throws IOException {
        assertEquals(401, post("/v1/driver/order/newlist", null, "offset", "1", "limit", "2").code);
        // A session id the server never issued is refused just like a missing one.
        assertEquals(401, post("/v1/appdriver/user/profile", "JSESSIONID=forged").code);
    }
}
