/*
 * Handles completion of a single image upload on the publish screen. When the response carries a
 * "key", it builds the CDN URL from a fixed prefix, dismisses the progress dialog and passes the
 * URL to the activity's setMessage.
 */
package com.mirovio.xdt.activitys;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.mirovio.xdt.views.dialog.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

class ProductPublishUploadCallback implements UpCompletionHandler {
    private final ProductPublishActivity activity;
    private final LoadingDialog progressDialog;

    ProductPublishUploadCallback(ProductPublishActivity activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }


    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {

        // A null response or a missing "key" skips both the dismiss and setMessage.
        if (response != null) {
            try {
                String value = response.getString("key");
                String pic_url = "http://cdn.example/" + value;
                // The dialog is closed before the URL is handed on, so setMessage runs with it
                // already gone.
                progressDialog.dismiss();
                activity.setMessage(pic_url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
