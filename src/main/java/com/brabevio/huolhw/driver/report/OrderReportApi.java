/*
 * Builds upload requests that attach report data to an order under /v1/appdriver/order. One sends
 * a single file to addreport, and the other sends several files plus ids to addreports. Each fills
 * a fresh RequestEntity as a file-upload request, with text in the params and file strings in the
 * file map. It then hands the entity to the inherited request call with a ListResponse type token.
 */
package com.brabevio.huolhw.driver.report;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.brabevio.abc.http.entity.BaseDataManager;
import com.brabevio.abc.http.entity.RequestEntity;
import com.brabevio.abc.http.entity.RequestHandle;
import com.brabevio.huolhw.model.ListResponse;
import com.brabevio.huolhw.model.ServerConfig;

import java.util.List;

public class OrderReportApi extends BaseDataManager {

    private static final String ORDER_BASE_PATH = "/v1/appdriver/order";
    private static final String BASE_URL = ServerConfig.INSTANCE.getBaseUrl();

    private static final String ADD_REPORT_PATH = String.format("%s/addreport", ORDER_BASE_PATH);
    private static final String ADD_REPORTS_PATH = String.format("%s/addreports", ORDER_BASE_PATH);


    /**
     * reportFiles and reportFileIds must not be null, because size() is called on each one. An
     * empty list just skips its loop, and the id parameter is sent only when uuid is non-empty.
     */
    public RequestHandle<ListResponse> uploadReportFiles(String uuid,String orderId,String reportDetail,List<String> reportFiles,List<String> reportFileIds){
        RequestEntity request = new RequestEntity();
        request.setHost(BASE_URL);
        request.setDesc("回单多文件上传");
        request.setPath(ADD_REPORTS_PATH);

        if(!TextUtils.isEmpty(uuid)){
            request.getParams().put("id", String.valueOf(uuid));
        }
        // orderId and reportDetail are always added. String.valueOf turns a null argument into the
        // text null, and that text is what gets sent.
        request.getParams().put("orderid", String.valueOf(orderId));
        request.getParams().put("reportDetail", String.valueOf(reportDetail));

        if(reportFileIds.size()>0){
            for(String str:reportFileIds){
            // Every id is put under the one key delReprotFileId, and every file under the one key
            // reportFile below. How repeated puts to one key are sent depends on the maps that
            // getParams and getFileMap return.
            request.getParams().put("delReprotFileId",String.valueOf(str));

            }

        }
        if(reportFiles.size()>0){

            for(String str:reportFiles){
                request.getFileMap().put("reportFile", String.valueOf(str));

            }
        }

        request.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_FILE_UPLOAD);
        request.setGsonTypeValue(new TypeToken<ListResponse>() {
        }.getType());
        return this.request(request, new ListResponse());
    }

    /**
     * Unlike uploadReportFiles, this method always sends id, so a null uuid becomes the text null.
     * Only this method sends taskid, and the single file is attached only when reportFile is
     * non-empty.
     */
    public RequestHandle<ListResponse> uploadReport(String uuid,String taskId,String orderId,String reportDetail,String reportFile){
        RequestEntity request = new RequestEntity();
        request.setHost(BASE_URL);
        request.setDesc("回单上传");
        request.setPath(ADD_REPORT_PATH);

        request.getParams().put("id", String.valueOf(uuid));
        request.getParams().put("taskid", String.valueOf(taskId));
        request.getParams().put("orderid", String.valueOf(orderId));
        request.getParams().put("reportDetail", String.valueOf(reportDetail));

        if(!TextUtils.isEmpty(reportFile)){
            request.getFileMap().put("reportFile", String.valueOf(reportFile));
        }

        request.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_FILE_UPLOAD);
        request.setGsonTypeValue(new TypeToken<ListResponse>() {
        }.getType());
        return this.request(request, new ListResponse());
    }

}
