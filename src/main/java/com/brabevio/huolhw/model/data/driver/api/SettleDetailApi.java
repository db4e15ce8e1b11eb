/*
 * Fetches the driver's settlement-detail list one page at a time. getWaybillList builds a POST to
 * the settleDetail path under the configured base URL, passes it to the inherited request method
 * and types the result so the body parses into a ListResponse of SettleDetail items.
 */
package com.brabevio.huolhw.model.data.driver.api;

import com.google.gson.reflect.TypeToken;
import com.brabevio.abc.http.entity.BaseDataManager;
import com.brabevio.abc.http.entity.RequestEntity;
import com.brabevio.abc.http.entity.RequestHandle;
import com.brabevio.huolhw.model.data.driver.api.bean.SettleDetail;
import com.brabevio.huolhw.model.ListResponse;
import com.brabevio.huolhw.model.ServerConfig;

import java.util.List;

public class SettleDetailApi extends BaseDataManager {

    /**
     * Read once when the class initialises, so a later change to the configured base URL does not
     * reach requests built here.
     */
    private static final String BASE_URL=ServerConfig.INSTANCE.getBaseUrl();


    private static  final String BASE_PATH="/v1/driver";
    private static final String SETTLE_DETAIL_PATH=String.format("%s/settleDetail", BASE_PATH);

    public RequestHandle<ListResponse<List<SettleDetail>>> getWaybillList(int pageSize, int page) {
        RequestEntity requestEntity=new RequestEntity();
        requestEntity.setHost(BASE_URL);
        requestEntity.setDesc("结算中心-结算明细");
        requestEntity.setPath(SETTLE_DETAIL_PATH);
        // The zero-based page becomes a one-based value sent under offset: page 0 sends "1", and
        // page 2 sends "3". limit carries pageSize unchanged.
        requestEntity.getParams().put("offset", String.valueOf(page+1));
        requestEntity.getParams().put("limit", String.valueOf(pageSize));
        requestEntity.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_POST);
        requestEntity.setGsonTypeValue(new TypeToken<ListResponse<List<SettleDetail>>>(){}.getType());
        return request(requestEntity,new ListResponse<List<SettleDetail>>());
    }
}
