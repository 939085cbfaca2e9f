package com.mirovio.xdt.utils;

import android.os.Handler;

import com.mirovio.xdt.modle.DataImageResource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Blocking image download over HTTP. The stream methods must run off the main thread; each
 * returns the whole body in memory, or null when the download fails.
 */
public class ImageDownloader {

    /**
     * Sent to the handler of downloadAll once per finished resource (PreviewProgressHandler).
     */
    public static final int MSG_RESOURCE_DONE = 0x9821;

    private static final int CONNECT_TIMEOUT = 10 * 1000;
    private static final int READ_TIMEOUT = 20 * 1000;

    public InputStream download(String url) {
        byte[] data = fetch(url);
        return data == null ? null : new ByteArrayInputStream(data);
    }

    public InputStream downloadStream(String url) {
        return download(url);
    }

    public InputStream getInputStream(String url) {
        return download(url);
    }

    public InputStream openStream(String url) {
        return download(url);
    }

    /**
     * Downloads every url of the map (its values) on a background thread and stores each one
     * as the template's image resource (DbHelper, keyed by url and templateId), where the
     * editor looks first. After each url, finished or failed, MSG_RESOURCE_DONE goes to the
     * handler.
     */
    public void downloadAll(Map<String, String> resources, final String templateId, final Handler handler) {
        final List<String> urls = new ArrayList<String>(resources.values());
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String url : urls) {
                    byte[] data = fetch(url);
                    if (data != null) {
                        DataImageResource resource = new DataImageResource();
                        resource.uri = url;
                        resource.templateId = templateId;
                        resource.image_byte = data;
                        DbHelper.save(resource);
                    }
                    handler.sendEmptyMessage(MSG_RESOURCE_DONE);
                }
            }
        }, "ImageDownloader").start();
    }

    private byte[] fetch(String url) {
        HttpURLConnection conn = null;
        InputStream in = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Logger.error(ImageDownloader.class, "HTTP " + conn.getResponseCode() + " for " + url);
                return null;
            }
            in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            Logger.error(ImageDownloader.class, e.toString());
            return null;
        } finally {
            IoUtils.closeQuietly(in);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
