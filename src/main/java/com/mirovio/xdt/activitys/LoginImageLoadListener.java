package com.mirovio.xdt.activitys;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stores the loaded WeChat head image as the private file "wechat.png", which
 * BitmapUtils2.loadWechatLogo reads back for the home toolbar and the QR card.
 */
class LoginImageLoadListener extends SimpleImageLoadingListener {
    private final LoginActivity activity;

    LoginImageLoadListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        if (loadedImage == null) {
            return;
        }
        try {
            // MODE_PRIVATE replaces the head image of an earlier login.
            FileOutputStream outputStream = activity.openFileOutput("wechat.png", Context.MODE_PRIVATE);
            loadedImage.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
