package com.brabevio.abc.network.http;

import android.util.Pair;

import com.brabevio.abc.network.http.callback.DownloadCallback;
import com.brabevio.abc.network.http.callback.FullCallback;
import com.brabevio.abc.network.http.callback.ResponseCallback;

import java.util.List;
import java.util.Map;

/**
 * 描述：组装一次请求，getHelper取得执行者
 */
public class RequestBuilder {
    /**
     * Each builder owns one helper. Setters write straight into it, so calls made after getHelper
     * still change that request.
     */
    private final OkRequestHelper helper = new OkRequestHelper();

    public static RequestBuilder create() {
        return new RequestBuilder();
    }

    /**
     * 请求地址：host + path
     */
    public RequestBuilder setUrl(String host, String path) {
        // The parts are joined as they are, so a host ending in "/" plus a path starting with "/"
        // gives "//".
        helper.url = host + path;
        return this;
    }

    public RequestBuilder setUrl(String url) {
        helper.url = url;
        return this;
    }

    /**
     * 表单参数，同名参数可重复
     */
    public RequestBuilder addParams(List<Pair<String, String>> params) {
        helper.params.addAll(params);
        return this;
    }

    /**
     * http header
     */
    public RequestBuilder addHeaders(Map<String, String> headers) {
        // A later value replaces an earlier one for the same header name.
        helper.headers.putAll(headers);
        return this;
    }

    /**
     * 上传的文件路径，表单名为file
     */
    public RequestBuilder addFiles(String[] files) {
        for (String file : files) {
            helper.fileParams.add(new Pair<>("file", file));
        }
        return this;
    }

    /**
     * 上传的文件：表单名与文件路径
     */
    public RequestBuilder addFileParams(List<Pair<String, String>> fileParams) {
        helper.fileParams.addAll(fileParams);
        return this;
    }

    public RequestBuilder setId(int id) {
        helper.id = id;
        return this;
    }

    public RequestBuilder setTag(String tag) {
        helper.tag = tag;
        return this;
    }

    /**
     * 下载保存的文件，append为true时接在已有内容之后
     */
    public RequestBuilder setDownloadFile(boolean append, String filePath) {
        // Read only by OkRequestHelper.start.
        helper.append = append;
        helper.filePath = filePath;
        return this;
    }

    public RequestBuilder setResponseCallback(ResponseCallback callback) {
        helper.responseCallback = callback;
        return this;
    }

    public RequestBuilder setFullCallback(FullCallback callback) {
        helper.fullCallback = callback;
        return this;
    }

    public RequestBuilder setDownloadCallback(DownloadCallback callback) {
        helper.downloadCallback = callback;
        return this;
    }

    public OkRequestHelper getHelper() {
        return helper;
    }
}
