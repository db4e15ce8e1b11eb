/*
 * Holds one waybill row as text fields: the same fields as WaybillDetail plus drivertime,
 * isreport, corpname and paystatus. Setters keep the field names, but several getters are renamed.
 * For example, getAmount reads totalmoney and getToAddress reads endstationname, so a value's read
 * name and write name often differ. All values are Strings with no parsing or checks, and unset
 * fields read as null.
 */
package com.brabevio.huolhw.waybill.model;

import com.brabevio.abc.http.entity.BaseEntity;

public class WaybillRecord extends BaseEntity {

    private String weight;

    private String orderCode;

    /**
     * weight's accessors sit above the other fields but follow the same plain pattern.
     */
    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    private String receivedate;
    private String type;
    private String id;
    private String typemonthly;
    private String typereceipt;
    private String drivertime;
    private String receivePerson;
    private String piece;
    private String totalmoney;
    private String receiveTel;
    private String sendTel;
    private String typearrive;
    private String isreport;
    private String sendPerson;
    private String endstationname;
    private String corpname;
    private String driverstatus;
    private String sendDate;
    private String startstationname;
    private String esusername;
    private String volume;
    private String typebefore;
    private String mobile;
    private String estate;
    private String paystatus;


    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Reads receivedate, but its setter is setReceivedate. A JavaBeans tool would therefore see
     * arriveTime as read-only and receivedate as write-only.
     */
    public String getArriveTime() {
        return receivedate;
    }

    public void setReceivedate(String receivedate) {
        this.receivedate = receivedate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * getMonthBill reads typemonthly, and getReceiptBill below reads typereceipt, while the
     * setters keep the type- names.
     */
    public String getMonthBill() {
        return typemonthly;
    }

    public void setTypemonthly(String typemonthly) {
        this.typemonthly = typemonthly;
    }

    public String getReceiptBill() {
        return typereceipt;
    }

    public void setTypereceipt(String typereceipt) {
        this.typereceipt = typereceipt;
    }

    public String getDrivertime() {
        return drivertime;
    }

    public void setDrivertime(String drivertime) {
        this.drivertime = drivertime;
    }

    public String getReceivePerson() {
        return receivePerson;
    }

    public void setReceivePerson(String receivePerson) {
        this.receivePerson = receivePerson;
    }

    public String getPiece() {
        return piece;
    }

    public void setPiece(String piece) {
        this.piece = piece;
    }

    /**
     * getAmount returns totalmoney unchanged, as text.
     */
    public String getAmount() {
        return totalmoney;
    }

    public void setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public String getSendTel() {
        return sendTel;
    }

    public void setSendTel(String sendTel) {
        this.sendTel = sendTel;
    }

    /**
     * getArriveBill reads typearrive, which is distinct from getArriveTime and its receivedate.
     */
    public String getArriveBill() {
        return typearrive;
    }

    public void setTypearrive(String typearrive) {
        this.typearrive = typearrive;
    }

    public String getIsreport() {
        return isreport;
    }

    public void setIsreport(String isreport) {
        this.isreport = isreport;
    }

    public String getSendPerson() {
        return sendPerson;
    }

    public void setSendPerson(String sendPerson) {
        this.sendPerson = sendPerson;
    }

    /**
     * getToAddress reads endstationname, and getFromAddress below reads startstationname.
     */
    public String getToAddress() {
        return endstationname;
    }

    public void setEndstationname(String endstationname) {
        this.endstationname = endstationname;
    }

    public String getCorpname() {
        return corpname;
    }

    public void setCorpname(String corpname) {
        this.corpname = corpname;
    }

    public String getDriverstatus() {
        return driverstatus;
    }

    public void setDriverstatus(String driverstatus) {
        this.driverstatus = driverstatus;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getFromAddress() {
        return startstationname;
    }

    public void setStartstationname(String startstationname) {
        this.startstationname = startstationname;
    }

    /**
     * getContact reads esusername, and getContactPhone below reads mobile.
     */
    public String getContact() {
        return esusername;
    }

    public void setEsusername(String esusername) {
        this.esusername = esusername;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * getReceiveBill reads typebefore, not typereceipt, which getReceiptBill returns.
     */
    public String getReceiveBill() {
        return typebefore;
    }

    public void setTypebefore(String typebefore) {
        this.typebefore = typebefore;
    }

    public String getContactPhone() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEstate() {
        return estate;
    }

    public void setEstate(String estate) {
        this.estate = estate;
    }

    /**
     * getStatus returns only paystatus; driverstatus and estate have their own getters.
     */
    public String getStatus() {
        return paystatus;
    }

    /**
     * Writes the value that getStatus reads.
     */
    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
    }
}
