/*
 * Holds the sign-in data for one order as a tree of mutable holders. The outer OrderSigninInfo
 * carries an id, one SigninRecord under the property singin, one OrderDetail under oldorder, and a
 * List of SigninFile objects. Every accessor in the file reads or assigns a single field with no
 * checks, conversion or copying, so values come back exactly as they were stored and stay null
 * until set. Each nested class is static and extends BaseEntity on its own, so it can be created
 * and filled without an outer instance. No method here calls another, so fields can be set in any
 * order.
 */
package com.brabevio.huolhw.order.model;

import com.brabevio.abc.http.entity.BaseEntity;
import java.util.List;

/**
 * Declares no constructor, so Java supplies a public no-argument one and every field starts as
 * null. A caller that reads singin, oldorder or orderSigninFiles before setting them gets null,
 * not an empty object or an empty list. Nothing is synchronized: all fields are plain mutable
 * references, so sharing one instance across threads needs coordination outside this class.
 */
public class OrderSigninInfo extends BaseEntity {

    /**
     * Outer identifier, separate from the id fields inside SigninRecord, OrderDetail and
     * SigninFile. Setting any one of them never changes the others, and nothing checks that they
     * agree.
     */
    private String id;

    /**
     * Bean tools derive the property name singin from getSingin and setSingin. A name-based
     * mapping that uses any other spelling will not reach this field.
     */
    private SigninRecord singin;

    /**
     * The setter stores the given OrderDetail object itself. Edits made through the caller's own
     * reference after the call therefore show up here too, and the reverse also holds.
     */
    private OrderDetail oldorder;

    /**
     * Returns the stored list itself, not a copy. Adding or removing entries through the returned
     * list changes this object's contents. If the setter was never called, the result is null.
     */
    public List<SigninFile> getOrderSigninFiles() {
        return orderSigninFiles;
    }

    /**
     * Keeps the caller's list reference as it is, with no copy, no null check and no check on
     * element count. An empty list, a null list and a list holding null entries are all accepted
     * and returned unchanged.
     */
    public void setOrderSigninFiles(List<SigninFile> orderSigninFiles) {
        this.orderSigninFiles = orderSigninFiles;
    }

    /**
     * Declared after its accessors. Where a field sits among the members does not affect
     * behaviour, because Java resolves the field by name anywhere in the class body.
     */
    private List<SigninFile> orderSigninFiles;
    public String getId() {
        return id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public SigninRecord getSingin() {
        return singin;
    }
    
    public void setSingin(SigninRecord singin) {
        this.singin = singin;
    }
    
    public OrderDetail getOldorder() {
        return oldorder;
    }
    
    public void setOldorder(OrderDetail oldorder) {
        this.oldorder = oldorder;
    }

    /**
     * Flat holder of one order's values in which every field is a String, including those whose
     * names point at counts, weights, fees and dates. Nothing here parses, validates or formats
     * them, so numeric or date handling, and any failure on malformed text, falls to the caller.
     * For example, setting weight to "12.5" returns the text "12.5", and adding two weights means
     * parsing both first.
     */
    public static class OrderDetail extends BaseEntity{

        /**
         * Held as text with no format rule. Comparing two values with String.compareTo orders them
         * character by character, which matches time order only if every value uses the same
         * fixed-width layout.
         */
        private String createtime;
        private String businessNumber;
        private String businessType;
        private String businesstypename;
        private String complete;
        private String deliveryStatus;
        private String id;
        private String orderCode;
        /**
         * The four sch_ fields keep underscore names while their accessors use camel case. Bean
         * introspection therefore exposes properties such as schSenddateStart, while reading
         * declared fields by reflection sees sch_senddate_start. Both names refer to the same
         * storage, so a mapping must pick one style consistently.
         */
        private String sch_senddate_start;
        private String sch_senddate_end;
        private String sch_receivedate_start;
        private String sch_receivedate_end;
        private String sendPerson;
        private String sendUnit;
        private String sendTel;
        private String sendBiztel;
        /**
         * shipProvince, shipCity, shipCounty and shipAddress are stored as separate Strings and
         * never joined or checked against each other here. A caller that needs one address line
         * has to assemble it itself.
         */
        private String shipProvince;
        private String shipCity;
        private String shipCounty;
        private String placeOfReceipt;
        /**
         * The place group works the same way as the ship group. placeOfReceipt is not built from
         * placeProvince, placeCity or placeCounty, and setting one leaves the rest untouched.
         */
        private String placeProvince;
        private String placeCity;
        private String placeCounty;
        private String receivePerson;
        private String receiveUnit;
        private String receiveTel;
        private String receiveBiztel;
        private String notice;
        private String senddate;
        private String receivedate;
        private String goodsNumber;
        private String shipAddress;
        private String receiveAddress;
        private String detail;
        private String sendAddress;
        /**
         * Stored as text like the other fee-named fields. An empty string and null are distinct
         * values, and both pass through the accessors unchanged.
         */
        private String payinfofee;
        /**
         * reportType and reportTypeName, like reportStatus and reportStatusName, are separate
         * fields with no link in code. Setting one leaves the other as it was, so keeping them
         * consistent is the caller's job.
         */
        private String reportType;
        private String reportStatus;

        /**
         * The accessor names differ in casing style. JavaBeans introspection derives the property
         * names sortName and sortorder, so a mapping that expects sortOrder will not find the
         * second one.
         */
        public String getSortName() {
            return sortName;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        public String getSortorder() {
            return sortorder;
        }

        public void setSortorder(String sortorder) {
            this.sortorder = sortorder;
        }

        /**
         * These sit on the same object as the order values, so one OrderDetail can carry both data
         * and sorting parameters. Nothing in this file reads them beyond the getters.
         */
        private String sortName;
        private String sortorder;

        /**
         * A plain String with no logic attached. The same fields, sortName, sortorder, lockstep,
         * id and ids, are declared again in SigninFile and SigninRecord, and each copy is
         * independent.
         */
        private String lockstep;


        /**
         * Separate from id and held in a single String. If several values are packed into it,
         * splitting and joining them happens outside this class.
         */
        private String ids;


        public String getLockstep() {
            return lockstep;
        }

        public void setLockstep(String lockstep) {
            this.lockstep = lockstep;
        }


        public String getIds() {
            return ids;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getSenddate() {
            return senddate;
        }

        public void setSenddate(String senddate) {
            this.senddate = senddate;
        }

        /**
         * The getter name decides the bean property name here, not the field name. Renaming the
         * field alone keeps the property schSenddateStart, while renaming the method changes what
         * bean tools see.
         */
        public String getSchSenddateStart() {
            return sch_senddate_start;
        }

        public void setSchSenddateStart(String sch_senddate_start) {
            this.sch_senddate_start = sch_senddate_start;
        }

        public String getSchSenddateEnd() {
            return sch_senddate_end;
        }

        public void setSchSenddateEnd(String sch_senddate_end) {
            this.sch_senddate_end = sch_senddate_end;
        }

        public String getReceivedate() {
            return receivedate;
        }

        public void setReceivedate(String receivedate) {
            this.receivedate = receivedate;
        }

        public String getSchReceivedateStart() {
            return sch_receivedate_start;
        }

        public void setSchReceivedateStart(String sch_receivedate_start) {
            this.sch_receivedate_start = sch_receivedate_start;
        }

        public String getSchReceivedateEnd() {
            return sch_receivedate_end;
        }

        public void setSchReceivedateEnd(String sch_receivedate_end) {
            this.sch_receivedate_end = sch_receivedate_end;
        }

        public String getBusinessNumber() {
            return businessNumber;
        }

        public void setBusinessNumber(String businessNumber) {
            this.businessNumber = businessNumber;
        }

        public String getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(String goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public String getShipAddress() {
            return shipAddress;
        }

        public void setShipAddress(String shipAddress) {
            this.shipAddress = shipAddress;
        }

        public String getShipProvince() {
            return shipProvince;
        }

        public void setShipProvince(String shipProvince) {
            this.shipProvince = shipProvince;
        }

        public String getShipCity() {
            return shipCity;
        }

        public void setShipCity(String shipCity) {
            this.shipCity = shipCity;
        }

        public String getShipCounty() {
            return shipCounty;
        }

        public void setShipCounty(String shipCounty) {
            this.shipCounty = shipCounty;
        }

        public String getPlaceOfReceipt() {
            return placeOfReceipt;
        }

        public void setPlaceOfReceipt(String placeOfReceipt) {
            this.placeOfReceipt = placeOfReceipt;
        }

        public String getPlaceProvince() {
            return placeProvince;
        }

        public void setPlaceProvince(String placeProvince) {
            this.placeProvince = placeProvince;
        }

        public String getPlaceCity() {
            return placeCity;
        }

        public void setPlaceCity(String placeCity) {
            this.placeCity = placeCity;
        }

        public String getPlaceCounty() {
            return placeCounty;
        }

        public void setPlaceCounty(String placeCounty) {
            this.placeCounty = placeCounty;
        }

        public String getSendUnit() {
            return sendUnit;
        }

        public void setSendUnit(String sendUnit) {
            this.sendUnit = sendUnit;
        }

        public String getSendPerson() {
            return sendPerson;
        }

        public void setSendPerson(String sendPerson) {
            this.sendPerson = sendPerson;
        }

        public String getSendTel() {
            return sendTel;
        }

        public void setSendTel(String sendTel) {
            this.sendTel = sendTel;
        }

        public String getSendBiztel() {
            return sendBiztel;
        }

        public void setSendBiztel(String sendBiztel) {
            this.sendBiztel = sendBiztel;
        }

        public String getSendAddress() {
            return sendAddress;
        }

        public void setSendAddress(String sendAddress) {
            this.sendAddress = sendAddress;
        }

        public String getReceiveUnit() {
            return receiveUnit;
        }

        public void setReceiveUnit(String receiveUnit) {
            this.receiveUnit = receiveUnit;
        }

        public String getReceivePerson() {
            return receivePerson;
        }

        public void setReceivePerson(String receivePerson) {
            this.receivePerson = receivePerson;
        }

        public String getReceiveTel() {
            return receiveTel;
        }

        public void setReceiveTel(String receiveTel) {
            this.receiveTel = receiveTel;
        }

        public String getReceiveBiztel() {
            return receiveBiztel;
        }

        public void setReceiveBiztel(String receiveBiztel) {
            this.receiveBiztel = receiveBiztel;
        }


        public String getReceiveAddress() {
            return receiveAddress;
        }

        public void setReceiveAddress(String receiveAddress) {
            this.receiveAddress = receiveAddress;
        }

        private String special;

        private String remark;
        private String report;
        private String repostname;
        private String reportnum;
        private String reportStatusName;
        private String reportTypeName;
        private String noticename;
        /**
         * settlementType and settleTypename use different stems, so bean tools see settlementType
         * and settleTypename as unrelated properties. Nothing derives the name field from the type
         * field.
         */
        private String settlementType;
        private String settleTypename;
        /**
         * weight, volume and piece here and totalweight, totalvolume and totalpiece further down
         * are independent. No code sums or compares one set against the other, so a total need not
         * match the per-item values.
         */
        private String weight;
        private String volume;
        private String piece;
        /**
         * Held as one raw String, as are listGoods, listFees, esfeejson and etfeejson. This class
         * does not parse their content, so malformed text is stored and returned without error.
         */
        private String goodsjson;
        private String deliveryType;
        private String deliverytypename;

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getBusinesstypename() {
            return businesstypename;
        }

        public void setBusinesstypename(String businesstypename) {
            this.businesstypename = businesstypename;
        }

        private String goodsremark;
        private String listGoods;
        /**
         * insure, insurename, insureMoney, insureValue and insureCost are unrelated as far as this
         * code goes. Nothing derives insureCost from the others or checks that they are set
         * together.
         */
        private String insure;
        private String insurename;
        private String insureMoney;
        private String insureValue;
        private String insureCost;
        private String listFees;
        /**
         * The es and et fields partly mirror each other: both groups have id, code, station id and
         * name, user id and name, state, fee, fee text and type fields. Only the es group has the
         * transport, take, send and two numbered other-fee fields, and only the et group has
         * etstatus. Nothing copies values between the groups.
         */
        private String esid;
        private String escode;
        private String source;
        private String esstationid;
        private String esstationname;
        private String esuserid;
        private String esusername;
        private String estate;
        private String estateName;
        /**
         * Nothing links esfee to estransportfee, estakefee, essendfee or the two esotherfee
         * values, so setting those leaves esfee as it was. Combining them needs parsing first: for
         * example, "100", "20" and "10" total 130 only after each is converted to a number.
         */
        private String esfee;
        private String esfeejson;
        private String estype;
        private String estypeName;
        private String estransportfee;
        private String estakefee;
        private String essendfee;
        /**
         * Extra charges are kept as two name-and-amount pairs, numbered 1 and 2. A third extra
         * charge has no field and would need new members plus accessors.
         */
        private String esotherfeename1;
        private String esotherfee1;
        private String esotherfeename2;
        private String esotherfee2;
        private String etid;
        private String etcode;
        private String target;
        private String etstationid;
        private String etstationname;
        private String etuserid;
        private String etusername;
        private String etstate;
        /**
         * The accessors are getEttateName and setEttateName, so bean tools see the property
         * ettateName, spelled as the field is.
         */
        private String ettateName;
        private String etstatus;
        private String etfee;
        private String etfeejson;
        private String ettype;
        private String ettypeName;
        private String type;
        private String typeName;
        private String carrierType;
        private String carrierTypeName;
        private String contactname;
        private String carnum;
        private String contacttel;
        /**
         * Typed String, so JavaBeans takes the property name isDetach from getIsDetach. The
         * is-prefixed getter form applies only to boolean properties and is not used here.
         */
        private String isDetach;

        /**
         * parentOrderId and parentOrderCode are stored as given. Nothing checks that they agree
         * with each other or differ from this object's own id and orderCode.
         */
        public String getParentOrderId() {
            return parentOrderId;
        }

        public void setParentOrderId(String parentOrderId) {
            this.parentOrderId = parentOrderId;
        }

        public String getParentOrderCode() {
            return parentOrderCode;
        }

        public void setParentOrderCode(String parentOrderCode) {
            this.parentOrderCode = parentOrderCode;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        private String parentOrderId;
        private String parentOrderCode;
        private String updateTime;
        private String reason;
        /**
         * oldid, oldorderCode and oldsource sit beside id, orderCode and source, with no code
         * tying the pairs together. Changing id, for example, leaves oldid untouched.
         */
        private String oldid;
        private String oldorderCode;
        private String oldsource;
        private String addnewreceiveUnit;
        private String addnewsendUnit;
        private String exceptionNum;
        private String receiptnote;
        /**
         * startstationid, endstationid and their name fields are independent of esstationid and
         * etstationid, and the code keeps no rule that they match.
         */
        private String startstationid;
        private String endstationid;
        private String startstationname;
        private String endstationname;
        private String arid;
        private String opayid;

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        private String goodsName;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * driverstatus and drivertime are set separately. Changing the status does not stamp a
         * time, and setting a time does not change the status.
         */
        private String driverstatus;
        private String drivertime;
        private String corpName;
        private String linkName;
        private String mobile;
        private String totalweight;
        private String totalvolume;
        private String totalpiece;
        /**
         * The getter getIsshou sits on a String field, so bean tools expose it as the property
         * isshou. needreport follows the plain get and set naming.
         */
        private String isshou;
        private String needreport;
        private String espay;
        private String etpay;
        private String deliveryStatusName;
        private String taskid;
        private String yqts;
        private String flag;
        private String exceptionFlag;
        private String exceptionStatus;
        private String typebefore;
        private String typearrive;
        /**
         * Four separate String fields. Nothing here requires that at most one be set, so any
         * combination, including none, can be stored and read back.
         */
        private String typereceipt;
        private String typemonthly;
        private String infofee;
        private String receivetypearrive;
        /**
         * Separate from deliveryStatus and deliveryStatusName, and from loginkreceiptstatus.
         * Updating one leaves the others as they were.
         */
        private String loginkdeliverystatus;
        private String loginkreceiptstatus;
        private String ordertype;
        private String deliverydistance;

        public String getSpecial() {
            return special;
        }

        public void setSpecial(String special) {
            this.special = special;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getReport() {
            return report;
        }

        public void setReport(String report) {
            this.report = report;
        }

        public String getRepostname() {
            return repostname;
        }

        public void setRepostname(String repostname) {
            this.repostname = repostname;
        }

        public String getReportnum() {
            return reportnum;
        }

        public void setReportnum(String reportnum) {
            this.reportnum = reportnum;
        }

        public String getReportStatus() {
            return reportStatus;
        }

        public void setReportStatus(String reportStatus) {
            this.reportStatus = reportStatus;
        }

        public String getReportStatusName() {
            return reportStatusName;
        }

        public void setReportStatusName(String reportStatusName) {
            this.reportStatusName = reportStatusName;
        }

        public String getReportType() {
            return reportType;
        }

        public void setReportType(String reportType) {
            this.reportType = reportType;
        }

        public String getReportTypeName() {
            return reportTypeName;
        }

        public void setReportTypeName(String reportTypeName) {
            this.reportTypeName = reportTypeName;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getNoticename() {
            return noticename;
        }

        public void setNoticename(String noticename) {
            this.noticename = noticename;
        }

        public String getSettlementType() {
            return settlementType;
        }

        public void setSettlementType(String settlementType) {
            this.settlementType = settlementType;
        }

        public String getSettleTypename() {
            return settleTypename;
        }

        public void setSettleTypename(String settleTypename) {
            this.settleTypename = settleTypename;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getPiece() {
            return piece;
        }

        public void setPiece(String piece) {
            this.piece = piece;
        }

        public String getGoodsjson() {
            return goodsjson;
        }

        public void setGoodsjson(String goodsjson) {
            this.goodsjson = goodsjson;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        public String getDeliverytypename() {
            return deliverytypename;
        }

        public void setDeliverytypename(String deliverytypename) {
            this.deliverytypename = deliverytypename;
        }

        public String getGoodsremark() {
            return goodsremark;
        }

        public void setGoodsremark(String goodsremark) {
            this.goodsremark = goodsremark;
        }

        public String getListGoods() {
            return listGoods;
        }

        public void setListGoods(String listGoods) {
            this.listGoods = listGoods;
        }

        public String getInsure() {
            return insure;
        }

        public void setInsure(String insure) {
            this.insure = insure;
        }

        public String getInsurename() {
            return insurename;
        }

        public void setInsurename(String insurename) {
            this.insurename = insurename;
        }

        public String getInsureMoney() {
            return insureMoney;
        }

        public void setInsureMoney(String insureMoney) {
            this.insureMoney = insureMoney;
        }

        public String getInsureValue() {
            return insureValue;
        }

        public void setInsureValue(String insureValue) {
            this.insureValue = insureValue;
        }

        public String getInsureCost() {
            return insureCost;
        }

        public void setInsureCost(String insureCost) {
            this.insureCost = insureCost;
        }

        public String getListFees() {
            return listFees;
        }

        public void setListFees(String listFees) {
            this.listFees = listFees;
        }

        public String getEsid() {
            return esid;
        }

        public void setEsid(String esid) {
            this.esid = esid;
        }

        public String getEscode() {
            return escode;
        }

        public void setEscode(String escode) {
            this.escode = escode;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getEsstationid() {
            return esstationid;
        }

        public void setEsstationid(String esstationid) {
            this.esstationid = esstationid;
        }

        public String getEsstationname() {
            return esstationname;
        }

        public void setEsstationname(String esstationname) {
            this.esstationname = esstationname;
        }

        public String getEsuserid() {
            return esuserid;
        }

        public void setEsuserid(String esuserid) {
            this.esuserid = esuserid;
        }

        public String getEsusername() {
            return esusername;
        }

        public void setEsusername(String esusername) {
            this.esusername = esusername;
        }

        public String getEstate() {
            return estate;
        }

        public void setEstate(String estate) {
            this.estate = estate;
        }

        public String getEstateName() {
            return estateName;
        }

        public void setEstateName(String estateName) {
            this.estateName = estateName;
        }

        public String getEsfee() {
            return esfee;
        }

        public void setEsfee(String esfee) {
            this.esfee = esfee;
        }

        public String getEsfeejson() {
            return esfeejson;
        }

        public void setEsfeejson(String esfeejson) {
            this.esfeejson = esfeejson;
        }

        public String getEstype() {
            return estype;
        }

        public void setEstype(String estype) {
            this.estype = estype;
        }

        public String getEstypeName() {
            return estypeName;
        }

        public void setEstypeName(String estypeName) {
            this.estypeName = estypeName;
        }

        public String getEstransportfee() {
            return estransportfee;
        }

        public void setEstransportfee(String estransportfee) {
            this.estransportfee = estransportfee;
        }

        public String getEstakefee() {
            return estakefee;
        }

        public void setEstakefee(String estakefee) {
            this.estakefee = estakefee;
        }

        public String getEssendfee() {
            return essendfee;
        }

        public void setEssendfee(String essendfee) {
            this.essendfee = essendfee;
        }

        public String getEsotherfeename1() {
            return esotherfeename1;
        }

        public void setEsotherfeename1(String esotherfeename1) {
            this.esotherfeename1 = esotherfeename1;
        }

        public String getEsotherfee1() {
            return esotherfee1;
        }

        public void setEsotherfee1(String esotherfee1) {
            this.esotherfee1 = esotherfee1;
        }

        public String getEsotherfeename2() {
            return esotherfeename2;
        }

        public void setEsotherfeename2(String esotherfeename2) {
            this.esotherfeename2 = esotherfeename2;
        }

        public String getEsotherfee2() {
            return esotherfee2;
        }

        public void setEsotherfee2(String esotherfee2) {
            this.esotherfee2 = esotherfee2;
        }

        public String getEtid() {
            return etid;
        }

        public void setEtid(String etid) {
            this.etid = etid;
        }

        public String getEtcode() {
            return etcode;
        }

        public void setEtcode(String etcode) {
            this.etcode = etcode;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getEtstationid() {
            return etstationid;
        }

        public void setEtstationid(String etstationid) {
            this.etstationid = etstationid;
        }

        public String getEtstationname() {
            return etstationname;
        }

        public void setEtstationname(String etstationname) {
            this.etstationname = etstationname;
        }

        public String getEtuserid() {
            return etuserid;
        }

        public void setEtuserid(String etuserid) {
            this.etuserid = etuserid;
        }

        public String getEtusername() {
            return etusername;
        }

        public void setEtusername(String etusername) {
            this.etusername = etusername;
        }

        public String getEtstate() {
            return etstate;
        }

        public void setEtstate(String etstate) {
            this.etstate = etstate;
        }

        public String getEttateName() {
            return ettateName;
        }

        public void setEttateName(String ettateName) {
            this.ettateName = ettateName;
        }

        public String getEtstatus() {
            return etstatus;
        }

        public void setEtstatus(String etstatus) {
            this.etstatus = etstatus;
        }

        public String getEtfee() {
            return etfee;
        }

        public void setEtfee(String etfee) {
            this.etfee = etfee;
        }

        public String getEtfeejson() {
            return etfeejson;
        }

        public void setEtfeejson(String etfeejson) {
            this.etfeejson = etfeejson;
        }

        public String getEttype() {
            return ettype;
        }

        public void setEttype(String ettype) {
            this.ettype = ettype;
        }

        public String getEttypeName() {
            return ettypeName;
        }

        public void setEttypeName(String ettypeName) {
            this.ettypeName = ettypeName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getCarrierType() {
            return carrierType;
        }

        public void setCarrierType(String carrierType) {
            this.carrierType = carrierType;
        }

        public String getCarrierTypeName() {
            return carrierTypeName;
        }

        public void setCarrierTypeName(String carrierTypeName) {
            this.carrierTypeName = carrierTypeName;
        }

        public String getContactname() {
            return contactname;
        }

        public void setContactname(String contactname) {
            this.contactname = contactname;
        }

        public String getCarnum() {
            return carnum;
        }

        public void setCarnum(String carnum) {
            this.carnum = carnum;
        }

        public String getContacttel() {
            return contacttel;
        }

        public void setContacttel(String contacttel) {
            this.contacttel = contacttel;
        }

        public String getIsDetach() {
            return isDetach;
        }

        public void setIsDetach(String isDetach) {
            this.isDetach = isDetach;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getOldid() {
            return oldid;
        }

        public void setOldid(String oldid) {
            this.oldid = oldid;
        }

        public String getOldorderCode() {
            return oldorderCode;
        }

        public void setOldorderCode(String oldorderCode) {
            this.oldorderCode = oldorderCode;
        }

        public String getOldsource() {
            return oldsource;
        }

        public void setOldsource(String oldsource) {
            this.oldsource = oldsource;
        }

        public String getAddnewreceiveUnit() {
            return addnewreceiveUnit;
        }

        public void setAddnewreceiveUnit(String addnewreceiveUnit) {
            this.addnewreceiveUnit = addnewreceiveUnit;
        }

        public String getAddnewsendUnit() {
            return addnewsendUnit;
        }

        public void setAddnewsendUnit(String addnewsendUnit) {
            this.addnewsendUnit = addnewsendUnit;
        }

        public String getExceptionNum() {
            return exceptionNum;
        }

        public void setExceptionNum(String exceptionNum) {
            this.exceptionNum = exceptionNum;
        }

        public String getReceiptnote() {
            return receiptnote;
        }

        public void setReceiptnote(String receiptnote) {
            this.receiptnote = receiptnote;
        }

        public String getStartstationid() {
            return startstationid;
        }

        public void setStartstationid(String startstationid) {
            this.startstationid = startstationid;
        }

        public String getEndstationid() {
            return endstationid;
        }

        public void setEndstationid(String endstationid) {
            this.endstationid = endstationid;
        }

        public String getStartstationname() {
            return startstationname;
        }

        public void setStartstationname(String startstationname) {
            this.startstationname = startstationname;
        }

        public String getEndstationname() {
            return endstationname;
        }

        public void setEndstationname(String endstationname) {
            this.endstationname = endstationname;
        }

        public String getArid() {
            return arid;
        }

        public void setArid(String arid) {
            this.arid = arid;
        }

        public String getOpayid() {
            return opayid;
        }

        public void setOpayid(String opayid) {
            this.opayid = opayid;
        }


        public String getDriverstatus() {
            return driverstatus;
        }

        public void setDriverstatus(String driverstatus) {
            this.driverstatus = driverstatus;
        }

        public String getDrivertime() {
            return drivertime;
        }

        public void setDrivertime(String drivertime) {
            this.drivertime = drivertime;
        }

        public String getCorpName() {
            return corpName;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public String getLinkName() {
            return linkName;
        }

        public void setLinkName(String linkName) {
            this.linkName = linkName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTotalweight() {
            return totalweight;
        }

        public void setTotalweight(String totalweight) {
            this.totalweight = totalweight;
        }

        public String getTotalvolume() {
            return totalvolume;
        }

        public void setTotalvolume(String totalvolume) {
            this.totalvolume = totalvolume;
        }

        public String getTotalpiece() {
            return totalpiece;
        }

        public void setTotalpiece(String totalpiece) {
            this.totalpiece = totalpiece;
        }

        public String getIsshou() {
            return isshou;
        }

        public void setIsshou(String isshou) {
            this.isshou = isshou;
        }

        public String getNeedreport() {
            return needreport;
        }

        public void setNeedreport(String needreport) {
            this.needreport = needreport;
        }

        public String getEspay() {
            return espay;
        }

        public void setEspay(String espay) {
            this.espay = espay;
        }

        public String getEtpay() {
            return etpay;
        }

        public void setEtpay(String etpay) {
            this.etpay = etpay;
        }

        public String getDeliveryStatus() {
            return deliveryStatus;
        }

        public void setDeliveryStatus(String deliveryStatus) {
            this.deliveryStatus = deliveryStatus;
        }

        /**
         * Returns only what was last stored. The label is not derived from getDeliveryStatus, so
         * the two can disagree if only one was updated.
         */
        public String getDeliveryStatusName() {
            return deliveryStatusName;
        }

        public void setDeliveryStatusName(String deliveryStatusName) {
            this.deliveryStatusName = deliveryStatusName;
        }


        public String getTaskid() {
            return taskid;
        }

        public void setTaskid(String taskid) {
            this.taskid = taskid;
        }

        public String getYqts() {
            return yqts;
        }

        public void setYqts(String yqts) {
            this.yqts = yqts;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getExceptionFlag() {
            return exceptionFlag;
        }

        public void setExceptionFlag(String exceptionFlag) {
            this.exceptionFlag = exceptionFlag;
        }

        public String getExceptionStatus() {
            return exceptionStatus;
        }

        public void setExceptionStatus(String exceptionStatus) {
            this.exceptionStatus = exceptionStatus;
        }

        public String getTypebefore() {
            return typebefore;
        }

        public void setTypebefore(String typebefore) {
            this.typebefore = typebefore;
        }

        public String getTypearrive() {
            return typearrive;
        }

        public void setTypearrive(String typearrive) {
            this.typearrive = typearrive;
        }

        public String getTypereceipt() {
            return typereceipt;
        }

        public void setTypereceipt(String typereceipt) {
            this.typereceipt = typereceipt;
        }

        public String getTypemonthly() {
            return typemonthly;
        }

        public void setTypemonthly(String typemonthly) {
            this.typemonthly = typemonthly;
        }

        public String getInfofee() {
            return infofee;
        }

        public void setInfofee(String infofee) {
            this.infofee = infofee;
        }

        public String getReceivetypearrive() {
            return receivetypearrive;
        }

        public void setReceivetypearrive(String receivetypearrive) {
            this.receivetypearrive = receivetypearrive;
        }

        /**
         * Because complete is a String, its meaning depends on whatever text callers agree on.
         * Boolean.parseBoolean, for example, would read any text other than "true" (ignoring case)
         * as false.
         */
        public String getComplete() {
            return complete;
        }

        public void setComplete(String complete) {
            this.complete = complete;
        }

        public String getPayinfofee() {
            return payinfofee;
        }

        public void setPayinfofee(String payinfofee) {
            this.payinfofee = payinfofee;
        }

        public String getLoginkdeliverystatus() {
            return loginkdeliverystatus;
        }

        public void setLoginkdeliverystatus(String loginkdeliverystatus) {
            this.loginkdeliverystatus = loginkdeliverystatus;
        }

        public String getLoginkreceiptstatus() {
            return loginkreceiptstatus;
        }

        public void setLoginkreceiptstatus(String loginkreceiptstatus) {
            this.loginkreceiptstatus = loginkreceiptstatus;
        }

        public String getOrdertype() {
            return ordertype;
        }

        public void setOrdertype(String ordertype) {
            this.ordertype = ordertype;
        }

        /**
         * Distance is kept as text. No unit is attached or checked, so "12" and "12km" are both
         * stored unchanged.
         */
        public String getDeliverydistance() {
            return deliverydistance;
        }

        public void setDeliverydistance(String deliverydistance) {
            this.deliverydistance = deliverydistance;
        }

    }
    
    /**
     * Links a file path to an order through two String fields. The class opens, reads and checks
     * no file, so a path that no longer resolves is returned exactly as stored. The outer class
     * holds a list of these, and nothing requires an element's orderId to match the outer id or
     * the OrderDetail id.
     */
    public static class SigninFile extends BaseEntity{
        private String id;
        private String ids;

        public String getSortName() {
            return sortName;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        public String getSortorder() {
            return sortorder;
        }

        public void setSortorder(String sortorder) {
            this.sortorder = sortorder;
        }

        private String sortName;
        private String sortorder;

        private String lockstep;


        public String getLockstep() {
            return lockstep;
        }

        public void setLockstep(String lockstep) {
            this.lockstep = lockstep;
        }

        /**
         * Spelled orderId here but orderid in SigninRecord. Bean tools see two different property
         * names, so code that moves values between the two classes must map them by hand.
         */
        private String orderId;
        /**
         * Same field name as SigninRecord.reportFilePath, but the two are separate fields and
         * nothing keeps them equal.
         */
        private String reportFilePath;

        public String getIds() {
            return ids;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }

        public String getId() {
            return id;
        }
        
        public void setId(String id) {
            this.id = id;
        }
        
        public String getOrderId() {
            return orderId;
        }
        
        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
        
        public String getReportFilePath() {
            return reportFilePath;
        }
        
        public void setReportFilePath(String reportFilePath) {
            this.reportFilePath = reportFilePath;
        }
    }
    
    /**
     * Holds one sign-in event's values, all as Strings. The outer object keeps a single reference
     * to it under singin, shared with whoever passed it to setSingin.
     */
    public static class SigninRecord extends BaseEntity{
        private String createtime;
        /**
         * The accessors use the same spelling, getExceptiondDetail and setExceptiondDetail, so the
         * bean property is exceptiondDetail. A mapping keyed by any other spelling misses it.
         */
        private String exceptiondDetail;
        /**
         * Kept as text with no parsing. Its relation to receiveGoodsDate, receiveReportDate and
         * createtime is not checked, so the dates can be in any order.
         */
        private String factdate;
        private String id;
        private String ids;

        public String getSortName() {
            return sortName;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        public String getSortorder() {
            return sortorder;
        }

        public void setSortorder(String sortorder) {
            this.sortorder = sortorder;
        }

        private String sortName;
        private String sortorder;

        private String lockstep;


        public String getLockstep() {
            return lockstep;
        }

        public void setLockstep(String lockstep) {
            this.lockstep = lockstep;
        }


        public String getIds() {
            return ids;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * latedays is stored text and is not computed from factdate or any other date here.
         * Setting factdate later leaves latedays unchanged, and latereason is likewise set
         * independently.
         */
        private String latedays;
        private String latereason;
        private String orderid;
        /**
         * Two separate date texts with no ordering rule between them. Either one can be null while
         * the other is set.
         */
        private String receiveGoodsDate;
        private String receiveReportDate;
        private String remark;
        private String reportDetail;
        private String stationid;
        /**
         * OrderDetail has its own taskid. The two copies are not linked, so updating one does not
         * change the other.
         */
        private String taskid;
    
        public String getCreatetime() {
            return createtime;
        }
    
        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    
        public String getExceptiondDetail() {
            return exceptiondDetail;
        }
    
        public void setExceptiondDetail(String exceptiondDetail) {
            this.exceptiondDetail = exceptiondDetail;
        }
    
        public String getFactdate() {
            return factdate;
        }
    
        public void setFactdate(String factdate) {
            this.factdate = factdate;
        }
    
        public String getLatedays() {
            return latedays;
        }
    
        public void setLatedays(String latedays) {
            this.latedays = latedays;
        }
    
        public String getLatereason() {
            return latereason;
        }
    
        public void setLatereason(String latereason) {
            this.latereason = latereason;
        }
    
        public String getOrderid() {
            return orderid;
        }
    
        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }
    
        public String getReceiveGoodsDate() {
            return receiveGoodsDate;
        }
    
        public void setReceiveGoodsDate(String receiveGoodsDate) {
            this.receiveGoodsDate = receiveGoodsDate;
        }
    
        public String getReceiveReportDate() {
            return receiveReportDate;
        }
    
        public void setReceiveReportDate(String receiveReportDate) {
            this.receiveReportDate = receiveReportDate;
        }
    
        public String getRemark() {
            return remark;
        }
    
        public void setRemark(String remark) {
            this.remark = remark;
        }
    
        public String getReportDetail() {
            return reportDetail;
        }
    
        public void setReportDetail(String reportDetail) {
            this.reportDetail = reportDetail;
        }
    
        public String getStationid() {
            return stationid;
        }
    
        public void setStationid(String stationid) {
            this.stationid = stationid;
        }
    
        public String getTaskid() {
            return taskid;
        }
    
        public void setTaskid(String taskid) {
            this.taskid = taskid;
        }
    
        
        
        /**
         * The fields behind these accessors are declared at the end of the class. Declaration
         * order does not matter for access, and bean tools derive the property names singinUserid,
         * singinUserName and singinTime from the methods.
         */
        public String getSinginUserid() {
            return singinUserid;
        }
    
        public void setSinginUserid(String singinUserid) {
            this.singinUserid = singinUserid;
        }
    
        public String getSinginUserName() {
            return singinUserName;
        }
    
        public void setSinginUserName(String singinUserName) {
            this.singinUserName = singinUserName;
        }
    
        
        public String getSinginTime() {
            return singinTime;
        }
    
        public void setSinginTime(String singinTime) {
            this.singinTime = singinTime;
        }
    
        public String getReportUserid() {
            return reportUserid;
        }
    
        public void setReportUserid(String reportUserid) {
            this.reportUserid = reportUserid;
        }
    
        public String getReportUsername() {
            return reportUsername;
        }
    
        public void setReportUsername(String reportUsername) {
            this.reportUsername = reportUsername;
        }
    
        public String getReportTime() {
            return reportTime;
        }
    
        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }
    
        /**
         * Status text with no allowed-value check. Any String, including an empty one or null, is
         * stored and returned as given.
         */
        public String getStatus() {
            return status;
        }
    
        public void setStatus(String status) {
            this.status = status;
        }
    
        /**
         * Independent of SigninFile.reportFilePath and of the file list on the outer object.
         * Setting a path here adds nothing to orderSigninFiles.
         */
        public String getReportFilePath() {
            return reportFilePath;
        }
    
        public void setReportFilePath(String reportFilePath) {
            this.reportFilePath = reportFilePath;
        }
    
        /**
         * The singin fields and the report fields are grouped by prefix but set independently.
         * Recording a reportTime, for example, does not touch singinTime, and no rule orders the
         * two times.
         */
        private String singinUserid;
        private String singinUserName;
        private String singinTime;
        private String reportUserid;
        private String reportUsername;
        private String reportTime;
        private String status;
        private String reportFilePath;
    }
}
