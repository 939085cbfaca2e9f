/*
 * Static Bitmap helpers with no shared state: they measure text, build share images (two pictures
 * stacked, a QR code panel with text and icons, product or app text drawn over a picture), scale,
 * sample, rotate and save bitmaps, and read image folders from MediaStore into albums. The decode
 * helpers read only the image bounds first, pick an inSampleSize, decode a second time, and then
 * rotate to the EXIF orientation or scale to the target size. The composing and scaling helpers
 * catch their failures, log them, report them through UmengEventReporter and return null, so
 * callers must check for null before drawing or saving the result.
 */
package com.mirovio.xdt.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.mirovio.xdt.AppEnvironment;
import com.mirovio.xdt.R;
import com.mirovio.xdt.app.XdtApplication;
import com.mirovio.xdt.modle.Album;
import com.mirovio.xdt.modle.ImageItem;
import com.mirovio.xdt.modle.PhotoItem;
import com.mirovio.xdt.modle.Puzzle;
import com.mirovio.xdt.modle.PuzzleModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BitmapUtils2 {

    /**
     * getTextBounds fills the tight box around the glyphs relative to the drawing origin, so left
     * plus width equals the box's right edge; text that starts past the origin makes the result
     * wider than the inked width.
     */
    public static int measureTextWidth(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.left + rect.width();
    }

    /**
     * Adds the part below the baseline (bounds.bottom) to the full box height. For top -12 and
     * bottom 4 the height is 16, so the result is 20.
     */
    public static int measureTextHeight(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.bottom + rect.height();
    }

    /**
     * Stacks bitmap1 above bitmap2 after shrinking each to 1/1.2 of its width, e.g. 600 becomes
     * 500. The canvas takes bitmap1's width, so a wider second image is cut at the right edge.
     * Out-of-memory gives a null result.
     */
    public static Bitmap mergeVertically(Bitmap bitmap1, Bitmap bitmap2) {
        Bitmap compoundBitmap = null;
        try {
            // Both inputs are replaced by their scaled copies, and only the copies are drawn.
            bitmap1 = scaleToWidth(bitmap1, (int) (bitmap1.getWidth() / 1.2));
            bitmap2 = scaleToWidth(bitmap2, (int) (bitmap2.getWidth() / 1.2));
            compoundBitmap = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight() + bitmap2.getHeight(), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(compoundBitmap);
            canvas.drawBitmap(bitmap1, 0, 0, null);
            canvas.drawBitmap(bitmap2, 0, bitmap1.getHeight(), null);
        } catch (OutOfMemoryError outOfMemoryError) {
            Logger.error(BitmapUtils2.class, outOfMemoryError.toString());
            UmengEventReporter.recordEvent(XdtApplication.getAppContext(), "compositionShareBmp" + outOfMemoryError.getMessage());
            compoundBitmap = null;
        }
        return compoundBitmap;
    }


    /**
     * Builds a side x side/2 panel. The left half holds the QR code with topContent under it; the
     * right half holds bitmap2 and bitmap3 drawn into the same box, with samllContent under them.
     * Any exception leaves the result null.
     */
    public static Bitmap composeQrArea(Bitmap qrCode, Bitmap bitmap2, Bitmap bitmap3, String samllContent, String topContent, int side) {
        Bitmap compoundBitmap = null;
        Canvas canvas = null;
        try {
            Paint paint = createTextPaint();
            int qr_side = side / 2;
            compoundBitmap = Bitmap.createBitmap(side, qr_side, Bitmap.Config.ARGB_4444);
            canvas = new Canvas(compoundBitmap);
            // The paint from createTextPaint is white with fill style, so this paints the whole
            // panel white before anything else is drawn.
            canvas.drawRect(0, 0, side, qr_side, paint);


            int bottom_width = measureTextWidth(topContent, paint);
            int bottom_height = measureTextHeight(topContent, paint);
            // The QR square is the panel height less the caption height and a 10 px gap. With side
            // 400 and a caption height of 20, qr_side is 200, codeLength is 170 and qr_left is
            // (200-170)/2 = 15.
            int codeLength = qr_side - (bottom_height + 10);
            Bitmap iv_code = scaleToWidth(qrCode, codeLength);
            int qr_left = (side / 2 - codeLength) / 2;
            // The top margin equals the left margin, so the code sits the same distance from the
            // top edge as from the left edge of its half.
            int qr_top = qr_left;
            canvas.drawBitmap(iv_code, qr_left, qr_top, null);

            int bottom_left = (side / 2 - bottom_width) / 2;
            // drawText places text by its baseline, so this y puts the caption's baseline at the
            // panel's bottom edge minus the measured height.
            int bottom_top = qr_side - bottom_height;
            paint.setColor(Color.BLACK);
            canvas.drawText(topContent, bottom_left, bottom_top, paint);

            /**
             * 绘制图标
             */
            int samllWidth = measureTextWidth(samllContent, paint);
            int smallHeight = measureTextHeight(samllContent, paint);
            // The icon box takes two thirds of the panel height, less 20 px and the small
            // caption's height. With qr_side 200 and smallHeight 20 this gives 200*2/3 - 20 - 20 =
            // 93.
            int tempHeight = qr_side * 2 / 3 - 20 - smallHeight;
            int createLeft = (side / 2 - tempHeight) / 2 + qr_side;

            // Both bitmaps are stretched into this RectF with no source rectangle, so their own
            // aspect ratios are not kept. bitmap3 is drawn second and lands on top of bitmap2.
            RectF rect = new RectF(createLeft + 10, 10, createLeft + tempHeight - smallHeight, tempHeight - smallHeight);
            canvas.drawBitmap(bitmap2, null, rect, null);
            canvas.drawBitmap(bitmap3, null, rect, null);

            // Adding qr_side moves the x-centring into the right half of the panel.
            int samllLeft = (side / 2 - samllWidth) / 2 + qr_side;
            int samllTop = smallHeight + tempHeight;
            canvas.drawText(samllContent, samllLeft, samllTop, paint);
        } catch (Exception e) {
            Logger.error(BitmapUtils2.class, e.getMessage());
            UmengEventReporter.recordEvent(XdtApplication.getAppContext(), "compoundQrCodeArea" + e.getMessage());
            compoundBitmap = null;
        }
        return compoundBitmap;
    }

    /**
     * Shared base paint for all captions. Callers change its color and size after creating it.
     */
    private static Paint createTextPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(17f);
        return paint;
    }


    /**
     * Copies bitmap at full size and writes two lines into its right half. When commodity is false
     * these are the app name and serialNo; otherwise they are the labelled name and price. Both x
     * and y offsets are measured from half the image width, e.g. width 600 gives right_width 300
     * and padding_left 100.
     */
    public static Bitmap composeCommInfo(Context context, Bitmap bitmap, boolean commodity, String commName, String serialNo, String commPrice) {
        Bitmap compoundBitmap = null;
        Canvas canvas = null;
        try {
            int right_width = bitmap.getWidth() / 2;
            int padding_left = right_width / 3;
            compoundBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            canvas = new Canvas(compoundBitmap);
            canvas.drawBitmap(bitmap, 0, 0, null);

            Paint paint = createTextPaint();
            if (!commodity) {
                String appName = context.getResources().getString(R.string.app_name);
                paint.setTextSize(22f);
                int top_left_width = measureTextWidth(appName, paint);
                int top_left_height = measureTextHeight(appName, paint);
                paint.setColor(Color.BLACK);
                int top_left_x = (right_width - top_left_width) / 2 + right_width;
                // In the app-name branch the baseline is at right_width - padding_left + height:
                // 200 + h in the 600 px example.
                int top_left_y = right_width - padding_left + top_left_height;
                canvas.drawText(appName, top_left_x, top_left_y, paint);


                paint.setTextSize(17f);
                int bottom_left_width = measureTextWidth(serialNo, paint);
                int bottom_left_height = measureTextHeight(serialNo, paint);
                int bottom_left_x = (right_width - bottom_left_width) / 2 + right_width;
                // The serial number's baseline is one text height above y = right_width, so it
                // sits below the app name for normal sizes.
                int bottom_left_y = right_width - bottom_left_height;
                canvas.drawText(serialNo, bottom_left_x, bottom_left_y, paint);
            } else {
                paint.setTextSize(17f);
                paint.setColor(Color.BLACK);
                commName = "商品名称:" + commName;
                commPrice = "商品价格:" + commPrice;

                int top_left_height = measureTextHeight(commName, paint);
                int bottom_left_height = measureTextHeight(commPrice, paint);

                // Product lines are not centred; they start at the exact middle of the image.
                int top_left_x = right_width;
                int top_left_y = right_width - padding_left + top_left_height;
                canvas.drawText(commName, top_left_x, top_left_y, paint);

                int bottom_left_x = right_width;
                // The price baseline is two text heights above y = right_width.
                int bottom_left_y = right_width - bottom_left_height * 2;
                canvas.drawText(commPrice, bottom_left_x, bottom_left_y, paint);
            }
        } catch (Exception e) {
            Logger.error(BitmapUtils2.class, "compoundCommInfo" + e.getMessage());
            UmengEventReporter.recordEvent(XdtApplication.getAppContext(), "compoundCommInfo" + e.getMessage());
            compoundBitmap = null;
        }
        return compoundBitmap;
    }


    /**
     * Re-encodes as JPEG until the data is at most 120 KB, then decodes those bytes back into a
     * new bitmap. Any exception gives null.
     */
    public static Bitmap compressToLimit(Bitmap bitmap) {
        Bitmap compoundBitmap = null;
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outStream);
            // Each pass encodes at the current quality and only then lowers it by 10, so the first
            // pass repeats quality 100. An image still too big there is tried at 100, 90, 80 and
            // so on until it fits.
            while (outStream.toByteArray().length / 1024 > 120) {
                outStream.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outStream);
                quality -= 10;
            }
            InputStream inputStream = new ByteArrayInputStream(outStream.toByteArray());
            BitmapFactory.Options options = null;
            compoundBitmap = BitmapFactory.decodeStream(inputStream, null, options);
        } catch (Exception e) {
            Logger.error(BitmapUtils2.class, e.getMessage());
            UmengEventReporter.recordEvent(XdtApplication.getAppContext(), "compressImage" + e.getMessage());
        }
        return compoundBitmap;
    }

    /**
     * Reads wechat.png from the app's private files directory. A missing file gives null; the
     * stream is closed either way.
     */
    public static Bitmap loadWechatLogo(Context context) {
        Bitmap bitmap = null;
        FileInputStream stream = null;
        try {
            stream = context.openFileInput("wechat.png");
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Fixed JPEG quality 60. A null bitmap gives null rather than an empty array.
     */
    public static byte[] toJpegBytes(Bitmap bitmap) {
        byte[] retBytes = null;
        if (bitmap != null) {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outStream);
            retBytes = outStream.toByteArray();
        }

        return retBytes;
    }

    /**
     * Scales both axes by the same factor, width / srcWidth, so the aspect ratio is kept. A
     * 600x400 source with width 300 gives 0.5 and a 300x200 result. Failures, including
     * out-of-memory, give null.
     */
    public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        Bitmap scaledBitmap = null;
        try {
            float srcWidth = bitmap.getWidth();
            float srcHeight = bitmap.getHeight();
            float scaleWidth = width / srcWidth;
            float ratio = scaleWidth;

            Matrix matrix = new Matrix();
            // 产生缩放后的Bitmap对象
            matrix.postScale(scaleWidth, ratio);
            scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) srcWidth, (int) srcHeight, matrix, true);
        } catch (OutOfMemoryError e) {
            Logger.error(BitmapUtils2.class, e.toString());
            UmengEventReporter.recordEvent(XdtApplication.getAppContext(), e.getMessage());
        } catch (Exception e) {
            Logger.error(BitmapUtils2.class, e.toString());
            UmengEventReporter.recordEvent(XdtApplication.getAppContext(), "getscaleBitmap" + e.getMessage());
        }
        return scaledBitmap;
    }

    /**
     * Uniform scaling by a given factor. Unlike the other failure paths, out-of-memory here is
     * only logged, not reported as an event; both paths give null.
     */
    public static Bitmap getScaleBitmapByScale(Bitmap bitmap, float scale) {
        Bitmap scaledBitmap = null;
        try {
            float srcWidth = bitmap.getWidth();
            float srcHeight = bitmap.getHeight();

            Matrix matrix = new Matrix();
            // 产生缩放后的Bitmap对象
            matrix.postScale(scale, scale);
            scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) srcWidth, (int) srcHeight, matrix, true);
        } catch (OutOfMemoryError e) {
            Logger.error(BitmapUtils2.class, e.toString());
        } catch (Exception e) {
            Logger.error(BitmapUtils2.class, e.toString());
            UmengEventReporter.recordEvent(XdtApplication.getAppContext(), "getScaleBitmapByScale" + e.getMessage());
        }
        return scaledBitmap;
    }

    /**
     * Decodes only the header, so no pixel memory is allocated. The smaller of height and width is
     * returned.
     */
    public static int getMinSide(String filePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        int minSide = Math.min(opts.outHeight, opts.outWidth);
        return minSide;
    }

    /**
     * Header-only decode that compares the stored dimensions; EXIF rotation does not change the
     * answer.
     */
    public static boolean isSquareImage(String filePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPurgeable = true;
        opts.inInputShareable = false;
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        return opts.outHeight == opts.outWidth;
    }

    /**
     * The list passed in is cleared, refilled and returned. Only the first entry of
     * puzzle.getData() is used, giving one white 60dp tile per layout model.
     */
    public static List<Bitmap> createPuzzleThumbnails(List<Bitmap> thumbs, Puzzle puzzle) {
        thumbs.clear();
        // 先取第一个模块
        List<PuzzleModel> models = puzzle.getData().get(0).getModels();
        int width = DensityUtils.dpToPx(XdtApplication.getAppContext(), 60f);
        int height = width;

        for (int j = 0; j < models.size(); j++) {
            //背景颜色
            Bitmap backBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(backBitmap);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            canvas.drawPaint(paint);

            paint.setColor(Color.GRAY);

            List<ImageItem> blocks = models.get(j).getBlocks();
            for (int i = 0; i < blocks.size(); i++) {
                ImageItem block = blocks.get(i);
                // Block positions and sizes are fractions of the tile. With a 120 px tile, x 0.5
                // and width 0.5 give x 60 and r 120, so the grey rect runs 62..118 after the 2 px
                // inset that leaves gaps between blocks.
                int x = (int) (block.getX() * width);
                int y = (int) (block.getY() * height);
                int r = (int) (x + block.getWidth() * width);
                int b = (int) (y + block.getHeight() * height);
                canvas.drawRect(new RectF(x + 2, y + 2, r - 2, b - 2), paint);
            }
            thumbs.add(backBitmap);
        }

        return thumbs;
    }

    /**
     * Draws the original through a colour matrix with saturation 0, which turns each pixel grey.
     * Output uses ARGB_4444, so colour depth is lower than the source's.
     */
    public static Bitmap toGrayscale(Bitmap bmpOriginal) {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        BitmapFactory.Options options = new BitmapFactory.Options();
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmpOriginal, 0, 0, paint);
        return bmpGrayscale;
    }


    /**
     * 读取一个Bitmap
     *
     * @param context 以读取资源文件
     * @param resId   资源id
     * @return Bitmap
     */
    public static Bitmap decodeRawResource(final Context context, final int resId) {
        // RGB_565 uses 2 bytes per pixel and has no alpha, so transparent areas of the resource
        // are lost.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;

        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, options);
        } finally {
            IoUtils.closeQuietly(is);
        }
    }

    /**
     * 构建图片缓存路径
     *
     * @param url 图片url
     * @return path
     */
    public static String buildCachePath(String modulePath, String url) {
        // Nothing is inserted between imageCacheDir and modulePath, so one of them must supply the
        // separator. The file name is the MD5 of the url, so the same url always maps to the same
        // path.
        return // 根目录
                AppEnvironment.imageCacheDir +
                        // 子目录
                        modulePath +
                        File.separator +
                        Md5Util.md5(url);
    }

    /**
     * 保存图片到文件中,质量70
     *
     * @param orfilePath 文件路径(如果isDir，则为目录；如果!isDir，则为文件名)
     * @param isDir      orfilePath是否为目录
     * @param bitmap     要保存的图片
     * @return 保存后的文件全路径
     * @throws FileNotFoundException 找不到文件
     * @throws IOException           IO异常
     */
    public static String saveBitmap(String orfilePath, boolean isDir, Bitmap bitmap) throws FileNotFoundException, IOException {
        // The 70 is passed down to a PNG encode, and Android's compress ignores the quality hint
        // for PNG.
        return saveBitmap(orfilePath, isDir, bitmap, 70);
    }

    /**
     * 保存图片到文件中,PNG格式
     *
     * @param orfilePath 文件路径(如果isDir，则为目录；如果!isDir，则为文件名)
     * @param isDir      orfilePath是否为目录
     * @param bitmap     要保存的图片
     * @param quality    压缩质量
     * @return 保存后的文件全路径
     * @throws FileNotFoundException 找不到文件
     * @throws IOException           IO异常
     */
    public static String saveBitmap(String orfilePath, boolean isDir, Bitmap bitmap, int quality) throws FileNotFoundException, IOException {
        return saveBitmap(orfilePath, isDir, bitmap, Bitmap.CompressFormat.PNG, quality);
    }

    /**
     * 保存图片到文件中
     *
     * @param orfilePath 文件路径(如果isDir，则为目录；如果!isDir，则为文件名)
     * @param isDir      orfilePath是否为目录
     * @param bitmap     要保存的图片
     * @param format     压缩格式
     * @param quality    压缩质量
     * @return 保存后的文件全路径
     * @throws FileNotFoundException 找不到文件
     * @throws IOException           IO异常
     */
    public static String saveBitmap(String orfilePath, boolean isDir, Bitmap bitmap, Bitmap.CompressFormat format, int quality)
            throws FileNotFoundException, IOException {
        // With isDir the name is a timestamp to the millisecond. Only PNG gets .png; every other
        // format gets .jpg.
        // Without isDir, orfilePath needs a parent folder part.
        File file = null;
        // Two calls to the same directory within one millisecond get the same name, and
        // FileOutputStream then overwrites the first file.
        if (isDir) {
            File dir = new File(orfilePath);
            Date date = new Date();
            SimpleDateFormat dtformat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            String fileName = dtformat.format(date) + ".jpg";
            if (format == Bitmap.CompressFormat.PNG) {
                fileName = dtformat.format(date) + ".png";
            }
            if (!dir.exists()) {
                FileManager.getInstance().mkdirs(dir);
            }
            file = new File(dir, fileName);
        } else {
            file = new File(orfilePath);
            // getParentFile returns null for a bare file name, which would make this line throw.
            if (!file.getParentFile().exists()) {
                FileManager.getInstance().mkdirs(file.getParentFile());
            }
        }
        // The stream is closed quietly after compress, and compress's boolean result is not
        // checked, so the returned path does not show that the write worked.
        FileOutputStream output = new FileOutputStream(file);
        bitmap.compress(format, quality, output);
        IoUtils.closeQuietly(output);
        return file.getPath();
    }

    /**
     * 通过uri得到图片路径
     *
     * @param context    上下文。
     * @param contentUri uri。
     * @return 文件路径。
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        // Returns null if the uri is null, the query returns no cursor, there are no rows, or the
        // provider has no DATA column.
        String result = null;

        if (contentUri != null) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor != null) {
                try {
                    int column_index = cursor.getColumnIndex(proj[0]);
                    if (cursor.moveToFirst() && column_index != -1) {
                        result = cursor.getString(column_index);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return result;
    }

    /**
     * 根据路径读取图片，按照指定的宽高读取图片
     *
     * @param file      文件路径
     * @param maxWidth  最大的宽度
     * @param maxHeight 最大的高度
     * @return Bitmap
     */
    public static Bitmap decodeBitmapCover(final String file,
                                           final int maxWidth, final int maxHeight) {
        return decodeBitmapScaled(file, maxWidth, maxHeight, false);
    }

    /**
     * 根据路径读取图片，按照指定的宽高读取图片
     *
     * @param file      文件路径
     * @param maxWidth  最大的宽度
     * @param maxHeight 最大的高度
     * @return Bitmap
     */
    public static Bitmap decodeBitmapContain(final String file,
                                             final int maxWidth, final int maxHeight) {
        return decodeBitmapScaled(file, maxWidth, maxHeight, true);
    }

    /**
     * Reads the bounds, swaps the target box when EXIF says 90 or 270 degrees, and samples the
     * decode down by the ratio. contain takes the smaller axis ratio and cover takes the larger
     * one. The decoded bitmap is then rotated upright and the unrotated one is recycled.
     */
    private static Bitmap decodeBitmapScaled(final String file, final int maxWidth, final int maxHeight,
                                             boolean contain) {
        // 获取参数
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inInputShareable = true;
        options.inPurgeable = true;
        BitmapFactory.decodeFile(file, options);
        // 判断图片方向
        int orientate = getExifRotation(file);
        int aWidth;
        int aHeight;
        // The stored pixels are not yet rotated, so the box is compared in stored orientation. A
        // 4000x3000 file at 90 degrees with a 1000x2000 box uses aWidth 2000 and aHeight 1000.
        if (orientate == 90 || orientate == 270) {
            aWidth = maxHeight;
            aHeight = maxWidth;
        } else {
            aWidth = maxWidth;
            aHeight = maxHeight;
        }
        // 计算缩放比例
        if (contain)
            options.inSampleSize = (int) Math.min(options.outWidth / (float) aWidth, options.outHeight / (float) aHeight);
        else
            options.inSampleSize = (int) Math.max(options.outWidth / (float) aWidth, options.outHeight / (float) aHeight);
        options.inJustDecodeBounds = false;
        Bitmap srcBitmap = BitmapFactory.decodeFile(file, options);
        return rotateAndRecycle(srcBitmap, orientate);
    }

    /**
     * 创建指定大小的位图
     *
     * @param width  宽度
     * @param height 高度
     * @return 位图
     */
    public static Bitmap createBitmapSafely(int width, int height) {
        try {
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            System.gc();
            return createBitmapSafely(width / 2, height / 2);
        }
    }

    /**
     * Samples the decode down with calculateInSampleSize, then scales the result so it covers
     * reqWidth x reqHeight. A file that fails to decode gives null through scaleToFit.
     */
    public static Bitmap decodeSampledBitmap(String pathName, int reqWidth, int reqHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        // 计算缩放倍数
        final int inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;

        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);
        return scaleToFit(bitmap, reqWidth, reqHeight);
    }

    /**
     * 计算缩放比例
     */
    private static int calculateInSampleSize(final int width, final int height, final int reqWidth, final int reqHeight) {
        int inSampleSize = 1;
        if (reqWidth < width && reqHeight < height) {
            inSampleSize = (width / reqWidth < height / reqHeight) ? width / reqWidth : height / reqHeight;
            int i = 2;
            // Doubling stops at the first power of two not below the ratio; shifting right by one
            // steps back to the one before. For ratio 4, i stops at 4 and the result is 2.
            while (inSampleSize > i) {
                i *= 2;
            }
            inSampleSize = i >> 1;
        } else {
            // Otherwise it takes the larger integer ratio: 1000x500 to 800x600 gives max(1, 0) =
            // 1. A target of 0 in either dimension throws ArithmeticException.
            inSampleSize = (width / reqWidth > height / reqHeight) ? width / reqWidth : height / reqHeight;
        }
        return inSampleSize;
    }

    /**
     * Only the three plain rotation tags map to degrees. Normal, mirrored and transposed tags, and
     * files whose EXIF cannot be read, all give 0.
     */
    public static int getExifRotation(final String file) {
        int degree = 0;
        try {
            ExifInterface exif = new ExifInterface(file);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * When a new bitmap is made the input is recycled, so callers must not use the original
     * afterwards. Angle 0, or createBitmap giving back the same object, returns the input
     * untouched.
     */
    public static Bitmap rotateAndRecycle(Bitmap bitmap, int angle) {
        if (bitmap == null || bitmap.isRecycled()) return null;
        if (angle != 0) {
            Matrix m = new Matrix();
            m.postRotate(angle);
            Bitmap n = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            if (n != bitmap) {
                bitmap.recycle();
                return n;
            }
        }
        return bitmap;
    }

    /**
     * Header-only read of the longer side divided by the shorter, so the result is at least 1 (1.5
     * for both 1200x800 and 800x1200). An exception before the ratio is computed leaves the
     * default 1.
     */
    public static float getImageAspectRatio(ContentResolver resolver, Uri uri) {
        InputStream inputStream = null;
        float aspectRatio = 1f;
        try {
            inputStream = resolver.openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            int width = options.outWidth;
            int height = options.outHeight;
            aspectRatio = (height > width) ? ((float) height / (float) width) : ((float) width / (float) height);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
        return aspectRatio;
    }

    /**
     * Decodes at full size with no sampling. The SoftReference is made and read back while src_bp
     * still holds the bitmap, so get returns that same bitmap.
     */
    public static Bitmap decodeBytes(byte[] data) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        InputStream in = null;
        Bitmap src_bp = null;
        in = new ByteArrayInputStream(data);
        src_bp = BitmapFactory.decodeStream(in, null, options);
        SoftReference<Bitmap> explosion = new SoftReference<Bitmap>(src_bp);
        src_bp = explosion.get();
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return src_bp;
    }

    /**
     * Fills paths with folder paths, the camera roll first and then folders in order of their
     * newest image, and returns albums keyed by folder path. Only images over 100000 bytes are
     * listed, newest first.
     */
    public static Map<String, Album> loadAlbums(Context context, List<String> paths, long photoSizeLimit) {
        paths.clear();
        paths.add(FileManager.getInstance().getCameraRollPath());
        Cursor cursor = null;
        String orderBy = "date_added";
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, "date_added"};
        cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.SIZE + ">?", new String[]{"100000"}, orderBy + " desc");

        Album album = null;
        Map<String, Album> albums = new HashMap<String, Album>();
        // 从第一行之前开始，逐行读取
        while (cursor.moveToNext()) {
            String picPath = cursor.getString(1);
            int index = picPath.lastIndexOf("/");
            // Skips paths with no slash, or with the slash only at the start, since they have no
            // parent folder to group by.
            if (index < 1) {
                continue;
            }
            // The first image from a folder creates its Album; later images from that folder are
            // added to the same one.
            int indexAlbum = albums.keySet().contains(picPath.substring(0, picPath.lastIndexOf("/"))) ? 1 : 0;
            if (indexAlbum == 0) {
                String albumPath = picPath.substring(0, picPath.lastIndexOf("/"));
                //文件夹名字
                String floderName = albumPath.substring(albumPath.lastIndexOf("/") + 1, albumPath.length());
                if (!paths.contains(albumPath)) {
                    paths.add(albumPath);
                }
                album = new Album(floderName, albumPath, new ArrayList<PhotoItem>());
                albums.put(albumPath, album);
            }
            album = albums.get(picPath.substring(0, picPath.lastIndexOf("/")));
            // date_added is stored in seconds, so it is multiplied by 1000L in long arithmetic to
            // get milliseconds.
            PhotoItem photo = new PhotoItem(picPath, cursor.getInt(2) * 1000L);
            album.getPhotos().add(photo);
        }
        cursor.close();

        String newFolroadPath = FileManager.getInstance().getCameraRollPath();
        ArrayList<PhotoItem> rollAlbumPhotos = FileManager.getInstance().listPhotos(newFolroadPath);
        // The camera roll album, if the query made one, is replaced by a listing of that folder.
        // An empty folder removes the camera roll from both albums and paths.
        if (!rollAlbumPhotos.isEmpty()) {
            albums.put(newFolroadPath, new Album("胶卷相册", newFolroadPath, rollAlbumPhotos));
        } else {
            albums.remove(newFolroadPath);
            paths.remove(newFolroadPath);
        }
        return albums;
    }

    /**
     * The factors are ints, so only whole-number enlargements are possible: 2 and 3 turn 100x100
     * into 200x300.
     */
    public static Bitmap scaleExact(Bitmap bitmap, int scaleX, int scaleY) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        Bitmap reSizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        return reSizeBitmap;
    }

    public static Bitmap scaleToFit(Bitmap bitmap, int destWidth, int destHeight) {
        if (bitmap == null) return null;
        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();
        // Compute the scaling factors to fit the new height and width, respectively.
        // To cover the final image, the final scaling will be the bigger
        // of these two.
        float xScale = (float) destWidth / sourceWidth;
        float yScale = (float) destHeight / sourceHeight;
        // The larger factor makes the result at least dest in both axes, with no cropping: 400x300
        // to 200x200 uses 0.667 and gives about 267x200.
        float scale = xScale > yScale ? xScale : yScale;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap reSizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, sourceWidth, sourceHeight, matrix, true);
        return reSizeBitmap;
    }

    /**
     * Unlike rotateAndRecycle, the input bitmap is left untouched and stays owned by the caller.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The opaque circle is drawn first and acts as a mask. With SRC_IN the bitmap drawn after it
     * shows only where the circle is.
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap, int diameter) {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        Bitmap output = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);

        canvas.drawCircle(diameter / 2, diameter / 2, diameter / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // The bitmap is scaled to the diameter by width only and drawn at the top. A tall picture
        // is cut off at the bottom, and a wide one leaves the lower part of the circle empty.
        Bitmap inputBitmap = scaleToWidth(bitmap, diameter);
        canvas.drawBitmap(inputBitmap, 0, 0, paint);
        return output;
    }
}
