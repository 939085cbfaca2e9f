/*
 * Sends signed order and logistics requests under the order path, using the same ApiClient
 * sequence as the other API classes: URL, common fields, extra fields in both the request and the
 * sorted map, sign, log, send. Every method takes uid from the stored "uid" preference, empty if
 * unset. queryLogistics differs by first converting the company name through LogisticsCompanyDao
 * and leaving logistics_name out of both maps when no match is found.
 */
package com.mirovio.xdt.api2;

import android.content.Context;

import com.mirovio.xdt.config.LogisticsCompanyDao;
import com.mirovio.xdt.utils.Logger;
import com.mirovio.xdt.utils.PrefsUtils;

import java.util.Map;
import java.util.SortedMap;

import org.xutils.http.RequestParams;

public class OrderApi {
    /**
     * 获取用户的订单列表
     * @param context
     * @param status
     * @param page_num
     * @param callback
     */
    public static void getOrderList(Context context, String status, int page_num, org.xutils.common.Callback.CommonCallback<String> callback){
        //接口地址（URL）
        String finalUrl = ApiClient.buildUrl("order", "get_order_list");
        // The common six fields come back in both maps; the fields below are added to each.
        Map<String,Object> map = ApiClient.buildParams(finalUrl);
        RequestParams params = (RequestParams) map.get("params");
        params.addParameter("uid",PrefsUtils.getValue(context,"uid",""));
        params.addParameter("status",status);
        params.addParameter("page_num",page_num);
        // Page size is fixed at 20 in request and signature alike.
        params.addParameter("page_size",20);
        @SuppressWarnings("unchecked")
        SortedMap<String, Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
        // Same "uid" preference lookup as above, so the signed and posted values match.
        paramMaps.put("uid",PrefsUtils.getValue(context,"uid",""));
        paramMaps.put("status",status);
        paramMaps.put("page_num",page_num);
        paramMaps.put("page_size",20);
        // Signs ten pairs in this order: app_version, device_type, device_uuid, page_num,
        // page_size, status, system_type, system_version, timestamp, uid.
        params.addParameter("sign",ApiClient.sign(paramMaps));
        Logger.debug(OrderApi.class, "获取订单列表" + params);
        ApiClient.send(context, params, callback);
    }

    /**
     * 编辑订单状态
     * @param context
     * @param callback
     */
    public static void editOrderStatus(Context context,String order_id,String status,
                                       org.xutils.common.Callback.CommonCallback<String> callback){
        //接口地址（URL）
        String finalUrl = ApiClient.buildUrl("order", "edit_order_status");
        Map<String,Object> map = ApiClient.buildParams(finalUrl);
        RequestParams params = (RequestParams) map.get("params");
        // order_id and status are passed through unchanged from the caller; uid comes from
        // preferences.
        params.addParameter("uid", PrefsUtils.getValue(context, "uid", ""));
        params.addParameter("order_id",order_id);
        params.addParameter("status",status);
        @SuppressWarnings("unchecked")
        SortedMap<String, Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
        paramMaps.put("uid",PrefsUtils.getValue(context,"uid",""));
        paramMaps.put("order_id",order_id);
        paramMaps.put("status",status);
        // Sign is added only after all three extra fields are in paramMaps.
        params.addParameter("sign",ApiClient.sign(paramMaps));
        Logger.debug(OrderApi.class,"修改订单状态"+params);
        ApiClient.send(context,params,callback);
    }

    /**
     * 获取订单详情
     * @param context
     * @param order_id
     * @param callback
     */
    public static void getOrderDetail(Context context,String order_id,org.xutils.common.Callback.CommonCallback<String> callback){
        //接口地址（URL）
        String finalUrl = ApiClient.buildUrl("order", "get_order_detail");
        Map<String,Object> map = ApiClient.buildParams(finalUrl);
        RequestParams params = (RequestParams) map.get("params");
        params.addParameter("order_id",order_id);
        params.addParameter("uid",PrefsUtils.getValue(context,"uid",""));
        @SuppressWarnings("unchecked")
        SortedMap<String, Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
        // Put order differs from the request, which does not matter because the TreeMap sorts keys
        // before signing.
        paramMaps.put("order_id",order_id);
        paramMaps.put("uid",PrefsUtils.getValue(context,"uid",""));
        params.addParameter("sign",ApiClient.sign(paramMaps));
        Logger.debug(OrderApi.class,"获取订单详情"+params);
        ApiClient.send(context,params,callback);

    }

    /**
     * 设置物流信息
     * @param context
     */
    public static void setLogistics(Context context,String order_id,String logistics_code,String logistics_name,org.xutils.common.Callback.CommonCallback<String> callback){
        //接口地址（URL）
        String finalUrl = ApiClient.buildUrl("order", "set_logistics");
        Map<String,Object> map = ApiClient.buildParams(finalUrl);
        RequestParams params = (RequestParams) map.get("params");
        params.addParameter("order_id",order_id);
        params.addParameter("logistics_code",logistics_code);
        // The raw company name is posted as logistics_name here, whereas queryLogistics sends the
        // looked-up type under the same key.
        params.addParameter("logistics_name",logistics_name);
        params.addParameter("uid",PrefsUtils.getValue(context,"uid",""));
        @SuppressWarnings("unchecked")
        SortedMap<String, Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
        paramMaps.put("order_id",order_id);
        paramMaps.put("logistics_code",logistics_code);
        paramMaps.put("logistics_name",logistics_name);
        paramMaps.put("uid",PrefsUtils.getValue(context,"uid",""));
        params.addParameter("sign",ApiClient.sign(paramMaps));
        Logger.debug(OrderApi.class, "设置物流信息" + params);
        ApiClient.send(context, params, callback);
    }

    /**
     * 查询快递公司
     * @param context
     * @param callback
     */
    public static void queryLogisticsCompany(Context context,org.xutils.common.Callback.CommonCallback<String> callback){
        //接口地址（URL）
        String finalUrl = ApiClient.buildUrl("order", "query_logistics_code");
        Map<String,Object> map = ApiClient.buildParams(finalUrl);
        RequestParams params = (RequestParams) map.get("params");
        // Only uid is added beyond the common fields.
        params.addParameter("uid",PrefsUtils.getValue(context,"uid",""));
        @SuppressWarnings("unchecked")
        SortedMap<String, Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
        paramMaps.put("uid",PrefsUtils.getValue(context,"uid",""));
        params.addParameter("sign",ApiClient.sign(paramMaps));
        Logger.debug(OrderApi.class, "查询快递公司" + params);
        ApiClient.send(context, params, callback);
    }

    /**
     * 查询快递
     * @param context
     * @param logisticsCode
     * @param logisticsName
     * @param callback
     */
    public static void queryLogistics(Context context,String logisticsCode,String logisticsName,
                                      org.xutils.common.Callback.CommonCallback<String> callback){
        // Looked up before any parameters are built; a null result means logistics_name is left
        // out of the request entirely.
        String type = LogisticsCompanyDao.getTypeByName(logisticsName);
        //接口地址（URL）
        String finalUrl = ApiClient.buildUrl("order", "query_logistics");
        Map<String,Object> map = ApiClient.buildParams(finalUrl);
        RequestParams params = (RequestParams) map.get("params");
        params.addParameter("logistics_code",logisticsCode);
        params.addParameter("uid",PrefsUtils.getValue(context,"uid",""));
        // When type is null, the request carries only logistics_code and uid beyond the common
        // fields.
        if (type != null){
            params.addParameter("logistics_name", type);
        }
        @SuppressWarnings("unchecked")
        SortedMap<String, Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
        paramMaps.put("logistics_code",logisticsCode);
        paramMaps.put("uid",PrefsUtils.getValue(context,"uid",""));
        // Must use the same condition as the request above, otherwise the signature would cover a
        // field that is not posted.
        if (type != null){
            paramMaps.put("logistics_name", type);
        }
        params.addParameter("sign",ApiClient.sign(paramMaps));
        Logger.debug(OrderApi.class, "查询快递" + params);
        ApiClient.send(context, params, callback);
    }
}
