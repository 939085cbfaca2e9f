/*
 * Runs as each product image finishes uploading, one at a time in bitmapList order. A response's
 * "key" is turned into a CDN URL and sent to the activity handler under messageWhat. uploadIndex
 * then advances and the next upload starts until every bitmap is done. A null response sends the
 * ResponseInfo under the same what value instead.
 */
package com.mirovio.xdt.activitys;

import android.graphics.Bitmap;
import android.os.Message;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

class ProductPublishImageUploadHandler implements UpCompletionHandler {
    private final ProductPublishActivity activity;
    private final int messageWhat;

    ProductPublishImageUploadHandler(ProductPublishActivity activity, int messageWhat) {
        this.activity = activity;
        this.messageWhat = messageWhat;
    }


    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {

        if (response != null) {
            try {
                String value = response.getString("key");
                // The URL is a fixed CDN prefix followed by the stored key.
                String pic_url = "http://cdn.example/" + value;
                Message msg = new Message();
                msg.what = messageWhat;
                msg.obj = pic_url;
                activity.handler.sendMessage(msg);
                // Recycle the uploaded bitmap unless it is one of the last three
                if (activity.uploadIndex < activity.bitmapList.size() - 3) {

                    Bitmap bitmap = (Bitmap) activity.bitmapList.get(activity.uploadIndex);
                    bitmap.recycle();
                }

                // The index advances after the message is queued. ProductPublishHandler compares
                // it with bitmapList.size() to decide when to publish.
                activity.uploadIndex++;
                // The next upload starts only while images remain, so the chain stops once
                // uploadIndex equals the list size.
                if (activity.uploadIndex != activity.bitmapList.size()) {
                    activity.uploadImage(messageWhat);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // The ResponseInfo as obj makes the handler close the dialog and show the failure.
            activity.handler.sendMessage(activity.handler.obtainMessage(messageWhat, info));
        }
    }
}
