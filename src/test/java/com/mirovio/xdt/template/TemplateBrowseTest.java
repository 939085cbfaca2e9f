/*
 * Opens the template list screen from a main-screen tile through TemplateScreens and checks which
 * templates each tab shows. It checks both the visible list and TemplateDao's stored copy, and
 * also how the keyword search narrows results. Tab names and template ids come from the server's
 * seed. tearDown closes screens after each test so shared fragments start fresh.
 */
package com.mirovio.xdt.template;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.mirovio.xdt.Backend;
import com.mirovio.xdt.R;
import com.mirovio.xdt.activitys.FragmentsActivity;
import com.mirovio.xdt.config.TemplateDao;
import com.mirovio.xdt.fragments.SeachFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The template list by category, the keyword search and the agent list. */
@RunWith(RobolectricTestRunner.class)
public class TemplateBrowseTest {

    @Before
    public void setUp() {
        Backend.server();
    }

    @After
    public void tearDown() {
        Backend.closeScreens();
    }

    @Test
    public void categoryTabListsItsTemplatesAndSearchNarrowsThem() {
        FragmentsActivity screen = TemplateScreens.openFromMain(R.id.main_temp_layout);

        TabLayout tabs = (TabLayout) screen.findViewById(R.id.indexTab);
        // Four tabs, one for each seeded category, with 女装 first.
        assertEquals(4, tabs.getTabCount());
        assertEquals("女装", tabs.getTabAt(0).getText().toString());
        assertEquals(set("t1001", "t1002"), TemplateScreens.ids(TemplateScreens.items(TemplateScreens.shownList(screen))));
        // containsAll instead of equality, because the stored table can hold templates from beyond
        // the first tab.
        assertTrue(TemplateScreens.ids(TemplateDao.loadTemplates()).containsAll(set("t1001", "t1002")));

        screen.findViewById(R.id.indexSearch).performClick();
        EditText keyword = (EditText) screen.findViewById(R.id.search_edittext);
        keyword.setText("连衣裙");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // SeachFragment.results is a static list that is filled when the answer arrives, so it is
        // polled; the keyword 连衣裙 must match t1002 alone.
        Backend.await("search narrowed", () -> SeachFragment.results.size() == 1
                && "t1002".equals(SeachFragment.results.get(0).getTemplate_id()));
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.seachRecycler)).getAdapter().getItemCount());
        // noDataLL stays hidden once there is a result.
        assertEquals(View.GONE, screen.findViewById(R.id.noDataLL).getVisibility());
    }

    @Test
    public void agentTileListsTheAgentTemplatesInOneTab() {
        FragmentsActivity screen = TemplateScreens.openFromMain(R.id.main_proxy_layout);

        TabLayout tabs = (TabLayout) screen.findViewById(R.id.indexTab);
        // The agent tile shows a single tab, 招代理, which holds only t1006.
        assertEquals(1, tabs.getTabCount());
        assertEquals("招代理", tabs.getTabAt(0).getText().toString());
        assertEquals(set("t1006"), TemplateScreens.ids(TemplateScreens.items(TemplateScreens.shownList(screen))));
    }

    /**
     * Turns ids into a set so that comparisons ignore list order.
     */
    private static Set<String> set(String... ids) {
        return new HashSet<String>(Arrays.asList(ids));
    }
}
