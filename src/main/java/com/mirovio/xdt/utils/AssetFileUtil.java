/*
 * Loads a text asset through the context's AssetManager and returns it as a UTF-8 string, and
 * writes a Bitmap to a JPEG file under the app's external cache directory. readAsset opens the
 * asset and hands the stream to readStream, which reads and decodes it; both print I/O errors
 * instead of throwing them. saveBitmap, in contrast, throws IOException to its caller.
 */
package com.mirovio.xdt.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class AssetFileUtil {

    /**
     * Only readAsset uses this context, to reach the asset manager.
     */
    private Context context;

    public AssetFileUtil(Context context){
        this.context = context;
    }

    public String readAsset(String fileName){
        AssetManager m = context.getAssets();
        InputStream is = null;
        try {
            is = m.open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String data = readStream(is);
        if (is != null){
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    private String readStream(InputStream is) {

        // Reads in 1024-byte chunks and decodes the collected bytes as UTF-8 once reading ends.
        BufferedInputStream bis = new BufferedInputStream(is);
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        String result = "";
        int len = 0;
        try {
            while ((len = bis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Decoding once over the full byte array keeps intact a multi-byte UTF-8 character
            // that straddles a 1024-byte chunk boundary.
            result = new String(bos.toByteArray(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if(bis!=null){
            try {
                bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Writes to <external cache>/dd/dd<bitName>.jpg at quality 100 and returns that File; for
     * example, bitName 7 gives dd7.jpg. The bitmap is recycled only after a successful write, so
     * callers must not draw it afterwards.
     */
    public static  File saveBitmap(Context context,String bitName,Bitmap mBitmap) throws IOException {
        File f = new File(context.getExternalCacheDir()+"/dd");

        if (!f.exists()) {
            f.mkdirs();
        }
        String fileName="dd"+bitName+".jpg";
        f = new File(f, fileName);
        FileOutputStream fOut = null;
        fOut = new FileOutputStream(f);
        try {
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
        } finally {
            fOut.close();
        }
        mBitmap.recycle();
        return f;
    }
}
