package com.mirovio.xdt.template;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.mirovio.xdt.Backend;
import com.mirovio.xdt.R;
import com.mirovio.xdt.activitys.FragmentsActivity;
import com.mirovio.xdt.activitys.MainActivity;
import com.mirovio.xdt.activitys.SplashActivity;
import com.mirovio.xdt.adapters.RecyclerCardAdapter;
import com.mirovio.xdt.config.TemplateDao;
import com.mirovio.xdt.fragments.SeachFragment;
import com.mirovio.xdt.modle.IndexBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5 and J22: the template list by category, the keyword search and the agent list. */
@RunWith(RobolectricTestRunner.class)
public class TemplateBrowseTest {

    private ActivityController<FragmentsActivity> list;

    @Before
    public void setUp() {
        Backend.server();
    }

    @After
    public void tearDown() {
        // IndexFragment is one shared instance: the screen must be gone before the next test opens it.
        if (list != null) {
            list.pause().stop().destroy();
        }
    }

    @Test
    public void categoryTabListsItsTemplatesAndSearchNarrowsThem() {
        FragmentsActivity screen = openFromMain(R.id.main_temp_layout);

        TabLayout tabs = (TabLayout) screen.findViewById(R.id.indexTab);
        assertEquals(4, tabs.getTabCount());
        assertEquals("女装", tabs.getTabAt(0).getText().toString());
        assertEquals(set("t1001", "t1002"), shownIds(screen, R.id.indexTabRecycler));
        assertTrue(storedIds().containsAll(set("t1001", "t1002")));

        screen.findViewById(R.id.indexSearch).performClick();
        EditText keyword = (EditText) screen.findViewById(R.id.search_edittext);
        keyword.setText("连衣裙");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await("search results", () -> SeachFragment.results.size() == 1);
        assertEquals("t1002", SeachFragment.results.get(0).getTemplate_id());
        assertEquals(View.GONE, screen.findViewById(R.id.noDataLL).getVisibility());
    }

    @Test
    public void agentTileListsTheAgentTemplatesInOneTab() {
        FragmentsActivity screen = openFromMain(R.id.main_proxy_layout);

        TabLayout tabs = (TabLayout) screen.findViewById(R.id.indexTab);
        assertEquals(1, tabs.getTabCount());
        assertEquals("招代理", tabs.getTabAt(0).getText().toString());
        assertEquals(set("t1006"), shownIds(screen, R.id.indexTabRecycler));
    }

    /** The splash stores the categories, then the main screen's tile opens the list screen. */
    private FragmentsActivity openFromMain(int tile) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Backend.await("categories stored", () -> TemplateDao.loadCategories() != null
                && TemplateDao.loadCategories().size() == 4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tile).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FragmentsActivity.class.getName(), next.getComponent().getClassName());
        list = Robolectric.buildActivity(FragmentsActivity.class, next).setup();
        final FragmentsActivity screen = list.get();
        Backend.await("first page shown", () -> !shownIds(screen, R.id.indexTabRecycler).isEmpty());
        return screen;
    }

    /** The template ids of every list with this id on the screen (only the shown tab loads). */
    static Set<String> shownIds(FragmentsActivity screen, int recyclerId) {
        Set<String> ids = new HashSet<String>();
        List<View> found = new ArrayList<View>();
        collect(screen.getWindow().getDecorView(), recyclerId, found);
        for (View v : found) {
            RecyclerCardAdapter adapter = (RecyclerCardAdapter) ((RecyclerView) v).getAdapter();
            for (IndexBean.IndexData d : adapter.items) {
                ids.add(d.getTemplate_id());
            }
        }
        return ids;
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

    private static Set<String> storedIds() {
        Set<String> ids = new HashSet<String>();
        for (IndexBean.IndexData d : TemplateDao.loadTemplates()) {
            ids.add(d.getTemplate_id());
        }
        return ids;
    }

    private static Set<String> set(String... ids) {
        return new HashSet<String>(Arrays.asList(ids));
    }
}
