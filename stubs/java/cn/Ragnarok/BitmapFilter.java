// Stand-in for cn.Ragnarok.BitmapFilter (AndroidImageFilter, NDK library not served by any registry): the filters in plain Java.
package cn.Ragnarok;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Picture filters by style id. getFilterStyles() lists the styles offered, getFilterNames() their
 * names for a filter bar whose first entry is the unfiltered picture (so names has one entry more
 * than styles). changeStyle returns a new bitmap and leaves the source as it is.
 */
public class BitmapFilter {
    public static final int GRAY_STYLE = 1;
    public static final int RELIEF_STYLE = 2;
    public static final int AVERAGE_BLUR_STYLE = 3;
    public static final int INVERT_STYLE = 8;
    public static final int OLD_STYLE = 10;
    public static final int SHARPEN_STYLE = 11;
    public static final int LIGHT_STYLE = 12;
    public static final int LOMO_STYLE = 13;

    private static final int[] STYLES = {GRAY_STYLE, OLD_STYLE, LOMO_STYLE, LIGHT_STYLE, RELIEF_STYLE,
            SHARPEN_STYLE, AVERAGE_BLUR_STYLE, INVERT_STYLE};
    private static final String[] NAMES = {"原图", "黑白", "怀旧", "LOMO", "光照", "浮雕", "锐化", "模糊", "反色"};

    public static int[] getFilterStyles() {
        return STYLES.clone();
    }

    public static String[] getFilterNames() {
        return NAMES.clone();
    }

    /** The bitmap filtered in the given style; an unknown style gives the bitmap back unchanged. */
    public static Bitmap changeStyle(Bitmap bitmap, int styleNo) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] src = new int[width * height];
        bitmap.getPixels(src, 0, width, 0, 0, width, height);
        int[] dst;
        switch (styleNo) {
            case GRAY_STYLE:
                dst = gray(src);
                break;
            case RELIEF_STYLE:
                dst = relief(src, width, height);
                break;
            case AVERAGE_BLUR_STYLE:
                dst = averageBlur(src, width, height, 2);
                break;
            case INVERT_STYLE:
                dst = invert(src);
                break;
            case OLD_STYLE:
                dst = old(src);
                break;
            case SHARPEN_STYLE:
                dst = sharpen(src, width, height);
                break;
            case LIGHT_STYLE:
                dst = light(src, width, height);
                break;
            case LOMO_STYLE:
                dst = lomo(src, width, height);
                break;
            default:
                return bitmap;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(dst, 0, width, 0, 0, width, height);
        return result;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }

    private static int argb(int alpha, int r, int g, int b) {
        return Color.argb(alpha, clamp(r), clamp(g), clamp(b));
    }

    private static int[] gray(int[] src) {
        int[] dst = new int[src.length];
        for (int i = 0; i < src.length; i++) {
            int c = src[i];
            int l = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
            dst[i] = argb(Color.alpha(c), l, l, l);
        }
        return dst;
    }

    private static int[] invert(int[] src) {
        int[] dst = new int[src.length];
        for (int i = 0; i < src.length; i++) {
            int c = src[i];
            dst[i] = argb(Color.alpha(c), 255 - Color.red(c), 255 - Color.green(c), 255 - Color.blue(c));
        }
        return dst;
    }

    /** Sepia tone of an old photo. */
    private static int[] old(int[] src) {
        int[] dst = new int[src.length];
        for (int i = 0; i < src.length; i++) {
            int c = src[i];
            int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            dst[i] = argb(Color.alpha(c),
                    (int) (0.393 * r + 0.769 * g + 0.189 * b),
                    (int) (0.349 * r + 0.686 * g + 0.168 * b),
                    (int) (0.272 * r + 0.534 * g + 0.131 * b));
        }
        return dst;
    }

    /** Emboss: each pixel minus its upper-left neighbour, around mid grey. */
    private static int[] relief(int[] src, int width, int height) {
        int[] dst = new int[src.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = src[y * width + x];
                int p = src[Math.max(0, y - 1) * width + Math.max(0, x - 1)];
                int l = ((Color.red(c) - Color.red(p)) + (Color.green(c) - Color.green(p))
                        + (Color.blue(c) - Color.blue(p))) / 3 + 128;
                dst[y * width + x] = argb(Color.alpha(c), l, l, l);
            }
        }
        return dst;
    }

    /** Box blur over a (2 * radius + 1) square, edges clamped. */
    private static int[] averageBlur(int[] src, int width, int height, int radius) {
        int[] dst = new int[src.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int r = 0, g = 0, b = 0, n = 0;
                for (int dy = -radius; dy <= radius; dy++) {
                    int yy = Math.max(0, Math.min(height - 1, y + dy));
                    for (int dx = -radius; dx <= radius; dx++) {
                        int xx = Math.max(0, Math.min(width - 1, x + dx));
                        int c = src[yy * width + xx];
                        r += Color.red(c);
                        g += Color.green(c);
                        b += Color.blue(c);
                        n++;
                    }
                }
                dst[y * width + x] = argb(Color.alpha(src[y * width + x]), r / n, g / n, b / n);
            }
        }
        return dst;
    }

    /** Laplacian sharpen: 5 x centre minus the four direct neighbours. */
    private static int[] sharpen(int[] src, int width, int height) {
        int[] dst = new int[src.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = src[y * width + x];
                int up = src[Math.max(0, y - 1) * width + x];
                int down = src[Math.min(height - 1, y + 1) * width + x];
                int left = src[y * width + Math.max(0, x - 1)];
                int right = src[y * width + Math.min(width - 1, x + 1)];
                dst[y * width + x] = argb(Color.alpha(c),
                        5 * Color.red(c) - Color.red(up) - Color.red(down) - Color.red(left) - Color.red(right),
                        5 * Color.green(c) - Color.green(up) - Color.green(down) - Color.green(left) - Color.green(right),
                        5 * Color.blue(c) - Color.blue(up) - Color.blue(down) - Color.blue(left) - Color.blue(right));
            }
        }
        return dst;
    }

    /** A light spot in the centre: brighter the closer to it, within half the shorter side. */
    private static int[] light(int[] src, int width, int height) {
        int[] dst = new int[src.length];
        int cx = width / 2, cy = height / 2;
        double radius = Math.max(1, Math.min(cx, cy));
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = src[y * width + x];
                double d = Math.sqrt((x - cx) * (x - cx) + (y - cy) * (y - cy));
                int add = d < radius ? (int) (150 * (1 - d / radius)) : 0;
                dst[y * width + x] = argb(Color.alpha(c), Color.red(c) + add, Color.green(c) + add, Color.blue(c) + add);
            }
        }
        return dst;
    }

    /** Lomo: more contrast, and outside a circle of 95% of half the width the picture darkens towards the corners. */
    private static int[] lomo(int[] src, int width, int height) {
        int[] dst = new int[src.length];
        int cx = width / 2, cy = height / 2;
        double radius = cx * 0.95;
        double far = Math.sqrt(cx * cx + cy * cy) - radius;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = src[y * width + x];
                double d = Math.sqrt((x - cx) * (x - cx) + (y - cy) * (y - cy));
                double k = d <= radius || far <= 0 ? 1 : 1 - 0.8 * Math.min(1, (d - radius) / far);
                dst[y * width + x] = argb(Color.alpha(c),
                        (int) (((Color.red(c) - 128) * 1.2 + 128) * k),
                        (int) (((Color.green(c) - 128) * 1.2 + 128) * k),
                        (int) (((Color.blue(c) - 128) * 1.2 + 128) * k));
            }
        }
        return dst;
    }
}
