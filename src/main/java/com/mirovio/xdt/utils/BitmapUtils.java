/*
 * Decodes image files, raw resources and content URIs into Bitmaps, mostly with an inSampleSize
 * chosen so that large images load reduced. Sample sizes come from a bounds-only decode
 * (inJustDecodeBounds), which reads the dimensions before the real decode. Two decode paths catch
 * OutOfMemoryError and retry with a larger sample size until a decode returns.
 */
package com.mirovio.xdt.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.mirovio.xdt.app.XdtApplication;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap 工具类
 */
public class BitmapUtils {

	/**
	 * Doubles the sample size until both reduced sides fit within two thirds of the screen height.
	 * For example, a 1920 px screen gives a 1280 limit, so a 4000x3000 image needs 4 and decodes
	 * at 1000x750.
	 */
	private static int computeSampleSizeForUri(Context context, Uri uri) {
		InputStream is = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			int sampleSize = 1;

			is = context.getContentResolver().openInputStream(uri);
			// Only outWidth and outHeight are filled here, and no pixels are allocated; this
			// stream is used up, so decodeUri opens a second one for the real decode.
			BitmapFactory.decodeStream(is, null, options);
			final int screenHeight = ScreenUtils.getScreenHeight(XdtApplication
					.getAppContext()) * 2 / 3;

			while (options.outHeight / sampleSize > screenHeight
					|| options.outWidth / sampleSize > screenHeight) {
				sampleSize *= 2;
			}
			return sampleSize;

		} catch (IOException e) {
			Logger.error(BitmapUtils2.class, e.toString());
		} finally {
			if (is != null) {
				IoUtils.closeQuietly(is);
			}
		}

		// Reached only after an IOException; the image is then decoded without sampling.
		return 1;
	}

	/**
	 * The pixel count is divided by scale once, not by its square. For example, 4000x3000 is
	 * 12,000,000, giving 6,000,000 at 2 and 3,000,000 at 4, so the result is 4.
	 */
	public static int computeSampleSizeForFile(Context context, String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		int scale = 1;
		BitmapFactory.decodeFile(path, options);

		float height = options.outHeight;
		float width = options.outWidth;
		float screenHeight = ScreenUtils.getScreenHeight(XdtApplication
				.getAppContext());
		float screenWidth = ScreenUtils.getScreenWidth(XdtApplication
				.getAppContext());
		while (!(height * width / scale <= 4000000)) {
			scale <<= 1;
		}

		if (scale > 0) {
			return scale;
		} else {
			return 1;
		}
	}

	public static Bitmap decodeFileSampled(String path) {
		BitmapFactory.Options optsB = new BitmapFactory.Options();
		optsB.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, optsB);

		// Rounds outHeight/200 to the nearest integer so the decoded height lands near 200 px. For
		// example, 1100 gives 5 with a remainder ratio of 0.5, which makes it 6.
		int sampledSize = (int) ((float) optsB.outHeight / 200);
		float res = (float) (optsB.outHeight % 200) / 200;
		if (res >= 0.5) {
			sampledSize++;
		}

		// Images shorter than 100 px give 0 here, which is raised to 1.
		if (sampledSize <= 0)
			sampledSize = 1;

		optsB.inSampleSize = sampledSize;

		optsB.inJustDecodeBounds = false;
		// 2.真正解析图片
		Bitmap bm = BitmapFactory.decodeFile(path, optsB);
		return bm;
	}

	public static Bitmap decodeSampledFile(String path) {
		Bitmap b = decodeFileWithSampleSize(path, 1);
		return b;
	}

	/**
	 * <p>
	 * 内存溢出时增大SampleSize重新加载
	 * </P>
	 * 
	 * @param path
	 * @param sampleSize
	 * @return
	 */
	private static Bitmap decodeFileWithSampleSize(String path, int sampleSize) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = sampleSize;
		Bitmap b = null;
		try {
			b = BitmapFactory.decodeFile(path, opt);
		} catch (OutOfMemoryError e) {
			// Each OutOfMemoryError recurses with the sample size raised by one, so memory use
			// drops on each attempt.
			b = decodeFileWithSampleSize(path, sampleSize + 1);
		}
		return b;
	}

	/**
	 * RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha.
	 */
	public static Bitmap decodeFileRgb565(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;

		return BitmapFactory.decodeFile(path, options);
	}

	public static Bitmap decodeResource(Context context, int resourceId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;

		// The stream is closed in the finally block even when decoding throws.
		InputStream is = context.getResources().openRawResource(resourceId);
		try {
			return BitmapFactory.decodeStream(is, null, options);
		} finally {
			IoUtils.closeQuietly(is);
		}
	}

	public static Bitmap decodeUri(Context context, Uri uri) {
		Bitmap bitmap = null;
		try {
			InputStream inputStream = context.getContentResolver()
					.openInputStream(uri);
			try {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// computeSampleSizeForUri opens its own stream, so inputStream is still unread
				// here.
				options.inSampleSize = computeSampleSizeForUri(context, uri);
				bitmap = BitmapFactory.decodeStream(inputStream, null, options);
			} finally {
				IoUtils.closeQuietly(inputStream);
			}
		} catch (FileNotFoundException e) {
			// A URI that cannot be opened yields null.
			e.printStackTrace();
		}
		return bitmap;
	}

	public static Bitmap decodeFileSafe(Context context, String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = computeSampleSizeForFile(context, path);
		options.inPurgeable = true;
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeFile(path, options);
			Log.d("Tempalte-ImageRead", bitmap + "");
		} catch (OutOfMemoryError e) {
			e.fillInStackTrace();
			// One retry happens here with the sample size plus one, and decodeFileWithOptions
			// keeps raising it after that.
			options.inSampleSize = options.inSampleSize + 1;
			bitmap = decodeFileWithOptions(path, options);
		}

		return bitmap;
	}

	/**
	 * 根据{@link BitmapFactory.Options}中SampleSize加载文件
	 * 
	 * @param options
	 * @return
	 */
	private static Bitmap decodeFileWithOptions(String path,
			BitmapFactory.Options options) {
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeFile(path, options);
		} catch (OutOfMemoryError e) {
			// The options are changed in place, so the caller's object ends with the final sample
			// size.
			options.inSampleSize = options.inSampleSize + 1;
			bitmap = decodeFileWithOptions(path, options);
		}

		return bitmap;
	}

	public static void setBackgroundResource(Context context, View layout,
			int resource) {
		// The resource is decoded through decodeResource, so the background is RGB_565.
		layout.setBackgroundDrawable(new BitmapDrawable(decodeResource(context,
				resource)));
	}

}
