/*
 * Builds requests for a driver's account endpoints under /v1/appdriver/user. Two POSTs read the
 * vehicle profile and the user profile, and two file-upload requests edit them. Each method fills
 * a fresh RequestEntity with the shared host, a label, a path and a request type. It then passes
 * the entity to the inherited request method with a new empty response object, and a Gson type
 * token names the type the body is parsed into. The class shares only static constants, so the
 * methods need no setup and can be called in any order.
 */
package com.brabevio.huolhw.driver.profile;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.brabevio.abc.http.entity.BaseDataManager;
import com.brabevio.abc.http.entity.RequestEntity;
import com.brabevio.abc.http.entity.RequestHandle;
import com.brabevio.huolhw.driver.profile.model.DriverInfo;
import com.brabevio.huolhw.driver.profile.model.DriverProfileData;
import com.brabevio.huolhw.model.DataResponse;
import com.brabevio.huolhw.model.ListResponse;
import com.brabevio.huolhw.model.ServerConfig;

public class DriverProfileApi extends BaseDataManager {

    private static final String USER_BASE_PATH = "/v1/appdriver/user";
    /**
     * Read once, when the class is initialized. A base URL that ServerConfig reports later is not
     * used by these requests.
     */
    private static final String BASE_URL = ServerConfig.INSTANCE.getBaseUrl();

    /**
     * Formatted once at class load. This one becomes /v1/appdriver/user/carprofile, and the three
     * below follow the same pattern with editcarprofile, profile and editprofile.
     */
    private static final String CAR_PROFILE_PATH = String.format("%s/carprofile", USER_BASE_PATH);
    private static final String EDIT_CAR_PROFILE_PATH = String.format("%s/editcarprofile", USER_BASE_PATH);
    private static final String PROFILE_PATH = String.format("%s/profile", USER_BASE_PATH);
    private static final String EDIT_PROFILE_PATH = String.format("%s/editprofile", USER_BASE_PATH);

    /**
     * Sends a POST with no parameters and expects a DataResponse that wraps a DriverProfileData.
     */
    public RequestHandle<DataResponse<DriverProfileData>> fetchCarProfile() {
        RequestEntity request = new RequestEntity();
        request.setHost(BASE_URL);
        request.setDesc("车辆信息");
        request.setPath(CAR_PROFILE_PATH);

        request.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_POST);
        // The anonymous TypeToken subclass keeps the full generic type, which erasure would strip
        // from a plain class literal. That lets Gson build the nested DriverProfileData instead of
        // a generic map.
        request.setGsonTypeValue(new TypeToken<DataResponse<DriverProfileData>>() {
        }.getType());
        return this.request(request, new DataResponse());
    }

    /**
     * The first seven arguments become text parameters and the last four become file-map entries
     * under their own key names. TextUtils.isEmpty skips any null or empty argument, so a blank
     * field is left out of the request rather than sent as empty text. For example, passing only
     * phone and carnum adds exactly two parameters and no files.
     */
    public RequestHandle<ListResponse> editCarProfile(String phone,String carnum,String carmodel,String carheight,String carwidth,String carlenth,String carload,String carphoto,String cardrivingphotoz,String carcheckphoto,String caroperation) {
        RequestEntity request = new RequestEntity();
        request.setHost(BASE_URL);
        request.setDesc("车辆信息编辑");
        request.setPath(EDIT_CAR_PROFILE_PATH);

        if(!TextUtils.isEmpty(phone)){request.getParams().put("phone", String.valueOf(phone));}
        if(!TextUtils.isEmpty(carnum)){request.getParams().put("carnum", String.valueOf(carnum));}
        if(!TextUtils.isEmpty(carmodel)){request.getParams().put("carmodel", String.valueOf(carmodel));}
        if(!TextUtils.isEmpty(carheight)){request.getParams().put("carheight", String.valueOf(carheight));}
        if(!TextUtils.isEmpty(carwidth)){request.getParams().put("carwidth", String.valueOf(carwidth));}
        if(!TextUtils.isEmpty(carlenth)){request.getParams().put("carlenth", String.valueOf(carlenth));}
        if(!TextUtils.isEmpty(carload)){request.getParams().put("carload", String.valueOf(carload));}

        // These keys go to the file map rather than to the params. The upload layer gets these
        // values as files, and the key strings, not this method's parameter names, become the part
        // names.
        if(!TextUtils.isEmpty(carphoto)){request.getFileMap().put("carphoto", String.valueOf(carphoto));}
        if(!TextUtils.isEmpty(cardrivingphotoz)){request.getFileMap().put("cardrivingphotoz", String.valueOf(cardrivingphotoz));}
        if(!TextUtils.isEmpty(carcheckphoto)){request.getFileMap().put("carcheckphoto", String.valueOf(carcheckphoto));}
        if(!TextUtils.isEmpty(caroperation)){request.getFileMap().put("caroperation", String.valueOf(caroperation));}

        // The upload type is set even when no file argument was given, so text-only edits still go
        // out as an upload request.
        request.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_FILE_UPLOAD);
        request.setGsonTypeValue(new TypeToken<ListResponse>() {
        }.getType());
        return this.request(request, new ListResponse());
    }

    /**
     * Same shape as fetchCarProfile, but it targets the profile path and parses the body as a
     * DataResponse of DriverInfo.
     */
    public RequestHandle<DataResponse<DriverInfo>> fetchProfile() {
        RequestEntity request = new RequestEntity();
        request.setHost(BASE_URL);
        request.setDesc("用户信息");
        request.setPath(PROFILE_PATH);

        request.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_POST);
        request.setGsonTypeValue(new TypeToken<DataResponse<DriverInfo>>() {
        }.getType());
        return this.request(request, new DataResponse());
    }


    /**
     * Adds five text fields plus touxiang and zhaopian as file entries, and each one only when it
     * is non-empty. A call that passes only username sends just that single parameter.
     */
    public RequestHandle<ListResponse> editProfile(String phone,String username,String idnumber,String carcompany,String carlinkmantel
            ,String touxiang,String zhaopian) {
        RequestEntity request = new RequestEntity();
        request.setHost(BASE_URL);
        request.setDesc("用户信息编辑");
        request.setPath(EDIT_PROFILE_PATH);


        if(!TextUtils.isEmpty(phone)){request.getParams().put("phone", String.valueOf(phone));}
        if(!TextUtils.isEmpty(username)){request.getParams().put("username", String.valueOf(username));}
        if(!TextUtils.isEmpty(idnumber)){request.getParams().put("idnumber", String.valueOf(idnumber));}
        if(!TextUtils.isEmpty(carcompany)){request.getParams().put("carcompany", String.valueOf(carcompany));}
        if(!TextUtils.isEmpty(carlinkmantel)){request.getParams().put("carlinkmantel", String.valueOf(carlinkmantel));}


        if(!TextUtils.isEmpty(touxiang)){request.getFileMap().put("touxiang", String.valueOf(touxiang));}
        if(!TextUtils.isEmpty(zhaopian)){request.getFileMap().put("zhaopian", String.valueOf(zhaopian));}

        request.setRequestType(RequestEntity.RequestType.REQUEST_TYPE_FILE_UPLOAD);
        request.setGsonTypeValue(new TypeToken<ListResponse>() {
        }.getType());
        return this.request(request, new ListResponse());
    }


}
