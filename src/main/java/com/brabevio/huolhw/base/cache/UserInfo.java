/*
 * Holds one user's login data as a serializable bean. UserSession reads it at start-up:
 * loginStatus and token decide whether cookies are rebuilt and location upload is started with
 * uuid, and userName and loginStatus back its getters. When a POST or GET reply demands a login,
 * RequestExecutor blanks the token and saves the record again through UserInfoDao.
 */
package com.brabevio.huolhw.base.cache;

import com.brabevio.demo.annotations.Column;
import com.brabevio.demo.annotations.Table;

import java.io.Serializable;

/**
 * Persisted user record. UserInfoDao.findLatest returns the one UserSession uses.
 */
@Table(name = "UserInfo")
public class UserInfo implements Serializable {
    private String headPic;//头像
    private String driverId;
    /**
     * Passed to LocationUploader.start when UserSession.init restores a logged-in session.
     */
    private String uuid;
    @Column
    private Integer userId;
    private String userName;//手机号、用户名
    private String passwd;
    /**
     * Stored as "name=value" pairs joined by ";", e.g. "a=1; b=2", which UserSession.init turns
     * into cookies; an empty token restores none.
     */
    private String token;
    /**
     * True together with a non-empty token makes UserSession.init restore cookies; otherwise it
     * stops the location uploader.
     */
    private boolean loginStatus;//登录状态

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(boolean loginStatus) {
        this.loginStatus = loginStatus;
    }
}
