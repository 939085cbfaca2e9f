package com.mirovio.xdt.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.Semaphore;

/**
 * Loads local picture files into ImageViews on a small thread pool, sampled down to the view's
 * size and kept in a memory cache. Pending requests wait in a queue; with LIFO the newest
 * request (the rows just scrolled to) is served first. A dispatcher thread hands at most
 * threadCount requests at a time to the pool: ImageLoadTask releases threadSemaphore when done,
 * and MessageHandler sets the bitmap on the UI thread.
 */
public class ImageLoader {

    public enum QueueType {
        FIFO, LIFO
    }

    private static ImageLoader instance;

    private final LruCache<String, Bitmap> memoryCache;
    private final ExecutorService threadPool;
    private final LinkedBlockingDeque<Runnable> tasks = new LinkedBlockingDeque<Runnable>();
    private final QueueType queueType;

    final Semaphore threadSemaphore;
    final Handler uiHandler;

    /**
     * The arguments count only on the first call, which creates the loader; it must be made on
     * the UI thread, where uiHandler delivers.
     */
    public static synchronized ImageLoader getInstance(int threadCount, QueueType type) {
        if (instance == null) {
            instance = new ImageLoader(threadCount, type);
        }
        return instance;
    }

    private ImageLoader(int threadCount, QueueType type) {
        queueType = type;
        // An eighth of the app's memory for decoded bitmaps.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getRowBytes() * value.getHeight();
            }
        };
        threadPool = Executors.newFixedThreadPool(threadCount);
        threadSemaphore = new Semaphore(threadCount);
        uiHandler = new MessageHandler(this);
        Thread dispatcher = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        threadSemaphore.acquire();
                        threadPool.execute(takeTask());
                    }
                } catch (InterruptedException e) {
                    // the loader is gone
                }
            }
        }, "ImageLoader-dispatcher");
        dispatcher.setDaemon(true);
        dispatcher.start();
    }

    private Runnable takeTask() throws InterruptedException {
        return queueType == QueueType.LIFO ? tasks.takeLast() : tasks.takeFirst();
    }

    /**
     * Shows the picture at path in imageView. The view is tagged with the path, so a recycled
     * view only gets the picture it asked for last.
     */
    public void display(String path, ImageView imageView) {
        imageView.setTag(path);
        Bitmap bitmap = getBitmapFromMemoryCache(path);
        if (bitmap != null) {
            ImageMessage msg = new ImageMessage();
            msg.bitmap = bitmap;
            msg.view = imageView;
            msg.url = path;
            Message message = Message.obtain();
            message.obj = msg;
            uiHandler.sendMessage(message);
        } else {
            tasks.offer(new ImageLoadTask(this, imageView, path));
        }
    }

    Bitmap getBitmapFromMemoryCache(String key) {
        return memoryCache.get(key);
    }

    /**
     * A null bitmap (a file that could not be decoded) is not cached.
     */
    void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (bitmap != null && getBitmapFromMemoryCache(key) == null) {
            memoryCache.put(key, bitmap);
        }
    }

    /**
     * The size to decode for: the view's laid-out size, else its layout params, else the
     * screen.
     */
    ImageSize getImageSize(ImageView imageView) {
        ImageSize imageSize = new ImageSize();
        DisplayMetrics metrics = imageView.getContext().getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = imageView.getLayoutParams();

        int width = imageView.getWidth();
        if (width <= 0 && params != null) {
            width = params.width;
        }
        if (width <= 0) {
            width = metrics.widthPixels;
        }

        int height = imageView.getHeight();
        if (height <= 0 && params != null) {
            height = params.height;
        }
        if (height <= 0) {
            height = metrics.heightPixels;
        }

        imageSize.width = width;
        imageSize.height = height;
        return imageSize;
    }

    /**
     * Decodes the file at the largest power-of-two reduction that still covers reqWidth x
     * reqHeight; null when the file is not a picture.
     */
    Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        if (options.outWidth > reqWidth || options.outHeight > reqHeight) {
            while (options.outWidth / (inSampleSize * 2) >= reqWidth
                    && options.outHeight / (inSampleSize * 2) >= reqHeight) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    class ImageMessage {
        Bitmap bitmap;
        ImageView view;
        String url;
    }

    static class ImageSize {
        int width;
        int height;
    }
}
