/*
 * Sends signed account requests under the user path: silent login, registration, phone check,
 * password and third-party login, password change, profile update, SMS send and validation, wallet
 * binding and profile lookup. Each method follows the ApiClient sequence of URL, common fields,
 * its own fields in both the request and the sorted map, sign, then send; most also log. Fields
 * come from the arguments except in editUserInfo, which reads profile values from stored
 * preferences, and fixed values such as third_type 1 and alert_flag 0.
 */
package com.mirovio.xdt.api2;

import android.content.Context;

import com.mirovio.xdt.utils.Logger;
import com.mirovio.xdt.utils.PrefsUtils;

import java.util.Map;
import java.util.SortedMap;

import org.xutils.http.RequestParams;

/**
 * 用户API
 *     --各式登录 ：第三方登录，普通登录
 *     --注册登录成功获取用户信息等
 *
 */
public class UserApi {
    /**
     * 用户静默登陆
     * @param context
     * @param uid
     * @param callback
     */
    public static void userLoginSilence(Context context,String uid,org.xutils.common.Callback.CommonCallback<String> callback) {
        //接口地址（URL）
        String finalUrl = ApiClient.buildUrl("user", "user_login_silence");
        // Same map layout as every ApiClient caller: "params" for posting, "paramMaps" for
        // signing.
        Map<String,Object> map = ApiClient.buildParams(finalUrl);
        RequestParams params = (RequestParams) map.get("params");
        params.addParameter("uid",uid);
        @SuppressWarnings("unchecked")
        SortedMap<String, Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
        // Signed as the six common pairs then uid, which sorts last.
        paramMaps.put("uid",uid);
        params.addParameter("sign",ApiClient.sign(paramMaps));
        Logger.debug(UserApi.class, "userRegister" + params);
        ApiClient.send(context, params, callback);
    }


    /**
     * 用户注册
     * @param context
     * @param phone_num
     * @param nick_name
     * @param password
     * @param callback
     */
    public static void userRegister(Context context, String phone_num, String nick_name, String password, org.xutils.common.Callback.CommonCallback<String>callback) {
        //接口地址（URL）
        String finalUrl = ApiClient.buildUrl("user", "user_register");
        Map<String,Object> map = ApiClient.buildParams(finalUrl);
        RequestParams params = (RequestParams) map.get("params");
        // Signed order: app_version, device_type, device_uuid, nick_name, password, phone_num,
        // system_type, system_version, timestamp.
        params.addParameter("phone_num",phone_num);
        params.addParameter("nick_name",nick_name);
        params.addParameter("password",password);
        @SuppressWarnings("unchecked")
        SortedMap<String, Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
        paramMaps.put("phone_num",phone_num);
        paramMaps.put("nick_name", nick_name);
        paramMaps.put("password",password);

        params.addParameter("sign",ApiClient.sign(paramMaps));
        Logger.debug(UserApi.class, "userRegister" + params.getUri());
        ApiClient.send(context, params, callback);
    }

    /**
     * 验证手机号是否存在
     * @param context
     * @param phone_num
     * @param callback
     */
    public static void checkPhone(Context context,String phone_num,org.xutils.common.Callback.CommonCallback<String> callback){
        //接口地址（URL）
        String finalUrl = ApiClient.buildUrl("user", "check_phone");
        Map<String,Object> map = ApiClient.buildParams(finalUrl);
        RequestParams params = (RequestParams) map.get("params");
        params.addParameter("phone_num",phone_num);
        // alert_flag is fixed at 0 and sorts first in the signed string, ahead of app_version.
        params.addParameter("alert_flag",0);
        @SuppressWarnings("unchecked")
        SortedMap<String, Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
        paramMaps.put("phone_num",phone_num);
        paramMaps.put("alert_flag",0);
        params.addParameter("sign",ApiClient.sign(paramMaps));
        Logger.debug(UserApi.class, "checkPhone" + params);
        ApiClient.send(context, params, callback);
    }

    /**
     * 用户登录
     * @param context
     * @param phone_num
     * @param password
     * @param callback
     */
    public static  void userLogin(Context context, String phone_num, String password, org.xutils.common.Callback.CommonCallback<String>callback){
        //接口地址（URL）
        String finalUrl = ApiClient.buildUrl("user", "user_login");
        Map<String,Object> map = ApiClient.buildParams(finalUrl);
        RequestParams params = (RequestParams) map.get("params");
        params.addParameter("phone_num",phone_num);
        params.addParameter("password",password);
        @SuppressWarnings("unchecked")
        SortedMap<String, Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
        paramMaps.put("phone_num",phone_num);
        // Signed order is app_version, device_type, device_uuid, password, phone_num, system_type,
        // system_version, timestamp; no log call follows, unlike most methods here.
        paramMaps.put("password",password);
        params.addParameter("sign",ApiClient.sign(paramMaps));
        ApiClient.send(context,params,callback);
    }

    /**
     * 第三方登录
     *
     * @param context
     * @param third_id
     * @param user_icon
     * @param nick_name
     * @param location
     */
    public static void thirdLogin(Context context, String third_id,int gender, String user_icon, String nick_name, String location, org.xutils.common.Callback.CommonCallback<String> callback) {
        //接口地址（URL）
        String finalUrl = ApiClient.buildUrl("user", "third_login");
        Map<String,Object> map = ApiClient.buildParams(finalUrl);
        RequestParams params = (RequestParams) map.get("params");
        // third_type is fixed at 1 in both maps; gender is an int and is signed as its decimal
        // text.
        params.addParameter("third_type",1);
        params.addParameter("third_id", third_id);
        params.addParameter("gender",gender);
        params.addParameter("user_icon", user_icon);
        params.addParameter("nick_name", nick_name);
        params.addParameter("location", location);

        //map，用于生成sign值
        @SuppressWarnings("unchecked")
        SortedMap<String, Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
        // The signing map takes the same six values; third_id, user_icon, nick_name and location
        // pass through unchanged from the caller.
        paramMaps.put("third_type",1);
        paramMaps.put("third_id", third_id);
        paramMaps.put("gender",gender);
        paramMaps.put("user_icon",user_icon);
        paramMaps.put("nick_name",nick_name);
        paramMaps.put("location",location);
        params.addParameter("sign",ApiClient.sign(paramMaps));
        Logger.debug(UserApi.class, "thirdLogin" + params);
        ApiClient.send(context, params, callback);


    }

    /**
     * 更改密码
     *
     * @param context
     * @param phone_num
     * @param newpasswd
     */
    public static void changePassword(Context context, String phone_num, String newpasswd, org.xutils.common.Callback.CommonCallback<String>callback) {
        String finalUrl = ApiClient.buildUrl("user", "change_password");
        Map<String,Object> map = ApiClient.buildParams(finalUrl);
        RequestParams params = (RequestParams) map.get("params");
        // The new password and phone number come from the caller; no uid is sent.
        params.addParameter("newpasswd",newpasswd);
        params.addParameter("phone_num",phone_num);
        @SuppressWarnings("unchecked")
        SortedMap<String, Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
        // In the signed string newpasswd falls right after device_uuid, with phone_num after it.
        paramMaps.put("newpasswd",newpasswd);
        paramMaps.put("phone_num",phone_num);
        params.addParameter("sign",ApiClient.sign(paramMaps));
        ApiClient.send(context, params, callback);
    }

    /**
     * 更新昵称，性别，地区
     *
     * @param context
     */
    public static void editUserInfo(Context context, String uid , String phoneNum, org.xutils.common.Callback.CommonCallback<String>callback) {
        //接口地址（URL）
        String finalUrl = ApiClient.buildUrl("user", "edit_user_info");
        Map<String,Object> map = ApiClient.buildParams(finalUrl);
        RequestParams params = (RequestParams) map.get("params");
        params.addParameter("uid",uid);
        params.addParameter("phone_num",phoneNum);
        // Profile values come from preferences, not arguments: nick_name from "nickName", gender
        // from "sex" with default 0, icon_url from "headimgurl".
        params.addParameter("nick_name",PrefsUtils.getValue(context,"nickName",""));
        params.addParameter("gender",PrefsUtils.getValue(context,"sex",0));
        params.addParameter("icon_url",PrefsUtils.getValue(context,"headimgurl",""));
        params.addParameter("location",PrefsUtils.getValue(context,"location",""));
        @SuppressWarnings("unchecked")
        SortedMap<String, Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
        paramMaps.put("uid",uid);
        paramMaps.put("phone_num",phoneNum);
        // Repeats the same preference reads so the signed values match the posted ones, as long as
        // the preferences do not change in between.
        paramMaps.put("nick_name",PrefsUtils.getValue(context,"nickName",""));
        paramMaps.put("gender", PrefsUtils.getValue(context, "sex", 0));
        paramMaps.put("icon_url",PrefsUtils.getValue(context,"headimgurl",""));
        paramMaps.put("location",PrefsUtils.getValue(context,"location",""));
        params.addParameter("sign",ApiClient.sign(paramMaps));
        Logger.debug(UserApi.class, "editUserInfo" + params);
        ApiClient.send(context, params, callback);
    }

    /**
     *发送短信验证码
     * @param context
     * @param phone_num
     * @param callback
     */
    public static void sendMessage(Context context,String phone_num, org.xutils.common.Callback.CommonCallback<String>callback){
        //接口地址（URL）
        String finalUrl = ApiClient.buildUrl("user", "send_message");
        Map<String,Object> map = ApiClient.buildParams(finalUrl);
        RequestParams params = (RequestParams) map.get("params");
        // phone_num is the only field beyond the common six.
        params.addParameter("phone_num",phone_num);
        @SuppressWarnings("unchecked")
        SortedMap<String, Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
        paramMaps.put("phone_num",phone_num);
        params.addParameter("sign",ApiClient.sign(paramMaps));
        ApiClient.send(context, params, callback);

    }

    /**
     * 提交短信验证码
     * @param context
     * @param phone_num
     * @param sms_code
     * @param callback
     */
    public static void validateMessage(Context context,String phone_num,String sms_code,org.xutils.common.Callback.CommonCallback<String>callback){
        //接口地址（URL）
        String finalUrl = ApiClient.buildUrl("user", "validate_message");
        Map<String,Object> map = ApiClient.buildParams(finalUrl);
        RequestParams params = (RequestParams) map.get("params");
        params.addParameter("phone_num",phone_num);
        // Both the number and the code are posted and signed; the request is logged by URI under
        // the ApiClient tag.
        params.addParameter("sms_code",sms_code);
        @SuppressWarnings("unchecked")
        SortedMap<String, Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
        paramMaps.put("phone_num",phone_num);
        paramMaps.put("sms_code",sms_code);
        params.addParameter("sign",ApiClient.sign(paramMaps));
        Logger.debug(ApiClient.class,"xdt"+params.getUri());
        ApiClient.send(context, params, callback);
    }

    /**
     * 绑定钱包账号
     * @param context
     * @param uid
     * @param oper
     * @param bind_type
     * @param bind_id
     * @param callback
     */
    public static void bindWallet(Context context,String uid,int oper,int bind_type,String bind_id,org.xutils.common.Callback.CommonCallback<String>callback){
        //接口地址（URL）
        String finalUrl = ApiClient.buildUrl("user","bind_wallet");
        Map<String,Object> map = ApiClient.buildParams(finalUrl);
        RequestParams params = (RequestParams)map.get("params");
        params.addParameter("uid",uid);
        // oper and bind_type are ints and bind_id a string; each goes into both maps under the
        // same key.
        params.addParameter("oper",oper);
        params.addParameter("bind_type",bind_type);
        params.addParameter("bind_id",bind_id);

        @SuppressWarnings("unchecked")
        SortedMap<String,Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
        // Signed order: app_version, bind_id, bind_type, device_type, device_uuid, oper,
        // system_type, system_version, timestamp, uid.
        paramMaps.put("uid",uid);
        paramMaps.put("oper",oper);
        paramMaps.put("bind_type",bind_type);
        paramMaps.put("bind_id",bind_id);
        params.addParameter("sign",ApiClient.sign(paramMaps));
        Logger.debug(UserApi.class,"bindWallet"+params);
        ApiClient.send(context, params, callback);
    }

    /**
     * 获取用户信息
     * @param context
     * @param callback
     */
    public static void getUserInfo(Context context,String uid,org.xutils.common.Callback.CommonCallback<String> callback){
        //接口地址（URL）
        String finalUrl = ApiClient.buildUrl("user", "get_user_info");
        Map<String,Object> map = ApiClient.buildParams(finalUrl);
        RequestParams params = (RequestParams) map.get("params");
        // uid comes from the caller, not from preferences.
        params.addParameter("uid",uid);
        @SuppressWarnings("unchecked")
        SortedMap<String, Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
        paramMaps.put("uid",uid);
        params.addParameter("sign",ApiClient.sign(paramMaps));
        Logger.debug(UserApi.class, "获取用户信息" + params);
        ApiClient.send(context, params, callback);
    }
}
