// Stand-in for the app's server (not the real service): its in-memory state, seeded from seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class State {

    static final long CODE_TTL_MS = 10 * 60 * 1000L;

    final List<JsonObject> drivers = new ArrayList<JsonObject>();
    final List<JsonObject> waybills = new ArrayList<JsonObject>();
    final List<JsonObject> settlements = new ArrayList<JsonObject>();
    final List<JsonObject> versions = new ArrayList<JsonObject>();
    final List<JsonObject> feedback = new ArrayList<JsonObject>();
    /** session id -> driver id */
    final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
    /** phone -> {code, expires, tries} of the last code sent */
    final Map<String, JsonObject> codes = new HashMap<String, JsonObject>();
    /** phone -> time until which a checked code allows register / reset */
    final Map<String, Long> verified = new HashMap<String, Long>();
    /** order id -> its return-receipt record (the "singin" of backsendpage) */
    final Map<String, JsonObject> reports = new HashMap<String, JsonObject>();
    /** served path (/upload/...) -> stored file */
    final Map<String, Http.Part> uploads = new ConcurrentHashMap<String, Http.Part>();
    /** served path (/download/...) -> the package file of a held version, made at start */
    final Map<String, byte[]> packages = new HashMap<String, byte[]>();
    final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    final SecureRandom random = new SecureRandom();
    private int nextId = 10000;

    /** Loads the classpath resource server/seed.json, else the file stubs/server/seed.json. */
    static State load() throws IOException {
        InputStream in = State.class.getClassLoader().getResourceAsStream("server/seed.json");
        if (in == null) {
            File f = new File("stubs/server/seed.json");
            if (!f.isFile()) throw new IOException("seed not found: server/seed.json on the classpath or " + f.getAbsolutePath());
            in = new FileInputStream(f);
        }
        Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
        try {
            JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
            State s = new State();
            s.fill(seed, "drivers", s.drivers);
            s.fill(seed, "waybills", s.waybills);
            s.fill(seed, "settlements", s.settlements);
            s.fill(seed, "versions", s.versions);
            for (JsonObject v : s.versions) s.packages.put(s(v, "downloadurl"), packageOf(v));
            return s;
        } finally {
            reader.close();
        }
    }

    /** A small zip naming the version, as the package file its downloadurl serves. */
    private static byte[] packageOf(JsonObject v) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        zip.putNextEntry(new ZipEntry("version.txt"));
        zip.write((s(v, "appType") + " " + s(v, "versionName") + " (" + s(v, "versionCode") + ")\n")
                .getBytes(StandardCharsets.UTF_8));
        zip.close();
        return bytes.toByteArray();
    }

    private void fill(JsonObject seed, String key, List<JsonObject> into) {
        JsonArray arr = seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
        for (JsonElement e : arr) into.add(e.getAsJsonObject());
    }

    void log(String line) {
        log.add(line);
        System.out.println(line);
    }

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    JsonObject driverByPhone(String phone) {
        for (JsonObject d : drivers) if (s(d, "phone").equals(phone)) return d;
        return null;
    }

    JsonObject driverById(String id) {
        for (JsonObject d : drivers) if (s(d, "id").equals(id)) return d;
        return null;
    }

    List<JsonObject> waybillsOf(JsonObject driver) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject w : waybills) if (s(w, "driverId").equals(s(driver, "id"))) out.add(w);
        return out;
    }

    /** The driver's waybill with this id (and this type, when one is given); null otherwise. */
    JsonObject waybill(JsonObject driver, String id, String type) {
        for (JsonObject w : waybillsOf(driver)) {
            if (s(w, "id").equals(id) && (type == null || s(w, "type").equals(type))) return w;
        }
        return null;
    }

    /** {waybill, order} for an order id among the driver's waybills; null when not the driver's. */
    JsonObject[] order(JsonObject driver, String orderId) {
        for (JsonObject w : waybillsOf(driver)) {
            for (JsonElement e : w.getAsJsonArray("orders")) {
                if (s(e.getAsJsonObject(), "id").equals(orderId)) return new JsonObject[]{w, e.getAsJsonObject()};
            }
        }
        return null;
    }

    JsonObject settlementOf(JsonObject waybill) {
        for (JsonObject st : settlements) if (s(st, "waybillId").equals(s(waybill, "id"))) return st;
        return null;
    }

    /** Keeps an uploaded file and returns the relative path it is served under. */
    String storeUpload(Http.Part part) {
        String ext = "jpg";
        int dot = part.filename.lastIndexOf('.');
        if (dot >= 0 && dot < part.filename.length() - 1) ext = part.filename.substring(dot + 1).replaceAll("[^A-Za-z0-9]", "");
        String path = "/upload/" + UUID.randomUUID().toString().replace("-", "") + "." + (ext.isEmpty() ? "jpg" : ext);
        uploads.put(path, part);
        return path;
    }
}
