/*
 * Builds Qiniu image processing URLs by appending a query string to a base URL, with each method
 * starting that query with its own '?'.
 */
package com.mirovio.xdt.utils;

import android.util.Log;

public class QiniuImageUrl {

    /**
     * 请求指定大小的图片
     * @param url
     * @param width
     * @param height
     * @return
     */
    public static String appendSize(String url, int width, int height){
        // For url u, width 200 and height 100 this yields u?imageView2/2/w/200/interlace/1/100.
        return new StringBuilder(url)
                .append("?imageView2/2/")
                .append("w/"+width)
                .append("/interlace/1")
                .append("/"+height)
                .toString();
    }


    /**
     * 图片按百分比缩放，默认高度自适应;若为0，自适应
     * @param url
     * @param percent 缩放百分比
     * @param width 裁剪参数，为0时不裁剪
     * @return
     */
    public static String appendThumbnail(String url, float percent,int width){
        StringBuilder sb = new StringBuilder(url);
        // With percent 50 and width 0 this yields u?imageMogr2/thumbnail/!50.0p/interlace/1. With
        // width 300 it yields u?imageMogr2/thumbnail/!50.0p/crop/x300/interlace/1, because the
        // float percent is written as 50.0.
        sb.append("?imageMogr2/thumbnail/!");
        //按百分比缩放，默认高度自适应；若为0，自适应
        if (width == 0)
            sb.append(percent+"p/interlace/1");
        else
            sb.append(percent+"p/crop/x"+width+"/interlace/1");

        // Every generated thumbnail URL is logged at debug level under the tag QNImageUtil.
        Log.d("QNImageUtil",sb.toString());
        return sb.toString();
    }

    /**
     * 拼接 imageView2/1 的高度参数
     */
    public static String appendHeight(String url, int height){
        String result = "";
        // A null url makes the StringBuilder constructor throw. That exception is swallowed here,
        // so this method returns an empty string where the other builders throw.
        try {
            StringBuilder sb = new StringBuilder(url)
                    .append("?imageView2/1/h/").append(height);
            result = sb.toString();
        }catch (Exception e){

        }
        return result;
    }

    /**
     * 拼接 imageView2/1 的宽度参数
     */
    public static String appendWidth(String url, int width){
        return new StringBuilder(url)
                .append("?imageView2/1/w/").append(width)
                .toString();
    }

    /**
     * 拼接 imageView2/1 的宽度和高度参数
     */
    public static String appendWidthHeight(String url, int width, int height){
        // For width 200 and height 100 this yields u?imageView2/1/w/200/h/100.
        return new StringBuilder(url)
                .append("?imageView2/1/w/").append(width)
                .append("/h/").append(height)
                .toString();
    }
}
