// Stand-in for the app's server (not the real service): accounts, SMS codes, sessions, profiles,
// location, feedback and the update check.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

final class Accounts {

    private static final String[] PROFILE_FIELDS = {"username", "idnumber", "carcompany", "carlinkmantel"};
    private static final String[] CAR_FIELDS = {"carnum", "carmodel", "carheight", "carwidth", "carlenth", "carload"};
    private static final String[] NUMERIC_FIELDS = {"carheight", "carwidth", "carlenth", "carload"};
    /** upload part name -> profile key it is read back under (as DriverInfo / DriverProfileData name them) */
    private static final String[][] PROFILE_FILES = {{"touxiang", "touxiang_path"}, {"zhaopian", "zhaopian_path"}};
    private static final String[][] CAR_FILES = {{"carphoto", "carphoto_path"}, {"cardrivingphotoz", "cardrivingnumphotoz"},
            {"carcheckphoto", "carcheckphoto_path"}, {"caroperation", "carservicephoto"}};
    private static final String[] NEW_DRIVER_BLANKS = {"username", "idnumber", "carcompany", "carlinkman", "carlinkmantel",
            "carnum", "carmodel", "carlenth", "carwidth", "carheight", "carsize", "touxiang_path", "zhaopian_path", "carphoto_path",
            "cardrivingnumphotoz", "carcheckphoto_path", "carservicephoto", "location", "lastlocationupdatetime", "lastlogintime"};

    private final State st;

    Accounts(State st) {
        this.st = st;
    }

    void register(Map<String, FreightServer.Route> m) {
        m.put("/appdriver/loginsubmit", this::login);
        m.put("/appdriver/regsubmit", this::registerDriver);
        m.put("/appdriver/resetkey", this::resetPassword);
        m.put("/v1/appdriver/modifypwd", this::modifyPassword);
        m.put("/v1/appdriver/checkmobile", r -> {
            String phone = r.p("mobile");
            if (!validPhone(phone)) return Http.fail("请输入正确的手机号码");
            return st.driverByPhone(phone) != null ? Http.fail("该手机号已注册") : Http.done("该手机号可以注册");
        });
        m.put("/v1/sms/regval", r -> sendCode(r.p("num"), false));
        m.put("/v1/sms/retrievepwd", r -> sendCode(r.p("num"), true));
        m.put("/user/checkSms", r -> checkCode(r.p("mobile"), r.p("smsCode")));
        FreightServer.Route profile = r -> {
            JsonObject view = r.driver.deepCopy();
            view.remove("password");
            return Http.data(view);
        };
        m.put("/v1/appdriver/user/profile", profile);
        m.put("/v1/appdriver/user/carprofile", profile);
        m.put("/v1/appdriver/user/editprofile", r -> edit(r, PROFILE_FIELDS, PROFILE_FILES));
        m.put("/v1/appdriver/user/editcarprofile", r -> edit(r, CAR_FIELDS, CAR_FILES));
        m.put("/v1/appdriver/uploadlocation", this::uploadLocation);
        m.put("/v1/appdriver/feedback", r -> {
            String remark = r.p("remark");
            if (remark == null) return Http.fail("反馈内容不能为空");
            JsonObject fb = new JsonObject();
            fb.addProperty("driverId", State.s(r.driver, "id"));
            fb.addProperty("remark", remark);
            fb.addProperty("createtime", State.now());
            st.feedback.add(fb);
            st.log("Feedback from " + State.s(r.driver, "phone") + ": " + remark);
            return Http.done("感谢您的反馈");
        });
        m.put("/q", this::checkUpdate);
    }

    static boolean validPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    private static String passwordProblem(String password, String confirm) {
        if (password == null || password.length() < 6 || password.length() > 20) return "请输入6-20位密码";
        if (confirm != null && !confirm.equals(password)) return "两次密码输入不一致";
        return null;
    }

    private Http.Reply login(Http.Req r) {
        JsonObject d = st.driverByPhone(r.p("phone"));
        if (d == null) return Http.fail("该手机号未注册");
        if (!State.s(d, "password").equals(r.p("password"))) return Http.fail("密码错误");
        String sid = UUID.randomUUID().toString().replace("-", "");
        st.sessions.put(sid, State.s(d, "id"));
        d.addProperty("lastlogintime", State.now());
        return Http.done("登录成功").header("Set-Cookie", FreightServer.SESSION_COOKIE + "=" + sid + "; Path=/; HttpOnly");
    }

    private Http.Reply registerDriver(Http.Req r) {
        String phone = r.p("phone");
        if (!validPhone(phone)) return Http.fail("请输入正确的手机号码");
        if (st.driverByPhone(phone) != null) return Http.fail("该手机号已注册");
        String problem = passwordProblem(r.p("password"), null);
        if (problem != null) return Http.fail(problem);
        if (!takeVerified(phone)) return Http.fail("请先完成短信验证");
        JsonObject d = new JsonObject();
        d.addProperty("id", st.newId());
        d.addProperty("uuid", UUID.randomUUID().toString());
        d.addProperty("phone", phone);
        d.addProperty("password", r.p("password"));
        for (String k : NEW_DRIVER_BLANKS) d.addProperty(k, "");
        d.addProperty("carload", "0.0");
        d.addProperty("authstatus", "0");
        d.addProperty("authstatusname", "未认证");
        d.addProperty("createtime", State.now());
        st.drivers.add(d);
        return Http.done("注册成功");
    }

    private Http.Reply resetPassword(Http.Req r) {
        String phone = r.p("phone");
        JsonObject d = st.driverByPhone(phone);
        if (d == null) return Http.fail("该手机号未注册");
        String problem = passwordProblem(r.p("password"), r.p("confirmPwd") == null ? "" : r.p("confirmPwd"));
        if (problem != null) return Http.fail(problem);
        if (!takeVerified(phone)) return Http.fail("请先完成短信验证");
        d.addProperty("password", r.p("password"));
        dropSessions(d);
        return Http.done("密码重置成功");
    }

    private Http.Reply modifyPassword(Http.Req r) {
        String pathId = r.path.substring(r.path.lastIndexOf('/') + 1);
        String id = r.path.startsWith("/v1/appdriver/modifypwd/") ? pathId : r.p("id");
        if (!State.s(r.driver, "id").equals(id)) return Http.fail("只能修改自己的密码");
        if (!State.s(r.driver, "password").equals(r.p("oldpassword"))) return Http.fail("原密码错误");
        String problem = passwordProblem(r.p("newpassword"), r.p("passwordconfirm") == null ? "" : r.p("passwordconfirm"));
        if (problem != null) return Http.fail(problem);
        r.driver.addProperty("password", r.p("newpassword"));
        return Http.done("修改成功");
    }

    private void dropSessions(JsonObject d) {
        Iterator<Map.Entry<String, String>> it = st.sessions.entrySet().iterator();
        while (it.hasNext()) if (it.next().getValue().equals(State.s(d, "id"))) it.remove();
    }

    /** Makes a 6-digit code for the phone and writes it to the log in place of sending an SMS. */
    private Http.Reply sendCode(String phone, boolean mustExist) {
        if (!validPhone(phone)) return Http.fail("请输入正确的手机号码");
        boolean exists = st.driverByPhone(phone) != null;
        if (mustExist && !exists) return Http.fail("该手机号未注册");
        if (!mustExist && exists) return Http.fail("该手机号已注册");
        String code = String.format("%06d", st.random.nextInt(1000000));
        JsonObject c = new JsonObject();
        c.addProperty("code", code);
        c.addProperty("expires", System.currentTimeMillis() + State.CODE_TTL_MS);
        c.addProperty("tries", 0);
        st.codes.put(phone, c);
        st.log("SMS to " + phone + ": " + code);
        return Http.done("验证码已发送");
    }

    /** Checks phone + code; a right code is used up and lets the phone register or reset once. */
    private Http.Reply checkCode(String phone, String code) {
        JsonObject c = phone == null ? null : st.codes.get(phone);
        if (c == null || c.get("expires").getAsLong() < System.currentTimeMillis()) {
            if (c != null) st.codes.remove(phone);
            return Http.fail("验证码已失效，请重新获取");
        }
        if (!State.s(c, "code").equals(code)) {
            int tries = c.get("tries").getAsInt() + 1;
            c.addProperty("tries", tries);
            if (tries >= 5) st.codes.remove(phone);
            return Http.fail("验证码错误");
        }
        st.codes.remove(phone);
        st.verified.put(phone, System.currentTimeMillis() + State.CODE_TTL_MS);
        return Http.done("验证成功");
    }

    private boolean takeVerified(String phone) {
        Long until = st.verified.remove(phone);
        return until != null && until >= System.currentTimeMillis();
    }

    /** Partial update of the session's driver: only fields and files that were sent change. */
    private Http.Reply edit(Http.Req r, String[] fields, String[][] files) {
        for (String k : fields) {
            String v = r.p(k);
            if (v != null && Arrays.asList(NUMERIC_FIELDS).contains(k) && !isNumber(v)) {
                return Http.fail("车辆尺寸和载重须为数字");
            }
        }
        for (String k : fields) {
            if (r.p(k) != null) r.driver.addProperty(k, r.p(k));
        }
        for (String[] f : files) {
            Http.Part part = r.file(f[0]);
            if (part == null) continue;
            st.uploads.remove(State.s(r.driver, f[1]));
            r.driver.addProperty(f[1], st.storeUpload(part));
        }
        if (fields == CAR_FIELDS && !State.s(r.driver, "carlenth").isEmpty()) {
            r.driver.addProperty("carsize", State.s(r.driver, "carlenth") + "*" + State.s(r.driver, "carwidth") + "*" + State.s(r.driver, "carheight"));
        }
        r.driver.addProperty("updatetime", State.now());
        return Http.done("更新资料成功");
    }

    private Http.Reply uploadLocation(Http.Req r) {
        String lat = r.p("latitude"), lng = r.p("longitude");
        if (!isNumber(lat) || !isNumber(lng)) return Http.fail("经纬度格式不正确");
        r.driver.addProperty("latitude", lat);
        r.driver.addProperty("longitude", lng);
        r.driver.addProperty("location", r.p("address") == null ? lat + "," + lng : r.p("address"));
        r.driver.addProperty("deviceuuid", r.p("uuid") == null ? "" : r.p("uuid"));
        r.driver.addProperty("lastlocationupdatetime", State.now());
        return Http.done("位置已上传");
    }

    /** POST /q: the newest held version above the caller's versionCode, in UpdateInfo's fields. */
    private Http.Reply checkUpdate(Http.Req r) {
        int current = Http.toInt(r.p("versionCode"), 0);
        JsonObject best = null;
        boolean force = false;
        for (JsonObject v : st.versions) {
            if (!matches(v, "appType", r.p("appType")) || !matches(v, "buildType", r.p("buildType"))) continue;
            int code = Http.toInt(State.s(v, "versionCode"), 0);
            if (code <= current) continue;
            force |= "1".equals(State.s(v, "isforceupdate"));
            if (best == null || code > Http.toInt(State.s(best, "versionCode"), 0)) best = v;
        }
        JsonObject o = Http.base(true);
        if (best == null) {
            o.addProperty("versionCode", String.valueOf(current));
            o.addProperty("msg", "已是最新版本");
            return Http.json(200, o);
        }
        for (Map.Entry<String, JsonElement> e : best.entrySet()) o.add(e.getKey(), e.getValue());
        String url = State.s(best, "downloadurl");
        if (url.startsWith("/") && r.host != null) o.addProperty("downloadurl", "http://" + r.host + url);
        o.addProperty("isforceupdate", force ? "1" : "0");
        return Http.json(200, o);
    }

    private static boolean matches(JsonObject v, String key, String asked) {
        String held = State.s(v, key);
        return held.isEmpty() || asked == null || held.equalsIgnoreCase(asked);
    }

    static boolean isNumber(String s) {
        try {
            new BigDecimal(s);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
