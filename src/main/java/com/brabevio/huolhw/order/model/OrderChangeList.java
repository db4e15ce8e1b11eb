/*
 * Carries an order change request as plain data: the outer object holds an id, a type code, the
 * order detail before the change and a list of order details, and each detail is a flat set of
 * String fields with matching getters and setters. Every field is a reference type with no
 * initializer, so each starts as null and changes only when its setter runs. No method checks,
 * converts or links values, so code and name pairs, range bounds, totals and their parts agree
 * only if callers set them together. The before-change detail and the list entries share one
 * nested type.
 */
package com.brabevio.huolhw.order.model;

import com.brabevio.abc.http.entity.BaseEntity;
import java.util.List;

/**
 * One change operation in three independent parts: type, oldorder and orderlist. No member
 * requires another to be set first, and setting one never alters the others, so a half-filled
 * object is legal and readers must expect any part to be null.
 */
public class OrderChangeList extends BaseEntity {


    /**
     * Identifier of the change itself, apart from the id inside each OrderDetail; the two live in
     * different classes and nothing here keeps them equal or derives one from the other.
     */
    private String id;
    // 0 变更内容，1要修改的运单
    private String type;
    // 变更前订单
    private OrderDetail oldorder;


    /**
     * Null until setOrderlist runs, so readers must handle null as well as an empty list. Being a
     * plain List, it accepts duplicates and null entries, and the same OrderDetail may appear more
     * than once.
     */
    private List<OrderDetail> orderlist;

    /**
     * Hands back the stored list itself, not a copy, so adding or removing through the result
     * changes what this object holds.
     */
    public List<OrderDetail> getOrderlist() {
        return orderlist;
    }

    /**
     * Keeps the caller's reference rather than copying, so later edits the caller makes to that
     * list show up here; passing null puts the field back to its unset state.
     */
    public void setOrderlist(List<OrderDetail> orderlist) {
        this.orderlist = orderlist;
    }

    /**
     * Returns the change-level id only; the ids of the listed details are read through each
     * OrderDetail.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The code is text, so compare it with equals against strings such as "0" or "1"; it may also
     * be null, and calling equals on the returned value then throws.
     */
    public String getType() {
        return type;
    }

    /**
     * Accepts any string, including values beyond the two listed at the field and null; nothing
     * here limits the range.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the same OrderDetail instance that was set, so edits made through it change the
     * stored before-change detail.
     */
    public OrderDetail getOldorder() {
        return oldorder;
    }

    /**
     * Stores the reference given; if that same object is also placed in orderlist, both places
     * share one state and an edit through either shows in both.
     */
    public void setOldorder(OrderDetail oldorder) {
        this.oldorder = oldorder;
    }

    /**
     * Static nested class, so details can be built without an OrderChangeList instance; it is both
     * the element type of orderlist and the type of oldorder. Every value is a String, including
     * weights, fees, counts, flags and times, so arithmetic, ordering or date handling needs
     * parsing by the caller, and a parse of null or non-numeric text fails there, not here.
     */
    public static class OrderDetail extends BaseEntity {


        /**
         * This detail's own identifier; ids beside it is a separate field, and setting one leaves
         * the other as it was.
         */
        private String id;
        /**
         * Plain text with no format imposed; this class does not split or check it.
         */
        private String ids;
        /**
         * 运单编号
         */
        private String orderCode;
        // 运单交货时间
        private String senddate;
        // 运单交货时间(下限)
        private String sch_senddate_start;
        // 运单交货时间(上限)
        private String sch_senddate_end;
        // 运单到货时间
        private String receivedate;
        // 运单到货时间(下限)
        private String sch_receivedate_start;
        // 运单到货时间(上限)
        private String sch_receivedate_end;
        //运单号码
        private String businessNumber;
        //货物编号
        private String goodsNumber;
        // 到达地址
        private String shipAddress;
        // 到达地址地点(省)
        private String shipProvince;
        // 到达地址地点(市)
        private String shipCity;
        // 到达地址地点(县)
        private String shipCounty;
        // 提货地址－地点
        private String placeOfReceipt;
        // 提货地址－地点(省)
        private String placeProvince;
        // 提货地址－地点(市)
        private String placeCity;
        // 提货地址－地点(县)
        private String placeCounty;
        // 运单始发单位
        private String sendUnit;
        // 运单始发联系人
        private String sendPerson;
        // 运单始发联系人电话
        private String sendTel;
        // 运单始发联系人固定电话
        private String sendBiztel;
        // 运单始发地址
        private String sendAddress;
        // 运单收货单位
        private String receiveUnit;
        // 运单收货联系人
        private String receivePerson;
        // 运单收货联系人电话
        private String receiveTel;
        // 运单到货联系人固定电话
        private String receiveBiztel;
        // 运单收货地址
        private String receiveAddress;
        //特殊要求
        private String special;
        //备注
        private String remark;
        // 日志
        private String report;
        // 日志（情况）
        private String repostname;
        // 日志数量
        private String reportnum;
        // 日志状态
        private String reportStatus;
        /**
         * Display text for reportStatus; the two setters are independent, so changing reportStatus
         * leaves this name stale until it is set too.
         */
        private String reportStatusName;
        // 日志类型
        private String reportType;
        /**
         * Display text for reportType, kept in step only by callers that set both.
         */
        private String reportTypeName;
        //通知记录
        private String notice;
        /**
         * Name kept beside notice; nothing derives it from notice or clears it when notice
         * changes.
         */
        private String noticename;
        // 运单结算方式
        private String settlementType;
        /**
         * Name for settlementType, read through getSettleTypename; a settlement code can be
         * changed without this following.
         */
        private String settleTypename;
        // 货物总重量
        private String weight;
        // 货物总体积
        private String volume;
        // 货物总件数
        private String piece;
        // 货物总json数据
        private String goodsjson;
        // 派送方式
        private String deliveryType;
        /**
         * Name for deliveryType; note the lower-case accessor pair getDeliverytypename and
         * setDeliverytypename.
         */
        private String deliverytypename;
        // 业务类型
        private String businessType;
        // 业务类型名称
        private String businesstypename;
        // 货物备注
        private String goodsremark;
        // 货物列表字符串
        private String listGoods;
        // 是否保险1是2否
        private String insure;
        /**
         * Name for insure; holding insure "1" with the name of the other option is not prevented,
         * since neither setter looks at the other field.
         */
        private String insurename;

        /**
         保险金额<br />
         单位:元<br />
         */
        private String insureMoney;

        /**
         货物价值
         */
        private String insureValue;
        /**
         保险费用
         */
        private String insureCost;
        //费用列表字符串
        private String listFees;
        /**
         * Held as text with no length or format check; null until setEsid runs.
         */
        private String esid;
        /**
         * Separate from esid; the two are set through different setters and can disagree.
         */
        private String escode;
        //订单来源
        private String source;
        /**
         * Identifier paired with esstationname; changing it does not refresh the name.
         */
        private String esstationid;
        /**
         * Name shown for esstationid, set on its own, so a caller moving the id must set this as
         * well.
         */
        private String esstationname;
        /**
         * Identifier paired with esusername, with no link enforced between them.
         */
        private String esuserid;
        /**
         * Name for esuserid; stale if only the id is updated.
         */
        private String esusername;
        /**
         * Code paired with estateName; any string is accepted.
         */
        private String estate;
        /**
         * Name for estate, set independently of it.
         */
        private String estateName;
        //运输费总计
        private String esfee;
        /**
         * Stored exactly as given; if it holds JSON text, nothing here parses it or checks it
         * against esfee, so the total and this text can disagree.
         */
        private String esfeejson;
        /**
         * Code paired with estypeName.
         */
        private String estype;
        /**
         * Name for estype; the pair is kept only by callers.
         */
        private String estypeName;
        //运输费
        private String estransportfee;
        //提货费
        private String estakefee;
        //送货费
        private String essendfee;
        /**
         * Name of the first extra fee; accepted with or without an amount in esotherfee1.
         */
        private String esotherfeename1;
        /**
         * Amount for the first extra fee as text: with esotherfee1 "20" and esotherfee2 "5", a
         * total of 25 exists only if a caller parses both and adds them.
         */
        private String esotherfee1;
        /**
         * Name of the second extra fee, independent of its amount.
         */
        private String esotherfeename2;
        /**
         * Amount for the second extra fee; a value set here without a name is accepted.
         */
        private String esotherfee2;
        /**
         * Plain text value with no rule applied here.
         */
        private String espay;
        /**
         * Mirror of esid for the et-prefixed group; the two groups share no state.
         */
        private String etid;
        /**
         * Separate from etid; both may be set to unrelated values.
         */
        private String etcode;
        /**
         * Plain text read and written only through getTarget and setTarget; nothing links it to
         * the et fields around it.
         */
        private String target;
        /**
         * Identifier paired with etstationname.
         */
        private String etstationid;
        /**
         * Name for etstationid, set separately, so it stays as it was when the id changes.
         */
        private String etstationname;
        /**
         * Identifier paired with etusername.
         */
        private String etuserid;
        /**
         * Name for etuserid, set on its own.
         */
        private String etusername;
        /**
         * Code paired with ettateName.
         */
        private String etstate;
        /**
         * Name for etstate, reached through getEttateName and setEttateName, which follow this
         * field's spelling.
         */
        private String ettateName;
        /**
         目的地配送状态
         */
        private String etstatus;

        /**
         目的地费用总和
         */
        private String etfee;
        /**
         * Text kept beside etfee; nothing parses it or checks it against that total.
         */
        private String etfeejson;
        /**
         目的地费用计算类别
         */
        private String ettype;
        /**
         * Name for ettype, which is set independently.
         */
        private String ettypeName;
        /**
         * Plain text, set apart from espay; the two never affect each other.
         */
        private String etpay;
        /**
         * Code paired with carrierTypeName.
         */
        private String carrierType;
        /**
         * Name for carrierType; kept in step only by callers.
         */
        private String carrierTypeName;
        /**
         * Plain text with no format check.
         */
        private String contactname;
        /**
         * Plain text, not validated here.
         */
        private String carnum;
        //提货联系人手机号
        private String contacttel;
        //装卸要求
        private String type;
        //装卸要求中文
        private  String typeName;
        //是否需要回单：（1是；2否）
        private String isshou;
        //收货卸货要求（1 无人  2有人）
        private  String typearrive;
        //发货装货要求（1 无人  2有人）
        private  String typebefore;
        //是否需要回货
        private String needreport;
        /**
         * Plain text; null until setTaskid runs.
         */
        private String taskid;

        //开单卸货要求（1 无人  2有人）
        private  String typereceipt;
        //收货月结
        private String typemonthly;

        /**
         * Kept apart from payinfofee; neither setter touches the other.
         */
        private String infofee;

        /**
         * A separate field from typearrive; setting one does not copy into the other, so both can
         * hold different codes.
         */
        private String receivetypearrive;

        /**
         * Text value with no allowed set enforced here.
         */
        private String complete;

        /**
         * Independent of infofee; nothing here ties the two together.
         */
        private String payinfofee;

        //实签状态
        private String loginkdeliverystatus;

        //回单状态
        private String loginkreceiptstatus;

        //运输方式
        private String ordertype;

        //运输距离
        private String deliverydistance;

        //是否是拆分订单
        private String isDetach;
        //运单父类id
        private  String parentOrderId;
        //父类order_code
        private String parentOrderCode;
        //日志时间
        private String updateTime;

        //创建时间
        private String createtime;
        //取消原因
        private String reason;

        //修改前订单id
        private String oldid;
        //修改前订单编码
        private String oldorderCode;
        //修改前订单来源：1我接的,2我发的
        private String oldsource;
        //车队前台修改联系人
        private String addnewreceiveUnit;
        /**
         * Separate from sendUnit and from addnewreceiveUnit; each has its own setter.
         */
        private String addnewsendUnit;
        /**
         * A count kept as text, so "3" and "03" are different strings; compare or add only after
         * parsing.
         */
        private String exceptionNum;
        /**
         * Plain text, unrelated in code to receiptnote-like status fields.
         */
        private String receiptnote;
        /**
         * Identifier paired with startstationname.
         */
        private String startstationid;
        /**
         * Identifier paired with endstationname.
         */
        private String endstationid;
        /**
         * Name for startstationid, set independently.
         */
        private String startstationname;
        /**
         * Name for endstationid; stays as set when the id changes.
         */
        private String endstationname;
        /**
         * Plain text read and written only through getArid and setArid.
         */
        private String arid;
        private String detail;
        /**
         * Separate from goodsjson and listGoods; nothing derives one from another.
         */
        private String goodsName;
        /**
         * Status text paired in layout with drivertime; the two are set apart.
         */
        private String driverstatus;
        /**
         * Time held as text; comparing such values as strings orders them correctly only when all
         * use one fixed-width layout.
         */
        private String drivertime;
        private String corpName;
        private String linkName;
        private String mobile;
        /**
         * Separate from weight; nothing sums list entries into this field or copies between the
         * two.
         */
        private String totalweight;
        /**
         * Separate from volume, with no derivation between them.
         */
        private String totalvolume;
        /**
         * Separate from piece; as text, "10" sorts before "9" unless parsed first.
         */
        private String totalpiece;
        //排序
        private  String sortorder;
        /**
         * Name paired with sortorder; each is set through its own setter.
         */
        private  String sortName;
        // 外部编号
        private String outerId;
        /**
         * Plain text with no rule applied here.
         */
        private  String lockstep;
        /**
         * Plain text, not validated here.
         */
        private String opayid;
        /***
         * 异常状态（1 正常，2 异常）
         */
        private String exceptionStatus;

        /***
         * 异常标识
         */
        private String exceptionFlag;

        /**
         * Separate from exceptionFlag; each is read and set on its own.
         */
        private String flag;

        /***
         * 是否预警
         */
        private String yqts;

        /***
         * 运单交货状态
         */
        private String deliveryStatus;

        /***
         * 运单交货状态名称
         */
        private String deliveryStatusName;

        /**
         * Returns the stored value, null if never set.
         */
        public String getOuterId() {
            return outerId;
        }

        public void setOuterId(String outerId) {
            this.outerId = outerId;
        }

        public String getSortName() {
            return sortName;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        /**
         * Order value as text; sorting on it as a string puts "10" before "2".
         */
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

        /**
         * Returns ids as stored, with no splitting applied.
         */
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
         * Bean introspection derives the property name sch_senddate_start from this accessor,
         * underscores included.
         */
        public String getSch_senddate_start() {
            return sch_senddate_start;
        }

        /**
         * Start and end bounds are stored apart; nothing checks that the start precedes the end or
         * that senddate lies between them.
         */
        public void setSch_senddate_start(String sch_senddate_start) {
            this.sch_senddate_start = sch_senddate_start;
        }

        public String getSch_senddate_end() {
            return sch_senddate_end;
        }

        public void setSch_senddate_end(String sch_senddate_end) {
            this.sch_senddate_end = sch_senddate_end;
        }

        public String getReceivedate() {
            return receivedate;
        }

        public void setReceivedate(String receivedate) {
            this.receivedate = receivedate;
        }

        /**
         * The received-date bounds follow the same rule as the send-date bounds: stored apart and
         * never compared here.
         */
        public String getSch_receivedate_start() {
            return sch_receivedate_start;
        }

        public void setSch_receivedate_start(String sch_receivedate_start) {
            this.sch_receivedate_start = sch_receivedate_start;
        }

        public String getSch_receivedate_end() {
            return sch_receivedate_end;
        }

        public void setSch_receivedate_end(String sch_receivedate_end) {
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

        /**
         * Reads repostname; the accessor name follows the field's spelling.
         */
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
         * Weight is text; a value such as "12.5" must be parsed before any arithmetic, and null
         * means it was never set.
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

        /**
         * The values listed at the field are not enforced; any string comes back as it was set.
         */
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
         * Set directly, not derived: with estransportfee "100", estakefee "20" and essendfee "10",
         * esfee stays null until set, and nothing makes it "130".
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
         * Accessor spelled after the field ettateName; renaming either side changes the bean
         * property name.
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

        /**
         * Returned as stored; it is not recomputed from etfeejson or any other fee field.
         */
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
         * Reads the detail's own type field, which is distinct from the type of the enclosing
         * OrderChangeList.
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
         * For a String getter named this way, bean introspection yields the property isDetach.
         */
        public String getIsDetach() {
            return isDetach;
        }

        public void setIsDetach(String isDetach) {
            this.isDetach = isDetach;
        }

        /**
         * Returned as stored; nothing checks that this detail has a matching parentOrderCode.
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

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        /**
         * Identifier stored as given; nothing compares it with oldorder in the enclosing change.
         */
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
         * Returns the stored total, which can differ from getWeight since the two are separate
         * fields.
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

        /**
         * The values listed at the field are not enforced; any string is returned as set.
         */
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

        /**
         * Returns the stored code; the values listed at the field are not checked here.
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

        public String getInfofee() {
            return infofee;
        }

        public void setInfofee(String infofee) {
            this.infofee = infofee;
        }

        /**
         * Reads its own field, not typearrive.
         */
        public String getReceivetypearrive() {
            return receivetypearrive;
        }

        public void setReceivetypearrive(String receivetypearrive) {
            this.receivetypearrive = receivetypearrive;
        }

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
         * Distance kept as text; parse it before comparing, since "100" sorts before "20" as a
         * string.
         */
        public void setDeliverydistance(String deliverydistance) {
            this.deliverydistance = deliverydistance;
        }
    }


}
