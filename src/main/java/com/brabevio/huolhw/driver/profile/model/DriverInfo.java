/*
 * Carries one driver's account, identity-document and vehicle record as a mutable bean whose every
 * field is a String, with one getter and one setter per field. Nothing here parses, validates or
 * links values: numbers such as age or car dimensions, dates and status codes stay as raw text,
 * and each setter stores exactly what it is given, null included. No constructor sets anything, so
 * every field starts null and a getter returns null until its setter runs or a mapper fills the
 * field. Code fields and their companion name fields are set independently, and nothing keeps such
 * pairs in step.
 */
package com.brabevio.huolhw.driver.profile.model;

import com.brabevio.abc.http.entity.BaseEntity;

/**
 * Adds only plain fields and accessors to BaseEntity; no method here depends on another, so
 * accessors may be called in any order.
 */
public class DriverInfo extends BaseEntity{


    /**
     * A single record key held as text; it is kept apart from ids, and no code in this class
     * relates the two.
     */
    private String id;
    /**
     * createtime and updatetime have no fixed format here, so any parsing or time ordering depends
     * on the text the producer writes, and no setter in this class refreshes updatetime when
     * another field changes.
     */
    private String createtime;
    private String operateid;


    private String memo;
    private String updatetime;

    /**
     * phone, mobilenum and carlinkmantel are stored separately; setting one never changes another,
     * so a caller that wants them to agree has to set each.
     */
    private String phone;
    private String password;
    /**
     * code and valicode are distinct fields with independent setters; nothing in this class
     * compares or clears either.
     */
    private String code;
    private String username;
    private String valicode;

    private String lastlogintime;
    private String uuid;
    private String carcompany;
    private String carservicenum;
    private String carinsurancenum;
    //个人信息
    private String authstatus;
    /**
     * Text companion to authstatus: setAuthstatus does not touch it, so after a status change the
     * name keeps its old value until setAuthstatusname is called. The same holds for
     * carclasstypename beside carclasstype and cartypename beside cartype.
     */
    private String authstatusname;
    private String idnumber;
    /**
     * The idnumber photo fields hold only the text they are given, with no check on what that text
     * points to or that both are present.
     */
    private String idnumberphotoz;
    private String idnumberphotof;
    private String drivingnum;


    private String drivingnumaphoto;
    /**
     * age and driveage are text rather than integers, so an empty or non-numeric value passes
     * through unchanged and any arithmetic needs a parse, with its failure handling, in the
     * caller.
     */
    private String age;
    private String mobilenum;
    private String remark;
    private String location;
    private String cardrivingnumphotoz;
    private String driveage;
    /**
     * sortorder and sortName are stored as separate values; nothing here applies either to order
     * anything or checks one against the other.
     */
    private String sortorder;

    /**
     * Kept apart from id; the class neither splits nor checks this text.
     */
    private String ids;

    //car 信息
    private String carnum;
    private String cartrailernum;
    private String carmodel;
    /**
     * Length, width, height, load and area stay as text with no unit fixed here, and carsize is
     * stored on its own rather than derived from the three dimensions.
     */
    private String carlenth;
    private String carwidth;
    private String carheight;
    private String carsize;
    private String carload;
    private String cararea;
    private String carclasstype;
    private String carclasstypename;
    private String carlicense;
    /**
     * carcheckdate, like carinsurancedate, is date text with no format enforced, so comparing two
     * of them as strings only orders them correctly if the producer writes a fixed-width format.
     */
    private String carcheckdate;
    private String carservicephoto;
    private String carinsurancephoto;
    private String cartype;
    private String cartypename;
    private String carremark;
    /**
     * status is separate from authstatus; setting either one leaves the other unchanged.
     */
    private String status;
    private String lockstep;
    private String cardrivingnumphotof;


    /**
     * Text rather than boolean, so it holds whatever marker the source sends; with a String type
     * the accessors are getIsExist and setIsExist, and a bean-style tool names the property
     * isExist.
     */
    private String isExist;

    /**
     * setLocation leaves this unchanged, so location and its update time agree only when the
     * caller sets both.
     */
    private String lastlocationupdatetime;
    private String carinsurancedate;
    private String carlinkman;
    private String carlinkmantel;

    private String sortName;


    /**
     * The three underscored path fields have camel-case accessors (getZhaopianPath reads
     * zhaopian_path, and likewise for the others), so a mapper that works on fields sees the
     * underscored names while one that works on accessors sees ZhaopianPath-style names; renaming
     * either side changes the key that kind of mapper uses.
     */
    private String zhaopian_path;
    private String touxiang_path;
    private String carphoto_path;

    public String getSortName() {
        return sortName;
    }

    /**
     * Like every setter in this class, it stores the argument as given, with no trimming, null
     * check or effect on any other field.
     */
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


    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }



    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getOperateid() {
        return operateid;
    }

    public void setOperateid(String operateid) {
        this.operateid = operateid;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }



    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public String getIdnumberphotoz() {
        return idnumberphotoz;
    }

    public void setIdnumberphotoz(String idnumberphotoz) {
        this.idnumberphotoz = idnumberphotoz;
    }

    public String getIdnumberphotof() {
        return idnumberphotof;
    }

    public void setIdnumberphotof(String idnumberphotof) {
        this.idnumberphotof = idnumberphotof;
    }

    public String getDrivingnum() {
        return drivingnum;
    }

    public void setDrivingnum(String drivingnum) {
        this.drivingnum = drivingnum;
    }

    public String getDrivingnumaphoto() {
        return drivingnumaphoto;
    }

    public void setDrivingnumaphoto(String drivingnumaphoto) {
        this.drivingnumaphoto = drivingnumaphoto;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDriveage() {
        return driveage;
    }

    public void setDriveage(String driveage) {
        this.driveage = driveage;
    }

    public String getMobilenum() {
        return mobilenum;
    }

    public void setMobilenum(String mobilenum) {
        this.mobilenum = mobilenum;
    }

    public String getAuthstatus() {
        return authstatus;
    }

    public void setAuthstatus(String authstatus) {
        this.authstatus = authstatus;
    }

    public String getAuthstatusname() {
        return authstatusname;
    }

    public void setAuthstatusname(String authstatusname) {
        this.authstatusname = authstatusname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCarnum() {
        return carnum;
    }

    public void setCarnum(String carnum) {
        this.carnum = carnum;
    }

    public String getCartrailernum() {
        return cartrailernum;
    }

    public void setCartrailernum(String cartrailernum) {
        this.cartrailernum = cartrailernum;
    }

    public String getCarmodel() {
        return carmodel;
    }

    public void setCarmodel(String carmodel) {
        this.carmodel = carmodel;
    }

    public String getCarlenth() {
        return carlenth;
    }

    public void setCarlenth(String carlenth) {
        this.carlenth = carlenth;
    }

    public String getCarwidth() {
        return carwidth;
    }

    public void setCarwidth(String carwidth) {
        this.carwidth = carwidth;
    }

    public String getCarheight() {
        return carheight;
    }

    public void setCarheight(String carheight) {
        this.carheight = carheight;
    }

    public String getCarsize() {
        return carsize;
    }

    public void setCarsize(String carsize) {
        this.carsize = carsize;
    }

    public String getCarload() {
        return carload;
    }

    public void setCarload(String carload) {
        this.carload = carload;
    }

    public String getCararea() {
        return cararea;
    }

    public void setCararea(String cararea) {
        this.cararea = cararea;
    }

    public String getCarclasstype() {
        return carclasstype;
    }

    public void setCarclasstype(String carclasstype) {
        this.carclasstype = carclasstype;
    }

    public String getCarclasstypename() {
        return carclasstypename;
    }

    public void setCarclasstypename(String carclasstypename) {
        this.carclasstypename = carclasstypename;
    }

    public String getCarcompany() {
        return carcompany;
    }

    public void setCarcompany(String carcompany) {
        this.carcompany = carcompany;
    }

    public String getCarlicense() {
        return carlicense;
    }

    public void setCarlicense(String carlicense) {
        this.carlicense = carlicense;
    }

    public String getCarcheckdate() {
        return carcheckdate;
    }

    public void setCarcheckdate(String carcheckdate) {
        this.carcheckdate = carcheckdate;
    }

    public String getCarservicenum() {
        return carservicenum;
    }

    public void setCarservicenum(String carservicenum) {
        this.carservicenum = carservicenum;
    }

    public String getCarinsurancenum() {
        return carinsurancenum;
    }

    public void setCarinsurancenum(String carinsurancenum) {
        this.carinsurancenum = carinsurancenum;
    }

    public String getCarinsurancedate() {
        return carinsurancedate;
    }

    public void setCarinsurancedate(String carinsurancedate) {
        this.carinsurancedate = carinsurancedate;
    }

    public String getCarlinkman() {
        return carlinkman;
    }

    public void setCarlinkman(String carlinkman) {
        this.carlinkman = carlinkman;
    }

    public String getCarlinkmantel() {
        return carlinkmantel;
    }

    public void setCarlinkmantel(String carlinkmantel) {
        this.carlinkmantel = carlinkmantel;
    }

    public String getCardrivingnumphotoz() {
        return cardrivingnumphotoz;
    }

    public void setCardrivingnumphotoz(String cardrivingnumphotoz) {
        this.cardrivingnumphotoz = cardrivingnumphotoz;
    }

    public String getCardrivingnumphotof() {
        return cardrivingnumphotof;
    }

    public void setCardrivingnumphotof(String cardrivingnumphotof) {
        this.cardrivingnumphotof = cardrivingnumphotof;
    }

    public String getCarservicephoto() {
        return carservicephoto;
    }

    public void setCarservicephoto(String carservicephoto) {
        this.carservicephoto = carservicephoto;
    }

    public String getCarinsurancephoto() {
        return carinsurancephoto;
    }

    public void setCarinsurancephoto(String carinsurancephoto) {
        this.carinsurancephoto = carinsurancephoto;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public String getCartypename() {
        return cartypename;
    }

    public void setCartypename(String cartypename) {
        this.cartypename = cartypename;
    }

    public String getCarremark() {
        return carremark;
    }

    public void setCarremark(String carremark) {
        this.carremark = carremark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLastlogintime() {
        return lastlogintime;
    }

    public void setLastlogintime(String lastlogintime) {
        this.lastlogintime = lastlogintime;
    }

    public String getValicode() {
        return valicode;
    }

    public void setValicode(String valicode) {
        this.valicode = valicode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getIsExist() {
        return isExist;
    }

    public void setIsExist(String isExist) {
        this.isExist = isExist;
    }

    public String getLastlocationupdatetime() {
        return lastlocationupdatetime;
    }

    public void setLastlocationupdatetime(String lastlocationupdatetime) {
        this.lastlocationupdatetime = lastlocationupdatetime;
    }

    public String getTouxiangPath() {
        return touxiang_path;
    }

    public void setTouxiangPath(String touxiang_path) {
        this.touxiang_path = touxiang_path;
    }

    public String getZhaopianPath() {
        return zhaopian_path;
    }

    public void setZhaopianPath(String zhaopian_path) {
        this.zhaopian_path = zhaopian_path;
    }

    public String getCarphotoPath() {
        return carphoto_path;
    }

    public void setCarphotoPath(String carphoto_path) {
        this.carphoto_path = carphoto_path;
    }


}
