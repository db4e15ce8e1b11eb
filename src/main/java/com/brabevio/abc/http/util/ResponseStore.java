package com.brabevio.abc.http.util;

import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.brabevio.abc.http.entity.ResponseEntity;
import com.brabevio.abc.log.LogUtil;

import java.lang.reflect.Type;

/**
 * 描述：没有指定解析类型时，把返回文本解析到请求携带的响应对象中
 */
public class ResponseStore {

    /**
     * Fills the given response object in place from the JSON text instead of creating a new one; a
     * null response is ignored.
     */
    public static void save(final ResponseEntity response, String responseText) {
        if (response == null) {
            return;
        }
        try {
            // The instance creator hands Gson the existing object, so parsed fields land on it;
            // fields absent from the JSON keep their values.
            new GsonBuilder().registerTypeAdapter(response.getClass(), new InstanceCreator<ResponseEntity>() {
                @Override
                public ResponseEntity createInstance(Type type) {
                    return response;
                }
            }).create().fromJson(responseText, response.getClass());
        } catch (Exception e) {
            // When parsing fails, the response is marked "error" and the raw text is kept as its
            // message.
            LogUtil.logThrowable("ResponseStore", e);
            response.setResult("error");
            response.setMsg(responseText);
        }
    }
}
