/*
 * Response shape for calls that return one model object. Gson fills message with the type T named
 * by the caller's TypeToken, status decides success, and the paging counts stay as text.
 */
package com.brabevio.huolhw.model;

import android.text.TextUtils;
import com.brabevio.abc.http.entity.ResponseEntity;

public class DataResponse<T> extends ResponseEntity {
    
    private PageInfo pageInfo;
    
    private String status;
    private String recordsTotal;
    private String recordsFiltered;
    private String total;
    
    @Override
    public boolean isSuccess() {
        // TextUtils.equals treats null against "OK" as unequal, so a missing status counts as
        // failure; lower-case "ok" fails too.
        return TextUtils.equals(getStatus(), "OK");
    }
    
    public PageInfo getPageInfo() {
        // Returns a fresh empty PageInfo when none was parsed, so callers need no null check.
        // Values set on that fallback object are lost on the next call.
        return pageInfo == null ? new PageInfo() : pageInfo;
    }
    
    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
    
    public String getStatus() {
        return status;
    }
    
    public void setStatus(String status) {
        this.status = status;
    }
    
    public String getRecordsTotal() {
        return recordsTotal;
    }
    
    public void setRecordsTotal(String recordsTotal) {
        this.recordsTotal = recordsTotal;
    }
    
    public String getRecordsFiltered() {
        return recordsFiltered;
    }
    
    public void setRecordsFiltered(String recordsFiltered) {
        this.recordsFiltered = recordsFiltered;
    }
    
    public String getTotal() {
        return total;
    }
    
    public void setTotal(String total) {
        this.total = total;
    }
    
    private String list;
    
    public String getList() {
        return list;
    }
    
    public void setList(String list) {
        this.list = list;
    }
    
    private T message;
    
    public T getMessage() {
        return message;
    }
    
    public void setMessage(T message) {
        this.message = message;
    }
}
