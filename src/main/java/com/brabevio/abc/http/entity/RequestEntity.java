/*
 * Mutable, serializable description of one HTTP request: host and path, method type, headers,
 * ordered parameters, file lists, and a description that RequestDispatcher writes into its log.
 * Defaults are POST, empty strings, an empty file array and empty header and parameter
 * collections. Every getter except getGsonTypeValue therefore returns a non-null value until a
 * setter stores null.
 */
package com.brabevio.abc.http.entity;

import android.util.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：所有请求参数的父类
 */
public class RequestEntity implements Serializable {
    public enum RequestType {
        REQUEST_TYPE_GET,
        REQUEST_TYPE_POST,
        REQUEST_TYPE_FILE_UPLOAD,
    }

    /**
     * 用于在json解析时传递泛型类型值
     */
    private Object gsonTypeValue;

    private Map<String, String> header = new HashMap<>();
    private ParamList params = new ParamList();
    private RequestType requestType = RequestType.REQUEST_TYPE_POST;
    private String path = "";
    private String host = "";
    private String desc = "";
    private boolean needKey = false;
    private String[] files = new String[0];
    private ParamList fileMap = new ParamList();

    public Object getGsonTypeValue() {
        return gsonTypeValue;
    }

    public void setGsonTypeValue(Object gsonTypeValue) {
        this.gsonTypeValue = gsonTypeValue;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public ParamList getParams() {
        return params;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRequestType(RequestType requestType) {
        this.requestType = requestType;
    }

    public boolean isNeedKey() {
        return needKey;
    }

    public void setNeedKey(boolean needKey) {
        this.needKey = needKey;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    public String[] getFiles() {
        return files;
    }

    public void setFiles(String[] files) {
        this.files = files;
    }

    public ParamList getFileMap() {
        return fileMap;
    }

    /**
     * 添加http header，重复添加使用;分隔
     */
    public void addHeader(String key, String headerValue) {
        if (!header.containsKey(key)) {
            header.put(key, headerValue);
        }
        // For a key that was just added, this compares the value with itself, so nothing is
        // appended.
        if (!header.get(key).equals(headerValue)) {
            String sValue = header.get(key);
            header.put(key, sValue.concat(";").concat(headerValue));
        }
    }

    /**
     * A list of pairs rather than a map, so repeated names are kept in insertion order.
     */
    public static class ParamList {
        private List<Pair<String, String>> pairs;

        public ParamList() {
            pairs = new ArrayList<>();
        }

        public void put(String name, String value) {
            pairs.add(new Pair<>(name, value));
        }

        /**
         * Entries arrive in the given map's iteration order.
         */
        public void addAll(Map<String, String> params) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                pairs.add(new Pair<>(param.getKey(), param.getValue()));
            }
        }


        /**
         * Returns the backing list itself, so changes to it alter this ParamList.
         */
        public List<Pair<String, String>> toList() {
            return pairs;
        }
    }
}
