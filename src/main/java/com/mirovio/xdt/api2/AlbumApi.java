/*
 * Wraps the server's album endpoints as static calls: listing, creating, renaming and deleting
 * albums, listing, moving and deleting their images, and paging shared albums. Every method
 * follows the same steps. ApiClient.buildUrl picks the "album" module and action, and buildParams
 * returns a RequestParams under "params" and a SortedMap under "paramMaps". Each request field is
 * written into both, ApiClient.sign is computed over the map, and the result is added to the
 * request as "sign". ApiClient.send then dispatches it with the caller's callback, and the
 * response reaches the caller only through that String callback.
 */
package com.mirovio.xdt.api2;

import android.content.Context;

import com.mirovio.xdt.utils.Logger;
import com.mirovio.xdt.utils.PrefsUtils;

import java.util.Map;
import java.util.SortedMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class AlbumApi {
    /**
     * 获取相册列表
     */
    public static void getAlbums(Context context, String otherUID, int currentPageNum, Callback.CommonCallback<String> callback){
        // The target user's id comes from the caller, so this can list another user's albums; it
        // does not read the stored uid the way the other methods here do.
        String albumsUrl = ApiClient.buildUrl("album","get_albums");
        Map<String,Object> map = ApiClient.buildParams(albumsUrl);
        RequestParams params = (RequestParams) map.get("params");
        // The sorted map is the signing input. Because it is ordered by key, the order of the put
        // calls below does not change the signature, but a field added to params and not to this
        // map is left out of it.
        SortedMap paramsMaps = (SortedMap) map.get("paramMaps");
        params.addParameter("uid",otherUID);
        params.addParameter("page_num",currentPageNum);
        paramsMaps.put("uid",otherUID);
        paramsMaps.put("page_num",currentPageNum);
        // Signing has to come after the last put; the sign value itself goes only into params,
        // never into the map it was computed from.
        String sign = ApiClient.sign(paramsMaps);
        params.addParameter("sign",sign);
        // The debug line logs the full parameter set, including the sign, through Logger.
        Logger.debug(AlbumApi.class, "所有相册"+params.toString());
        ApiClient.send(context,params,callback);
    }

    /**
     * 创建相册
     */
    public static void createAlbum(Context context, String albumName,int seq, Callback.CommonCallback<String> callback){
        String createAlbumUrl = ApiClient.buildUrl("album","create_album");
        Map<String,Object> map = ApiClient.buildParams(createAlbumUrl);
        RequestParams params = (RequestParams) map.get("params");
        SortedMap paramsMaps = (SortedMap) map.get("paramMaps");
        params.addParameter("album_name",albumName);
        params.addParameter("seq",seq);
        // The acting user is read from stored preferences under "uid" rather than passed in. It is
        // read once for params and once for the map, so both carry the same value as long as the
        // preference does not change between the two reads.
        params.addParameter("uid", PrefsUtils.getValue(context,"uid",""));
        paramsMaps.put("album_name",albumName);
        paramsMaps.put("seq",seq);
        paramsMaps.put("uid", PrefsUtils.getValue(context,"uid",""));
        String sign = ApiClient.sign(paramsMaps);
        params.addParameter("sign",sign);
        Logger.debug(AlbumApi.class, "创建相册"+params);
        ApiClient.send(context,params,callback);
    }

    /**
     * 重命名
     */
    public static void renameAlbum(Context context, String albumName,String albumId, Callback.CommonCallback<String> callback){
        String url = ApiClient.buildUrl("album","rename_album");
        Map<String,Object> map = ApiClient.buildParams(url);
        RequestParams params = (RequestParams) map.get("params");
        SortedMap paramsMaps = (SortedMap) map.get("paramMaps");
        params.addParameter("album_id",albumId);
        params.addParameter("album_name",albumName);
        params.addParameter("uid", PrefsUtils.getValue(context,"uid",""));
        paramsMaps.put("album_id",albumId);
        paramsMaps.put("album_name",albumName);
        paramsMaps.put("uid",PrefsUtils.getValue(context,"uid",""));
        String sign = ApiClient.sign(paramsMaps);
        params.addParameter("sign",sign);
        Logger.debug(AlbumApi.class,"重命名"+params);
        ApiClient.send(context,params,callback);
    }

    /**
     * 删除相册
     */
    public static void deleteAlbum(Context context, String albumId, Callback.CommonCallback<String> callback){
        String deleteAlbumUrl = ApiClient.buildUrl("album","delete_album");
        Map<String,Object> map = ApiClient.buildParams(deleteAlbumUrl);
        RequestParams params = (RequestParams) map.get("params");
        SortedMap paramsMaps = (SortedMap) map.get("paramMaps");
        // This method writes no debug log before sending.
        params.addParameter("album_id",albumId);
        params.addParameter("uid",PrefsUtils.getValue(context,"uid",""));
        paramsMaps.put("album_id",albumId);
        paramsMaps.put("uid",PrefsUtils.getValue(context,"uid",""));
        String sign = ApiClient.sign(paramsMaps);
        params.addParameter("sign",sign);
        ApiClient.send(context,params,callback);
    }

    public static void getAlbumImages(Context context, String albumId, Callback.CommonCallback<String> callback){
        String existAlbumImagesUrl = ApiClient.buildUrl("album","get_album_images");
        Map<String,Object> map = ApiClient.buildParams(existAlbumImagesUrl);
        RequestParams params = (RequestParams) map.get("params");
        SortedMap paramsMaps = (SortedMap) map.get("paramMaps");
        // Lists the images of one album for the stored user; the response body is handed unparsed
        // to the callback.
        params.addParameter("album_id",albumId);
        params.addParameter("uid",PrefsUtils.getValue(context,"uid",""));
        paramsMaps.put("album_id",albumId);
        paramsMaps.put("uid",PrefsUtils.getValue(context,"uid",""));
        String sign = ApiClient.sign(paramsMaps);
        params.addParameter("sign",sign);
        Logger.debug(AlbumApi.class,"获取相册中的图片"+params);
        ApiClient.send(context,params,callback);
    }

    /**
     * 移动相册中的图片到其他相册
     * @param context 上下文
     * @param albumId 相册id
     * @param picIds 图片id
     * @param callback 回调
     */
    public static void moveAlbumImages(Context context,String albumId,String picIds,Callback.CommonCallback<String> callback){
        String moveAlbumImgs = ApiClient.buildUrl("album","move_album_images");
        Map<String,Object> map = ApiClient.buildParams(moveAlbumImgs);
        RequestParams params = (RequestParams) map.get("params");
        SortedMap paramsMaps = (SortedMap) map.get("paramMaps");
        params.addParameter("album_id",albumId);
        // picIds is one string sent as given, so joining several ids into a single value is up to
        // the caller.
        params.addParameter("pic_ids",picIds);
        params.addParameter("uid",PrefsUtils.getValue(context,"uid",""));
        paramsMaps.put("album_id",albumId);
        paramsMaps.put("pic_ids",picIds);
        paramsMaps.put("uid",PrefsUtils.getValue(context,"uid",""));
        String sign = ApiClient.sign(paramsMaps);
        params.addParameter("sign",sign);
        Logger.debug(AlbumApi.class,"移动图片"+params);
        ApiClient.send(context,params,callback);
    }

    /**
     * 删除相册图片
     * @param context 上下文
     * @param albumId 相册id
     * @param imageIds 图片ids
     * @param callback 回调
     */
    public static void deleteAlbumImages(Context context,String albumId, String imageIds, Callback.CommonCallback<String> callback){
        String deleteAlbumImgsUrl = ApiClient.buildUrl("album","delete_album_images");
        Map<String,Object> map = ApiClient.buildParams(deleteAlbumImgsUrl);
        RequestParams params = (RequestParams) map.get("params");
        SortedMap paramsMaps = (SortedMap) map.get("paramMaps");
        params.addParameter("album_id",albumId);
        params.addParameter("uid",PrefsUtils.getValue(context,"uid",""));
        // Here image_ids is added to params after uid while the map gets it before uid; the
        // key-ordered map makes that difference irrelevant to the signature.
        params.addParameter("image_ids",imageIds);
        paramsMaps.put("album_id",albumId);
        paramsMaps.put("image_ids",imageIds);
        paramsMaps.put("uid",PrefsUtils.getValue(context,"uid",""));
        String sign = ApiClient.sign(paramsMaps);
        params.addParameter("sign",sign);
        Logger.debug(AlbumApi.class,"删除图片"+params);
        ApiClient.send(context,params,callback);
    }

    /**
     * 相册共享
     * @param context 上下文
     * @param callback 回调
     */
    public static void getShareAlbums(Context context,String albumId,int pageNum, Callback.CommonCallback<String> callback){
        String getShareAlbumsUrl = ApiClient.buildUrl("album","get_share_albums");
        Map<String,Object> map = ApiClient.buildParams(getShareAlbumsUrl);
        RequestParams params = (RequestParams) map.get("params");
        SortedMap paramsMaps = (SortedMap) map.get("paramMaps");
        params.addParameter("uid",PrefsUtils.getValue(context,"uid",""));
        params.addParameter("album_id",albumId);
        params.addParameter("page_num",pageNum);
        // page_size is fixed at 20 in both the request and the signed map; callers control only
        // page_num.
        params.addParameter("page_size",20);
        paramsMaps.put("uid",PrefsUtils.getValue(context,"uid",""));
        paramsMaps.put("album_id",albumId);
        paramsMaps.put("page_num",pageNum);
        paramsMaps.put("page_size",20);
        String sign = ApiClient.sign(paramsMaps);
        params.addParameter("sign",sign);
        Logger.debug(AlbumApi.class,"getShareAlbums"+params);
        ApiClient.send(context,params,callback);
    }
}
