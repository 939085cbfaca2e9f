package com.mirovio.xdt.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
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

	/**
	 * Caches on disk only, with no memory cache, and uses full 4-byte ARGB_8888 pixels.
	 */
	public static DisplayImageOptions defaultOptions()
	{
		return new DisplayImageOptions.Builder().cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).build();
	}
	
	public static Bitmap loadAssetBitmap(String path){
		ImageLoader cache = ImageLoader.getInstance();
		String uri = "assets://"+path;
		// loadImageSync blocks the calling thread until the bitmap is decoded.
		return cache.loadImageSync(uri);
	}
	/**
	 * 加载图片资源
	 * 
	 * @param resourceId
	 *            -图片资源ID
	 * @param view
	 */
	public static void displayResource(int resourceId, ImageView view) {
		// EXACTLY_STRETCHED scales the image to the exact target size, enlarging it if needed, and
		// the placeholder shows while loading.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.showImageOnLoading(R.mipmap.pictures_no)
				.displayer(new SimpleBitmapDisplayer()).build();
		String uri="drawable://"+resourceId;
		ImageLoader cache = ImageLoader.getInstance();
		cache.displayImage(uri, new ImageViewAware(view), options, null, null);
		
	}
	
	/**
	 * 加载图片资源
	 * 
	 * @param resourceId
	 *            -图片资源ID
	 * @param view
	 */
	public static void displayResourceWithOptions(String resourceId, ImageView view,DisplayImageOptions options) {
		// The String ID is appended as given, so it must be the numeric resource ID in text form.
		String uri="drawable://"+resourceId;
		ImageLoader cache = ImageLoader.getInstance();
		cache.displayImage(uri, new ImageViewAware(view), options, null, null);
	}
	/**
	 * 加载图片资源
	 * 
	 * @param resourceId
	 *            -图片资源ID
	 * @param view
	 */
	public static void loadResource(int resourceId,ImageLoadingListener view) {
		String uri="drawable://"+resourceId;
		ImageLoader cache = ImageLoader.getInstance();
		// No options are passed, so the library's default display options apply, and the bitmap
		// goes only to the listener.
		cache.loadImage(uri, view);
		
	}
	
	/**
	 * 加载网络图片
	 * 
	 * @param url
	 *            -网络图片地址
	 * @param view
	 */
	public static void displayUrl(String url, ImageView view) {
		// Unlike the other option sets in this class, this one also caches in memory.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new SimpleBitmapDisplayer()).build();
		ImageLoader cache = ImageLoader.getInstance();
		cache.displayImage(url, new ImageViewAware(view), options, null);
	}

	/**
	 * 质量压缩图片，直到不大于100kb
	 * 
	 * @param filePath
	 * @return
	 */
	public static Bitmap compressBitmap(String filePath) {
		// The whole file is decoded at full size before any compression.
		Bitmap image = BitmapFactory.decodeFile(filePath);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// This first pass uses quality 20. The loop below runs only if that output is still over
		// the limit, and it continues at lower quality.
		image.compress(Bitmap.CompressFormat.JPEG, 20, baos);// 质量压缩方法，把压缩后的数据存放到baos中

		int options = 10;
		// Integer division makes the loop stop below 101 KB. For example, 103,000 bytes gives 100
		// and passes. Each pass re-encodes the original image at 10 and then 0.
		while (baos.toByteArray().length / 1024 > 100 && options >= 0) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
			baos.reset();// 重置baos即清空baos
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
			options -= 10;// 每次都减少10
		}

		// The result keeps the original dimensions but goes through JPEG, so it loses alpha. If
		// even quality 0 stays above the limit, that output is still returned.
		ByteArrayInputStream isBm = new ByteArrayInputStream(
				baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
		return bitmap;

	}
	
	public static Bitmap decodeScaledBitmap(String fileUri){
		// The target size is the image size divided by this scale. For example, 4000x3000 with
		// scale 4 gives 1000x750.
		int scaleDownSampleSize = BitmapUtils.computeSampleSizeForFile(XdtApplication.getInstance(),fileUri);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(fileUri, options); 
	    int imageWidth = options.outWidth / scaleDownSampleSize;
	    int imageHeight = (int)(options.outHeight / scaleDownSampleSize);
	    ImageSize targetSize = new ImageSize(imageWidth, imageHeight);
	    File file = new File(fileUri);
	    // A missing file returns null, although the bounds pass above has already run.
	    if(file.exists()){
	    	String uri = "file://"+fileUri;
	    	return ImageLoader.getInstance().loadImageSync(uri, targetSize);
	    }else{
	    	return null;
	    }
	}
	
	public static void displayFile(String path,ImageView view) {
		// A placeholder is shown while loading, and no listener is attached.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(R.mipmap.pictures_no).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new SimpleBitmapDisplayer()).build();
		ImageLoader cache = ImageLoader.getInstance();
		String uri = "file://" + path;
		cache.displayImage(uri, new ImageViewAware(view), options, null);
	}
	
	public static void displayFileWithListener(String path,ImageView view,ImageLoadingListener listener) {
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new SimpleBitmapDisplayer()).build();
		ImageLoader cache = ImageLoader.getInstance();
		String uri = "file://" + path;
		// The listener receives the library's start, complete, fail and cancel callbacks for this
		// view.
		cache.displayImage(uri, new ImageViewAware(view), options, listener);
	}
	
	public static void loadFileWithListener(String path,ImageLoadingListener listener){
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new SimpleBitmapDisplayer()).build();
		ImageLoader cache = ImageLoader.getInstance();
		// Nothing is bound to a view here; the decoded bitmap reaches only the listener.
		cache.loadImage("file://" + path, options, listener);
	}
}
