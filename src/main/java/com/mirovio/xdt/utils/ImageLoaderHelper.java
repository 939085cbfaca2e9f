package com.mirovio.xdt.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.c.a.b.a.d;
import com.c.a.b.a.e;
import com.c.a.b.c.f;
import com.c.a.b.c_2;
import com.c.a.b.d_2;
import com.c.a.b.e.b_2;
import com.c.a.b.f.a_2;
import com.mirovio.xdt.R;
import com.mirovio.xdt.app.XdtApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 图片加载辅助类
 * 
 */
public class ImageLoaderHelper {

	public static c_2 defaultOptions()
	{
		return new c_2.a_2().d(true)
				.a(Bitmap.Config.ARGB_8888).d();
	}
	
	public static Bitmap loadAssetBitmap(String path){
		d_2 cache = d_2.a();
		String uri = "assets://"+path;
		return cache.a(uri);
	}
	/**
	 * 加载图片资源
	 * 
	 * @param resourceId
	 *            -图片资源ID
	 * @param view
	 */
	public static void displayResource(int resourceId, ImageView view) {
		c_2 options = new c_2.a_2().d(true)
				.a(Bitmap.Config.RGB_565)
				.a(d.EXACTLY_STRETCHED)
				.b(R.mipmap.pictures_no)
				.a(new f()).d();
		String uri="drawable://"+resourceId;
		d_2 cache = d_2.a();
		cache.a(uri, new b_2(view), options, null, null);
		
	}
	
	/**
	 * 加载图片资源
	 * 
	 * @param resourceId
	 *            -图片资源ID
	 * @param view
	 */
	public static void displayResourceWithOptions(String resourceId, ImageView view,c_2 options) {
		String uri="drawable://"+resourceId;
		d_2 cache = d_2.a();
		cache.a(uri, new b_2(view), options, null, null);
	}
	/**
	 * 加载图片资源
	 * 
	 * @param resourceId
	 *            -图片资源ID
	 * @param view
	 */
	public static void loadResource(int resourceId,a_2 view) {
		String uri="drawable://"+resourceId;
		d_2 cache = d_2.a();
		cache.a(uri, view);
		
	}
	
	/**
	 * 加载网络图片
	 * 
	 * @param url
	 *            -网络图片地址
	 * @param view
	 */
	public static void displayUrl(String url, ImageView view) {
		c_2 options = new c_2.a_2().b(true)
				.d(true).a(Bitmap.Config.RGB_565)
				.a(d.EXACTLY_STRETCHED)
				.a(new f()).d();
		d_2 cache = d_2.a();
		// The url is passed unchanged, so it must already carry its own scheme.
		cache.a(url, new b_2(view), options, null);
	}

	/**
	 * 质量压缩图片，直到不大于100kb
	 * 
	 * @param filePath
	 * @return
	 */
	public static Bitmap compressBitmap(String filePath) {
		Bitmap image = BitmapFactory.decodeFile(filePath);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// This first pass uses quality 20. The loop below runs only if that output is still over
		// the limit, and it starts again at quality 100.
		image.compress(Bitmap.CompressFormat.JPEG, 20, baos);// 质量压缩方法，把压缩后的数据存放到baos中

		int options = 100;
		// Integer division makes the loop stop below 101 KB. For example, 103,000 bytes gives 100
		// and passes. Each pass re-encodes the original image at 100, 90, 80 and so on.
		while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
			baos.reset();// 重置baos即清空baos
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
			options -= 10;// 每次都减少10
		}

		ByteArrayInputStream isBm = new ByteArrayInputStream(
				baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
		return bitmap;

	}
	
	public static Bitmap decodeScaledBitmap(String fileUri){
		int scaleDownSampleSize = BitmapUtils.computeSampleSizeForFile(XdtApplication.getInstance(),fileUri);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(fileUri, options); 
	    // The target is the bounds divided by the sample size. For example, a 4000x3000 file gives
	    // scale 4 and a target of 1000x750.
	    int imageWidth = options.outWidth / scaleDownSampleSize;
	    int imageHeight = (int)(options.outHeight / scaleDownSampleSize);
	    e targetSize = new e(imageWidth, imageHeight);
	    File file = new File(fileUri);
	    // The bounds are read before this check, and a missing file returns null.
	    if(file.exists()){
	    	String uri = "file://"+fileUri;
	    	return d_2.a().a(uri, targetSize);
	    }else{
	    	return null;
	    }
	}
	
	public static void displayFile(String path,ImageView view) {
		c_2 options = new c_2.a_2().d(true)
				.a(Bitmap.Config.RGB_565).b(R.mipmap.pictures_no).d(true)
				.a(d.EXACTLY_STRETCHED)
				.a(new f()).d();
		d_2 cache = d_2.a();
		String uri = "file://" + path;
		cache.a(uri, new b_2(view), options, null);
	}
	
	public static void displayFileWithListener(String path,ImageView view,a_2 listener) {
		c_2 options = new c_2.a_2().d(true)
				.a(Bitmap.Config.RGB_565)
				.a(d.EXACTLY_STRETCHED)
				.a(new f()).d();
		d_2 cache = d_2.a();
		String uri = "file://" + path;
		cache.a(uri, new b_2(view), options, listener);
	}
	
	public static void loadFileWithListener(String path,a_2 listener){
		c_2 options = new c_2.a_2().d(true)
				.a(Bitmap.Config.RGB_565)
				.a(d.EXACTLY_STRETCHED)
				.a(new f()).d();
		d_2 cache = d_2.a();
		cache.a(path, listener);
	}
}
