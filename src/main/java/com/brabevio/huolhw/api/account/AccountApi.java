/*
 * Builds the account requests for login, registration and password reset. Each method fills a
 * fresh RequestEntity with the host from ServerConfig, a path under the shared base path, its form
 * parameters and POST. It then passes the entity to the inherited request method and returns the
 * handle that call gives back. All three expect a raw ListResponse, so callers read the outcome
 * from its status and message rather than from a model object.
 */
package com.brabevio.huolhw.api.account;

import com.google.gson.reflect.TypeToken;
import com.brabevio.abc.http.entity.BaseDataManager;
import com.brabevio.abc.http.entity.RequestEntity;
import com.brabevio.abc.http.entity.RequestHandle;
import com.brabevio.huolhw.model.ListResponse;
import com.brabevio.huolhw.model.ServerConfig;

public class AccountApi extends BaseDataManager {
	private static final String basePath = "/appdriver";
	/**
	 * Resolves to "/appdriver/loginsubmit"; the register and reset paths are built the same way
	 * from basePath.
	 */
	private static final String loginPath = String.format("%s/loginsubmit",basePath);
	private static final String registerPath = String.format("%s/regsubmit",basePath);
	private static final String resetPasswordPath = String.format("%s/resetkey",basePath);

	/**
	 * Read once when the class is initialised, so later changes to test mode or the API URL in
	 * ServerConfig do not reach these requests.
	 */
	private static final String baseUrl = ServerConfig.INSTANCE.getBaseUrl();

	/**
	 * 登录
	 */
	public RequestHandle<ListResponse> login(
			String phone,
			String password
	) {
			 RequestEntity requestEntity = new RequestEntity();
			 requestEntity.setHost(baseUrl);
			 requestEntity.setDesc("登录");
			 requestEntity.setPath(loginPath);
			 // String.valueOf turns a null phone or password into the text "null" instead of
			 // leaving the parameter out.
			 requestEntity.getParams().put("phone",String.valueOf(phone));
             requestEntity.getParams().put("password",String.valueOf(password));

			 requestEntity.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_POST);
			 // The TypeToken hands the parser the raw ListResponse type, so its generic list field
			 // has no concrete element type.
			 requestEntity.setGsonTypeValue(new TypeToken<ListResponse>(){}.getType());
			 return request(requestEntity,new ListResponse());
	}
	/**
	 * 注册提交
	 */
	public RequestHandle<ListResponse> register(
			String phone,
			String password
	) {
			 RequestEntity requestEntity = new RequestEntity();
			 requestEntity.setHost(baseUrl);
			 requestEntity.setDesc("注册提交");
			 requestEntity.setPath(registerPath);
			 requestEntity.getParams().put("phone",String.valueOf(phone));
             requestEntity.getParams().put("password",String.valueOf(password));

			 requestEntity.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_POST);
			 requestEntity.setGsonTypeValue(new TypeToken<ListResponse>(){}.getType());
			 return request(requestEntity,new ListResponse());
	}
	/**
	 * 重置密码
	 */
	public RequestHandle<ListResponse> resetPassword(
			String phone,
			String password,
			String confirmPwd
	) {
			 RequestEntity requestEntity = new RequestEntity();
			 requestEntity.setHost(baseUrl);
			 requestEntity.setDesc("重置密码");
			 requestEntity.setPath(resetPasswordPath);
			 requestEntity.getParams().put("phone",String.valueOf(phone));
             requestEntity.getParams().put("password",String.valueOf(password));
             // confirmPwd is sent as given; nothing here compares it with password.
             requestEntity.getParams().put("confirmPwd",String.valueOf(confirmPwd));

			 requestEntity.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_POST);
			 requestEntity.setGsonTypeValue(new TypeToken<ListResponse>(){}.getType());
			 return request(requestEntity,new ListResponse());
	}
}
