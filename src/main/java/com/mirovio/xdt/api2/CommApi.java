/*
 * Wraps the "comm" module endpoints for goods: listing them, fetching a shop name, changing a
 * good's status, creating and editing a good with its spec rows and images, creating a QR code and
 * reading a good's details. Each call takes a RequestParams and a parallel SortedMap from
 * ApiClient.buildParams and writes every field into both. It then signs the map and sends the
 * request with the caller's String callback. createComm and editComm flatten lists into indexed
 * keys such as "spec[0].price", so the request and the signed map must be filled with identical
 * indices. Some methods take uid as an argument while others read it from stored preferences.
 */
package com.mirovio.xdt.api2;

import android.content.Context;

import com.mirovio.xdt.modle.CommFormat;
import com.mirovio.xdt.utils.Logger;
import com.mirovio.xdt.utils.PrefsUtils;

import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class CommApi {
    //获取商品列表
    public static void getCommList(Context context,String status,int currentPageNum,Callback.CommonCallback<String> callback){
        String commListUrl = ApiClient.buildUrl("comm","get_comm_list");
        Map<String,Object> map = ApiClient.buildParams(commListUrl);
        RequestParams params = (RequestParams) map.get("params");
        SortedMap paramsMaps = (SortedMap)map.get("paramMaps");

        params.addParameter("status",status);
        params.addParameter("page_num",currentPageNum);
        params.addParameter("page_size", 10);
        params.addParameter("uid", PrefsUtils.getValue(context,"uid",""));
        paramsMaps.put("status",status);
        paramsMaps.put("page_num",currentPageNum);
        paramsMaps.put("uid",PrefsUtils.getValue(context,"uid",""));
        paramsMaps.put("page_size",10);
        String sign = ApiClient.sign(paramsMaps);
        params.addParameter("sign",sign);
        Logger.debug(CommApi.class,"获取商品列表"+params);
        ApiClient.send(context,params,callback);
    }

    /**
     * 获取商铺名称
     */
    public static void getCommName(Context context,String uid,Callback.CommonCallback<String> callback){
        String url = ApiClient.buildUrl("comm","get_comm_name");
        Map<String,Object> map = ApiClient.buildParams(url);
        RequestParams params = (RequestParams) map.get("params");
        SortedMap paramsMaps = (SortedMap)map.get("paramMaps");
        // uid comes from the argument, so the shop name of any user can be requested.
        params.addParameter("uid",uid);
        paramsMaps.put("uid",uid);
        String sign = ApiClient.sign(paramsMaps);
        params.addParameter("sign",sign);
        Logger.debug(CommApi.class,"获取商品名称"+params);
        ApiClient.send(context,params,callback);
    }

    /**
     * 修改商品状态
     * @param context 上下文
     * @param commId 商品id
     * @param status 商品状态
     * @param callback 回调
     */
    public static void editCommStatus(Context context,String commId,String status,Callback.CommonCallback<String> callback){
        String url = ApiClient.buildUrl("comm","edit_comm_status");
        Map<String,Object> map = ApiClient.buildParams(url);
        RequestParams params = (RequestParams) map.get("params");
        SortedMap paramsMaps = (SortedMap)map.get("paramMaps");
        // The good id and new status are both strings passed unchanged; uid is read from
        // preferences.
        params.addParameter("comm_id",commId);
        params.addParameter("status",status);
        params.addParameter("uid",PrefsUtils.getValue(context,"uid",""));
        paramsMaps.put("comm_id",commId);
        paramsMaps.put("status",status);
        paramsMaps.put("uid",PrefsUtils.getValue(context,"uid",""));
        String sign = ApiClient.sign(paramsMaps);
        params.addParameter("sign",sign);
        Logger.debug(CommApi.class,"修改商品状态"+params);
        ApiClient.send(context,params,callback);
    }
    /** 创建商品(create_comm)
     * @param context
     * @param uid 用户Id
     * @param commId 商品id
     * @param name 商品名称
     * @param tags 标签
     * @param status 商品状态
     * @param iconUrl 商品展示图
     * @param wikiUrl 商品详细信息详情
     * @param qrcodeUrl 商品二维码
     * @param remark 商品介绍
     * @param deliver_price 配送金额
     * @param images 详情图片
     * @param list 商品规格格式
     * @param callback 回调
     */
    public static void createComm(Context context, String uid, String commId, String name, String tags,String status, String iconUrl, String wikiUrl, String qrcodeUrl, String remark, String deliver_price, List<String> images, List<CommFormat> list, Callback.CommonCallback<String> callback){
        // No argument is checked here; each is added as given, and uid is a parameter rather than
        // read from preferences.
        String url = ApiClient.buildUrl("comm","create_comm");
        Map<String,Object> map = ApiClient.buildParams(url);
        RequestParams params = (RequestParams) map.get("params");
        params.addParameter("uid",uid);
        params.addParameter("comm_id",commId);
        params.addParameter("name",name);
        params.addParameter("tags",tags);
        params.addParameter("status",status);
        params.addParameter("icon_url",iconUrl);
        params.addParameter("wiki_url",wikiUrl);
        params.addParameter("qrcode_url",qrcodeUrl);
        params.addParameter("remark",remark);
        params.addParameter("deliver_price",deliver_price);
        for(int i = 0; i<images.size()-2;i++){
            params.addParameter("images["+i+"].image_seq",i);
            params.addParameter("images["+i+"].image_url",images.get(i));
        }
        // Each spec row becomes three keys carrying the row index. For example, the second format
        // yields spec[1].spec_name, spec[1].price and spec[1].num. The same indices are written to
        // the map below so both sides match.
        for(int j = 0;j<list.size();j++){
            CommFormat format = list.get(j);
            params.addParameter("spec["+j+"].spec_name",format.getSpec_name());
            params.addParameter("spec["+j+"].price",format.getPrice());
            params.addParameter("spec["+j+"].num",format.getNum());
        }
        // The map is filled after all request fields and mirrors them key for key, including the
        // image and spec loops.
        SortedMap paramsMaps = (SortedMap)map.get("paramMaps");
        paramsMaps.put("uid",uid);
        paramsMaps.put("comm_id",commId);
        paramsMaps.put("name",name);
        paramsMaps.put("tags",tags);
        paramsMaps.put("status",status);
        paramsMaps.put("icon_url",iconUrl);
        paramsMaps.put("wiki_url",wikiUrl);
        paramsMaps.put("qrcode_url",qrcodeUrl);
        paramsMaps.put("remark",remark);
        paramsMaps.put("deliver_price",deliver_price);
        for(int i = 0; i<images.size()-2;i++){
            paramsMaps.put("images["+i+"].image_seq",i);
            paramsMaps.put("images["+i+"].image_url",images.get(i));
        }
        for(int i=0;i<list.size();i++){
            CommFormat format = list.get(i);
            paramsMaps.put("spec["+i+"].spec_name",format.getSpec_name());
            paramsMaps.put("spec["+i+"].price",format.getPrice());
            paramsMaps.put("spec["+i+"].num",format.getNum());
        }
        // sign is computed once all scalar, image and spec entries are in the map; a field added
        // after this line would be sent without being covered by it.
        String sign = ApiClient.sign(paramsMaps);
        params.addParameter("sign",sign);
        Logger.debug(CommApi.class,"创建商品"+params);
        ApiClient.send(context,params,callback);
    }

    /**
     * Requests a QR code for the given uid; only uid and the base entries are signed.
     */
    public static void createQrcode(Context context, String uid, Callback.CommonCallback<String> callback){
        String url = ApiClient.buildUrl("comm","create_qrcode");
        Map<String,Object> map = ApiClient.buildParams(url);
        RequestParams params = (RequestParams) map.get("params");
        params.addParameter("uid",uid);
        SortedMap paramsMaps = (SortedMap)map.get("paramMaps");
        paramsMaps.put("uid",uid);
        String sign = ApiClient.sign(paramsMaps);
        params.addParameter("sign",sign);
        Logger.debug(CommApi.class,"创建商品二维码"+params);
        ApiClient.send(context,params,callback);
    }

    /**
     * Compared with createComm, this sends comm_name rather than name, a float deliver_price, and
     * a spec_id in every spec row, with uid read from preferences.
     */
    public static void editComm(Context context, String commId,String commName, String remark, float deliverPrice,List<CommFormat> list,Callback.CommonCallback<String> callback){
        String url = ApiClient.buildUrl("comm","edit_comm");
        Map<String,Object> map = ApiClient.buildParams(url);
        RequestParams params = (RequestParams) map.get("params");
        params.addParameter("uid", PrefsUtils.getValue(context,"uid",""));
        params.addParameter("remark",remark);
        params.addParameter("comm_id",commId);
        params.addParameter("comm_name",commName);
        params.addParameter("deliver_price",deliverPrice);
        for(int j = 0;j<list.size();j++){
            CommFormat format = list.get(j);
            params.addParameter("spec["+j+"].spec_name",format.getSpec_name());
            params.addParameter("spec["+j+"].spec_id",format.getSpecId());
            params.addParameter("spec["+j+"].price",format.getPrice());
            // num is held as a string. It is parsed as a float and cast to int, truncating toward
            // zero, so "3.0" and "3.9" both send 3. A null or non-numeric value throws before
            // anything is sent.
            params.addParameter("spec["+j+"].num",(int)Float.parseFloat(format.getNum()));
        }
        SortedMap paramsMaps = (SortedMap)map.get("paramMaps");
        paramsMaps.put("uid",PrefsUtils.getValue(context,"uid",""));
        paramsMaps.put("comm_id",commId);
        paramsMaps.put("comm_name",commName);
        // deliverPrice goes into the map as a Float here, whereas createComm puts a String; how
        // each is rendered for signing is up to ApiClient.sign.
        paramsMaps.put("deliver_price",deliverPrice);
        paramsMaps.put("remark",remark);
        for(int i=0;i<list.size();i++){
            CommFormat format = list.get(i);
            paramsMaps.put("spec["+i+"].spec_name",format.getSpec_name());
            paramsMaps.put("spec["+i+"].spec_id",format.getSpecId());
            paramsMaps.put("spec["+i+"].price",format.getPrice());
            // The same parse and truncation is repeated for the map, so request and signature
            // carry identical int values.
            paramsMaps.put("spec["+i+"].num",(int)Float.parseFloat(format.getNum()));
        }
        String sign = ApiClient.sign(paramsMaps);
        params.addParameter("sign",sign);
        Logger.debug(CommApi.class,"获取商品二维码"+params);
        ApiClient.send(context,params,callback);
    }

    /**
     * Fetches one good by id for the stored user; the response body is passed unparsed to the
     * callback.
     */
    public static void getCommDetail(Context context,String commId, Callback.CommonCallback<String> callback){
        String url = ApiClient.buildUrl("comm","get_comm_detail");
        Map<String,Object> map = ApiClient.buildParams(url);
        RequestParams params = (RequestParams) map.get("params");
        params.addParameter("uid", PrefsUtils.getValue(context,"uid",""));
        params.addParameter("comm_id",commId);
        SortedMap paramsMaps = (SortedMap)map.get("paramMaps");
        paramsMaps.put("uid",PrefsUtils.getValue(context,"uid",""));
        paramsMaps.put("comm_id",commId);
        String sign = ApiClient.sign(paramsMaps);
        params.addParameter("sign",sign);
        Logger.debug(CommApi.class,"获取商品详情"+params);
        ApiClient.send(context,params,callback);
    }
}
