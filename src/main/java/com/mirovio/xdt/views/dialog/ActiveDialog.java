/*
 * Builds a full-screen dialog that shows the picture of one ActiveBean.ActiveData and appears only
 * after that picture has loaded. setupDialog inflates the layout and wires the image and the close
 * button to onClick. It then passes the picture URL to the shared ImageLoader with an
 * ActiveImageLoadListener, which sets the bitmap and shows the inner dialog. Tapping the image
 * opens ActiveDetailActivity with the data attached. Either tap dismisses the inner dialog.
 */
package com.mirovio.xdt.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirovio.xdt.R;
import com.mirovio.xdt.activitys.ActiveDetailActivity;
import com.mirovio.xdt.modle.ActiveBean;

public class ActiveDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ActiveBean.ActiveData activeData;
    /**
     * The dialog that is actually shown. It is package-private so ActiveImageLoadListener can show
     * it, and it stays null until setupDialog assigns it.
     */
    Dialog dialog;

    public ActiveDialog(Context context, ActiveBean.ActiveData activeData) {
        super(context);
        this.context = context;
        this.activeData = activeData;
    }

    public void setupDialog() {
        dialog = new Dialog(context, R.style.Theme_Light_FullScreenDialogAct);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_active, null);
        dialog.setContentView(view);
        ImageView active_img = (ImageView) view.findViewById(R.id.active_img);
        Button active_close_btn = (Button) view.findViewById(R.id.active_close_btn);
        active_img.setOnClickListener(this);
        active_close_btn.setOnClickListener(this);
        // The dialog is shown once the image has finished loading
        ImageLoader.getInstance().loadImage(activeData.getPic_url(), new ActiveImageLoadListener(this, active_img));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.active_img:
                Intent intent = new Intent(context, ActiveDetailActivity.class);
                Bundle bundle = new Bundle();
                // The data goes in as a Serializable extra under the key "activeData", so whatever
                // reads this intent must use that exact key.
                bundle.putSerializable("activeData", activeData);
                intent.putExtras(bundle);
                context.startActivity(intent);
                // The activity starts before the dialog closes, so the tap both navigates and
                // clears the dialog.
                dialog.dismiss();
                break;
            case R.id.active_close_btn:
                dialog.dismiss();
                break;
        }

    }

}
