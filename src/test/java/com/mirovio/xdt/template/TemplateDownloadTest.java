/*
 * Follows a template from a list card through PreviewActivity's single button into
 * TemplateEditActivity. The button reads 一键下载 until the template is stored and 一键套用 after. Tests
 * poll the button's tag: 1 once a download finished, 0 after the denied-permission path. The first
 * two tests grant storage on the application shadow first, while the refusal test leaves it
 * ungranted so the preview routes through PermissionsActivity. tapFirstCard() returns the intent
 * to the preview, which a test can rebuild to get fresh PreviewActivity instances that read the
 * stored state.
 */
package com.mirovio.xdt.template;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.mirovio.xdt.Backend;
import com.mirovio.xdt.R;
import com.mirovio.xdt.TemplateCache;
import com.mirovio.xdt.activitys.FragmentsActivity;
import com.mirovio.xdt.activitys.PermissionsActivity;
import com.mirovio.xdt.activitys.PreviewActivity;
import com.mirovio.xdt.activitys.TemplateEditActivity;
import com.mirovio.xdt.book.Chapter;
import com.mirovio.xdt.config.TemplateDao;
import com.mirovio.xdt.db.IndexEntity;
import com.mirovio.xdt.db.TemplateEntity;
import com.mirovio.xdt.fragments.SeachFragment;
import com.mirovio.xdt.modle.TemplateDetailsResource;
import com.mirovio.xdt.utils.DbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A card opens the preview, whose button downloads the template and then opens it in the editor. */
@RunWith(RobolectricTestRunner.class)
public class TemplateDownloadTest {

    /**
     * Both storage permissions, in the order they are granted and later reported as denied.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        Backend.server();
    }

    @After
    public void tearDown() {
        Backend.closeScreens();
    }

    @Test
    public void downloadStoresTheTemplateAndApplyOpensTheEditorWithItsPages() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Intent toPreview = tapFirstCard(R.id.main_temp_layout);
        String id = toPreview.getStringExtra("temId");
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, toPreview).setup().get();
        final TextView button = (TextView) preview.findViewById(R.id.preview_btnNesting);
        assertEquals("一键下载", button.getText().toString());

        button.performClick();
        // The tag becomes 1 when the download ends; the text is checked only after the main looper
        // has run for another second.
        Backend.await("template downloaded", () -> Integer.valueOf(1).equals(button.getTag()));
        // the button's morph into its complete state, which shows what the next tap does
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("一键套用", button.getText().toString());
        // The stored row's version must be "1"; the next test raises the index table's version
        // above the stored one.
        TemplateEntity stored = (TemplateEntity) TemplateDao.findTemplateById(TemplateEntity.class, id);
        assertEquals("1", stored.getTemVersion());

        // The same button now applies the template and opens the editor with its id.
        button.performClick();
        Intent editor = Backend.nextStarted(preview, TemplateEditActivity.class);
        assertEquals(id, editor.getStringExtra("template_id"));

        // The applied template is cached by id. The seeded one has 3 chapters, and the second
        // chapter, 商品详情, has 2 pages.
        TemplateDetailsResource template = TemplateCache.templateCache.get(id);
        assertEquals(3, template.getData().getChapters().size());
        Chapter detail = template.getData().getChapters().get(1);
        assertEquals("商品详情", detail.getTitle());
        assertEquals(2, detail.getPages().size());
        assertEquals("轻薄雪纺面料，透气不闷热，春夏百搭。", detail.getPages().get(0).getNotes().get(0).title);
        // Every downloaded resource URL must have a DbHelper record under this template id.
        for (String url : template.getDownloadResource().values()) {
            assertNotNull(url, DbHelper.find(url, id));
        }
    }

    @Test
    public void theStoredVersionDecidesBetweenDownloadAndApply() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Intent toPreview = tapFirstCard(R.id.main_proxy_layout);
        String id = toPreview.getStringExtra("temId");
        final TextView button = (TextView) Robolectric.buildActivity(PreviewActivity.class, toPreview).setup().get()
                .findViewById(R.id.preview_btnNesting);
        button.performClick();
        Backend.await("template downloaded", () -> Integer.valueOf(1).equals(button.getTag()));

        // A preview rebuilt from the same intent must show apply straight away, based only on what
        // is stored.
        PreviewActivity again = Robolectric.buildActivity(PreviewActivity.class, toPreview).setup().get();
        assertEquals("一键套用", ((TextView) again.findViewById(R.id.preview_btnNesting)).getText().toString());
        // the synopsis: each chapter's title over a line
        ViewGroup labels = (ViewGroup) again.findViewById(R.id.tem_synopsis);
        // A title and a line for each chapter: 3 chapters give 6 children, and index 2 is the
        // second chapter's title.
        assertEquals(6, labels.getChildCount());
        assertEquals("代理政策", ((TextView) labels.getChildAt(2)).getText().toString());

        // A later list page brings a newer version of the template into the index table.
        IndexEntity index = (IndexEntity) TemplateDao.findTemplateById(IndexEntity.class, id);
        // Raising the index version by one makes the stored template older than the list's, so a
        // fresh preview falls back to download.
        index.setVersion(index.getVersion() + 1);
        DbHelper.getDbManager().saveOrUpdate(index);
        TextView stale = (TextView) Robolectric.buildActivity(PreviewActivity.class, toPreview).setup().get()
                .findViewById(R.id.preview_btnNesting);
        assertEquals("一键下载", stale.getText().toString());
    }

    @Test
    public void refusedPermissionStoresNothingAndKeepsDownload() {
        FragmentsActivity screen = TemplateScreens.openFromMain(R.id.main_temp_layout);
        screen.findViewById(R.id.indexSearch).performClick();
        EditText keyword = (EditText) screen.findViewById(R.id.search_edittext);
        // Searching 衬衫 narrows the results to t1003 alone, so the tapped card is known.
        keyword.setText("衬衫");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final RecyclerView results = (RecyclerView) screen.findViewById(R.id.seachRecycler);
        Backend.await("search result shown", () -> SeachFragment.results.size() == 1
                && "t1003".equals(SeachFragment.results.get(0).getTemplate_id())
                && results.findViewHolderForAdapterPosition(0) != null);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toPreview = Backend.nextStarted(screen, PreviewActivity.class);
        String id = toPreview.getStringExtra("temId");
        assertEquals("t1003", id);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, toPreview).setup().get();
        TextView button = (TextView) preview.findViewById(R.id.preview_btnNesting);
        button.performClick();
        final ShadowActivity shadow = shadowOf(preview);
        ShadowActivity.IntentForResult[] ask = new ShadowActivity.IntentForResult[1];
        // The download asks for storage through startActivityForResult to PermissionsActivity; the
        // wait lasts until that request is recorded.
        Backend.await("permission asked", () -> (ask[0] = shadow.getNextStartedActivityForResult()) != null
                && PermissionsActivity.class.getName().equals(ask[0].intent.getComponent().getClassName()));

        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, ask[0].intent).setup().get();
        // Reports both permissions as denied straight into the callback in place of a system
        // dialog.
        permissions.onRequestPermissionsResult(0, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Backend.settle(100);
        // After a short settle the denial dialog is up; its positive button ends
        // PermissionsActivity with PERMISSIONS_DENIED.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(PermissionsActivity.PERMISSIONS_DENIED, shadowOf(permissions).getResultCode());
        // Delivers that result back to the preview, as returning from PermissionsActivity would.
        shadow.receiveResult(ask[0].intent, shadowOf(permissions).getResultCode(), null);

        // Tag 0 and no stored data: the denial stopped the download, and the button still offers
        // download.
        assertEquals(Integer.valueOf(0), button.getTag());
        assertNull(TemplateDao.getTemplateData(id));
    }

    /** Opens the list from the main screen's tile and taps its first card; gives the Intent to the preview. */
    private Intent tapFirstCard(int tile) {
        FragmentsActivity screen = TemplateScreens.openFromMain(tile);
        final RecyclerView cards = TemplateScreens.shownList(screen);
        // The card can only be tapped once the RecyclerView has laid out a holder for position 0.
        Backend.await("first card laid out", () -> cards.findViewHolderForAdapterPosition(0) != null);
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = Backend.nextStarted(screen, PreviewActivity.class);
        // Ties the tap to the data: the intent's temId must be the id of the adapter's first item.
        assertEquals(TemplateScreens.items(cards).get(0).getTemplate_id(), next.getStringExtra("temId"));
        return next;
    }
}
