/*
 * Builds the driver's order requests against one base URL and path prefix: a paged new-order list,
 * a status change for one id, a paged settlement list and a statistics query. Each method fills a
 * fresh RequestEntity with host, description, path and form parameters, sets POST, records the
 * Gson target type and returns the handle from the inherited request method. Calls therefore share
 * only the static constants. The two paged methods turn the caller's zero-based page into a
 * one-based offset.
 */
package com.brabevio.huolhw.model.data.driver.api.order;

import com.google.gson.reflect.TypeToken;
import com.brabevio.abc.http.entity.BaseDataManager;
import com.brabevio.abc.http.entity.RequestEntity;
import com.brabevio.abc.http.entity.RequestHandle;
import com.brabevio.huolhw.model.ListResponse;
import com.brabevio.huolhw.model.ServerConfig;
import com.brabevio.huolhw.waybill.model.WaybillDetail;
import com.brabevio.huolhw.waybill.model.WaybillRecord;

import java.util.List;

public class DriverOrderApi extends BaseDataManager {

    /**
     * Evaluated once when the class initialises, so the paths below are fixed for the life of the
     * class.
     */
    private static final String BASE_URL=ServerConfig.INSTANCE.getBaseUrl();


    private static  final String BASE_PATH="/v1/driver/order";
    /**
     * Each path is the prefix plus one segment; for example, NEW_LIST_PATH becomes
     * /v1/driver/order/newlist.
     */
    private static final String NEW_LIST_PATH=String.format("%s/newlist", BASE_PATH);
    private static final String UPDATE_STATUS_PATH=String.format("%s/updateDriverstatus", BASE_PATH);
    private static final String SETTLE_LIST_PATH=String.format("%s/settleList", BASE_PATH);
    private static final String STATISTICS_PATH = String.format("%s/statistics", BASE_PATH);

    public RequestHandle<ListResponse<List<WaybillDetail>>> loadNewOrders(int pageSize, int page) {
        RequestEntity requestEntity=new RequestEntity();
        requestEntity.setHost(BASE_URL);
        requestEntity.setDesc("手机端登录后，司机的运单列表数据");
        requestEntity.setPath(NEW_LIST_PATH);
        // A zero-based page maps to a one-based offset: page 0 sends "1" and page 4 sends "5".
        // getBillList converts the page the same way.
        requestEntity.getParams().put("offset", String.valueOf(page+1));
        requestEntity.getParams().put("limit", String.valueOf(pageSize));
        requestEntity.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_POST);
        requestEntity.setGsonTypeValue(new TypeToken<ListResponse<List<WaybillDetail>>>(){}.getType());
        return request(requestEntity,new ListResponse<List<WaybillDetail>>());
    }

    /**
     * The raw ListResponse gives Gson no type argument, so this call produces no typed payload,
     * and callers can read only what the raw type exposes.
     */
    public RequestHandle<ListResponse> updateDriverStatus(String id, String driverStatus) {
        RequestEntity requestEntity=new RequestEntity();
        requestEntity.setHost(BASE_URL);
        requestEntity.setDesc("状态切换");
        requestEntity.setPath(UPDATE_STATUS_PATH);
        // String.valueOf on a String argument resolves to valueOf(Object), so a null id or
        // driverStatus is sent as the text "null" rather than being left out.
        requestEntity.getParams().put("id", String.valueOf(id));
        requestEntity.getParams().put("driverstatus", String.valueOf(driverStatus));
        requestEntity.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_POST);
        requestEntity.setGsonTypeValue(new TypeToken<ListResponse>(){}.getType());
        return request(requestEntity,new ListResponse());
    }

    public RequestHandle<ListResponse<List<WaybillRecord>>> getBillList(int pageSize, int page) {
        RequestEntity requestEntity=new RequestEntity();
        requestEntity.setHost(BASE_URL);
        requestEntity.setDesc("结算中心-运单结算");
        requestEntity.setPath(SETTLE_LIST_PATH);
        requestEntity.getParams().put("offset", String.valueOf(page+1));
        requestEntity.getParams().put("limit", String.valueOf(pageSize));
        requestEntity.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_POST);
        requestEntity.setGsonTypeValue(new TypeToken<ListResponse<List<WaybillRecord>>>(){}.getType());
        return request(requestEntity,new ListResponse<List<WaybillRecord>>());
    }

    /**
     * Unpaged: only endtime is sent, and the payload parses as a list of rows, each row a list of
     * strings.
     */
    public RequestHandle<ListResponse<List<List<String>>>> loadStatistics(String endTime) {
        RequestEntity requestEntity=new RequestEntity();
        requestEntity.setHost(BASE_URL);
        requestEntity.setDesc("结算中心-结算明细");
        requestEntity.setPath(STATISTICS_PATH);
        // A null endTime is likewise sent as the text "null".
        requestEntity.getParams().put("endtime", String.valueOf(endTime));
        requestEntity.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_POST);
        requestEntity.setGsonTypeValue(new TypeToken<ListResponse<List<List<String>>>>(){}.getType());
        return request(requestEntity,new ListResponse<List<List<String>>>());
    }
}
