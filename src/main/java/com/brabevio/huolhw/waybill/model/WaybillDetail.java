/*
 * Holds one waybill's details as plain text fields with matching getters and setters and no logic.
 * Every value, including money, weight, volume, piece count and dates, is a String. Nothing is
 * parsed or checked here, so callers convert as needed, and fields stay null until set.
 */
package com.brabevio.huolhw.waybill.model;

import com.brabevio.abc.http.entity.BaseEntity;

public class WaybillDetail extends BaseEntity {


    /**
     * Kept as text, so the exact formatting received is preserved; any arithmetic needs a parse
     * first.
     */
    private String totalmoney;

    private String weight;

    /**
     * Field names mix camelCase (orderCode, sendDate) with run-together lowercase (receivedate,
     * endstationname). The accessors follow each name exactly, so renaming a field means renaming
     * its getter and setter too.
     */
    private String orderCode;
    private String typearrive;
    private String sendTel;
    private String receiveTel;
    private String sendPerson;
    private String endstationname;
    /**
     * receivedate and sendDate are separate text values; nothing here orders or compares them.
     */
    private String receivedate;
    private String type;
    private String driverstatus;
    private String sendDate;
    private String id;
    private String startstationname;
    private String esusername;
    private String volume;

    /**
     * typemonthly, typereceipt, typebefore and typearrive are independent strings; nothing here
     * ties them together or limits their values.
     */
    private String typemonthly;
    private String typereceipt;
    private String receivePerson;

    private String typebefore;
    /**
     * piece is a string like the others, so "0", an empty string and null all stay distinct.
     */
    private String piece;
    private String estate;
    /**
     * mobile is stored apart from sendTel and receiveTel, and the three never affect each other.
     */
    private String mobile;


    /**
     * Accessors return and store the reference as given, so an unset field reads as null.
     */
    public String getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getTypearrive() {
        return typearrive;
    }

    public void setTypearrive(String typearrive) {
        this.typearrive = typearrive;
    }

    public String getSendTel() {
        return sendTel;
    }

    public void setSendTel(String sendTel) {
        this.sendTel = sendTel;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public String getSendPerson() {
        return sendPerson;
    }

    public void setSendPerson(String sendPerson) {
        this.sendPerson = sendPerson;
    }

    public String getEndstationname() {
        return endstationname;
    }

    public void setEndstationname(String endstationname) {
        this.endstationname = endstationname;
    }

    public String getReceivedate() {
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartstationname() {
        return startstationname;
    }

    public void setStartstationname(String startstationname) {
        this.startstationname = startstationname;
    }

    public String getEsusername() {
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

    public String getTypemonthly() {
        return typemonthly;
    }

    public void setTypemonthly(String typemonthly) {
        this.typemonthly = typemonthly;
    }

    public String getTypereceipt() {
        return typereceipt;
    }

    public void setTypereceipt(String typereceipt) {
        this.typereceipt = typereceipt;
    }

    public String getReceivePerson() {
        return receivePerson;
    }

    public void setReceivePerson(String receivePerson) {
        this.receivePerson = receivePerson;
    }

    public String getTypebefore() {
        return typebefore;
    }

    public void setTypebefore(String typebefore) {
        this.typebefore = typebefore;
    }

    public String getPiece() {
        return piece;
    }

    public void setPiece(String piece) {
        this.piece = piece;
    }

    public String getEstate() {
        return estate;
    }

    public void setEstate(String estate) {
        this.estate = estate;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * No field is derived from another, so setting one never changes any other.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
