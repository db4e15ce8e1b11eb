package com.brabevio.abc.network.http;

import android.content.Context;
import android.util.Pair;

import com.brabevio.abc.network.cookie.CookieStore;
import com.brabevio.abc.network.http.callback.DownloadCallback;
import com.brabevio.abc.network.http.callback.ErrorCode;
import com.brabevio.abc.network.http.callback.FullCallback;
import com.brabevio.abc.network.http.callback.ResponseCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 描述：基于okhttp执行一次请求，结果按id回调给RequestBuilder设置的监听
 */
public class OkRequestHelper {
    /**
     * Shared by all helpers; init must run before any request is made, or newCall fails on a null
     * client.
     */
    private static OkHttpClient client;

    /**
     * Filled by RequestBuilder in the same package before the request is started.
     */
    String url = "";
    int id;
    String tag = "";
    boolean append;
    String filePath;
    final List<Pair<String, String>> params = new ArrayList<>();
    final Map<String, String> headers = new HashMap<>();
    final List<Pair<String, String>> fileParams = new ArrayList<>();
    ResponseCallback responseCallback;
    FullCallback fullCallback;
    DownloadCallback downloadCallback;

    private Call call;
    /**
     * volatile because the okhttp callbacks write these on a worker thread while other threads
     * read them.
     */
    private volatile int status;
    private long startTime;
    private volatile long costTime;

    OkRequestHelper() {
    }

    /**
     * 初始化共享的client：Cookie由CookieStore保存，响应缓存放在应用缓存目录
     */
    public static void init(Context context) {
        // The response cache is capped at 10 * 1024 * 1024 bytes = 10 MiB.
        client = new OkHttpClient.Builder()
                .cookieJar(CookieStore.getInstance())
                .cache(new Cache(new File(context.getCacheDir(), "http"), 10 * 1024 * 1024))
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public void post() {
        FormBody.Builder body = new FormBody.Builder();
        // Parameters are form-encoded in list order; repeated names are kept.
        for (Pair<String, String> param : params) {
            body.add(param.first, param.second);
        }
        enqueue(newRequest(url).post(body.build()).build());
    }

    public void get() {
        // HttpUrl.parse returns null for an invalid url, so a malformed url fails here with a
        // NullPointerException.
        HttpUrl.Builder httpUrl = HttpUrl.parse(url).newBuilder();
        for (Pair<String, String> param : params) {
            httpUrl.addQueryParameter(param.first, param.second);
        }
        enqueue(newRequest(httpUrl.build().toString()).get().build());
    }

    public void upload() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Pair<String, String> param : params) {
            body.addFormDataPart(param.first, param.second);
        }
        for (Pair<String, String> fileParam : fileParams) {
            // Each file is streamed as application/octet-stream under its form name, with its own
            // file name.
            File file = new File(fileParam.second);
            body.addFormDataPart(fileParam.first, file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        enqueue(newRequest(url).post(body.build()).build());
    }

    /**
     * 下载到setDownloadFile指定的文件
     */
    public void start() {
        // Only downloadCallback is used here; responseCallback and fullCallback play no part in
        // downloads.
        startTime = System.currentTimeMillis();
        call = client.newCall(newRequest(url).get().build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // -1 marks a failure that happened before any HTTP status arrived.
                downloadCallback.onResponse(id, new Response(-1, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                status = response.code();
                if (!response.isSuccessful()) {
                    downloadCallback.onResponse(id, new Response(status, response.message()));
                    response.close();
                    return;
                }
                File file = new File(filePath);
                // contentLength is -1 when the server sends no length, and progress then reports
                // that total.
                long total = response.body().contentLength();
                long current = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(file, append)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        current += read;
                        // Progress is reported once per buffer read, on the okhttp worker thread.
                        downloadCallback.onProgress(id, current, total);
                    }
                } catch (IOException e) {
                    // A read or write error reports the HTTP status with the exception message;
                    // the partly written file stays in place.
                    downloadCallback.onResponse(id, new Response(status, e.getMessage()));
                    return;
                }
                downloadCallback.onDownloaded(id, file);
            }
        });
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * 服务器要求重新登录
     */
    public boolean needsLogin() {
        // status stays 0 until a response arrives, so this is false before then.
        return status == 401;
    }

    /**
     * 状态码与耗时，附在请求日志中
     */
    public String getAnalysisState() {
        // For example "[200 153ms]"; costTime stays 0 until a non-download request has finished.
        return "[" + status + " " + costTime + "ms]";
    }

    private Request.Builder newRequest(String requestUrl) {
        // Every request carries the builder's tag. Headers are added, not replaced.
        Request.Builder builder = new Request.Builder().url(requestUrl).tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        return builder;
    }

    private void enqueue(Request request) {
        // startTime is taken before enqueueing, so costTime includes time spent waiting in the
        // dispatcher.
        startTime = System.currentTimeMillis();
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                costTime = System.currentTimeMillis() - startTime;
                // Timeouts and connection failures get their own codes; any other IOException maps
                // to ERROR_OTHER.
                ErrorCode errorCode = e instanceof SocketTimeoutException ? ErrorCode.ERROR_SOCKET_TIME_OUT
                        : e instanceof ConnectException ? ErrorCode.ERROR_CONNECTION : ErrorCode.ERROR_OTHER;
                Response failure = new Response(-1, errorCode.getMessage());
                // fullCallback takes precedence; responseCallback is used only when no
                // fullCallback is set, and it must be set then.
                if (fullCallback != null) {
                    fullCallback.onResponse(id, failure);
                } else {
                    responseCallback.onFailure(id, errorCode, failure);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // The body is read in full before status is recorded; string() also closes the
                // response.
                String body = response.body().string();
                status = response.code();
                costTime = System.currentTimeMillis() - startTime;
                if (fullCallback != null) {
                    // Non-2xx responses arrive here too, flagged by isSuccessful, and never
                    // through onFailure.
                    fullCallback.onStatus(id, response.isSuccessful(), status, body);
                } else {
                    responseCallback.onStatus(id, response.isSuccessful(), status, body);
                }
            }
        });
    }
}
