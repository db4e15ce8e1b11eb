// Stand-in for the app's server (not the real service): request parsing and JSON replies.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {

    private Http() {
    }

    static final Gson GSON = new Gson();

    /** One uploaded file part of a multipart/form-data body. */
    static final class Part {
        final String filename;
        final String contentType;
        final byte[] data;

        Part(String filename, String contentType, byte[] data) {
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** A parsed request: query, form and multipart fields all land in params (repeats kept). */
    static final class Req {
        String method;
        String path;
        String host;
        final Map<String, List<String>> params = new LinkedHashMap<String, List<String>>();
        final Map<String, List<Part>> files = new LinkedHashMap<String, List<Part>>();
        final Map<String, String> cookies = new LinkedHashMap<String, String>();
        /** The session's driver, set once the session cookie was accepted. */
        JsonObject driver;

        /**
         * First value of a parameter, trimmed; null when absent, empty or the text "null" (the app
         * sends String.valueOf(null) for a missing value).
         */
        String p(String name) {
            List<String> v = params.get(name);
            if (v == null || v.isEmpty() || v.get(0) == null) return null;
            String s = v.get(0).trim();
            return s.isEmpty() || "null".equals(s) ? null : s;
        }

        List<String> all(String name) {
            List<String> v = params.get(name);
            return v == null ? Collections.<String>emptyList() : v;
        }

        Part file(String name) {
            List<Part> v = files.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<Part> allFiles(String name) {
            List<Part> v = files.get(name);
            return v == null ? Collections.<Part>emptyList() : v;
        }
    }

    /** A reply: status, content type, body and extra headers. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<String, String>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = ex.getRequestURI().getPath();
        r.host = ex.getRequestHeaders().getFirst("Host");
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        List<String> cookieHeaders = ex.getRequestHeaders().get("Cookie");
        if (cookieHeaders != null) {
            for (String line : cookieHeaders) {
                for (String c : line.split(";")) {
                    int eq = c.indexOf('=');
                    if (eq > 0) r.cookies.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
                }
            }
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(body, boundaryOf(type), r);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    static void parseForm(String s, Map<String, List<String>> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            add(into, k, v);
        }
    }

    private static String boundaryOf(String contentType) {
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) {
                String b = piece.substring(9);
                return b.startsWith("\"") && b.endsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        throw new IllegalArgumentException("multipart body without boundary");
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int hdr = indexOf(body, headEnd, start);
            if (next < 0 || hdr < 0 || hdr > next) break;
            String headers = new String(body, start, hdr - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, hdr + 4, Math.max(hdr + 4, next - 2));
            String name = null, filename = null, ctype = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    ctype = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (filename != null) {
                    List<Part> list = r.files.get(name);
                    if (list == null) r.files.put(name, list = new ArrayList<Part>());
                    list.add(new Part(filename, ctype, data));
                } else {
                    add(r.params, name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String header, String key) {
        for (String piece : header.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) {
                String v = piece.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static void add(Map<String, List<String>> m, String k, String v) {
        List<String> list = m.get(k);
        if (list == null) m.put(k, list = new ArrayList<String>());
        list.add(v);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- JSON replies in the shapes of ListResponse / DataResponse / ResponseEntity ----

    static Reply json(int status, JsonObject o) {
        return new Reply(status, "application/json;charset=UTF-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    /** ListResponse success with a text in "message" (what ListResponse.getMsg() reads). */
    static Reply done(String message) {
        JsonObject o = base(true);
        o.addProperty("message", message);
        return json(200, o);
    }

    /** ListResponse failure: status not "OK", the text in "message" and in "msg". */
    static Reply fail(String message) {
        JsonObject o = base(false);
        o.addProperty("message", message);
        o.addProperty("msg", message);
        return json(200, o);
    }

    /** DataResponse success: the object goes in "message" (DataResponse<T>.message is T). */
    static Reply data(JsonElement message) {
        JsonObject o = base(true);
        o.add("message", message);
        return json(200, o);
    }

    /** DataResponse failure: "message" is typed T there, so the text goes in "msg" only. */
    static Reply dataFail(String msg) {
        JsonObject o = base(false);
        o.addProperty("msg", msg);
        return json(200, o);
    }

    /** ListResponse page: list, pageInfo (lastPage "true"/"false" as the list screens read it). */
    static Reply page(JsonArray all, String offset, String limit) {
        int size = toInt(limit, 10);
        if (size <= 0) size = 10;
        int pageNum = Math.max(1, toInt(offset, 1));
        int total = all.size();
        int pages = Math.max(1, (total + size - 1) / size);
        JsonArray list = new JsonArray();
        int from = (pageNum - 1) * size;
        for (int i = from; i < Math.min(total, from + size); i++) list.add(all.get(i));
        boolean last = pageNum >= pages;
        JsonObject pi = new JsonObject();
        pi.addProperty("pageNum", String.valueOf(pageNum));
        pi.addProperty("pageSize", String.valueOf(size));
        pi.addProperty("size", String.valueOf(list.size()));
        pi.addProperty("startRow", String.valueOf(list.size() == 0 ? 0 : from + 1));
        pi.addProperty("endRow", String.valueOf(from + list.size()));
        pi.addProperty("total", String.valueOf(total));
        pi.addProperty("pages", String.valueOf(pages));
        pi.addProperty("firstPage", "1");
        pi.addProperty("lastPage", String.valueOf(last));
        pi.addProperty("isFirstPage", String.valueOf(pageNum == 1));
        pi.addProperty("isLastPage", String.valueOf(last));
        pi.addProperty("hasPreviousPage", String.valueOf(pageNum > 1));
        pi.addProperty("hasNextPage", String.valueOf(!last));
        pi.addProperty("prePage", String.valueOf(pageNum > 1 ? pageNum - 1 : 0));
        pi.addProperty("nextPage", String.valueOf(last ? 0 : pageNum + 1));
        JsonObject o = base(true);
        o.add("list", list);
        o.add("pageInfo", pi);
        o.addProperty("total", String.valueOf(total));
        o.addProperty("recordsTotal", String.valueOf(total));
        o.addProperty("recordsFiltered", String.valueOf(total));
        return json(200, o);
    }

    static JsonObject base(boolean ok) {
        JsonObject o = new JsonObject();
        o.addProperty("status", ok ? "OK" : "ERROR");
        o.addProperty("result", ok ? "success" : "error");
        return o;
    }

    static int toInt(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
