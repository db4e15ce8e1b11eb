/*
 * Builds POST requests asking the server to send an SMS verification code to a phone number, one
 * for password recovery and one for registration. Each method fills a RequestEntity with the host,
 * a description, the path, the number under key "num" and the ListResponse type. It then hands the
 * entity to the inherited request call and returns the resulting handle.
 */
package com.brabevio.huolhw.sms.api;

import com.google.gson.reflect.TypeToken;
import com.brabevio.abc.http.entity.BaseDataManager;
import com.brabevio.abc.http.entity.RequestEntity;
import com.brabevio.abc.http.entity.RequestHandle;
import com.brabevio.huolhw.model.ListResponse;
import com.brabevio.huolhw.model.ServerConfig;

public class SmsApi extends BaseDataManager {

    private static final String smsPath = "/v1/sms";
    /**
     * Read once when the class is initialized, so later changes to what getBaseUrl returns are not
     * seen by requests built here.
     */
    private static final String baseUrl = ServerConfig.INSTANCE.getBaseUrl();
    /**
     * Resolves to "/v1/sms/retrievepwd"; regValPath likewise resolves to "/v1/sms/regval".
     */
    private static final String retrievePwdPath = String.format("%s/retrievepwd", smsPath);// 忘记密码验证码发送
    private static final String regValPath = String.format("%s/regval", smsPath);// 注册验证码发送

    public RequestHandle<ListResponse> requestPasswordResetCode(String phone) {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setHost(baseUrl);
        requestEntity.setDesc("忘记密码验证码发送");
        requestEntity.setPath(retrievePwdPath);
        // String.valueOf turns a null phone into the text "null" instead of failing.
        requestEntity.getParams().put("num", String.valueOf(phone));
        requestEntity.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_POST);
        requestEntity.setGsonTypeValue(new TypeToken<ListResponse>() {
        }.getType());
        return request(requestEntity, new ListResponse());
    }

    public RequestHandle<ListResponse> requestRegisterCode(String phone) {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setHost(baseUrl);
        requestEntity.setDesc("注册验证码发送");
        requestEntity.setPath(regValPath);
        requestEntity.getParams().put("num", String.valueOf(phone));
        requestEntity.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_POST);
        requestEntity.setGsonTypeValue(new TypeToken<ListResponse>() {
        }.getType());
        return request(requestEntity, new ListResponse());
    }
}
