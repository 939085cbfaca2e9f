/*
 * Starts SplashActivity against the in-process server, then polls the local database through
 * TemplateDao and AdConfigDao until the start-up fetches are cached. It compares the cached values
 * with the server's seed. setUp deletes every cached Category and AppConfigEntity row first, so
 * any non-empty result can only come from this start. tearDown resets the server's upgrade status
 * to "0" so the dialog test does not carry over into the others.
 */
package com.mirovio.xdt.start;

import android.app.AlertDialog;

import com.mirovio.xdt.Backend;
import com.mirovio.xdt.activitys.SplashActivity;
import com.mirovio.xdt.config.AdConfigDao;
import com.mirovio.xdt.config.TemplateDao;
import com.mirovio.xdt.db.AppConfigEntity;
import com.mirovio.xdt.db.Category;
import com.mirovio.xdt.server.XdtServer;
import com.mirovio.xdt.utils.DbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the start fetches from the server: template categories and app config cached, the upgrade check. */
@RunWith(RobolectricTestRunner.class)
public class StartConfigTest {

    private XdtServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        // nothing cached yet
        DbHelper.getDbManager().delete(Category.class);
        DbHelper.getDbManager().delete(AppConfigEntity.class);
    }

    @After
    public void tearDown() {
        server.setUpgradeStatus("0", "");
    }

    @Test
    public void theStartCachesTheCategoriesAndTheWithdrawalLimit() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The fetch finishes asynchronously, so the wait treats both null and an empty list as not
        // yet cached.
        Backend.await("categories cached", () -> {
            List<Category> c = TemplateDao.loadCategories();
            return c != null && !c.isEmpty();
        });
        Backend.await("config cached", () -> AdConfigDao.getWithdrawalsLimit() != null);

        List<String> names = new ArrayList<String>();
        for (Category c : TemplateDao.loadCategories()) {
            names.add(c.getCategoryId() + ":" + c.getCategoryName());
        }
        // seed.json, in seq order
        assertEquals(Arrays.asList("c01:女装", "c02:男装", "c03:美妆", "c04:美食"), names);
        // The withdrawal limit is cached as a string, so it is compared as "10".
        assertEquals("10", AdConfigDao.getWithdrawalsLimit());
    }

    @Test
    public void anUpgradeDueShowsTheUpgradeDialog() {
        // An upgrade status of "1" with a message makes the start show a dialog, whose text must
        // be exactly that message.
        server.setUpgradeStatus("1", "新版本已发布，修复了若干问题");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Backend.await("upgrade dialog shown", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新版本已发布，修复了若干问题", shadowOf(dialog).getMessage().toString());
        assertTrue(dialog.isShowing());
    }
}
