/*
 * Builds endpoint URLs, common device parameters and an MD5 signature, and posts requests for the
 * other API classes. Callers run buildUrl, then buildParams, add their own fields to both returned
 * maps, pass the sorted map to sign, add the result as "sign" and finish with send.
 */
package com.mirovio.xdt.api2;

import android.content.Context;

import com.mirovio.xdt.app.XdtApplication;
import com.mirovio.xdt.utils.DensityUtils;
import com.mirovio.xdt.utils.ErrorHandler;
import com.mirovio.xdt.utils.JniUtils;
import com.mirovio.xdt.utils.Md5Util;
import com.mirovio.xdt.views.dialog.NetSettingDialog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Api接口主体
 */
public class ApiClient {

    /**
     * Read once at class load from the xdt.baseUrl system property, falling back to the fixed
     * default; setting the property afterwards does not change built URLs.
     */
    private static String baseUrl = System.getProperty("xdt.baseUrl", "https://api.service.example");
    private static final String urlFormat = "%s/v1/%s/%s";

    /**
     * 构建url
     *
     * @param part1
     * @param part2
     * @return
     */
    public static String buildUrl(String part1, String part2) {
        // Example: buildUrl("order", "get_order_list") yields baseUrl followed by
        // /v1/order/get_order_list.
        return String.format(urlFormat, baseUrl, part1, part2);
    }

    /**
     * 发送请求时默认进行的操作
     *
     * @param params
     */
    public static void send(Context context, RequestParams params, org.xutils.common.Callback.CommonCallback<String> callback) {
        //如果有网
        if (ErrorHandler.isNetworkAvailable(XdtApplication.getAppContext())) {
            // Overwrites any connect timeout the caller set on params, so every request uses 3000.
            params.setConnectTimeout(3000);
            // The post is asynchronous and reports through callback; when the network check fails,
            // only the dialog is shown and callback is never invoked.
            x.http().post(params, callback);
        } else {
            //进行联网设置
            new NetSettingDialog(context).showNetDialog();
        }
    }

    /**
     * 生成公共请求参数及用于签名的参数表
     * @param finalUrl
     * @return
     */
    public static Map<String,Object> buildParams(String finalUrl){
        // Holds exactly two entries, "params" and "paramMaps", which callers read back with casts.
        Map<String,Object> result = new HashMap<String,Object>();
        RequestParams params = new RequestParams(finalUrl);
        params.setCharset("UTF-8");
        // Read once so the posted and the signed timestamp are identical; the other device values
        // are fetched separately for each map.
        String timestamp = String.valueOf(DensityUtils.getTimestamp());
        //加参数
        params.addParameter("system_type","android");
        params.addParameter("device_type", DensityUtils.getDeviceType());
        params.addParameter("system_version", DensityUtils.getSystemVersion());
        params.addParameter("app_version",DensityUtils.getAppVersion(XdtApplication.getAppContext()));
        params.addParameter("timestamp",timestamp);
        params.addParameter("device_uuid", DensityUtils.getDeviceUuid());

        //map，用于生成sign值
        SortedMap<String, Object> paramMaps = new TreeMap<String, Object>();
        // Must carry the same six pairs as the request above; the TreeMap orders keys by String
        // comparison, which sign relies on.
        paramMaps.put("system_type","android");
        paramMaps.put("device_type", DensityUtils.getDeviceType());
        paramMaps.put("system_version", DensityUtils.getSystemVersion());
        paramMaps.put("app_version",DensityUtils.getAppVersion(XdtApplication.getAppContext()));
        paramMaps.put("timestamp",timestamp);
        paramMaps.put("device_uuid", DensityUtils.getDeviceUuid());

        result.put("params",params);
        result.put("paramMaps",paramMaps);
        return result;
    }

    /**
     * 按键排序拼接参数并加盐，生成sign值
     * @param paramMaps
     * @return
     */
    public static String sign(SortedMap<String, Object> paramMaps){
        //生成sign的值
        StringBuffer stringBuffer = new StringBuffer();
        // Entries arrive in key order, e.g. app_version, device_type, device_uuid, system_type,
        // system_version, timestamp, then a caller-added uid last.
        Iterator it = paramMaps.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // Values are joined by string concatenation, so an int 20 becomes 20 and a null value
            // becomes the text null.
            stringBuffer.append(key+"="+value+"&");
        }

        // Removes the final &; an empty map would make this index -1 and throw
        // StringIndexOutOfBoundsException, but maps from buildParams always hold six entries.
        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        // The return value of JniUtils.a for this fixed argument is appended right after the last
        // value, with no separator, before hashing.
        stringBuffer.append(JniUtils.a("31899b2bca0fde1cdd481917c9b4df2a853f2ec73216752e1017be3112b9fc276532d47b60613275e24dc8c7f3d6bb13"));
        return  Md5Util.md5Encode(stringBuffer.toString(),"UTF-8");
    }


}
