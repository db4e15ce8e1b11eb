/*
 * Sends each request envelope over HTTP and hands the reply text back through the callback.
 * execute files the envelope in pendingRequests under a fresh random int id, builds an
 * OkRequestHelper for POST, file upload or, for any other type, GET, stores the helper in the
 * envelope's extras and starts it. The listeners remove the envelope by that id, then report the
 * text or an error JSON, or, when the server demands a login, queue it for replay and start a
 * login; a logged-out user gets a toast and logOut navigation instead. decorateUrl and
 * saveResponse unwrap and parse the reply.
 */
package com.brabevio.huolhw.base.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brabevio.abc.module.ActivityHolder;
import com.brabevio.abc.core.bus.BusEvent;
import com.brabevio.abc.core.bus.BusListener;
import com.brabevio.abc.core.bus.EventBus;
import com.brabevio.abc.http.HttpExecutor;
import com.brabevio.abc.http.RequestDispatcher;
import com.brabevio.abc.http.entity.RequestEntity;
import com.brabevio.abc.http.entity.RequestEnvelope;
import com.brabevio.abc.http.entity.RequestHandle;
import com.brabevio.abc.http.entity.ResponseEntity;
import com.brabevio.abc.http.callback.RequestCallback;
import com.brabevio.abc.http.util.ThreadExecutor;
import com.brabevio.abc.log.LogUtil;
import com.brabevio.abc.network.cookie.CookieStore;
import com.brabevio.abc.network.http.OkRequestHelper;
import com.brabevio.abc.network.http.RequestBuilder;
import com.brabevio.abc.network.http.Response;
import com.brabevio.abc.network.http.callback.ErrorCode;
import com.brabevio.abc.network.http.callback.FullCallback;
import com.brabevio.abc.network.http.callback.ResponseCallback;
import com.brabevio.demo.base.app.BaseActivity;
import com.brabevio.demo.base.utils.ServiceRegistry;
import com.brabevio.huolhw.base.app.BaseApplication;
import com.brabevio.huolhw.base.cache.UserSession;
import com.brabevio.huolhw.base.cache.db.UserInfoDao;
import com.brabevio.huolhw.model.ServerConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends requests through OkRequestHelper and routes every outcome to the last RequestCallback
 * passed to execute. Requests that hit an expired login are parked in retryQueue and sent again
 * when bus event 8194 arrives.
 */
public class RequestExecutor extends HttpExecutor implements BusListener {

    private RequestCallback callback;

    /**
     * Copy-on-write, so onEvent can remove entries while iterating while listener threads keep
     * adding.
     */
    private List<RequestEnvelope> retryQueue = new CopyOnWriteArrayList<RequestEnvelope>();

    /**
     * Maps the int id handed to each helper through setId to its envelope; each listener callback
     * removes the entry for the id the helper reports.
     */
    private final ConcurrentHashMap<Integer, RequestEnvelope>
            pendingRequests = new ConcurrentHashMap<Integer, RequestEnvelope>();

    /**
     * onProgress does nothing, so upload progress is not passed on.
     */
    private FullCallback uploadListener = new FullCallback() {
        @Override
        public void onProgress(int id, long current, long total) {//文件上传进度
        }

        // Hands off to ThreadExecutor, so the callback runs there rather than on the thread that
        // delivered the status.
        @Override
        public void onStatus(final int id, boolean isFail, int status, final String message) {
            ThreadExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    RequestEnvelope envelope;
                    synchronized (RequestExecutor.this.pendingRequests) {
                        envelope = pendingRequests.remove(id);
                    }

                    // execute stores an OkRequestHelper under "requestHelper" in every branch, so
                    // each request it sent gets this login check.
                    if (envelope.getExtra().containsKey("requestHelper")) {
                        Object helperObj = envelope.getExtra().get("requestHelper");
                        if (helperObj instanceof OkRequestHelper) {
                            if (((OkRequestHelper) helperObj).needsLogin()) {
                                //服务器要求验证
                                if (UserSession.isLoggedIn()) {//登录并失效
                                    // The envelope is queued before login() so it is already
                                    // waiting when event 8194 replays the queue; if login() throws
                                    // it stays queued and the callback is not called.
                                    try {
                                        //返回立即登录
                                        RequestExecutor.this.retryQueue.add(envelope);
                                        BaseApplication.getInstance().getService().login();
                                    } catch (Exception e) {
                                        return;
                                    }
                                } else {
                                    //未登录
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(BaseActivity.currentActivity, "请登录", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    // Navigates through the "boot" service to its logOut target,
                                    // with the current activity, -1 and an empty Bundle.
                                    ServiceRegistry.getService("boot").navigate("boot", "logOut",
                                            new ActivityHolder(BaseActivity.currentActivity), -1, new Bundle());
                                }
                                // Both login branches end here, so callback.onResponse is skipped
                                // for this request.
                                return;
                            } else {
                                // For a normal reply the helper's analysis state is copied into
                                // the extras before the callback reads the envelope.
                                envelope.getExtra().put("analysisState", ((OkRequestHelper) helperObj).getAnalysisState());
                            }
                        }
                    }
                    RequestExecutor.this.callback.onResponse(envelope, message);
                }
            });
        }

        // Unlike onStatus, runs without ThreadExecutor. Turns the Response into error JSON:
        // message "m" and code 500 give {"result":"error","msg":"m","code":500}.
        @Override
        public void onResponse(int id, Response response) {
            RequestEnvelope envelope;
            synchronized (RequestExecutor.this.pendingRequests) {
                envelope = pendingRequests.remove(id);
            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("result", "error");
                jsonObject.put("msg", response.getMessage());
                jsonObject.put("code", response.getCode());
            } catch (JSONException e) {
                LogUtil.logThrowable("HttpExecuter", e);
            }

            // If a put throws, the error is logged and the fields added before it are still sent.
            RequestExecutor.this.callback.onResponse(envelope, jsonObject.toString());
        }
    };

    /**
     * Listener for POST and GET requests. Unlike uploadListener, it clears the stored token
     * before logging in again.
     */
    private ResponseCallback responseListener = new ResponseCallback() {

        // Same flow as uploadListener.onStatus except for the token reset before login.
        @Override
        public void onStatus(final int id, boolean isFail, int status, final String message) {

            ThreadExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    RequestEnvelope envelope;
                    synchronized (RequestExecutor.this.pendingRequests) {
                        envelope = pendingRequests.remove(id);
                    }

                    if (envelope.getExtra().containsKey("requestHelper")) {
                        Object helperObj = envelope.getExtra().get("requestHelper");
                        if (helperObj instanceof OkRequestHelper) {
                            if (((OkRequestHelper) helperObj).needsLogin()) {
                                //服务器要求验证
                                if (UserSession.isLoggedIn()) {//登录并失效
                                    try {
                                        //token失效，清除token
                                        CookieStore.getInstance().clear();
                                        UserSession.getUserInfo().setToken("");
                                        UserInfoDao.save(UserSession.getUserInfo());

                                        //返回立即登录
                                        RequestExecutor.this.retryQueue.add(envelope);
                                        BaseApplication.getInstance().getService().login();
                                    } catch (Exception e) {
                                        return;
                                    }
                                } else {//未登录
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(BaseActivity.currentActivity, "请登录", Toast.LENGTH_SHORT).show();
                                        }
                                    });

                                    ServiceRegistry.getService("boot").navigate("boot", "logOut",
                                            new ActivityHolder(BaseActivity.currentActivity), -1, new Bundle());
                                }
                                return;
                            } else {
                                envelope.getExtra().put("analysisState", ((OkRequestHelper) helperObj).getAnalysisState());
                            }
                        }
                    }
                    RequestExecutor.this.callback.onResponse(envelope, message);
                }
            });
        }

        // Same error JSON as uploadListener.onResponse plus "httpStatus", which repeats
        // response.getCode().
        @Override
        public void onFailure(int id, ErrorCode errorCode, Response response) {
            RequestEnvelope envelope;
            synchronized (RequestExecutor.this.pendingRequests) {
                envelope = pendingRequests.remove(id);
            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("result", "error");
                jsonObject.put("msg", response.getMessage());
                jsonObject.put("code", response.getCode());
                jsonObject.put("httpStatus", response.getCode());
            } catch (JSONException e) {
                LogUtil.logThrowable("HttpExecuter", e);
            }

            RequestExecutor.this.callback.onResponse(envelope, jsonObject.toString());
        }
    };


    /**
     * Lazy holder: the instance, and with it the bus registration in the constructor, is created
     * on the first getInstance call.
     */
    private static class InstanceHolder {
        static RequestExecutor instance = new RequestExecutor();
    }

    private RequestExecutor() {
        // Subscribes to bus event 8194, which replays retryQueue in onEvent.
        EventBus.getInstance().register(8194, this);
    }

    @Override
    public void onEvent(BusEvent event) {
        //继续发之前等待重试的请求
        if (event.getType() == 8194) {
            // The copy-on-write iterator walks a snapshot, so removing each entry inside the loop
            // does not disturb it. execute then makes RequestDispatcher the callback for all later
            // replies.
            for (RequestEnvelope requestEnvelope : retryQueue) {
                retryQueue.remove(requestEnvelope);
                execute(requestEnvelope, RequestDispatcher.getInstance());
            }
        }
    }

    public static RequestExecutor getInstance() {
        return InstanceHolder.instance;
    }

    public void cancelRequest(RequestHandle requestHandle) {
        //id就是RequestEvenlope的uuid
        if (requestHandle != null && requestHandle.getUuid() != null) {
            // Matches by envelope uuid, not by map key; only the first match is cancelled, and
            // this method does not remove its entry.
            Enumeration<RequestEnvelope> envelopesEnum = pendingRequests.elements();
            RequestEnvelope requestEnvelope = null;
            while (envelopesEnum.hasMoreElements()) {
                requestEnvelope = envelopesEnum.nextElement();
                if (requestEnvelope.getUuid().equals(requestHandle.getUuid())) {
                    if (requestEnvelope.getExtra().containsKey("requestHelper")) {
                        Object helperObj = requestEnvelope.getExtra().get("requestHelper");
                        if (helperObj instanceof OkRequestHelper) {
                            ((OkRequestHelper) helperObj).cancel();
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void execute(RequestEnvelope envelope, RequestCallback callback) {
        this.callback = callback;
        // A random UUID's hash serves as id; while it clashes with a pending id a new one is
        // drawn. The id reaches the helper through setId and returns in the listener callbacks.
        int key = UUID.randomUUID().hashCode();
        if (!this.pendingRequests.containsKey(key)) {
            this.pendingRequests.put(key, envelope);
        } else {
            while (this.pendingRequests.containsKey(key)) {
                key = UUID.randomUUID().hashCode();
            }
            this.pendingRequests.put(key, envelope);
        }

        RequestEntity requestEntity = envelope.getBaseParam();
        Map<String, String> extras = requestEntity.getHeader();

        // In test mode only, the full URL with its query string is logged.
        if (ServerConfig.isTestMode()) {
            logRequestUrl(envelope.getBaseParam().getDesc() + envelope.getBaseParam().getHost() + envelope.getBaseParam().getPath(), envelope.getBaseParam().getParams().toList());
        }
        // POST and GET go through responseListener, uploads through uploadListener; any type that
        // is neither POST nor upload is sent as GET.
        switch (envelope.getBaseParam().getRequestType()) {
            case REQUEST_TYPE_POST:
                final OkRequestHelper helper = RequestBuilder.create()
                        .setUrl(requestEntity.getHost(), requestEntity.getPath())
                        .addParams(requestEntity.getParams().toList())
                        .addHeaders(extras)
                        .setId(key)
                        .setResponseCallback(responseListener).getHelper();
                // The helper is stored before the request starts, so even a very fast reply finds
                // "requestHelper" in onStatus.
                envelope.getExtra().put("requestHelper", helper);
                helper.post();
                break;
            case REQUEST_TYPE_FILE_UPLOAD:
                List<Pair<String, String>> fullParams = new ArrayList<Pair<String, String>>();
                // File-map pairs are copied only when present; an empty map leaves fullParams
                // empty.
                if (!requestEntity.getFileMap().toList().isEmpty()) {
                    fullParams.addAll(requestEntity.getFileMap().toList());
                }
                final OkRequestHelper fileHelper = RequestBuilder.create()
                        .setUrl(requestEntity.getHost(), requestEntity.getPath())
                        .addParams(requestEntity.getParams().toList())
                        .addHeaders(extras)
                        .setId(key)
                        .addFiles(requestEntity.getFiles())
                        .addFileParams(fullParams)
                        .setFullCallback(uploadListener)
                        .getHelper();
                // Here too the helper is stored before upload starts.
                envelope.getExtra().put("requestHelper", fileHelper);
                fileHelper.upload();
                break;
            default:
                final OkRequestHelper helper2 = RequestBuilder.create()
                        .setUrl(requestEntity.getHost(), requestEntity.getPath())
                        .addParams(requestEntity.getParams().toList())
                        .addHeaders(extras)
                        .setId(key)
                        .setResponseCallback(responseListener).getHelper();
                // Stored before get() as in the other branches.
                envelope.getExtra().put("requestHelper", helper2);
                helper2.get();
                break;
        }
    }

    private void logRequestUrl(String url, List<Pair<String, String>> params) {
        StringBuilder fullUrl = new StringBuilder(url);
        for (Pair<String, String> item : params) {
            // Puts "?" before the first pair unless the URL already has one past index 0, then
            // "&". Example: "h/p" with (a,1),(b,2) logs "h/p?a=1&b=2"; "h/p?x=0" with (a,1) logs
            // "h/p?x=0&a=1". Values are not URL-encoded.
            if (fullUrl.indexOf("?") <= 0) {
                fullUrl.append("?");
            } else {
                fullUrl.append("&");
            }
            fullUrl.append(item.first).append("=").append(item.second);
        }

        LogUtil.logKeypoint("Http", "网络请求------>" + fullUrl.toString());
    }

    //去掉jsonp/json的括号包装
    @Override
    public String decorateUrl(String responseText) {
        // Keeps the text between the first "(" and the last ")", e.g. jsonp({"a":1}) becomes
        // {"a":1}; both branches cut the same way, and text not starting with "json" is returned
        // unchanged.
        if (responseText.startsWith("jsonp")) {
            responseText = responseText.substring(responseText.indexOf("(") + 1, responseText.lastIndexOf(")"));
        } else if (responseText.startsWith("json")) {
            responseText = responseText.substring(responseText.indexOf("(") + 1, responseText.lastIndexOf(")"));
        }

        return responseText;
    }

    @Override
    public void saveResponse(String responseText, RequestEnvelope envelope) {
        // With a Gson type set, the text is parsed straight into a ResponseEntity; a null result
        // or a parse exception falls through to super.saveResponse.
        if (envelope.getBaseParam().getGsonTypeValue() != null) {
            try {
                Type gsonType = (Type) envelope.getBaseParam().getGsonTypeValue();
                Gson gson = new Gson();
                /**解析json数据**/
                ResponseEntity result =gson.fromJson(responseText, gsonType);
                if (result != null) {
                    ///验证code值，如果“-99”的话，就提示登录并退出登录
                    if (TextUtils.equals("-99", result.getCode())) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (BaseActivity.currentActivity != null) {
                                    Toast.makeText(BaseActivity.currentActivity, "请登录", Toast.LENGTH_SHORT).show();
                                    ServiceRegistry.getService("boot").navigate("boot", "logOut",
                                            new ActivityHolder(BaseActivity.currentActivity), -1, new Bundle());
                                }
                            }
                        });
                    }
                    envelope.setResponse(result);
                    return;
                }
            } catch (Exception e) {
                LogUtil.logThrowable("parseJson", e);
            }
        }

        // Base-class parse as fallback, followed by the same "-99" check on the stored response.
        super.saveResponse(responseText, envelope);
        if (TextUtils.equals("-99", envelope.getResponse().getCode())) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (BaseActivity.currentActivity != null) {
                        Toast.makeText(BaseActivity.currentActivity, "请登录", Toast.LENGTH_SHORT).show();
                        ServiceRegistry.getService("boot").navigate("boot", "logOut",
                                new ActivityHolder(BaseActivity.currentActivity), -1, new Bundle());
                    }
                }
            });
        }
    }
}
