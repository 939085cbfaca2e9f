/*
 * Opens PicPreviewActivity for the tapped adapter item of PictureTidyActivity.
 */
package com.mirovio.xdt.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.mirovio.xdt.db.AlbumImage;

class PictureTidyItemClickListener implements AdapterView.OnItemClickListener {
    final PictureTidyActivity activity;

    PictureTidyItemClickListener(PictureTidyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes albumImages directly, so the adapter must show that list in the same
        // order; each element is cast to AlbumImage.
        AlbumImage albumImage = (AlbumImage) activity.albumImages.get(position);
        Intent intent = new Intent(activity.context, PicPreviewActivity.class);

        Bundle bundle = new Bundle();
        // The album id and the chosen image both travel as Serializable extras, under the keys
        // albumId and albumImage.
        bundle.putSerializable("albumId", activity.albumId);
        bundle.putSerializable("albumImage", albumImage);

        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
