/*
 * Sends an SMS code and a mobile number to "/user/checkSms" by POST, following the same
 * RequestEntity steps as the other API classes, and returns the handle for a raw ListResponse.
 */
package com.brabevio.huolhw.api.sms;

import com.google.gson.reflect.TypeToken;
import com.brabevio.abc.http.entity.BaseDataManager;
import com.brabevio.abc.http.entity.RequestEntity;
import com.brabevio.abc.http.entity.RequestHandle;
import com.brabevio.huolhw.model.ListResponse;
import com.brabevio.huolhw.model.ServerConfig;

public class SmsApi extends BaseDataManager {
	private static final String basePath = "/user";
	private static final String checkSmsPath = String.format("%s/checkSms",basePath);

	/**
	 * Fixed at class initialisation like the other API hosts, so test-mode changes made later are
	 * not seen here.
	 */
	private static final String baseUrl = ServerConfig.INSTANCE.getBaseUrl();

	/**
	 * 验证码确认
	 */
	public RequestHandle<ListResponse> verifySmsCode(
			String smsCode,
			String mobile
	) {
			 RequestEntity requestEntity = new RequestEntity();
			 requestEntity.setHost(baseUrl);
			 requestEntity.setDesc("验证码确认");
			 requestEntity.setPath(checkSmsPath);
			 requestEntity.getParams().put("smsCode",String.valueOf(smsCode));
             requestEntity.getParams().put("mobile",String.valueOf(mobile));

			 requestEntity.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_POST);
			 requestEntity.setGsonTypeValue(new TypeToken<ListResponse>(){}.getType());
			 return request(requestEntity,new ListResponse());
	}
}
