package com.mirovio.xdt.template;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mirovio.xdt.Backend;
import com.mirovio.xdt.R;
import com.mirovio.xdt.activitys.FragmentsActivity;
import com.mirovio.xdt.activitys.MainActivity;
import com.mirovio.xdt.adapters.RecyclerCardAdapter;
import com.mirovio.xdt.modle.IndexBean;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The way to the template lists as the program goes: splash (stores the categories), main screen tile, list screen. */
final class TemplateScreens {

    private TemplateScreens() {
    }

    /**
     * Opens the list screen from the main screen's tile and waits for the shown tab's first page; closed by
     * Backend.closeScreens().
     */
    static FragmentsActivity openFromMain(int tile) {
        Backend.runSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tile).performClick();
        FragmentsActivity screen = Backend.open(FragmentsActivity.class, Backend.nextStarted(main, FragmentsActivity.class)).get();
        Backend.await("first page shown", () -> shownList(screen) != null);
        return screen;
    }

    /** The tab list that holds templates (only the shown tab loads), or null. */
    static RecyclerView shownList(FragmentsActivity screen) {
        List<View> found = new ArrayList<View>();
        collect(screen.getWindow().getDecorView(), R.id.indexTabRecycler, found);
        for (View v : found) {
            if (v.getVisibility() == View.VISIBLE && ((RecyclerView) v).getAdapter().getItemCount() > 0) {
                return (RecyclerView) v;
            }
        }
        return null;
    }

    static Set<String> ids(List<IndexBean.IndexData> items) {
        Set<String> ids = new HashSet<String>();
        for (IndexBean.IndexData d : items) {
            ids.add(d.getTemplate_id());
        }
        return ids;
    }

    static List<IndexBean.IndexData> items(RecyclerView list) {
        return ((RecyclerCardAdapter) list.getAdapter()).items;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }
}
