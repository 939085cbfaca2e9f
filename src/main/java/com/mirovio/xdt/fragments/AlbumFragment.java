package com.mirovio.xdt.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.mirovio.xdt.R;
import com.mirovio.xdt.activitys.BaseActivity;
import com.mirovio.xdt.adapters.AlbumAdapter;
import com.mirovio.xdt.api2.AlbumApi;
import com.mirovio.xdt.config.AlbumDao;
import com.mirovio.xdt.db.AlbumBean;
import com.mirovio.xdt.modle.AllAlbumModel;
import com.mirovio.xdt.utils.PrefsUtils;
import com.mirovio.xdt.views.dialog.AddPicDialog;
import com.mirovio.xdt.views.dialog.LoginTipDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's albums (图库), page by page with pull-to-refresh. The server's pages are stored with
 * AlbumDao and the cards show what storage holds for uid. Tapping a card opens its pictures,
 * long-pressing a writable one deletes it, and the create button adds a new album.
 */
public class AlbumFragment extends Fragment {

    Context context;
    /**
     * Read from the "uid" preference on every onResume; empty means logged out.
     */
    String uid;
    /**
     * The last page loaded; page numbers start at 1.
     */
    int page = 1;
    /**
     * The album chosen by a long click, read when its deletion is confirmed.
     */
    int position;
    List<AlbumBean> albums = new ArrayList<>();
    List<AllAlbumModel.AllAlbumDate> albumDates = new ArrayList<>();
    AlbumAdapter adapter;
    Handler handler = new AlbumMessageHandler(this);

    @InjectView(R.id.titleLayout)
    LinearLayout titleLayout;
    @InjectView(R.id.title_label)
    TextView titleLabel;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.album_refresh)
    MaterialRefreshLayout albumRefresh;
    @InjectView(R.id.album_recycler)
    RecyclerView albumRecycler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_album, container, false);
        ButterKnife.inject(this, view);
        context = getActivity();

        ((BaseActivity) getActivity()).setPadding(titleLayout);
        titleLabel.setText("图库");
        titleToolbar.setNavigationIcon(R.mipmap.btn_reback);
        titleToolbar.setNavigationOnClickListener(new AlbumBackListener(this));

        albumRecycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AlbumAdapter(albums);
        adapter.setOnItemClickListener(new AlbumItemListener(this));
        albumRecycler.setAdapter(adapter);

        albumRefresh.setMaterialRefreshListener(new AlbumRefreshHandler(this));
        return view;
    }

    /**
     * Reloads from page 1 each time the screen comes back, so a login, or pictures moved or
     * deleted meanwhile, show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        uid = (String) PrefsUtils.getValue(context, "uid", "");
        page = 1;
        loadAlbums(page, 1);
    }

    /**
     * loadMode 2 appends the page, anything else replaces the list (see AlbumListCallback). Logged
     * out, the login prompt is shown instead; its OK opens login and its cancel stops the refresh.
     */
    final void loadAlbums(int pageNum, int loadMode) {
        if (TextUtils.isEmpty(uid)) {
            new LoginTipDialog(context, handler, 74497).showLoginTip();
            return;
        }
        AlbumApi.getAlbums(context, uid, pageNum, new AlbumListCallback(this, loadMode));
    }

    /**
     * Fetches the pictures of every album of the loaded page.
     */
    final void loadAlbumDetails(AllAlbumModel model) {
        for (AllAlbumModel.AllAlbumDate albumDate : model.getData()) {
            loadAlbumDetail(albumDate.getAlbum_id());
        }
    }

    final void loadAlbumDetail(String albumId) {
        AlbumApi.getAlbumImages(context, albumId, new AlbumImagesCallback(this, albumId));
    }

    /**
     * The create button: asks for the new album's name.
     */
    @OnClick(R.id.album_create)
    void createAblum(View view) {
        new AddPicDialog(context, handler).showAddPicDialog();
    }

    /**
     * Creates an album named albumName; its seq is the number of albums stored on this device.
     */
    final void createAlbum(String albumName) {
        AlbumApi.createAlbum(context, albumName, AlbumDao.countAlbums(), new AlbumCreateCallback(this, albumName));
    }

    final void deleteAlbum(String albumId) {
        AlbumApi.deleteAlbum(context, albumId, new AlbumDeleteCallback(this, albumId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
