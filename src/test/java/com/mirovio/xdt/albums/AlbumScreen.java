package com.mirovio.xdt.albums;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mirovio.xdt.Backend;
import com.mirovio.xdt.R;
import com.mirovio.xdt.activitys.FragmentsActivity;
import com.mirovio.xdt.activitys.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The album list (图库): FragmentsActivity with formTag 2, as MainActivity's drawer item main_depot opens it. */
final class AlbumScreen {

    final FragmentsActivity activity;
    final RecyclerView list;

    AlbumScreen(int albums) {
        this(new Intent(RuntimeEnvironment.getApplication(), FragmentsActivity.class).putExtra("formTag", 2), albums);
    }

    /** Opened the way the user does: the home screen's drawer item 图库 (main_depot). */
    static AlbumScreen fromDrawer(int albums) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.click(main.findViewById(R.id.main_depot));
        return new AlbumScreen(Backend.nextStarted(main, FragmentsActivity.class), albums);
    }

    private AlbumScreen(Intent intent, int albums) {
        activity = Robolectric.buildActivity(FragmentsActivity.class, intent).setup().get();
        list = (RecyclerView) activity.findViewById(R.id.album_recycler);
        Backend.await("the albums listed", () -> names().size() == albums);
    }

    /** The showing dialog that holds the view viewId (the home screen's own popup may show as well). */
    static Dialog dialogWith(int viewId) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(viewId) != null) {
                found = d;
            }
        }
        return found;
    }

    /** The album names on the cards, top to bottom. */
    List<String> names() {
        List<String> names = new ArrayList<String>();
        if (list.getAdapter() == null) {
            return names;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) card(i).findViewById(R.id.album_name)).getText().toString());
        }
        return names;
    }

    /** The card at position (the list is laid out tall enough to hold every card). */
    View card(int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
