/*
 * Holds the data for one order view as plain text values grouped into nested beans. The outer
 * object ties together several parts: a DispatchOrder, a PayInfo, a list of OrderInfo entries, a
 * single OrderInfo under oldorder, and the arrivefee and type strings. All three nested types are
 * static classes extending BaseEntity, so each can be built and filled on its own and attached
 * through the outer setters in any order. No method computes, converts or checks anything. Each
 * getter returns exactly the reference its setter last stored, or null before any call. Numbers,
 * dates, flags and JSON all travel as String, so any parsing is left to callers.
 */
package com.brabevio.huolhw.order.model;

import com.brabevio.abc.http.entity.BaseEntity;
import java.util.List;

/**
 * Holds only references. The same DispatchOrder, PayInfo or OrderInfo object may be attached to
 * several OrderDetail instances, or placed both in the list and under oldorder. A change made
 * through one of these paths is visible through every other path to that object.
 */
public class OrderDetail extends BaseEntity {

    /**
     * Fee text at the outer level, kept apart from PayInfo.totalfreight, PayInfo.paymoney and
     * every fee string in DispatchOrder. No method adds these together or checks that they agree.
     */
    private String arrivefee;
    /**
     * Null after construction and until setOrder runs. A chained read such as
     * getOrder().getOrderCode() therefore throws NullPointerException on an object whose order was
     * never attached.
     */
    private DispatchOrder order;
    /**
     * Same lifecycle as order: null until setPay is called. Only the reference is stored, so the
     * PayInfo can be attached before or after its own fields are filled.
     */
    private PayInfo pay;
    /**
     * Its own field. OrderDetail.type, DispatchOrder.type and OrderInfo.type live in different
     * objects, because static nested classes keep no link to an enclosing instance, so setting one
     * never changes the others.
     */
    private String type;
    /**
     * Uses the OrderInfo shape rather than DispatchOrder, so only fields that OrderInfo declares
     * can be carried here. Values such as etfee, totalweight or createtime have no slot in this
     * object.
     */
    private OrderInfo oldorder;

    /**
     * The caller's List instance is stored as is, not copied. Adding to or clearing that list
     * after setOrderList changes what getOrderList returns. A null list and an empty list are both
     * kept, and readers can tell them apart.
     */
    private List<OrderInfo> orderlist;
    /**
     * The method spells the property orderList while the field is orderlist. Anything that maps by
     * accessor name sees one key, and anything that maps by field name sees the other. The same
     * split applies to arriveFee/arrivefee and oldOrder/oldorder.
     */
    public List<OrderInfo> getOrderList() {
        return orderlist;
    }

    /**
     * Replaces the whole reference; there is no method to add a single entry. Entries either go
     * into the list before it is passed in or are added through that list object afterwards.
     */
    public void setOrderList(List<OrderInfo> orderlist) {
        this.orderlist = orderlist;
    }

    public String getArriveFee() {
        return arrivefee;
    }

    /**
     * Accepts any text, including null or an empty string, with no trimming or format check. Every
     * String setter in this file behaves the same way.
     */
    public void setArriveFee(String arrivefee) {
        this.arrivefee = arrivefee;
    }

    public DispatchOrder getOrder() {
        return this.order;
    }

    /**
     * Passing null detaches the current DispatchOrder from this object. The detached instance
     * keeps all its values and may still be referenced elsewhere.
     */
    public void setOrder(DispatchOrder order) {
        this.order = order;
    }

    public PayInfo getPay() {
        return this.pay;
    }

    public void setPay(PayInfo pay) {
        this.pay = pay;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type =type;
    }

    /**
     * Returns the stored OrderInfo unchanged; it is not looked up from orderlist. Whether it is
     * also one of the list's elements depends only on what was passed to setOldOrder.
     */
    public OrderInfo getOldOrder() {
        return this.oldorder;
    }

    public void setOldOrder(OrderInfo oldorder) {
        this.oldorder =oldorder;
    }

    /**
     * Small block reached through getPay. Its complete field is distinct from
     * DispatchOrder.complete, and nothing in either class copies or compares the two.
     */
    public static class PayInfo extends BaseEntity {
        private String complete;
        /**
         * Money is kept as the exact text supplied: "12.50" comes back as those five characters
         * and "12.5" as four. There is no rounding, scale or currency handling, so callers
         * comparing amounts must parse them first.
         */
        private String paymoney;

        /**
         * Separate from the outer arrivefee and from the fee strings in DispatchOrder; no total is
         * derived here from those parts.
         */
        private String totalfreight;

        /**
         * The accessor is spelled TotalFreight over the field totalfreight, as PayMoney is over
         * paymoney. Mappings that go by accessor name and those that go by field name therefore
         * see different keys.
         */
        public String getTotalFreight() {
            return this.totalfreight;
        }

        public void setTotalFreight(String totalfreight) {
            this.totalfreight = totalfreight;
        }

        public String getComplete() {
            return this.complete;
        }

        public void setComplete(String complete) {
            this.complete = complete;
        }

        public String getPayMoney() {
            return this.paymoney;
        }

        public void setPayMoney(String paymoney) {
            this.paymoney = paymoney;
        }

    }

    /**
     * One order held as a long flat list of text fields, each with a getter and a setter. Fields
     * are declared in scattered groups, some next to their accessors, which makes no difference to
     * how Java stores or reads them. Names such as complete and type also appear in PayInfo or the
     * outer class, but they are separate fields.
     */
    public static class DispatchOrder extends BaseEntity {
        /**
         * id and orderCode are unrelated as far as this class goes: neither is derived from the
         * other, and nothing checks that either is present or unique.
         */
        private String id;
        private String orderCode;
        /**
         * businessNumber and goodsNumber are stored as text, so leading zeros or letters come back
         * exactly as supplied.
         */
        private String businessNumber;
        private String goodsNumber;
        /**
         * The full address and its province, city and county parts are four independent values.
         * Setting shipAddress neither fills nor clears the parts, so they can disagree if only
         * some are updated.
         */
        private String shipAddress;
        private String shipProvince;
        private String shipCity;
        private String shipCounty;
        /**
         * placeOfReceipt and its province, city and county parts follow the same rule as the ship
         * group: four separate strings with nothing keeping them consistent.
         */
        private String placeOfReceipt;
        private String placeProvince;
        private String placeCity;
        private String placeCounty;
        /**
         * sendTel and sendBiztel are two separate phone strings with no format or length check;
         * any text, including an empty string, is accepted.
         */
        private String sendPerson;
        private String sendAddress;
        private String sendUnit;
        private String sendTel;
        private String sendBiztel;
        /**
         * Receiver fields mirror the sender group one for one, including the pair receiveTel and
         * receiveBiztel, and are never filled from the sender values.
         */
        private String receivePerson;
        private String receiveAddress;
        private String receiveUnit;
        private String receiveTel;
        private String receiveBiztel;
        /**
         * remark and goodsremark are separate strings; free text of any length is stored unchanged
         * in either.
         */
        private String remark;
        /**
         * Report data comes as code/name pairs: reportType with reportTypeName, and reportStatus
         * with reportStatusName. No lookup fills the name from the code, so whoever sets one has
         * to set the other for the two to match.
         */
        private String report;
        private String reportType;
        private String reportTypeName;
        private String reportStatus;
        private String reportStatusName;
        private String reportnum;
        /**
         * Reached through getRepostName and setRepostName, spelled the same way as the field, so
         * any lookup by name must use that exact spelling.
         */
        private String repostname;
        /**
         * Weight, piece count and volume are text; a value such as "3" or "3.0" is stored and
         * returned exactly as given. Nothing here parses or validates these values or compares
         * them with totalweight, totalpiece or totalvolume.
         */
        private String weight;
        private String piece;
        private String volume;
        /**
         * deliveryType, businessType, notice, settlementType and carrierType each have a companion
         * name field. The pairs are independent strings, and the class never derives one from the
         * other.
         */
        private String deliveryType;
        private String deliverytypename;
        private String businessType;
        private String businesstypename;
        private String notice;
        private String noticename;
        private String settlementType;
        private String settleTypename;
        private String special;
        private String target;
        /**
         * A single String rather than a collection. If it carries several identifiers, nothing in
         * this class splits or validates them.
         */
        private String ids;
        /**
         * Distinct from ordertype, businessType, carrierType and the outer OrderDetail.type. Each
         * has its own accessor pair, and none is derived from another.
         */
        private String type;
        private String typeName;
        private String carrierType;
        private String carrierTypeName;
        private String corpName;
        /**
         * Timestamps kept as text in whatever form the source supplied. Neither is filled
         * automatically, and no ordering between createtime and updateTime is checked.
         */
        private String createtime;
        private String updateTime;

        /**
         * linkName and mobile are separate from the sender, receiver and contact fields; nothing
         * copies one into another.
         */
        private String linkName;
        private String mobile;

        /**
         * User id/name pairs are stored independently, so an id can be present with no name, or
         * the reverse. The same holds for etuserid and etusername.
         */
        private String esuserid;
        private String esusername;

        private String etuserid;
        private String etusername;

        /**
         * Start and end station ids and names are their own fields, separate from
         * esstationid/esstationname and etstationid/etstationname. No method copies values between
         * these groups.
         */
        private String startstationid;
        private String endstationid;
        private String startstationname;
        private String endstationname;

        /**
         * sortName, sortorder and lockstep sit on the order record with ordinary accessors. This
         * class applies no sorting or locking of its own; it only stores the text.
         */
        private String sortName;
        private String sortorder;
        private String lockstep;

        /**
         * needreport and report are separate strings; setting one has no effect on the other.
         */
        private String needreport;

        /**
         * infofee and payinfofee are separate fields with separate accessors, and nothing here
         * checks one against the other.
         */
        private String infofee;

        /**
         * Totals are stored, not computed. If weight is "2" and totalweight is "5", both come back
         * unchanged, since no code here sums items into these fields.
         */
        private String totalweight;
        private String totalvolume;
        private String totalpiece;

        /**
         * typereceipt is one of several type* fields (typebefore, typearrive, typemonthly,
         * receivetypearrive) declared in different places in the class. Each is a plain string
         * with its own accessor pair.
         */
        private String typereceipt;

        /**
         * The accessors capitalise these as LoginkDeliveryStatus and LoginkReceiptStatus. The
         * fields are independent of deliveryStatus and deliveryStatusName.
         */
        private String loginkdeliverystatus;
        private String loginkreceiptstatus;

        private String yqts;

        /**
         * flag is a String, so values such as "1", "true" or an empty string are all stored as
         * given and nothing converts it to a boolean. The same applies to isDetach, isshou and
         * exceptionFlag.
         */
        private String flag;
        private String typemonthly;

        /**
         * addnewreceiveUnit and addnewsendUnit are separate from receiveUnit and sendUnit; setting
         * either pair leaves the other untouched.
         */
        private String addnewreceiveUnit;
        private String addnewsendUnit;

        /**
         * listGoods and listFees are single strings, unlike the List held by the outer orderlist,
         * and nothing here splits or parses them. goodsjson is yet another independent goods
         * field.
         */
        private String goodsremark;
        private String listGoods;
        /**
         * The insurance values (insure, insurename, insureMoney, insureValue, insureCost) are all
         * text, and no relation among them is enforced. For example, insureCost is not computed
         * from insureValue.
         */
        private String insure;
        private String insurename;
        private String insureMoney;
        private String insureValue;
        private String insureCost;
        private String listFees;
        /**
         * The es block runs from esid to esotherfee2, together with esuserid and esusername
         * declared earlier. esfee and esfeejson are two independent strings, so a JSON breakdown
         * and a single amount can both be present and disagree.
         */
        private String esid;
        private String escode;
        private String source;
        private String esstationid;
        private String esstationname;
        private String estate;
        private String estateName;
        private String esfee;
        private String esfeejson;
        private String estype;
        private String estypeName;
        private String estransportfee;
        private String estakefee;
        private String essendfee;
        /**
         * There are exactly two name/amount slots for extra fees, each held as a separate name
         * string and amount string. A third extra fee has no field in this class.
         */
        private String esotherfeename1;
        private String esotherfee1;
        private String esotherfeename2;
        private String esotherfee2;
        /**
         * The et block parallels the es block only in part. It has etfee, etfeejson, ettype,
         * ettypeName and etstatus, but no transport, take, send or extra-fee fields.
         */
        private String etid;
        private String etcode;
        private String etstationid;
        private String etstationname;
        private String etstate;
        /**
         * Spelled ettateName, and its accessors getEtTateName/setEtTateName use the same spelling;
         * code that maps by name must match it exactly.
         */
        private String ettateName;
        private String etstatus;
        private String etfee;
        private String etfeejson;
        private String ettype;
        private String ettypeName;
        /**
         * contactname, carnum and contacttel are plain strings with no format check. These three
         * fields do not exist in OrderInfo.
         */
        private String contactname;
        private String carnum;
        private String contacttel;
        private String isDetach;

        public String getSortName() {
            return this.sortName;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        /**
         * Reads the lower-case field sortorder. The accessor and the field differ in case, which
         * matters to any mapping keyed on field names.
         */
        public String getSortOrder() {
            return this.sortorder;
        }

        public void setSortOrder(String sortorder) {
            this.sortorder = sortorder;
        }

        public String getLockstep() {
            return this.lockstep;
        }

        public void setLockstep(String lockstep) {
            this.lockstep = lockstep;
        }

        public String getIds() {
            return this.ids;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }

        /**
         * Returns whatever setId stored, or null; no id is generated when none was set.
         */
        public String getId() {
            return this.id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderCode() {
            return this.orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        /**
         * Each date has a matching pair of sch_ fields declared alongside it, and all six are
         * text. Nothing here checks that a start comes before its end or that senddate falls
         * between them.
         */
        private String senddate;
        private String sch_senddate_start;
        private String sch_senddate_end;
        private String receivedate;
        private String sch_receivedate_start;
        private String sch_receivedate_end;

        public String getSendDate() {
            return this.senddate;
        }

        public void setSendDate(String senddate) {
            this.senddate = senddate;
        }

        /**
         * The accessor drops the underscores: sch_senddate_start is exposed as SchSendDateStart,
         * and the other sch_ fields follow the same pattern.
         */
        public String getSchSendDateStart() {
            return this.sch_senddate_start;
        }

        public void setSchSendDateStart(String sch_senddate_start) {
            this.sch_senddate_start = sch_senddate_start;
        }

        public String getSchSendDateEnd() {
            return this.sch_senddate_end;
        }

        public void setSchSendDateEnd(String sch_senddate_end) {
            this.sch_senddate_end = sch_senddate_end;
        }

        public String getReceiveDate() {
            return this.receivedate;
        }

        public void setReceiveDate(String receivedate) {
            this.receivedate = receivedate;
        }

        public String getSchReceiveDateStart() {
            return this.sch_receivedate_start;
        }

        public void setSchReceiveDateStart(String sch_receivedate_start) {
            this.sch_receivedate_start = sch_receivedate_start;
        }

        public String getSchReceiveDateEnd() {
            return this.sch_receivedate_end;
        }

        public void setSchReceiveDateEnd(String sch_receivedate_end) {
            this.sch_receivedate_end = sch_receivedate_end;
        }


        public String getBusinessNumber() {
            return this.businessNumber;
        }

        public void setBusinessNumber(String businessNumber) {
            this.businessNumber = businessNumber;
        }

        public String getGoodsNumber() {
            return this.goodsNumber;
        }

        public void setGoodsNumber(String goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public String getShipAddress() {
            return this.shipAddress;
        }

        public void setShipAddress(String shipAddress) {
            this.shipAddress = shipAddress;
        }

        public String getShipProvince() {
            return this.shipProvince;
        }

        public void setShipProvince(String shipProvince) {
            this.shipProvince = shipProvince;
        }

        public String getShipCity() {
            return this.shipCity;
        }

        public void setShipCity(String shipCity) {
            this.shipCity = shipCity;
        }

        public String getShipCounty() {
            return this.shipCounty;
        }

        public void setShipCounty(String shipCounty) {
            this.shipCounty = shipCounty;
        }

        public String getPlaceOfReceipt() {
            return this.placeOfReceipt;
        }

        public void setPlaceOfReceipt(String placeOfReceipt) {
            this.placeOfReceipt = placeOfReceipt;
        }

        public String getPlaceProvince() {
            return this.placeProvince;
        }

        public void setPlaceProvince(String placeProvince) {
            this.placeProvince = placeProvince;
        }

        public String getPlaceCity() {
            return this.placeCity;
        }

        public void setPlaceCity(String placeCity) {
            this.placeCity = placeCity;
        }

        public String getPlaceCounty() {
            return this.placeCounty;
        }

        public void setPlaceCounty(String placeCounty) {
            this.placeCounty = placeCounty;
        }

        public String getSendUnit() {
            return this.sendUnit;
        }

        public void setSendUnit(String sendUnit) {
            this.sendUnit = sendUnit;
        }

        public String getSendPerson() {
            return this.sendPerson;
        }

        public void setSendPerson(String sendPerson) {
            this.sendPerson = sendPerson;
        }

        public String getSendTel() {
            return this.sendTel;
        }

        public void setSendTel(String sendTel) {
            this.sendTel = sendTel;
        }

        public String getSendBiztel() {
            return this.sendBiztel;
        }

        public void setSendBiztel(String sendBiztel) {
            this.sendBiztel = sendBiztel;
        }

        public String getSendAddress() {
            return this.sendAddress;
        }

        public void setSendAddress(String sendAddress) {
            this.sendAddress = sendAddress;
        }

        public String getReceiveUnit() {
            return this.receiveUnit;
        }

        public void setReceiveUnit(String receiveUnit) {
            this.receiveUnit = receiveUnit;
        }

        public String getReceivePerson() {
            return this.receivePerson;
        }

        public void setReceivePerson(String receivePerson) {
            this.receivePerson = receivePerson;
        }

        public String getReceiveTel() {
            return this.receiveTel;
        }

        public void setReceiveTel(String receiveTel) {
            this.receiveTel = receiveTel;
        }

        public String getReceiveBiztel() {
            return this.receiveBiztel;
        }

        public void setReceiveBiztel(String receiveBiztel) {
            this.receiveBiztel = receiveBiztel;
        }

        public String getReceiveAddress() {
            return this.receiveAddress;
        }

        public void setReceiveAddress(String receiveAddress) {
            this.receiveAddress = receiveAddress;
        }

        public String getSpecial() {
            return this.special;
        }

        public void setSpecial(String special) {
            this.special = special;
        }

        public String getRemark() {
            return this.remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getReport() {
            return this.report;
        }

        public void setReport(String report) {
            this.report = report;
        }

        public String getRepostName() {
            return this.repostname;
        }

        public void setRepostName(String repostname) {
            this.repostname = repostname;
        }

        public String getReportNum() {
            return this.reportnum;
        }

        public void setReportNum(String reportnum) {
            this.reportnum = reportnum;
        }

        public String getReportStatus() {
            return this.reportStatus;
        }

        public void setReportStatus(String reportStatus) {
            this.reportStatus = reportStatus;
        }

        public String getReportStatusName() {
            return this.reportStatusName;
        }

        public void setReportStatusName(String reportStatusName) {
            this.reportStatusName = reportStatusName;
        }

        public String getReportType() {
            return this.reportType;
        }

        public void setReportType(String reportType) {
            this.reportType = reportType;
        }

        public String getReportTypeName() {
            return this.reportTypeName;
        }

        public void setReportTypeName(String reportTypeName) {
            this.reportTypeName = reportTypeName;
        }

        public String getNotice() {
            return this.notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getNoticeName() {
            return this.noticename;
        }

        public void setNoticeName(String noticename) {
            this.noticename = noticename;
        }

        public String getSettlementType() {
            return this.settlementType;
        }

        public void setSettlementType(String settlementType) {
            this.settlementType = settlementType;
        }

        public String getSettleTypeName() {
            return this.settleTypename;
        }

        public void setSettleTypeName(String settleTypename) {
            this.settleTypename = settleTypename;
        }

        public String getWeight() {
            return this.weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getVolume() {
            return this.volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getPiece() {
            return this.piece;
        }

        public void setPiece(String piece) {
            this.piece = piece;
        }


        /**
         * Raw JSON text that is never parsed here, so a malformed value is stored and returned
         * unchanged.
         */
        private String goodsjson;

        public String getGoodsJson() {
            return this.goodsjson;
        }

        public void setGoodsJson(String goodsjson) {
            this.goodsjson = goodsjson;
        }

        public String getDeliveryType() {
            return this.deliveryType;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        public String getDeliveryTypeName() {
            return this.deliverytypename;
        }

        public void setDeliveryTypeName(String deliverytypename) {
            this.deliverytypename = deliverytypename;
        }

        public String getBusinessType() {
            return this.businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getBusinessTypeName() {
            return this.businesstypename;
        }

        public void setBusinessTypeName(String businesstypename) {
            this.businesstypename = businesstypename;
        }

        public String getGoodsRemark() {
            return this.goodsremark;
        }

        public void setGoodsRemark(String goodsremark) {
            this.goodsremark = goodsremark;
        }

        public String getListGoods() {
            return this.listGoods;
        }

        public void setListGoods(String listGoods) {
            this.listGoods = listGoods;
        }

        public String getInsure() {
            return this.insure;
        }

        public void setInsure(String insure) {
            this.insure = insure;
        }

        public String getInsureName() {
            return this.insurename;
        }

        public void setInsureName(String insurename) {
            this.insurename = insurename;
        }

        public String getInsureMoney() {
            return this.insureMoney;
        }

        public void setInsureMoney(String insureMoney) {
            this.insureMoney = insureMoney;
        }

        public String getInsureValue() {
            return this.insureValue;
        }

        public void setInsureValue(String insureValue) {
            this.insureValue = insureValue;
        }

        public String getInsureCost() {
            return this.insureCost;
        }

        public void setInsureCost(String insureCost) {
            this.insureCost = insureCost;
        }

        public String getListFees() {
            return this.listFees;
        }

        public void setListFees(String listFees) {
            this.listFees = listFees;
        }

        public String getEsId() {
            return this.esid;
        }

        public void setEsId(String esid) {
            this.esid = esid;
        }

        public String getEsCode() {
            return this.escode;
        }

        public void setEsCode(String escode) {
            this.escode = escode;
        }

        public String getSource() {
            return this.source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getEsStationId() {
            return this.esstationid;
        }

        public void setEsStationId(String esstationid) {
            this.esstationid = esstationid;
        }

        public String getEsStationName() {
            return this.esstationname;
        }

        public void setEsStationName(String esstationname) {
            this.esstationname = esstationname;
        }

        public String getEsUserId() {
            return this.esuserid;
        }

        public void setEsUserId(String esuserid) {
            this.esuserid = esuserid;
        }

        public String getEsUserName() {
            return this.esusername;
        }

        public void setEsUserName(String esusername) {
            this.esusername = esusername;
        }

        public String getEsState() {
            return this.estate;
        }

        public void setEsState(String estate) {
            this.estate = estate;
        }

        public String getEsStateName() {
            return this.estateName;
        }

        public void setEsStateName(String estateName) {
            this.estateName = estateName;
        }

        public String getEsFee() {
            return this.esfee;
        }

        public void setEsFee(String esfee) {
            this.esfee = esfee;
        }

        public String getEsFeeJson() {
            return this.esfeejson;
        }

        public void setEsFeeJson(String esfeejson) {
            this.esfeejson = esfeejson;
        }

        public String getEsType() {
            return this.estype;
        }

        public void setEsType(String estype) {
            this.estype = estype;
        }

        public String getEsTypeName() {
            return this.estypeName;
        }

        public void setEsTypeName(String estypeName) {
            this.estypeName = estypeName;
        }

        public String getEsTransportFee() {
            return this.estransportfee;
        }

        public void setEsTransportFee(String estransportfee) {
            this.estransportfee = estransportfee;
        }

        public String getEsTakeFee() {
            return this.estakefee;
        }

        public void setEsTakeFee(String estakefee) {
            this.estakefee = estakefee;
        }

        public String getEsSendFee() {
            return this.essendfee;
        }

        public void setEsSendFee(String essendfee) {
            this.essendfee = essendfee;
        }

        public String getEsOtherFeeName1() {
            return this.esotherfeename1;
        }

        public void setEsOtherFeeName1(String esotherfeename1) {
            this.esotherfeename1 = esotherfeename1;
        }

        public String getEsOtherFee1() {
            return this.esotherfee1;
        }

        public void setEsOtherFee1(String esotherfee1) {
            this.esotherfee1 = esotherfee1;
        }

        public String getEsOtherFeeName2() {
            return this.esotherfeename2;
        }

        public void setEsOtherFeeName2(String esotherfeename2) {
            this.esotherfeename2 = esotherfeename2;
        }

        public String getEsOtherFee2() {
            return this.esotherfee2;
        }

        public void setEsOtherFee2(String esotherfee2) {
            this.esotherfee2 = esotherfee2;
        }

        public String getEtId() {
            return this.etid;
        }

        public void setEtId(String etid) {
            this.etid = etid;
        }

        public String getEtCode() {
            return this.etcode;
        }

        public void setEtCode(String etcode) {
            this.etcode = etcode;
        }

        public String getTarget() {
            return this.target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getEtStationId() {
            return this.etstationid;
        }

        public void setEtStationId(String etstationid) {
            this.etstationid = etstationid;
        }

        public String getEtStationName() {
            return this.etstationname;
        }

        public void setEtStationName(String etstationname) {
            this.etstationname = etstationname;
        }

        public String getEtUserId() {
            return this.etuserid;
        }

        public void setEtUserId(String etuserid) {
            this.etuserid = etuserid;
        }

        public String getEtUserName() {
            return this.etusername;
        }

        public void setEtUserName(String etusername) {
            this.etusername = etusername;
        }

        public String getEtState() {
            return this.etstate;
        }

        public void setEtState(String etstate) {
            this.etstate = etstate;
        }

        public String getEtTateName() {
            return this.ettateName;
        }

        public void setEtTateName(String ettateName) {
            this.ettateName = ettateName;
        }

        public String getEtStatus() {
            return this.etstatus;
        }

        public void setEtStatus(String etstatus) {
            this.etstatus = etstatus;
        }

        public String getEtFee() {
            return this.etfee;
        }

        public void setEtFee(String etfee) {
            this.etfee = etfee;
        }

        public String getEtFeeJson() {
            return this.etfeejson;
        }

        public void setEtFeeJson(String etfeejson) {
            this.etfeejson = etfeejson;
        }

        public String getEtType() {
            return this.ettype;
        }

        public void setEtType(String ettype) {
            this.ettype = ettype;
        }

        public String getEtTypeName() {
            return this.ettypeName;
        }

        public void setEtTypeName(String ettypeName) {
            this.ettypeName = ettypeName;
        }

        public String getType() {
            return this.type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeName() {
            return this.typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getCarrierType() {
            return this.carrierType;
        }

        public void setCarrierType(String carrierType) {
            this.carrierType = carrierType;
        }

        public String getCarrierTypeName() {
            return this.carrierTypeName;
        }

        public void setCarrierTypeName(String carrierTypeName) {
            this.carrierTypeName = carrierTypeName;
        }

        public String getContactName() {
            return this.contactname;
        }

        public void setContactName(String contactname) {
            this.contactname = contactname;
        }

        public String getCarNum() {
            return this.carnum;
        }

        public void setCarNum(String carnum) {
            this.carnum = carnum;
        }

        public String getContactTel() {
            return this.contacttel;
        }

        public void setContactTel(String contacttel) {
            this.contacttel = contacttel;
        }

        public String getIsDetach() {
            return this.isDetach;
        }

        public void setIsDetach(String isDetach) {
            this.isDetach = isDetach;
        }

        /**
         * Parent order id and code are plain strings. There is no reference to a parent
         * DispatchOrder object, and nothing here checks that they point to an existing order.
         */
        private String parentOrderId;
        private String parentOrderCode;

        public String getParentOrderId() {
            return this.parentOrderId;
        }

        public void setParentOrderId(String parentOrderId) {
            this.parentOrderId = parentOrderId;
        }

        public String getParentOrderCode() {
            return this.parentOrderCode;
        }

        public void setParentOrderCode(String parentOrderCode) {
            this.parentOrderCode = parentOrderCode;
        }

        /**
         * Returns only the stored text. It is not refreshed when other setters run, so it changes
         * only through setUpdateTime.
         */
        public String getUpdateTime() {
            return this.updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getCreateTime() {
            return this.createtime;
        }

        public void setCreateTime(String createtime) {
            this.createtime = createtime;
        }


        /**
         * oldid and oldorderCode are separate from the outer OrderDetail.oldorder. Nothing keeps
         * oldid equal to getOldOrder().getId() when both are set.
         */
        private String reason;
        private String oldid;
        private String oldorderCode;

        public String getReason() {
            return this.reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getOldId() {
            return this.oldid;
        }

        public void setOldId(String oldid) {
            this.oldid = oldid;
        }

        public String getOldOrderCode() {
            return this.oldorderCode;
        }

        public void setOldOrderCode(String oldorderCode) {
            this.oldorderCode = oldorderCode;
        }

        /**
         * Declared next to its accessors, away from source; the two are independent strings.
         */
        private String oldsource;

        public String getOldSource() {
            return this.oldsource;
        }

        public void setOldSource(String oldsource) {
            this.oldsource = oldsource;
        }

        public String getAddNewReceiveUnit() {
            return this.addnewreceiveUnit;
        }

        public void setAddNewReceiveUnit(String addnewreceiveUnit) {
            this.addnewreceiveUnit = addnewreceiveUnit;
        }

        public String getAddNewSendUnit() {
            return this.addnewsendUnit;
        }

        public void setAddNewSendUnit(String addnewsendUnit) {
            this.addnewsendUnit = addnewsendUnit;
        }

        /**
         * exceptionNum, exceptionFlag and exceptionStatus are declared at different points in the
         * class, but they are plain, unrelated strings; setting one does not update the others.
         */
        private String exceptionNum;
        private String receiptnote;

        public String getExceptionNum() {
            return this.exceptionNum;
        }

        public void setExceptionNum(String exceptionNum) {
            this.exceptionNum = exceptionNum;
        }

        public String getReceiptNote() {
            return this.receiptnote;
        }

        public void setReceiptNote(String receiptnote) {
            this.receiptnote = receiptnote;
        }

        public String getStartStationId() {
            return this.startstationid;
        }

        public void setStartStationId(String startstationid) {
            this.startstationid = startstationid;
        }

        public String getEndStationId() {
            return this.endstationid;
        }

        public void setEndStationId(String endstationid) {
            this.endstationid = endstationid;
        }

        public String getStartStationName() {
            return this.startstationname;
        }

        public void setStartStationName(String startstationname) {
            this.startstationname = startstationname;
        }

        public String getEndStationName() {
            return this.endstationname;
        }

        public void setEndStationName(String endstationname) {
            this.endstationname = endstationname;
        }

        /**
         * Three more independent strings with ordinary accessors. detail is a single text value,
         * not a nested object.
         */
        private String arid;
        private String opayid;
        private String detail;

        public String getArId() {
            return this.arid;
        }

        public void setArId(String arid) {
            this.arid = arid;
        }

        public String getOpayId() {
            return this.opayid;
        }

        public void setOpayId(String opayid) {
            this.opayid = opayid;
        }

        public String getDetail() {
            return this.detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        /**
         * goodsName is one of several goods fields (goodsNumber, goodsremark, listGoods,
         * goodsjson) that the class never reconciles. driverstatus and drivertime are likewise
         * plain text.
         */
        private String goodsName;
        private String driverstatus;
        private String drivertime;

        public String getGoodsName() {
            return this.goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getDriverStatus() {
            return this.driverstatus;
        }

        public void setDriverStatus(String driverstatus) {
            this.driverstatus = driverstatus;
        }

        public String getDriverTime() {
            return this.drivertime;
        }

        public void setDriverTime(String drivertime) {
            this.drivertime = drivertime;
        }

        public String getCorpName() {
            return this.corpName;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        /**
         * Declared here but read and written by getIsshou and setIsshou further down. Java fields
         * can be declared anywhere in the class body, so the split placement has no effect.
         */
        private String isshou;

        public String getLinkName() {
            return this.linkName;
        }

        public void setLinkName(String linkName) {
            this.linkName = linkName;
        }

        public String getMobile() {
            return this.mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * espay and etpay sit beside the es and et blocks but are not tied to esfee or etfee.
         * deliveryStatus and deliveryStatusName form another code/name pair that is filled
         * independently.
         */
        private String espay;
        private String etpay;
        private String deliveryStatus;
        private String deliveryStatusName;

        public String getTotalWeight() {
            return this.totalweight;
        }

        public void setTotalWeight(String totalweight) {
            this.totalweight = totalweight;
        }

        public String getTotalVolume() {
            return this.totalvolume;
        }

        public void setTotalVolume(String totalvolume) {
            this.totalvolume = totalvolume;
        }

        public String getTotalPiece() {
            return this.totalpiece;
        }

        public void setTotalPiece(String totalpiece) {
            this.totalpiece = totalpiece;
        }

        public String getIsshou() {
            return this.isshou;
        }

        public void setIsshou(String isshou) {
            this.isshou = isshou;
        }

        public String getNeedReport() {
            return this.needreport;
        }

        public void setNeedReport(String needreport) {
            this.needreport = needreport;
        }

        public String getEsPay() {
            return this.espay;
        }

        public void setEsPay(String espay) {
            this.espay = espay;
        }

        public String getEtPay() {
            return this.etpay;
        }

        public void setEtPay(String etpay) {
            this.etpay = etpay;
        }

        public String getDeliveryStatus() {
            return this.deliveryStatus;
        }

        public void setDeliveryStatus(String deliveryStatus) {
            this.deliveryStatus = deliveryStatus;
        }

        public String getDeliveryStatusName() {
            return this.deliveryStatusName;
        }

        public void setDeliveryStatusName(String deliveryStatusName) {
            this.deliveryStatusName = deliveryStatusName;
        }

        /**
         * Stored as text and exposed as TaskId; nothing here creates or validates it.
         */
        private String taskid;

        public String getTaskId() {
            return this.taskid;
        }

        public void setTaskId(String taskid) {
            this.taskid = taskid;
        }

        public String getYqts() {
            return this.yqts;
        }

        public void setYqts(String yqts) {
            this.yqts = yqts;
        }


        public String getFlag() {
            return this.flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        private String exceptionFlag;

        public String getExceptionFlag() {
            return this.exceptionFlag;
        }

        public void setExceptionFlag(String exceptionFlag) {
            this.exceptionFlag = exceptionFlag;
        }

        private String exceptionStatus;

        public String getExceptionStatus() {
            return this.exceptionStatus;
        }

        public void setExceptionStatus(String exceptionStatus) {
            this.exceptionStatus = exceptionStatus;
        }

        /**
         * typebefore and typearrive are two of the type* fields. receivetypearrive, declared
         * further down, is a separate field, so setting typearrive does not affect it.
         */
        private String typebefore;
        private String typearrive;

        public String getTypeBefore() {
            return this.typebefore;
        }

        public void setTypeBefore(String typebefore) {
            this.typebefore = typebefore;
        }

        public String getTypeArrive() {
            return this.typearrive;
        }

        public void setTypeArrive(String typearrive) {
            this.typearrive = typearrive;
        }

        public String getTypeReceipt() {
            return this.typereceipt;
        }

        public void setTypeReceipt(String typereceipt) {
            this.typereceipt = typereceipt;
        }

        public String getTypeMonthly() {
            return this.typemonthly;
        }

        public void setTypeMonthly(String typemonthly) {
            this.typemonthly = typemonthly;
        }

        public String getInfoFee() {
            return this.infofee;
        }

        public void setInfoFee(String infofee) {
            this.infofee = infofee;
        }

        private String receivetypearrive;

        public String getReceiveTypeArrive() {
            return this.receivetypearrive;
        }

        public void setReceiveTypeArrive(String receivetypearrive) {
            this.receivetypearrive = receivetypearrive;
        }


        /**
         * Distinct from PayInfo.complete even though the field and accessor names are the same. An
         * OrderDetail can hold different values in getOrder().getComplete() and
         * getPay().getComplete().
         */
        private String complete;

        public String getComplete() {
            return this.complete;
        }

        public void setComplete(String complete) {
            this.complete = complete;
        }

        private String payinfofee;

        public String getPayInfoFee() {
            return this.payinfofee;
        }

        public void setPayInfoFee(String payinfofee) {
            this.payinfofee = payinfofee;
        }

        public String getLoginkDeliveryStatus() {
            return this.loginkdeliverystatus;
        }

        public void setLoginkDeliveryStatus(String loginkdeliverystatus) {
            this.loginkdeliverystatus = loginkdeliverystatus;
        }

        public String getLoginkReceiptStatus() {
            return this.loginkreceiptstatus;
        }

        public void setLoginkReceiptStatus(String loginkreceiptstatus) {
            this.loginkreceiptstatus = loginkreceiptstatus;
        }

        /**
         * ordertype is separate from type, businessType and carrierType. Its accessor is
         * OrderType, over the lower-case field.
         */
        private String ordertype;

        public String getOrderType() {
            return this.ordertype;
        }

        public void setOrderType(String ordertype) {
            this.ordertype = ordertype;
        }

        /**
         * Distance is text, so units and number format are whatever the supplier used; nothing
         * converts it.
         */
        private String deliverydistance;

        public String getDeliveryDistance() {
            return this.deliverydistance;
        }

        public void setDeliveryDistance(String deliverydistance) {
            this.deliverydistance = deliverydistance;
        }
    }


    // Order entry used for the order list and for the previous order.
    public static class OrderInfo extends BaseEntity {
        /**
         * OrderInfo repeats many DispatchOrder field names, but as separate declarations in a
         * separate class. Neither class has a conversion method or copy constructor, so moving
         * data between the two needs explicit copying, field by field.
         */
        private String id;
        private String orderCode;
        /**
         * outId exists only in OrderInfo; DispatchOrder has no matching field, so this value has
         * no place when data moves the other way.
         */
        private String outId;
        private String senddate;
        private String sch_senddate_start;
        private String sch_senddate_end;
        private String receivedate;
        private String sch_receivedate_start;
        private String sch_receivedate_end;
        private String businessNumber;
        private String goodsNumber;
        private String shipAddress;
        private String shipProvince;
        private String shipCity;
        private String shipCounty;
        private String placeOfReceipt;
        private String placeProvince;
        private String placeCity;
        private String placeCounty;
        private String sendPerson;
        private String sendAddress;
        private String sendUnit;
        private String sendTel;
        private String sendBiztel;
        private String receivePerson;
        /**
         * OrderInfo keeps only the station names, not startstationid or endstationid, so a station
         * id cannot be carried in an OrderInfo.
         */
        private String startstationname;
        private String endstationname;
        private String receiveAddress;
        private String receiveUnit;
        private String receiveTel;
        private String receiveBiztel;
        private String remark;
        private String report;
        private String reportType;
        private String reportTypeName;
        private String reportStatus;
        private String reportStatusName;
        private String reportnum;
        private String repostname;
        private String weight;
        private String piece;
        private String volume;
        private String deliveryType;
        private String deliverytypename;
        private String businessType;
        private String businesstypename;

        private String notice;
        private String noticename;

        private String settlementType;
        private String settleTypename;

        private String special;
        /**
         * OrderInfo has type but no typeName, unlike DispatchOrder, which pairs the two.
         */
        private String type;

        /**
         * ids, sortName, sortorder and lockstep repeat the DispatchOrder fields of the same names,
         * with the same text-only handling.
         */
        private String ids;
        private String sortName;
        private String sortorder;
        private String lockstep;

        public String getType() {
            return this.type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOutId() {
            return this.outId;
        }

        public void setOutId(String outId) {
            this.outId = outId;
        }

        public String getStartStationName() {
            return this.startstationname;
        }

        public void setStartStationName(String startstationname) {
            this.startstationname = startstationname;
        }

        public String getEndStationName() {
            return this.endstationname;
        }

        public void setEndStationName(String endstationname) {
            this.endstationname = endstationname;
        }

        public String getSortName() {
            return this.sortName;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        public String getSortOrder() {
            return this.sortorder;
        }

        public void setSortOrder(String sortorder) {
            this.sortorder = sortorder;
        }

        public String getLockstep() {
            return this.lockstep;
        }

        public void setLockstep(String lockstep) {
            this.lockstep = lockstep;
        }

        public String getIds() {
            return this.ids;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }

        public String getId() {
            return this.id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderCode() {
            return this.orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getSendDate() {
            return this.senddate;
        }

        public void setSendDate(String senddate) {
            this.senddate = senddate;
        }

        public String getSchSendDateStart() {
            return this.sch_senddate_start;
        }

        public void setSchSendDateStart(String sch_senddate_start) {
            this.sch_senddate_start = sch_senddate_start;
        }

        public String getSchSendDateEnd() {
            return this.sch_senddate_end;
        }

        public void setSchSendDateEnd(String sch_senddate_end) {
            this.sch_senddate_end = sch_senddate_end;
        }

        public String getReceiveDate() {
            return this.receivedate;
        }

        public void setReceiveDate(String receivedate) {
            this.receivedate = receivedate;
        }

        public String getSchReceiveDateStart() {
            return this.sch_receivedate_start;
        }

        public void setSchReceiveDateStart(String sch_receivedate_start) {
            this.sch_receivedate_start = sch_receivedate_start;
        }

        public String getSchReceiveDateEnd() {
            return this.sch_receivedate_end;
        }

        public void setSchReceiveDateEnd(String sch_receivedate_end) {
            this.sch_receivedate_end = sch_receivedate_end;
        }


        public String getBusinessNumber() {
            return this.businessNumber;
        }

        public void setBusinessNumber(String businessNumber) {
            this.businessNumber = businessNumber;
        }

        public String getGoodsNumber() {
            return this.goodsNumber;
        }

        public void setGoodsNumber(String goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public String getShipAddress() {
            return this.shipAddress;
        }

        public void setShipAddress(String shipAddress) {
            this.shipAddress = shipAddress;
        }

        public String getShipProvince() {
            return this.shipProvince;
        }

        public void setShipProvince(String shipProvince) {
            this.shipProvince = shipProvince;
        }

        public String getShipCity() {
            return this.shipCity;
        }

        public void setShipCity(String shipCity) {
            this.shipCity = shipCity;
        }

        public String getShipCounty() {
            return this.shipCounty;
        }

        public void setShipCounty(String shipCounty) {
            this.shipCounty = shipCounty;
        }

        public String getPlaceOfReceipt() {
            return this.placeOfReceipt;
        }

        public void setPlaceOfReceipt(String placeOfReceipt) {
            this.placeOfReceipt = placeOfReceipt;
        }

        public String getPlaceProvince() {
            return this.placeProvince;
        }

        public void setPlaceProvince(String placeProvince) {
            this.placeProvince = placeProvince;
        }

        public String getPlaceCity() {
            return this.placeCity;
        }

        public void setPlaceCity(String placeCity) {
            this.placeCity = placeCity;
        }

        public String getPlaceCounty() {
            return this.placeCounty;
        }

        public void setPlaceCounty(String placeCounty) {
            this.placeCounty = placeCounty;
        }

        public String getSendUnit() {
            return this.sendUnit;
        }

        public void setSendUnit(String sendUnit) {
            this.sendUnit = sendUnit;
        }

        public String getSendPerson() {
            return this.sendPerson;
        }

        public void setSendPerson(String sendPerson) {
            this.sendPerson = sendPerson;
        }

        public String getSendTel() {
            return this.sendTel;
        }

        public void setSendTel(String sendTel) {
            this.sendTel = sendTel;
        }

        public String getSendBiztel() {
            return this.sendBiztel;
        }

        public void setSendBiztel(String sendBiztel) {
            this.sendBiztel = sendBiztel;
        }

        public String getSendAddress() {
            return this.sendAddress;
        }

        public void setSendAddress(String sendAddress) {
            this.sendAddress = sendAddress;
        }

        public String getReceiveUnit() {
            return this.receiveUnit;
        }

        public void setReceiveUnit(String receiveUnit) {
            this.receiveUnit = receiveUnit;
        }

        public String getReceivePerson() {
            return this.receivePerson;
        }

        public void setReceivePerson(String receivePerson) {
            this.receivePerson = receivePerson;
        }

        public String getReceiveTel() {
            return this.receiveTel;
        }

        public void setReceiveTel(String receiveTel) {
            this.receiveTel = receiveTel;
        }

        public String getReceiveBiztel() {
            return this.receiveBiztel;
        }

        public void setReceiveBiztel(String receiveBiztel) {
            this.receiveBiztel = receiveBiztel;
        }

        public String getReceiveAddress() {
            return this.receiveAddress;
        }

        public void setReceiveAddress(String receiveAddress) {
            this.receiveAddress = receiveAddress;
        }

        public String getSpecial() {
            return this.special;
        }

        public void setSpecial(String special) {
            this.special = special;
        }

        public String getRemark() {
            return this.remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getReport() {
            return this.report;
        }

        public void setReport(String report) {
            this.report = report;
        }

        public String getRepostName() {
            return this.repostname;
        }

        public void setRepostName(String repostname) {
            this.repostname = repostname;
        }

        public String getReportNum() {
            return this.reportnum;
        }

        public void setReportNum(String reportnum) {
            this.reportnum = reportnum;
        }

        public String getReportStatus() {
            return this.reportStatus;
        }

        public void setReportStatus(String reportStatus) {
            this.reportStatus = reportStatus;
        }

        public String getReportStatusName() {
            return this.reportStatusName;
        }

        public void setReportStatusName(String reportStatusName) {
            this.reportStatusName = reportStatusName;
        }

        public String getReportType() {
            return this.reportType;
        }

        public void setReportType(String reportType) {
            this.reportType = reportType;
        }

        public String getReportTypeName() {
            return this.reportTypeName;
        }

        public void setReportTypeName(String reportTypeName) {
            this.reportTypeName = reportTypeName;
        }

        public String getNotice() {
            return this.notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getNoticeName() {
            return this.noticename;
        }

        public void setNoticeName(String noticename) {
            this.noticename = noticename;
        }

        public String getSettlementType() {
            return this.settlementType;
        }

        public void setSettlementType(String settlementType) {
            this.settlementType = settlementType;
        }

        public String getSettleTypeName() {
            return this.settleTypename;
        }

        public void setSettleTypeName(String settleTypename) {
            this.settleTypename = settleTypename;
        }

        public String getWeight() {
            return this.weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getVolume() {
            return this.volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getPiece() {
            return this.piece;
        }

        public void setPiece(String piece) {
            this.piece = piece;
        }


        private String goodsjson;

        public String getGoodsJson() {
            return this.goodsjson;
        }

        public void setGoodsJson(String goodsjson) {
            this.goodsjson = goodsjson;
        }

        public String getDeliveryType() {
            return this.deliveryType;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        public String getDeliveryTypeName() {
            return this.deliverytypename;
        }

        public void setDeliveryTypeName(String deliverytypename) {
            this.deliverytypename = deliverytypename;
        }

        public String getBusinessType() {
            return this.businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getBusinessTypeName() {
            return this.businesstypename;
        }

        public void setBusinessTypeName(String businesstypename) {
            this.businesstypename = businesstypename;
        }

        /**
         * From getGoodsRemark through getEtStatus, the accessors read fields declared in the block
         * at the end of the class rather than at the top. Java allows a method body to use a field
         * declared later, so they behave like the other accessors.
         */
        public String getGoodsRemark() {
            return this.goodsremark;
        }

        public void setGoodsRemark(String goodsremark) {
            this.goodsremark = goodsremark;
        }

        public String getListGoods() {
            return this.listGoods;
        }

        public void setListGoods(String listGoods) {
            this.listGoods = listGoods;
        }

        public String getInsure() {
            return this.insure;
        }

        public void setInsure(String insure) {
            this.insure = insure;
        }

        public String getInsureName() {
            return this.insurename;
        }

        public void setInsureName(String insurename) {
            this.insurename = insurename;
        }

        public String getInsureMoney() {
            return this.insureMoney;
        }

        public void setInsureMoney(String insureMoney) {
            this.insureMoney = insureMoney;
        }

        public String getInsureValue() {
            return this.insureValue;
        }

        public void setInsureValue(String insureValue) {
            this.insureValue = insureValue;
        }

        public String getInsureCost() {
            return this.insureCost;
        }

        public void setInsureCost(String insureCost) {
            this.insureCost = insureCost;
        }

        public String getListFees() {
            return this.listFees;
        }

        public void setListFees(String listFees) {
            this.listFees = listFees;
        }

        /**
         * The es accessors here match DispatchOrder's names, including the two extra-fee
         * name/amount slots, so fields with these names carry over one to one.
         */
        public String getEsId() {
            return this.esid;
        }

        public void setEsId(String esid) {
            this.esid = esid;
        }

        public String getEsCode() {
            return this.escode;
        }

        public void setEsCode(String escode) {
            this.escode = escode;
        }

        public String getSource() {
            return this.source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getEsStationId() {
            return this.esstationid;
        }

        public void setEsStationId(String esstationid) {
            this.esstationid = esstationid;
        }

        public String getEsStationName() {
            return this.esstationname;
        }

        public void setEsStationName(String esstationname) {
            this.esstationname = esstationname;
        }

        public String getEsUserId() {
            return this.esuserid;
        }

        public void setEsUserId(String esuserid) {
            this.esuserid = esuserid;
        }

        public String getEsUserName() {
            return this.esusername;
        }

        public void setEsUserName(String esusername) {
            this.esusername = esusername;
        }

        public String getEsState() {
            return this.estate;
        }

        public void setEsState(String estate) {
            this.estate = estate;
        }

        public String getEsStateName() {
            return this.estateName;
        }

        public void setEsStateName(String estateName) {
            this.estateName = estateName;
        }

        public String getEsFee() {
            return this.esfee;
        }

        public void setEsFee(String esfee) {
            this.esfee = esfee;
        }

        public String getEsFeeJson() {
            return this.esfeejson;
        }

        public void setEsFeeJson(String esfeejson) {
            this.esfeejson = esfeejson;
        }

        public String getEsType() {
            return this.estype;
        }

        public void setEsType(String estype) {
            this.estype = estype;
        }

        public String getEsTypeName() {
            return this.estypeName;
        }

        public void setEsTypeName(String estypeName) {
            this.estypeName = estypeName;
        }

        public String getEsTransportFee() {
            return this.estransportfee;
        }

        public void setEsTransportFee(String estransportfee) {
            this.estransportfee = estransportfee;
        }

        public String getEsTakeFee() {
            return this.estakefee;
        }

        public void setEsTakeFee(String estakefee) {
            this.estakefee = estakefee;
        }

        public String getEsSendFee() {
            return this.essendfee;
        }

        public void setEsSendFee(String essendfee) {
            this.essendfee = essendfee;
        }

        public String getEsOtherFeeName1() {
            return this.esotherfeename1;
        }

        public void setEsOtherFeeName1(String esotherfeename1) {
            this.esotherfeename1 = esotherfeename1;
        }

        public String getEsOtherFee1() {
            return this.esotherfee1;
        }

        public void setEsOtherFee1(String esotherfee1) {
            this.esotherfee1 = esotherfee1;
        }

        public String getEsOtherFeeName2() {
            return this.esotherfeename2;
        }

        public void setEsOtherFeeName2(String esotherfeename2) {
            this.esotherfeename2 = esotherfeename2;
        }

        public String getEsOtherFee2() {
            return this.esotherfee2;
        }

        public void setEsOtherFee2(String esotherfee2) {
            this.esotherfee2 = esotherfee2;
        }

        /**
         * The et accessors stop at etstatus. OrderInfo has no etfee, etfeejson, ettype or
         * ettypeName, so those DispatchOrder values cannot be stored here.
         */
        public String getEtId() {
            return this.etid;
        }

        public void setEtId(String etid) {
            this.etid = etid;
        }

        public String getEtCode() {
            return this.etcode;
        }

        public void setEtCode(String etcode) {
            this.etcode = etcode;
        }

        public String getTarget() {
            return this.target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getEtStationId() {
            return this.etstationid;
        }

        public void setEtStationId(String etstationid) {
            this.etstationid = etstationid;
        }

        public String getEtStationName() {
            return this.etstationname;
        }

        public void setEtStationName(String etstationname) {
            this.etstationname = etstationname;
        }

        public String getEtUserId() {
            return this.etuserid;
        }

        public void setEtUserId(String etuserid) {
            this.etuserid = etuserid;
        }

        public String getEtUserName() {
            return this.etusername;
        }

        public void setEtUserName(String etusername) {
            this.etusername = etusername;
        }

        public String getEtState() {
            return this.etstate;
        }

        public void setEtState(String etstate) {
            this.etstate = etstate;
        }

        public String getEtTateName() {
            return this.ettateName;
        }

        public void setEtTateName(String ettateName) {
            this.ettateName = ettateName;
        }

        public String getEtStatus() {
            return this.etstatus;
        }

        public void setEtStatus(String etstatus) {
            this.etstatus = etstatus;
        }

        /**
         * Backing fields for the goods, insurance, es and et accessors above. Placing them after
         * the methods changes nothing, since Java resolves fields across the whole class body.
         */
        private String goodsremark;
        private String listGoods;
        private String listFees;
        private String insure;
        private String insurename;
        private String insureMoney;
        private String insureValue;
        private String insureCost;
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
         * esfee and esfeejson remain two independent strings, as in DispatchOrder, so an amount
         * and a JSON breakdown can disagree without either being touched.
         */
        private String esfee;
        private String esfeejson;
        private String estype;
        private String estypeName;
        private String estransportfee;
        private String estakefee;
        private String essendfee;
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
        private String ettateName;
        /**
         * Last field of OrderInfo. None of the classes in this file declares equals, hashCode or
         * toString, so such behaviour comes from BaseEntity or Object rather than from these
         * fields.
         */
        private String etstatus;
    }

}
