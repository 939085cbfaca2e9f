/*
 * Sends signed income and withdrawal requests under the income path, each method repeating one
 * sequence: build the URL, get common fields from ApiClient.buildParams, add its own fields to
 * both the request and the sorted map, sign the map, log, then send. A field added to only one of
 * the two maps makes the signature cover different data than what is posted. uid comes from the
 * caller in getTotalIncome and getProfitLossDetail and from the stored "uid" preference, empty if
 * unset, in the others.
 */
package com.mirovio.xdt.api2;

import android.content.Context;

import com.mirovio.xdt.utils.Logger;
import com.mirovio.xdt.utils.PrefsUtils;

import java.util.Map;
import java.util.SortedMap;

import org.xutils.http.RequestParams;

/**
 * 收入/提现API
 *     --收入记录
 *     --提现记录
 */
public class IncomeApi{
    /**
     * 获取收入余额
     * @param context
     */
    public static void getTotalIncome(Context context,String uid, org.xutils.common.Callback.CommonCallback<String> callback){
        //接口地址（URL）
        String finalUrl = ApiClient.buildUrl("income", "get_user_income");
        // The "params" entry is the request to post and "paramMaps" the sorted copy to sign;
        // ApiClient.buildParams fills both with the six common fields.
        Map<String,Object> map = ApiClient.buildParams(finalUrl);
        RequestParams params = (RequestParams) map.get("params");
        params.addParameter("uid", uid);
        @SuppressWarnings("unchecked")
        SortedMap<String, Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
        // Signed as the six common pairs followed by uid, because uid sorts after timestamp.
        paramMaps.put("uid", uid);
        // Sign is computed only after all paramMaps.put calls; a field put into paramMaps later
        // would not be covered by the hash.
        params.addParameter("sign",ApiClient.sign(paramMaps));
        Logger.debug(IncomeApi.class, "获取用户总收入"+params);
        ApiClient.send(context, params, callback);
    }

    /**
     * 获取收入记录
     * @param context
     */
    public static void getIncomeList(Context context, String status, int pageNum,org.xutils.common.Callback.CommonCallback<String> callback){
        //接口地址（URL）
        String finalUrl = ApiClient.buildUrl("income", "get_income_list");
        Map<String,Object> map = ApiClient.buildParams(finalUrl);
        RequestParams params = (RequestParams) map.get("params");
        params.addParameter("status", status);
        params.addParameter("page_num", pageNum);
        // Read from the "uid" preference with an empty string when none is stored; the same lookup
        // is repeated for the signing map.
        params.addParameter("uid", PrefsUtils.getValue(context, "uid", ""));
        // Page size is fixed at 20 in both maps; pageNum is passed through without range checks.
        params.addParameter("page_size", 20);
        @SuppressWarnings("unchecked")
        SortedMap<String, Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
        // Put order differs from the request, but the TreeMap sorts keys, giving app_version,
        // device_type, device_uuid, page_num, page_size, status, system_type, system_version,
        // timestamp, uid.
        paramMaps.put("status", status);
        paramMaps.put("uid", PrefsUtils.getValue(context, "uid", ""));
        paramMaps.put("page_num", pageNum);
        paramMaps.put("page_size", 20);
        params.addParameter("sign",ApiClient.sign(paramMaps));
        Logger.debug(IncomeApi.class, "获取用户收入记录"+params);
        ApiClient.send(context, params, callback);
    }


    /**
     * 获取提现记录
     * @param context
     */
    public static void getWithdrawList(Context context,String status,int pageNum, org.xutils.common.Callback.CommonCallback<String> callback){
        //接口地址（URL）
        String finalUrl = ApiClient.buildUrl("income", "get_withdraw_list");
        Map<String,Object> map = ApiClient.buildParams(finalUrl);
        RequestParams params = (RequestParams) map.get("params");
        // Same field set as getIncomeList; only the endpoint differs.
        params.addParameter("status", status);
        params.addParameter("page_num", pageNum);
        params.addParameter("page_size", 20);
        params.addParameter("uid", PrefsUtils.getValue(context, "uid", ""));
        @SuppressWarnings("unchecked")
        SortedMap<String, Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
        // Each of the four added fields must also be in the request above, or the signature covers
        // different data than what is posted.
        paramMaps.put("status", status);
        paramMaps.put("uid",PrefsUtils.getValue(context,"uid",""));
        paramMaps.put("page_num", pageNum);
        paramMaps.put("page_size", 20);
        params.addParameter("sign",ApiClient.sign(paramMaps));
        Logger.debug(IncomeApi.class, "获取用户提现记录"+params);
        ApiClient.send(context, params, callback);
    }


    /**
     * 提现申请
     * @param context
     */
    public static void applyWithdraw(Context context,String withdrawType,String smsCode,String account,
    								 String accountName,String sum, org.xutils.common.Callback.CommonCallback<String> callback){
        //接口地址（URL）
        String finalUrl = ApiClient.buildUrl("income", "apply_withdraw");
        Map<String,Object> map = ApiClient.buildParams(finalUrl);
        RequestParams params = (RequestParams) map.get("params");
        params.addParameter("withdraw_type", withdrawType);
        params.addParameter("sms_code", smsCode);
        params.addParameter("account", account);
        params.addParameter("account_name",accountName);
        // uid comes from preferences while every other withdrawal field comes from the caller.
        params.addParameter("uid",PrefsUtils.getValue(context,"uid",""));
        params.addParameter("sum",sum);

        @SuppressWarnings("unchecked")
        SortedMap<String, Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
        // Signing order here is account, account_name, app_version, device_type, device_uuid,
        // sms_code, sum, system_type, system_version, timestamp, uid, withdraw_type, whatever
        // order the puts use.
        paramMaps.put("withdraw_type", withdrawType);
        paramMaps.put("account", account);
        paramMaps.put("account_name", accountName);
        paramMaps.put("uid",PrefsUtils.getValue(context,"uid",""));
        paramMaps.put("sum",sum);
        paramMaps.put("sms_code", smsCode);
        params.addParameter("sign",ApiClient.sign(paramMaps));
        // Only the URI is logged for this call, not the full parameter list.
        Logger.debug(IncomeApi.class, "申请提现"+params.getUri());
        ApiClient.send(context, params, callback);
    }
    /**
     * 获盈亏明细
     * @param context
     */
    public static void getProfitLossDetail(Context context,String uid,int pageNum,org.xutils.common.Callback.CommonCallback<String> callback){
        //接口地址（URL）
        String finalUrl = ApiClient.buildUrl("income", "profit_loss_detail");
        Map<String,Object> map = ApiClient.buildParams(finalUrl);
        RequestParams params = (RequestParams) map.get("params");
        // Unlike most methods here, uid is the caller's argument rather than the stored
        // preference.
        params.addParameter("uid",uid);
        params.addParameter("page_num",pageNum);
        params.addParameter("page_size",20);
        @SuppressWarnings("unchecked")
        SortedMap<String, Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
        paramMaps.put("uid",uid);
        paramMaps.put("page_num",pageNum);
        paramMaps.put("page_size",20);
        params.addParameter("sign",ApiClient.sign(paramMaps));
        Logger.debug(IncomeApi.class, "申请提现"+params);
        ApiClient.send(context, params, callback);
    }

    /**
     * 获取提现的详细进度
     * @param context
     */
    public static void getWithdrawStatus(Context context,String withdrawId,org.xutils.common.Callback.CommonCallback<String> callback){
        //接口地址（URL）
        String finalUrl = ApiClient.buildUrl("income", "get_withdraw_status");
        Map<String,Object> map = ApiClient.buildParams(finalUrl);
        RequestParams params = (RequestParams) map.get("params");
        // withdrawId is sent as given; with uid it is the only field beyond the common six.
        params.addParameter("withdraw_id",withdrawId);
        params.addParameter("uid",PrefsUtils.getValue(context,"uid",""));
        @SuppressWarnings("unchecked")
        SortedMap<String, Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
        paramMaps.put("withdraw_id",withdrawId);
        paramMaps.put("uid",PrefsUtils.getValue(context,"uid",""));
        params.addParameter("sign",ApiClient.sign(paramMaps));
        Logger.debug(IncomeApi.class, "获取提现进度"+params);
        ApiClient.send(context, params, callback);
    }
}
