/*
 * Holds paging details parsed from a response, keeping every value, numbers and yes/no flags
 * alike, as a String with plain getters and setters.
 */
package com.brabevio.huolhw.model;

import com.brabevio.abc.http.entity.BaseEntity;

/**
 * An instance made with new PageInfo(), which the response classes return when none was parsed,
 * has every field null.
 */
public class PageInfo extends BaseEntity {
    /**
     * pageNum and pageSize are text, so a caller that needs numbers must parse them.
     * Integer.parseInt("2") gives 2, while null or non-digit text throws NumberFormatException.
     */
    private String pageNum;
    private String pageSize;
    private String size;
    private String orderBy;
    private String startRow;
    private String endRow;
    private String total;
    private String pages;
    /**
     * Here list is a String, unlike the generic list in ListResponse, so Gson can fill it from a
     * JSON string or primitive but not from an array or object.
     */
    private String list;
    private String firstPage;
    private String prePage;
    private String nextPage;
    private String lastPage;
    /**
     * The flags from isFirstPage to hasNextPage are text too, so a check reads
     * "true".equals(getHasNextPage()) rather than a boolean, and a null then counts as false.
     */
    private String isFirstPage;
    private String isLastPage;
    private String hasPreviousPage;
    private String hasNextPage;
    private String navigatePages;
    
    public String getPageNum() {
        return pageNum;
    }
    
    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }
    
    public String getPageSize() {
        return pageSize;
    }
    
    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
    
    public String getSize() {
        return size;
    }
    
    public void setSize(String size) {
        this.size = size;
    }
    
    public String getOrderBy() {
        return orderBy;
    }
    
    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }
    
    public String getStartRow() {
        return startRow;
    }
    
    public void setStartRow(String startRow) {
        this.startRow = startRow;
    }
    
    public String getEndRow() {
        return endRow;
    }
    
    public void setEndRow(String endRow) {
        this.endRow = endRow;
    }
    
    public String getTotal() {
        return total;
    }
    
    public void setTotal(String total) {
        this.total = total;
    }
    
    public String getPages() {
        return pages;
    }
    
    public void setPages(String pages) {
        this.pages = pages;
    }
    
    public String getList() {
        return list;
    }
    
    public void setList(String list) {
        this.list = list;
    }
    
    public String getFirstPage() {
        return firstPage;
    }
    
    public void setFirstPage(String firstPage) {
        this.firstPage = firstPage;
    }
    
    public String getPrePage() {
        return prePage;
    }
    
    public void setPrePage(String prePage) {
        this.prePage = prePage;
    }
    
    public String getNextPage() {
        return nextPage;
    }
    
    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }
    
    public String getLastPage() {
        return lastPage;
    }
    
    public void setLastPage(String lastPage) {
        this.lastPage = lastPage;
    }
    
    /**
     * The accessor keeps the "Is" from the field name. Under default Gson naming, JSON keys are
     * matched to these field names, not to the accessors.
     */
    public String getIsFirstPage() {
        return isFirstPage;
    }
    
    public void setIsFirstPage(String isFirstPage) {
        this.isFirstPage = isFirstPage;
    }
    
    public String getIsLastPage() {
        return isLastPage;
    }
    
    public void setIsLastPage(String isLastPage) {
        this.isLastPage = isLastPage;
    }
    
    public String getHasPreviousPage() {
        return hasPreviousPage;
    }
    
    public void setHasPreviousPage(String hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
    }
    
    public String getHasNextPage() {
        return hasNextPage;
    }
    
    public void setHasNextPage(String hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
    
    public String getNavigatePages() {
        return navigatePages;
    }
    
    public void setNavigatePages(String navigatePages) {
        this.navigatePages = navigatePages;
    }
}
