/*
 * Holds one order change as a pair of plain value holders: a full OrderDetail in order and a
 * reduced OrderSnapshot in oldorder. Every value inside both is a String with a matching getter
 * and setter. Nothing here compares, copies, merges or checks the two sides, so any difference
 * between them has to be worked out by code that reads both. Each property of OrderSnapshot has a
 * same-named String property with the same accessor names on OrderDetail. OrderDetail adds many
 * more, such as the carrier, parent-order, station, exception, total and status values. All three
 * classes extend BaseEntity. No call order is required beyond setting a value before reading it,
 * because every field starts as null.
 */
package com.brabevio.huolhw.order.model;

import com.brabevio.abc.http.entity.BaseEntity;

/**
 * Both references start null and are set independently, so a reader has to expect an instance
 * where only one side is filled. Neither setter checks that the two sides describe the same order
 * id.
 */
public class OrderChange extends BaseEntity{
    /**完整订单*/
    private OrderDetail order;
    /**
     * Typed as the reduced OrderSnapshot, so values that exist only on OrderDetail, such as
     * carnum, deliveryStatus or totalweight, have no place to be recorded on this side of the
     * change.
     */
    private OrderSnapshot oldorder;

    /**
     * Returns the reference last passed to setOrder, or null if it was never called. Mutating the
     * returned object edits this change in place, because no defensive copy is made.
     */
    public OrderDetail getOrder() {
        return order;
    }

    /**
     * Accepts null, which clears the full order. The argument is stored as is, so a caller that
     * reuses one OrderDetail instance for several OrderChange objects makes them all share and see
     * the same state.
     */
    public void setOrder(OrderDetail order) {
        this.order = order;
    }

    /**
     * Under JavaBeans naming this getter yields the property name oldorder, all lower case,
     * matching the field. Accessor-based binders and field-based binders therefore use the same
     * key for this value.
     */
    public OrderSnapshot getOldorder() {
        return oldorder;
    }

    /**
     * Replaces any earlier snapshot outright. No merge with the previous value takes place, and
     * the old object is simply no longer referenced from here.
     */
    public void setOldorder(OrderSnapshot oldorder) {
        this.oldorder = oldorder;
    }

    /**完整订单条目*/
    public static class OrderDetail extends BaseEntity {

        /**
         * Kept as text rather than a number, so an id such as "00042" keeps its leading zeros.
         * Comparing two ids needs equals rather than ==, and null has to be checked first.
         */
        private String id;//订单id
        /**
         * The field name uses underscores, but its accessors are getSchSenddateStart and
         * setSchSenddateStart. JavaBeans introspection therefore names the property
         * schSenddateStart, while a mapper that reads fields directly uses sch_senddate_start. The
         * two keys are not interchangeable.
         */
        private String sch_senddate_start;
        /**
         * Paired with the start value above. Both are free text, so nothing here stops an end that
         * sorts before its start, and either side may be null on its own.
         */
        private String sch_senddate_end;
        /**
         * Follows the same naming split as the send pair. Through the accessors the property is
         * schReceivedateStart; through the field it is sch_receivedate_start.
         */
        private String sch_receivedate_start;
        private String sch_receivedate_end;
        private String businessNumber;//运单编号
        /**
         * Has its own accessor pair and no link in this class to piece or totalpiece, so keeping
         * these values consistent is left to whoever sets them.
         */
        private String goodsNumber;
        private String orderCode;//订单编号
        /**
         * A single send date stored as text beside the sch_senddate start/end pair. No format is
         * enforced, and nothing ties this value to that pair.
         */
        private String senddate;
        private String receivedate;
        private String shipAddress;//出发城市
        private String shipProvince;//出发城市 代码
        private String shipCity;//出发城市  代码
        /**
         * The ship group splits one place into an address plus province, city and county values,
         * each set separately. Changing the city does not clear a county that belonged to the
         * previous city.
         */
        private String shipCounty;//出发城市
        private String placeOfReceipt;//目的城市
        private String placeProvince;//目的城市  代码
        private String placeCity;//目的城市  代码
        /**
         * The place group has the same shape as the ship group. Each of its four parts is written
         * by its own setter, and none of them is derived from placeOfReceipt.
         */
        private String placeCounty;//目的城市
        private String sendUnit;//发货单位
        private String sendPerson;//发货人姓名
        private String sendTel;//发货人电话
        private String sendBiztel;//发货人手机
        private String sendAddress;//发货人地址
        private String receiveUnit;//收货单位
        private String receivePerson;//收货人姓名
        private String receiveTel;//手机
        private String receiveBiztel;//固定电话
        private String receiveAddress;//收货地址
        private String special;//专线
        private String remark;//备注
        private String report;//是否报备
        private String repostname;//报备名字
        /**
         * Stored as free text with no check of any kind. Any interpretation of it happens only
         * where it is read.
         */
        private String reportnum;
        /**
         * The value and its display name, reportStatus and reportStatusName, are two independent
         * fields. Setting the value does not update the name, so both must be written together to
         * stay in step.
         */
        private String reportStatus;
        private String reportStatusName;
        private String reportType;
        private String reportTypeName;//报备类型名称
        private String notice;
        private String noticename;//转告名字
        /**
         * Its display-name partner is spelled settleTypename, not settlementTypeName, so the
         * accessor pair is getSettleTypename and setSettleTypename. A search or rename needs to
         * cover both spellings.
         */
        private String settlementType;//月结标识

        private String settleTypename;//月结名字
        /**
         * Quantities are kept as strings, so a weight such as "12.5" stays text. Any sum or
         * comparison must first parse it and decide how to treat null, empty or non-numeric input.
         */
        private String weight;//重量
        private String volume;//体积
        private String piece;//件数
        /**
         * Carries goods data as one raw string. This class neither parses nor checks it, so its
         * content is only interpreted, and any bad content only noticed, where it is read.
         */
        private String goodsjson;
        private String deliveryType;
        private String deliverytypename;//交货方式名字
        private String businessType;//业务类型
        private String businesstypename;//业务模式名字
        private String goodsremark;//货物介绍
        /**
         * A plain String despite the list prefix. Any collection of goods must be encoded into
         * text before it is set here and decoded again after it is read.
         */
        private String listGoods;
        private String insure;//保险
        private String insurename;//保险名字
        private String insureMoney;//保险金额
        private String insureValue;//投保金额
        private String insureCost;//保险费
        /**
         * Like listGoods, a single String. Nothing here keeps it consistent with the individual
         * es-prefixed fee fields below.
         */
        private String listFees;
        private String esid;//订单费用id
        private String escode;//费用单号
        private String source;//来源
        private String esstationid;//收货网点ID
        private String esstationname;//收货网点名字
        private String esuserid;//收货人ID
        private String esusername;//收货人
        private String estate;//费用是否已登账状态值
        private String estateName;//状态名字
        /**
         * esfee and esfeejson are separate fields with separate setters. The pairing noted on
         * esfeejson holds only if callers always set both.
         */
        private String esfee;
        private String esfeejson;//此json与esfee是一一对应的
        private String estype;//代收货款状态值
        private String estypeName;//代收状态名字
        /**
         * The fee parts (transport, pickup, delivery and the two other fees) are stored apart from
         * esfee and are never summed here. For example, parts of "100", "20" and "5" leave esfee
         * at whatever text was last set, not "125".
         */
        private String estransportfee;//  运输费
        private String estakefee;//  提货费
        private String essendfee;//  送货费
        /**
         * Extra fees come as name/amount pairs in two fixed slots, 1 and 2. A third extra fee has
         * no field, and a name without its amount, or the reverse, is accepted.
         */
        private String esotherfeename1;//  其他费用名字1
        private String esotherfee1;//其他费用1
        private String esotherfeename2;//其他费用名字2
        private String esotherfee2;//  其他费用2
        /**
         * The et-prefixed group mirrors the es-prefixed group for id, code, station, user, state,
         * fee, fee text and type. target takes the position that source holds there, and etstatus
         * is added. The et group has no fee-part fields.
         */
        private String etid;
        private String etcode;//票据代码
        private String target;
        private String etstationid;//到达网点ID
        private String etstationname;//到达网点名字
        private String etuserid;//收货人ID
        private String etusername;//收货人
        private String etstate;//签收单登账状态
        /**
         * Spelled ettateName, not etstateName, so its accessors are getEttateName and
         * setEttateName. Code that builds accessor names from etstate will not find them.
         */
        private String ettateName;//签收单状态名字
        /**
         * Independent of etstate: the two are separate fields, and setting one leaves the other
         * unchanged.
         */
        private String etstatus;
        private String etfee;
        private String etfeejson;
        private String ettype;//代收货款状态值
        private String ettypeName;//代收状态名字
        /**
         * Both type and businessType carry a business-type comment, yet they are separate fields
         * with separate accessors. A value written to one is not visible through the other.
         */
        private String type;//业务类型
        private String typeName;//业务类型名字

        /**
         * The carrier and vehicle contact fields exist only on OrderDetail. OrderSnapshot has none
         * of them, so a change to these values cannot be set against the snapshot side.
         */
        private String carrierType;
        private String carrierTypeName;
        private String contactname;
        private String carnum;
        private String contacttel;

        /**
         * A whether-split marker held as a String rather than a boolean. Checks must compare text,
         * and null acts as a distinct third state.
         */
        private String isDetach;//是否拆单
        /**
         * The parent id and the parent code are stored and set separately. Nothing here ensures
         * that they refer to the same parent order.
         */
        private String parentOrderId;//父订单id
        private String parentOrderCode;//父订单编号
        /**
         * Timestamps are text and are never parsed here. Ordering two values with compareTo only
         * gives time order if every writer uses the same fixed-width format.
         */
        private String updateTime;//更新时间
        private String createtime;//增加时间

        private String reason;//拒绝原因
        /**
         * These old-prefixed fields live on the full order itself, separately from the oldorder
         * snapshot held by OrderChange. Nothing keeps oldorderCode equal to that snapshot's
         * orderCode.
         */
        private String oldid;
        private String oldorderCode;//老订单编号
        private String oldsource;//老订单来源编号

        /**
         * Kept apart from receiveUnit and sendUnit. Setting either of these two fields leaves
         * those unit fields untouched.
         */
        private String addnewreceiveUnit;
        private String addnewsendUnit;
        private String exceptionNum;//异常单编号
        private String receiptnote;//签收单备注

        /**
         * The start and end stations each carry an id and a name written by separate setters. A
         * new id paired with a stale name remains possible unless the caller sets both.
         */
        private String startstationid;//起始网点ID
        private String endstationid;//终点网点ID
        private String startstationname;//始发网点名字
        private String endstationname;//到达网点名字
        private String arid;
        private String opayid;

        private String detail;//详情
        private String goodsName;//货物名称
        private String driverstatus;//载货状态
        private String drivertime;//到车时间

        /**
         * The customer and contact fields are distinct from the sendUnit/sendPerson and
         * receiveUnit/receivePerson groups. No code here copies values from one group into
         * another.
         */
        private String corpName;//客户名称
        private String linkName;//联系人
        private String mobile;//联系人电话

        /**
         * The total fields are not computed from weight, volume and piece. With weight "2" on this
         * record, totalweight stays null until a caller writes a total itself.
         */
        private String totalweight;//总重
        private String totalvolume;//总体积
        private String totalpiece;//总件数

        private String isshou;//发货包装
        /**
         * needreport and report are two independent text fields. Neither setter reads or changes
         * the other.
         */
        private String needreport;//是否需要报备
        private String espay;//应收是否支付
        private String etpay;//应付是否支付

        private String deliveryStatus;//物流状态
        private String deliveryStatusName;//物流状态名字

        private String taskid;
        private String yqts;//延期天数

        /**
         * flag, exceptionFlag and exceptionStatus are set independently. Clearing exceptionFlag
         * does not reset exceptionStatus or exceptionNum.
         */
        private String flag;//标示
        private String exceptionFlag;//异常标示
        private String exceptionStatus;//异常状态

        /**
         * These four type fields also exist on OrderSnapshot with identical accessor names, so
         * they are among the values both sides can hold.
         */
        private String typebefore;//提货方式
        private String typearrive;//送货方式
        private String typereceipt;//回单方式
        private String typemonthly;//结算方式
        /**
         * These text amounts sit outside the es and et fee groups and are not combined with them
         * anywhere in this class.
         */
        private String infofee;//信息费
        private String payinfofee;//门店信息费
        private String receivetypearrive;

        /**
         * Another String flag, so true/false-style checks are text comparisons and null stays
         * possible.
         */
        private String  complete;//是否全额到货

        private String loginkdeliverystatus;//发货归档
        private String loginkreceiptstatus;//回单状态

        private String ordertype;
        /**
         * The sort field and sort direction sit on the entity itself, so one object can carry
         * order data and these extra values together. They have no effect inside this class.
         */
        private String sortName;//排序字段
        private String sortorder;//排序类型
        private String lockstep;
        /**
         * A single String, not a collection. Several ids would have to be joined into one text
         * value and split again by the reader.
         */
        private String ids;

        /**
         * Stored as text, so a distance must be parsed before any numeric comparison. As strings,
         * "9" sorts after "10", because '9' is greater than '1'.
         */
        private String deliverydistance;//送货距离

        /**
         * Every accessor in this class only reads or writes its field. The sort pair's accessors
         * come first but follow the same pattern as the rest.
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
         * The getter name, not the field name, defines the bean property. Renaming only the field
         * keeps the property schSenddateStart, while renaming this method changes it.
         */
        public String getSchSenddateStart() {
            return sch_senddate_start;
        }

        /**
         * Stores the value without comparing it to the end value. Setting only the start leaves
         * the pair with a null end.
         */
        public void setSchSenddateStart(String schSenddateStart) {
            this.sch_senddate_start = schSenddateStart;
        }

        public String getSchSenddateEnd() {
            return sch_senddate_end;
        }

        public void setSchSenddateEnd(String schSenddateEnd) {
            this.sch_senddate_end = schSenddateEnd;
        }

        public String getReceivedate() {
            return receivedate;
        }

        public void setReceivedate(String receivedate) {
            this.receivedate = receivedate;
        }

        /**
         * Mirrors the send-date accessors. The property is schReceivedateStart even though the
         * backing field is sch_receivedate_start.
         */
        public String getSchReceivedateStart() {
            return sch_receivedate_start;
        }

        public void setSchReceivedateStart(String schReceivedateStart) {
            this.sch_receivedate_start = schReceivedateStart;
        }

        public String getSchReceivedateEnd() {
            return sch_receivedate_end;
        }

        public void setSchReceivedateEnd(String schReceivedateEnd) {
            this.sch_receivedate_end = schReceivedateEnd;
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

        /**
         * Stores the text exactly as given, so "12,5" and "" are accepted the same way as "12.5".
         * Any format check happens only where the value is read.
         */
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

        /**
         * Reads esfee alone and does not consult esfeejson. The two can disagree if only one of
         * them was updated.
         */
        public String getEsfee() {
            return esfee;
        }

        public void setEsfee(String esfee) {
            this.esfee = esfee;
        }

        public String getEsfeejson() {
            return esfeejson;
        }

        /**
         * Replaces the stored text in full and does not re-derive esfee from it.
         */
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

        /**
         * Returns raw text. A caller testing it should handle null before calling equals on the
         * result, or call equals on the constant instead.
         */
        public String getIsDetach() {
            return isDetach;
        }

        public void setIsDetach(String isDetach) {
            this.isDetach = isDetach;
        }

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

        /**
         * Returns the stored text unparsed. Any conversion to a time value, and its failure on bad
         * text, happens in the caller.
         */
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

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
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

        /**
         * Returns whatever total was last set, independent of getWeight. Both can be null at the
         * same time.
         */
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
         * Returns the stored String flag unchanged. null means the value was never set, not false.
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

        public String getDeliverydistance() {
            return deliverydistance;
        }

        /**
         * Stores the distance text without a unit or numeric check. This is the last accessor of
         * the full order.
         */
        public void setDeliverydistance(String deliverydistance) {
            this.deliverydistance = deliverydistance;
        }
    }

    /**精简订单条目*/
    public static class OrderSnapshot extends BaseEntity {
        /**
         * The same id field as in OrderDetail, so the two sides of a change can be matched by
         * comparing getId() results with equals. null on either side needs its own check.
         */
        private String id;//订单id
        private String businessNumber;//运单编号
        private String goodsNumber;
        private String orderCode;//订单编号
        private String senddate;
        /**
         * Declared in a different order from OrderDetail, with senddate before the sch_ pair.
         * Nothing in this class depends on declaration order.
         */
        private String sch_senddate_start;
        private String sch_senddate_end;
        private String receivedate;
        private String sch_receivedate_start;
        private String sch_receivedate_end;
        private String shipAddress;//出发城市
        private String shipProvince;//出发城市 代码
        private String shipCity;//出发城市  代码
        private String shipCounty;//出发城市
        private String placeOfReceipt;//目的城市
        private String placeProvince;//目的城市  代码
        private String placeCity;//目的城市  代码
        private String placeCounty;//目的城市
        private String sendUnit;//发货单位
        private String sendPerson;//发货人姓名
        private String sendTel;//发货人电话
        private String sendBiztel;//发货人手机
        private String sendAddress;//发货人地址
        private String receiveUnit;//收货单位
        private String receivePerson;//收货人姓名
        private String receiveTel;//手机
        private String receiveBiztel;//固定电话
        private String receiveAddress;//收货地址
        private String special;//专线
        private String remark;//备注
        private String report;//是否报备
        private String repostname;//报备名字
        private String reportType;//报备类型值
        private String reportnum;
        private String reportStatus;
        private String reportStatusName;
        /**
         * Has no comment here, but its accessors match OrderDetail's getReportTypeName and
         * setReportTypeName exactly.
         */
        private String reportTypeName;
        private String notice;
        private String noticename;//转告名字
        private String settlementType;//月结标识
        private String settleTypename;//月结名字

        private String weight;//重量
        private String volume;//体积
        private String piece;//件数
        /**
         * A raw String as on OrderDetail. Nothing here checks that it matches listGoods or the
         * weight, volume and piece values.
         */
        private String goodsjson;
        private String deliveryType;
        private String deliverytypename;//交货方式名字
        private String businessType;//业务类型
        private String businesstypename;//业务模式名字
        private String goodsremark;//货物介绍
        private String listGoods;
        private String insure;//保险
        private String insurename;//保险名字
        private String insureMoney;//保险金额
        private String insureValue;//投保金额
        private String insureCost;//保险费
        private String listFees;

        /**
         * The whole es fee group is carried over to the snapshot, including the fee parts and the
         * two extra-fee slots. Fee values can therefore be compared field by field with
         * OrderDetail.
         */
        private String esid;//订单费用id
        private String escode;//费用单号
        private String source;//来源
        private String esstationid;//收货网点ID
        private String esstationname;//收货网点名字
        private String esuserid;//收货人ID
        private String esusername;//收货人
        private String estate;//费用是否已登账状态值
        private String estateName;//状态名字
        private String esfee;
        private String esfeejson;//此json与esfee是一一对应的
        private String estype;//代收货款状态值
        private String estypeName;//代收状态名字
        private String estransportfee;//  运输费
        private String estakefee;//  提货费
        private String essendfee;//  送货费
        private String esotherfeename1;//  其他费用名字1
        private String esotherfee1;//其他费用1
        private String esotherfeename2;//其他费用名字2
        private String esotherfee2;//  其他费用2

        /**
         * The et group matches OrderDetail's et fields one for one, including etstatus and target.
         */
        private String etid;
        private String etcode;//票据代码
        private String target;
        private String etstationid;//到达网点ID
        private String etstationname;//到达网点名字
        private String etuserid;//收货人ID
        private String etusername;//收货人
        private String etstate;//签收单登账状态
        private String ettateName;//签收单状态名字
        private String etstatus;
        private String etfee;
        private String etfeejson;//此json与etfee是一一对应的
        private String ettype;//代收货款状态值
        private String ettypeName;//代收状态名字
        /**
         * As on OrderDetail, type sits beside businessType as a separate field. Each is read and
         * written only through its own accessors.
         */
        private String type;//业务类型
        private String typeName;//业务类型名字

        /**
         * These four type fields are declared after the et group, but their accessors come first
         * among the methods. Declaration order has no effect on behaviour.
         */
        private String typebefore;//提货方式
        private String typearrive;//送货方式
        private String typereceipt;//回单方式
        private String typemonthly;//结算方式

        /**
         * lockstep, ids, sortName and sortorder also exist on OrderDetail with the same accessors,
         * so both classes can hold these four values.
         */
        private String lockstep;
        private String ids;
        private String sortName;//排序字段
        private String sortorder;//排序类型

        /**
         * Each snapshot accessor only reads or writes its field, with no conversion, copy or
         * check.
         */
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

        /**
         * Same property name as on OrderDetail, so a sort value can be moved between the two
         * classes by calling the matching getter and setter.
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

        /**
         * Returns the stored id text, or null if setId was never called.
         */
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
         * Uses the same property naming as OrderDetail: schSenddateStart through the accessors and
         * sch_senddate_start as a field. Both classes therefore map the same keys.
         */
        public String getSchSenddateStart() {
            return sch_senddate_start;
        }

        public void setSchSenddateStart(String schSenddateStart) {
            this.sch_senddate_start = schSenddateStart;
        }

        public String getSchSenddateEnd() {
            return sch_senddate_end;
        }

        public void setSchSenddateEnd(String schSenddateEnd) {
            this.sch_senddate_end = schSenddateEnd;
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

        public void setSchReceivedateStart(String schReceivedateStart) {
            this.sch_receivedate_start = schReceivedateStart;
        }

        public String getSchReceivedateEnd() {
            return sch_receivedate_end;
        }

        public void setSchReceivedateEnd(String schReceivedateEnd) {
            this.sch_receivedate_end = schReceivedateEnd;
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

        /**
         * Returns the weight as text, exactly as set. Any numeric use needs parsing by the caller.
         */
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

        /**
         * Reads only esfee. The snapshot's esfeejson and fee parts are separate values and are not
         * consulted.
         */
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

        /**
         * Keeps the ettateName spelling used on OrderDetail, so code written for one class finds
         * the same accessor on the other.
         */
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

        /**
         * Returns this class's own type value. It is never read from or kept in sync with
         * businessType.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        /**
         * Stores the name text without touching type, so the value and its name can drift apart
         * unless both are set.
         */
        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
