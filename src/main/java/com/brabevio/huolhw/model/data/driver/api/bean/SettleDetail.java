/*
 * Holds one settlement-detail row as text fields with accessors; it is the element type that the
 * settlement-detail request parses into. Most getters are named for the list row they feed rather
 * than the field they read, while setters keep the field names, so every pair except id and type
 * has different read and write names.
 */
package com.brabevio.huolhw.model.data.driver.api.bean;

import com.brabevio.abc.http.entity.BaseEntity;

public class SettleDetail extends BaseEntity {


    private String id;
    private String totalfreight;
    private String fsdate;
    private String linkman;
    private String ordercode;
    private String type;
    private String corp_name;
    private String mobile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns totalfreight: a bean-style tool sees a read-only amount and a write-only
     * totalfreight, while a field-based mapper fills totalfreight from its own key. getCreateTime,
     * getContact, getWaybillNo and getContactPhone split the same way from their setters.
     */
    public String getAmount() {
        return totalfreight;
    }

    public void setTotalfreight(String totalfreight) {
        this.totalfreight = totalfreight;
    }

    /**
     * Returns fsdate as raw text; nothing here parses it as a date, so formatting is up to the
     * caller.
     */
    public String getCreateTime() {
        return fsdate;
    }

    public void setFsdate(String fsdate) {
        this.fsdate = fsdate;
    }

    public String getContact() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getWaybillNo() {
        return ordercode;
    }

    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The getter is named for the list row that reads it (company), while the field keeps the JSON
     * key corp_name.
     */
    public String getCompany() {
        return corp_name;
    }

    public void setCorpName(String corp_name) {
        this.corp_name = corp_name;
    }

    public String getContactPhone() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
