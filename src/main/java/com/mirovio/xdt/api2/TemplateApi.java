/*
 * Sends signed template and recruitment list requests under the template path through ApiClient,
 * adding each field to both the request and the signing map before signing. None of these requests
 * carries a uid, and both list calls use a page size of 10 with empty start_date and end_date.
 */
package com.mirovio.xdt.api2;

import android.content.Context;

import com.mirovio.xdt.utils.Logger;

import java.util.Map;
import java.util.SortedMap;

import org.xutils.http.RequestParams;

public class TemplateApi {

	/**
	 * 获取模板分类
	 * @param context
	 * @param callback
	 */
	public static void getTemplateCategory(Context context, org.xutils.common.Callback.CommonCallback<String>callback){
		//接口地址（URL）
		String finalUrl = ApiClient.buildUrl("template", "get_template_category");
		Map<String,Object> map = ApiClient.buildParams(finalUrl);
		RequestParams params = (RequestParams) map.get("params");
		@SuppressWarnings("unchecked")
		SortedMap<String, Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
		// No fields are added, so the signature covers only the six common pairs.
		params.addParameter("sign",ApiClient.sign(paramMaps));
		Logger.debug(TemplateApi.class, "获取模板分类" + params.toString());
		ApiClient.send(context, params, callback);
	}

	/**
	 * 招代理
	 * @param context
	 * @param pageNum
	 * @param queryCondition
	 * @param callback
	 */
	public static void getProxyList(Context context, int pageNum, String queryCondition, org.xutils.common.Callback.CommonCallback<String>callback){
		//接口地址（URL）
		String finalUrl = ApiClient.buildUrl("template", "get_proxy_list");
		Map<String,Object> map = ApiClient.buildParams(finalUrl);
		RequestParams params = (RequestParams) map.get("params");
		params.addParameter("query_condition", queryCondition);
		// The date range is always empty; the empty values are still posted and appear in the
		// signed string as the key and an equals sign with nothing after it.
		params.addParameter("start_date", "");
		params.addParameter("end_date", "");
		params.addParameter("page_num", pageNum);
		// Both list calls here page by 10, unlike the 20 used by the order and income calls.
		params.addParameter("page_size", 10);
		@SuppressWarnings("unchecked")
		SortedMap<String, Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
		paramMaps.put("query_condition", queryCondition);
		paramMaps.put("start_date", "");
		paramMaps.put("end_date", "");
		paramMaps.put("page_num", pageNum);
		paramMaps.put("page_size", 10);
		params.addParameter("sign",ApiClient.sign(paramMaps));
		Logger.debug(TemplateApi.class,"招代理"+params.toString());
		ApiClient.send(context,params,callback);
	}

	/**
	 * 获取模板列表
	 * @param context
	 * @param flag
	 * @param action
	 * @param categoryId
	 * @param queryCondition
	 * @param pageNum
	 * @param callback
	 */
	public static void getTemplateList(Context context,int flag, String action, String categoryId, String queryCondition,
			int pageNum, org.xutils.common.Callback.CommonCallback<String> callback){
		//接口地址（URL）
		//flag 为0时按分类查询
		String finalUrl = ApiClient.buildUrl("template", action);
		// action becomes the endpoint name, so the caller chooses which template list endpoint is
		// hit.
		Map<String,Object> map = ApiClient.buildParams(finalUrl);
		RequestParams params = (RequestParams) map.get("params");
		// Only flag 0 sends category_id; any other flag omits it and categoryId is ignored.
		if(flag == 0){
			params.addParameter("category_id", categoryId);
		}
		// Passed as given; in the signature a null value becomes the text null.
		params.addParameter("query_condition", queryCondition);
		params.addParameter("start_date", "");
		params.addParameter("end_date", "");
		params.addParameter("page_num", pageNum);
		params.addParameter("page_size", 10);

		@SuppressWarnings("unchecked")
		SortedMap<String, Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
		// Mirrors the flag check above so category_id is signed exactly when it is posted.
		if(flag == 0){
			paramMaps.put("category_id", categoryId);
		}
		paramMaps.put("query_condition", queryCondition);
		paramMaps.put("start_date", "");
		paramMaps.put("end_date", "");
		paramMaps.put("page_num", pageNum);
		// With flag 0 the signed order is app_version, category_id, device_type, device_uuid,
		// end_date, page_num, page_size, query_condition, start_date, system_type, system_version,
		// timestamp.
		paramMaps.put("page_size", 10);
		params.addParameter("sign",ApiClient.sign(paramMaps));
		Logger.debug(TemplateApi.class, "获取模板列表"+params.toString());
		ApiClient.send(context,params,callback);
	}

	/**
	 *获取模板详情
	 * @param context
	 * @param templateId
	 * @param callback
	 */
	public static void getTemplateContent(Context context, String templateId, org.xutils.common.Callback.CommonCallback<String>callback){
		//接口地址（URL）
		String finalUrl = ApiClient.buildUrl("template", "get_template_content");
		Map<String,Object> map = ApiClient.buildParams(finalUrl);
		RequestParams params = (RequestParams) map.get("params");
		// templateId is the only field beyond the common six.
		params.addParameter("template_id", templateId);
		@SuppressWarnings("unchecked")
		SortedMap<String, Object> paramMaps = (SortedMap<String, Object>) map.get("paramMaps");
		paramMaps.put("template_id", templateId);
		params.addParameter("sign",ApiClient.sign(paramMaps));
		Logger.debug(TemplateApi.class, "获取模板内容" + params.toString());
		ApiClient.send(context, params, callback);
	}
}
