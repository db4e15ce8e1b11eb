/*
 * Builds the driver's server requests. Each method fills a fresh RequestEntity with the host from
 * ServerConfig, a path under "/v1/appdriver", its string parameters and POST, then hands it to the
 * inherited request method and returns the handle. Methods that only report an outcome expect the
 * raw ListResponse. Methods returning records declare DataResponse of a model type and pass a
 * TypeToken carrying that full generic type, so the parsed message field holds the model object.
 * Between calls, the class itself shares only the static paths and the host.
 */
package com.brabevio.huolhw.api.driver;

import com.google.gson.reflect.TypeToken;
import com.brabevio.abc.http.entity.BaseDataManager;
import com.brabevio.abc.http.entity.RequestEntity;
import com.brabevio.abc.http.entity.RequestHandle;
import com.brabevio.huolhw.model.DataResponse;
import com.brabevio.huolhw.model.ListResponse;
import com.brabevio.huolhw.model.ServerConfig;
import com.brabevio.huolhw.order.model.OrderChange;
import com.brabevio.huolhw.order.model.OrderChangeList;
import com.brabevio.huolhw.order.model.OrderDetail;
import com.brabevio.huolhw.order.model.OrderSigninInfo;
import com.brabevio.huolhw.order.model.StatisticsQuery;
import com.brabevio.huolhw.order.model.WaybillDetail;

public class DriverApi extends BaseDataManager {
	/**
	 * This prefix differs from the "/appdriver" prefix in AccountApi, so the two classes reach
	 * separate path trees on the same host.
	 */
	private static final String basePath = "/v1/appdriver";
	private static final String feedbackPath = String.format("%s/feedback",basePath);
	private static final String checkMobilePath = String.format("%s/checkmobile",basePath);
	private static final String modifyPasswordPath = String.format("%s/modifypwd",basePath);
	private static final String uploadLocationPath = String.format("%s/uploadlocation",basePath);	//上传经纬度
	private static final String driverOrderInfoPath = String.format("%s/driverOrderInfo",basePath);
	private static final String orderListPath = String.format("%s/orderlist",basePath);
	private static final String orderInfoPath = String.format("%s/orderinfo",basePath);
	private static final String backSendPagePath = String.format("%s/backsendpage",basePath);
	private static final String settleInfoPath = String.format("%s/settleinfo",basePath);
	private static final String statisticsPath = String.format("%s/statistics",basePath);

	/**
	 * As in the other API classes, this is captured once at class initialisation, so setting test
	 * mode or the API URL afterwards leaves this host unchanged.
	 */
	private static final String baseUrl = ServerConfig.INSTANCE.getBaseUrl();

	/**
	 * 上传经纬度
	 */
	public RequestHandle<ListResponse> uploadLocation(
			String uuid,
			String latitude,
			String longitude,
			String address
	) {
			 RequestEntity requestEntity = new RequestEntity();
			 requestEntity.setHost(baseUrl);
			 requestEntity.setDesc("上传经纬度");
			 requestEntity.setPath(uploadLocationPath);
			 // Coordinates arrive as strings and are sent unchanged, so their format (for example
			 // "31.23" and "121.47") is whatever the caller passes, and a null becomes the text
			 // "null".
			 requestEntity.getParams().put("uuid",String.valueOf(uuid));
             requestEntity.getParams().put("latitude",String.valueOf(latitude));
             requestEntity.getParams().put("longitude",String.valueOf(longitude));
             requestEntity.getParams().put("address",String.valueOf(address));

			 requestEntity.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_POST);
			 requestEntity.setGsonTypeValue(new TypeToken<ListResponse>(){}.getType());
			 return request(requestEntity,new ListResponse());
	}
	/**
	 * 意见反馈
	 */
	public RequestHandle<ListResponse> submitFeedback(
			String remark
	) {
			 RequestEntity requestEntity = new RequestEntity();
			 requestEntity.setHost(baseUrl);
			 requestEntity.setDesc("意见反馈");
			 requestEntity.setPath(feedbackPath);
			 requestEntity.getParams().put("remark",String.valueOf(remark));

			 requestEntity.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_POST);
			 requestEntity.setGsonTypeValue(new TypeToken<ListResponse>(){}.getType());
			 return request(requestEntity,new ListResponse());
	}
	/**
	 * 检查手机号码是否被占用
	 */
	public RequestHandle<ListResponse> checkMobileOccupied(
			String mobile
	) {
			 RequestEntity requestEntity = new RequestEntity();
			 // Expects a raw ListResponse, so any answer comes back in its status, message or
			 // untyped list rather than in a model object.
			 requestEntity.setHost(baseUrl);
			 requestEntity.setDesc("检查手机号码是否被占用");
			 requestEntity.setPath(checkMobilePath);
			 requestEntity.getParams().put("mobile",String.valueOf(mobile));

			 requestEntity.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_POST);
			 requestEntity.setGsonTypeValue(new TypeToken<ListResponse>(){}.getType());
			 return request(requestEntity,new ListResponse());
	}
	/**
	 * 修改密码
	 */
	public RequestHandle<ListResponse> modifyPassword(
			String id,
			String oldPassword,
			String newPassword,
			String passwordConfirm
	) {
			 RequestEntity requestEntity = new RequestEntity();
			 requestEntity.setHost(baseUrl);
			 requestEntity.setDesc("修改密码");
			 // Puts the id in the path as well as in the parameters. An id of "42" gives
			 // "/v1/appdriver/modifypwd/42", and a null id gives ".../modifypwd/null" because
			 // string concatenation prints null that way.
			 requestEntity.setPath(modifyPasswordPath  + "/" +id);
			 requestEntity.getParams().put("id",String.valueOf(id));
             // These three values skip String.valueOf, so a null reaches the parameter map as null
             // rather than as the text "null". Every other parameter in this class is wrapped.
             requestEntity.getParams().put("oldpassword",oldPassword);
             requestEntity.getParams().put("newpassword",newPassword);
             requestEntity.getParams().put("passwordconfirm",passwordConfirm);

			 requestEntity.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_POST);
			 requestEntity.setGsonTypeValue(new TypeToken<ListResponse>(){}.getType());
			 return request(requestEntity,new ListResponse());
	}
	/**
	 * 回单页面数据
	 */
	public RequestHandle<DataResponse<OrderSigninInfo>> getBackSendPage(
			String id,
			String orderId
	) {
			 RequestEntity requestEntity = new RequestEntity();
			 requestEntity.setHost(baseUrl);
			 requestEntity.setDesc("回单页面数据");
			 requestEntity.setPath(backSendPagePath);
			 requestEntity.getParams().put("id",String.valueOf(id));
             // The key sent is the lower-case "orderid", not the Java argument name orderId.
             requestEntity.getParams().put("orderid",String.valueOf(orderId));

			 requestEntity.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_POST);
			 // The TypeToken carries DataResponse<OrderSigninInfo> so Gson can build the generic
			 // message field as that model; the raw DataResponse passed alongside has no type
			 // argument.
			 requestEntity.setGsonTypeValue(new TypeToken<DataResponse<OrderSigninInfo>>(){}.getType());
			 return request(requestEntity,new DataResponse());
	}
	/**
	 * 账单详情
	 */
	public RequestHandle<DataResponse<OrderDetail>> getSettleInfo(
			String id,
			String type
	) {
			 RequestEntity requestEntity = new RequestEntity();
			 requestEntity.setHost(baseUrl);
			 requestEntity.setDesc("账单详情");
			 requestEntity.setPath(settleInfoPath);
			 // The same id and type pair is sent by this method and the three order methods below
			 // it; only the path and the expected model differ.
			 requestEntity.getParams().put("id",String.valueOf(id));
             requestEntity.getParams().put("type",String.valueOf(type));

			 requestEntity.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_POST);
			 requestEntity.setGsonTypeValue(new TypeToken<DataResponse<OrderDetail>>(){}.getType());
			 return request(requestEntity,new DataResponse());
	}
	/**
	 * 接单页面-运单列表-点击：展示运单详情数据
	 */
	public RequestHandle<DataResponse<OrderChange>> getDriverOrderInfo(
			String id,
			String type
	) {
			 RequestEntity requestEntity = new RequestEntity();
			 requestEntity.setHost(baseUrl);
			 requestEntity.setDesc("接单页面-运单列表-点击：展示运单详情数据");
			 requestEntity.setPath(driverOrderInfoPath);
			 requestEntity.getParams().put("id",String.valueOf(id));
             requestEntity.getParams().put("type",String.valueOf(type));

			 requestEntity.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_POST);
			 requestEntity.setGsonTypeValue(new TypeToken<DataResponse<OrderChange>>(){}.getType());
			 return request(requestEntity,new DataResponse());
	}
	/**
	 * 接单页面-查看运单-查看订单（显示订单列表）
	 */
	public RequestHandle<DataResponse<OrderChangeList>> getOrderList(
			String id,
			String type
	) {
			 RequestEntity requestEntity = new RequestEntity();
			 requestEntity.setHost(baseUrl);
			 requestEntity.setDesc("接单页面-查看运单-查看订单（显示订单列表）");
			 requestEntity.setPath(orderListPath);
			 requestEntity.getParams().put("id",String.valueOf(id));
             requestEntity.getParams().put("type",String.valueOf(type));

			 requestEntity.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_POST);
			 requestEntity.setGsonTypeValue(new TypeToken<DataResponse<OrderChangeList>>(){}.getType());
			 // The list arrives wrapped in OrderChangeList as the message, not in DataResponse's
			 // own list field, which is a plain String.
			 return request(requestEntity,new DataResponse());
	}
	/**
	 * 订单详情
	 */
	public RequestHandle<DataResponse<WaybillDetail>> getOrderInfo(
			String id,
			String type,
			String orderId
	) {
			 RequestEntity requestEntity = new RequestEntity();
			 requestEntity.setHost(baseUrl);
			 requestEntity.setDesc("订单详情");
			 requestEntity.setPath(orderInfoPath);
			 requestEntity.getParams().put("id",String.valueOf(id));
             requestEntity.getParams().put("type",String.valueOf(type));
             // Adds orderid to the same id and type pair, using the same lower-case key as
             // getBackSendPage.
             requestEntity.getParams().put("orderid",String.valueOf(orderId));

			 requestEntity.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_POST);
			 requestEntity.setGsonTypeValue(new TypeToken<DataResponse<WaybillDetail>>(){}.getType());
			 return request(requestEntity,new DataResponse());
	}
	/**
	 * 本月运费、本月接单等数据
	 */
	public RequestHandle<DataResponse<StatisticsQuery>> getMonthlyStatistics(

	) {
			 RequestEntity requestEntity = new RequestEntity();
			 requestEntity.setHost(baseUrl);
			 requestEntity.setDesc("本月运费、本月接单等数据");
			 // Sets no parameters at all, so the request carries only the host, path, description
			 // and POST type.
			 requestEntity.setPath(statisticsPath);

			 requestEntity.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_POST);
			 requestEntity.setGsonTypeValue(new TypeToken<DataResponse<StatisticsQuery>>(){}.getType());
			 return request(requestEntity,new DataResponse());
	}
}
