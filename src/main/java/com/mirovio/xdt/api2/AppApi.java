/*
 * Wraps the "app" module endpoints: configuration, home data, feedback, upgrade check, ads and
 * activities. Each uses the same build, fill both containers, sign, send sequence as the other
 * api2 classes. getAppConfig, getAppUpgrade and getAds sign only what buildParams put into the
 * map. getAppIndex, submitOpinion and getActivities add a uid supplied by the caller. Results
 * reach the caller only through the String callback.
 */
package com.mirovio.xdt.api2;

import android.content.Context;

import com.mirovio.xdt.AppEnvironment;
import com.mirovio.xdt.utils.Logger;

import java.util.Map;
import java.util.SortedMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class AppApi {
    /**
     * 获取app基础设置
     */
    public static void getAppConfig(Context context, Callback.CommonCallback<String> callback){
        // Nothing here reads stored preferences, so this can be called before any uid has been
        // saved.
        String appConfigUrl = ApiClient.buildUrl("app","app_config");
        Map<String,Object> map = ApiClient.buildParams(appConfigUrl);
        RequestParams params = (RequestParams) map.get("params");
        SortedMap paramsMaps = (SortedMap) map.get("paramMaps");
        // No fields are added before signing, so the signature covers only the entries buildParams
        // placed in the map.
        String sign = ApiClient.sign(paramsMaps);
        params.addParameter("sign",sign);
        Logger.debug(AppEnvironment.class,"获取app配置"+params);
        ApiClient.send(context,params,callback);
    }

    /**
     * 获取首页消息
     */
    public static void getAppIndex(Context context, String uid, Callback.CommonCallback<String> callback){
        String appIndexUrl = ApiClient.buildUrl("app","app_index");
        Map<String,Object> map = ApiClient.buildParams(appIndexUrl);
        RequestParams params = (RequestParams) map.get("params");
        SortedMap paramsMaps = (SortedMap) map.get("paramMaps");
        // uid is taken from the argument, not from stored preferences, so the caller decides whose
        // home data is requested.
        params.addParameter("uid",uid);
        paramsMaps.put("uid",uid);
        String sign = ApiClient.sign(paramsMaps);
        params.addParameter("sign",sign);
        Logger.debug(AppEnvironment.class,"获取首页信息"+params);
        ApiClient.send(context,params,callback);
    }

    /**
     * 提交意见
     * @param context 上下文
     * @param uid 用户id
     * @param contact 联系人
     * @param opinion 意见
     * @param callback 回调
     */
    public static void submitOpinion(Context context, String uid, String contact,String opinion, Callback.CommonCallback<String> callback){
        String appOpinionUrl = ApiClient.buildUrl("app","app_opinion");
        Map<String,Object> map = ApiClient.buildParams(appOpinionUrl);
        RequestParams params = (RequestParams) map.get("params");
        // Fields go into params before the map is fetched. The key-ordered map still signs them in
        // the same order however the puts below are arranged.
        params.addParameter("uid",uid);
        params.addParameter("opinion",opinion);
        params.addParameter("contact",contact);
        SortedMap paramsMaps = (SortedMap) map.get("paramMaps");
        paramsMaps.put("uid",uid);
        paramsMaps.put("opinion",opinion);
        paramsMaps.put("contact",contact);
        // sign must follow the last put so that uid, opinion and contact are all covered.
        String sign = ApiClient.sign(paramsMaps);
        params.addParameter("sign",sign);
        Logger.debug(AppApi.class,"appOpinion"+params);
        ApiClient.send(context,params,callback);
    }

    /**
     * app升级
     * @param context 上下文
     * @param uid 用户Id
     * @param callback 回调
     */
    public static void getAppUpgrade(Context context,String uid,Callback.CommonCallback<String> callback){
        String appUpgradeUrl = ApiClient.buildUrl("app","app_upgrade");
        Map<String,Object> map = ApiClient.buildParams(appUpgradeUrl);
        RequestParams params = (RequestParams) map.get("params");
        SortedMap paramsMaps = (SortedMap) map.get("paramMaps");
        // Only the base entries are signed and sent; this request carries no user field.
        String sign = ApiClient.sign(paramsMaps);
        params.addParameter("sign",sign);
        Logger.debug(AppApi.class,"appUpgrade"+params);
        ApiClient.send(context,params,callback);
    }

    /**
     * 获取广告
     */
    public static void getAds(Context context, Callback.CommonCallback<String> callback){
        String getAdUrl = ApiClient.buildUrl("app","app_ad");
        Map<String,Object> map = ApiClient.buildParams(getAdUrl);
        RequestParams params = (RequestParams) map.get("params");
        SortedMap paramsMaps = (SortedMap) map.get("paramMaps");
        String sign = ApiClient.sign(paramsMaps);
        params.addParameter("sign",sign);
        Logger.debug(AppApi.class,"获取广告"+params.toString());
        ApiClient.send(context,params,callback);
    }

    /**
     * 获取活动
     */
    public static void getActivities(Context context, String uid, Callback.CommonCallback<String> callback){
        String appActivityUrl = ApiClient.buildUrl("app","app_activity");
        Map<String,Object> map = ApiClient.buildParams(appActivityUrl);
        RequestParams params = (RequestParams) map.get("params");
        SortedMap paramsMaps = (SortedMap) map.get("paramMaps");
        // Adds only uid, signed the same way as getAppIndex.
        params.addParameter("uid",uid);
        paramsMaps.put("uid",uid);
        String sign = ApiClient.sign(paramsMaps);
        params.addParameter("sign",sign);
        Logger.debug(AppApi.class,"获取活动"+params);
        ApiClient.send(context,params,callback);
    }
}
