/*
 * Screen for managing the images in the user's albums: an album list plus a DragGridView of the
 * chosen album's images, with a select mode for choosing, deleting or moving images. onResume
 * reloads the albums from AlbumDao and reopens the one whose id was saved under the "albumId"
 * preference. loadAlbum fills the grid and resets ShareUtils.selectedFlags, a static array indexed
 * like images that the select, delete and move paths read. Deletion passes through a confirmation
 * dialog to deleteImages and AlbumApi.deleteAlbumImages; moving passes from moveToCurrentAlbum
 * through moveImages to AlbumApi.moveAlbumImages. Both send the image ids joined by commas.
 */
package com.mirovio.xdt.activitys;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirovio.xdt.R;
import com.mirovio.xdt.adapters.AlbumListAdapter;
import com.mirovio.xdt.api2.AlbumApi;
import com.mirovio.xdt.config.AlbumDao;
import com.mirovio.xdt.db.AlbumBean;
import com.mirovio.xdt.db.AlbumImage;
import com.mirovio.xdt.notify.MessageDisplay;
import com.mirovio.xdt.utils.PrefsUtils;
import com.mirovio.xdt.utils.ShareUtils;
import com.mirovio.xdt.views.widget.DragGridView;

import java.util.ArrayList;
import java.util.List;

public class ChoosePictrueActivity extends BaseActivity implements View.OnClickListener {

	Context	 context;
	TextView selectedCountText;
	AlbumListAdapter albumAdapter;
	ListView albumListView;
	/**
	 * 存储图库的相册
	 */
	List<AlbumBean> albums = new ArrayList<AlbumBean>();

	/**
	 * 当前相册中的所有图片
	 */
	List<AlbumImage> images = new ArrayList<AlbumImage>();

	/**
	 * Index into albums of the album shown, whose selected images a drop moves.
	 */
	int currentIndex;
	/**
	 * Read once in onCreate, so a preference change made later is not seen by onResume.
	 */
	private String savedAlbumId;
	private DragGridView imageGridView;
	private LinearLayout chooseLayout;
	private RelativeLayout allChooseTitleLayout;
	private RelativeLayout chooseTitleLayout;

	private ImageView backButton;
    private TextView  allChooseBtn;
    private TextView  chooseBtn;
    private TextView  deleteBtn;
    private TextView cancelBtn;

	boolean selectMode = false;
	/**
	 * Shown only in the selected-count label; select-all sets it to the full image count and
	 * cancel sets it to 0.
	 */
	int selectedCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_pictrue);
		context = this;
		ShareUtils.addActivity(this);

		initViews();
		savedAlbumId = (String) PrefsUtils.getValue(context,"albumId", "");
		// The adapter starts on the initial empty list; onResume later replaces its albums
		// reference.
		albumAdapter = new AlbumListAdapter(context,albums);
		albumListView.setAdapter(albumAdapter);
		albumListView.setOnItemClickListener(new PictureItemClickListener(this));
		imageGridView.setOnViewDragListener(new DragGridViewListener(this));
		
	}

	/**
	 * Moves the selected images from the album at currentIndex (the one shown) to the album
	 * highlighted in the adapter (the one dropped on).
	 */
	final void moveToCurrentAlbum(){
		// As coded, the target is the album at currentIndex, and the album passed to moveImages as
		// the old one is the one at albumAdapter.selectedPosition; onResume sets both indexes to
		// the same value.
		String targetId = albums.get(currentIndex).getAlbumId();

		moveImages(albums.get(albumAdapter.selectedPosition).getAlbumId(),targetId);
	}

	private void moveImages(String oldAlbumId,String targetId) {
		
		StringBuffer temp = new StringBuffer();
		// selectedFlags[i] matches images.get(i) because loadAlbum builds both together; for
		// example, flags {true,false,true} over ids 7, 8, 9 build "7,9," and the delete below
		// trims it to "7,9".
		for (int i = 0; i < ShareUtils.selectedFlags.length; i++) {
			if (ShareUtils.selectedFlags[i]) {
				temp.append(images.get(i).getImageId());
				temp.append(",");
			}
		}
		temp.delete(temp.lastIndexOf(","), temp.length());
		AlbumApi.moveAlbumImages(context, oldAlbumId, temp.toString(), new MovePhotosCallback(this,targetId,oldAlbumId));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(context);
        // Albums are read again on every resume, which replaces the list object; that is why the
        // adapter's reference is reassigned after the loop.
        albums = AlbumDao.getAuthorizedAlbums(context);
        for(int i=0;i<albums.size();i++){
        	// Stops at the first matching id; when none matches, neither index changes and the
        	// grid keeps its current images.
        	if(albums.get(i).getAlbumId().equals(savedAlbumId)){
        		albumAdapter.selectedPosition = i;
        		currentIndex = i;
        		loadAlbum(i);
        		break;
        	}
        }
        albumAdapter.albums = albums;
        albumAdapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(context);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ch_img_back:
			finish();
			break;
		case R.id.tvChoose:
			// Enters select mode: turns on the grid's dragging flag, shows the all-choose title
			// bar and hides the choose title bar.
			imageGridView.dragging = true;
			switchTitle(View.VISIBLE, View.GONE);
			selectedCountText.setText("已选中" + selectedCount + "张照片");
			break;
		case R.id.tvAllChoose:
			// Select-all marks every flag, sets the count to the album's image count, then redraws
			// the grid so the marks appear.
			selectedCount = ShareUtils.selectedFlags.length;
			for (int i = 0; i < selectedCount; i++) {
				ShareUtils.selectedFlags[i] = true;
			}
			selectedCountText.setText("已选中" + selectedCount + "张照片");
			imageGridView.adapter.notifyDataSetChanged();
			break;
		case R.id.tvChooseCancle:
			// Cancel undoes select mode: count set to 0, dragging off, title bars swapped back,
			// and every flag cleared before the grid redraws.
			selectedCount = 0;
			imageGridView.dragging = false;
			switchTitle(View.GONE, View.VISIBLE);
			int count = ShareUtils.selectedFlags.length;
			for (int i = 0; i < count; i++) {
				if(ShareUtils.selectedFlags[i]){
					ShareUtils.selectedFlags[i] = false;
				}
			}
			imageGridView.adapter.notifyDataSetChanged();
			break;
		case R.id.tvImageDelete:
			int length = ShareUtils.selectedFlags.length;
			// An empty album does nothing. The dialog appears only when at least one id was
			// collected; otherwise a toast asks the user to choose.
			if (length > 0) {
				StringBuffer temp = new StringBuffer();
				for (int i = 0; i < length; i++) {
					if (ShareUtils.selectedFlags[i]) {
						temp.append(images.get(i).getImageId());
						temp.append(",");
					}
				}
				if (temp.length() > 0) {
					// The confirm listener gets the buffer with its trailing comma, which
					// deleteImages removes.
					new MessageDisplay((Activity) context).showAlert("提示",
							"删除后，发布到微信和朋友圈的商品将无法购买，确定删除？", "立即删除",new DeletePhotosListener(this,temp), "暂不删除",new CancelDialogListener(this));
				} else {
					ShareUtils.showToast((Activity) context, "请选择");
				}
			}
			break;

		default:
			break;
		}
	}

	void deleteImages(StringBuffer temp) {
		// Trims the trailing comma in place, so DeletePictureCallback receives the same trimmed
		// buffer; the album id comes from the adapter's selectedPosition.
		temp.delete(temp.lastIndexOf(","), temp.length());
		AlbumApi.deleteAlbumImages(context, albums.get(albumAdapter.selectedPosition).getAlbumId(), 
				temp.toString(), new DeletePictureCallback(this,temp));
	}

	private void switchTitle(int leftVisibility, int RightVisibility) {
		allChooseTitleLayout.setVisibility(leftVisibility);
		chooseTitleLayout.setVisibility(RightVisibility);
	}
	
	/**
	 * Does nothing for a null or empty album list; otherwise i must be a valid index. The new flag
	 * array is sized to the new images list, which keeps the index match that move and delete rely
	 * on.
	 */
	public void loadAlbum(int i){
		if(albums!=null && albums.size()>0){
		 images = AlbumDao.getAlbumImages(albums.get(i).getAlbumId());
		 imageGridView.setImageDatas(images);
		 ShareUtils.selectedFlags = new boolean[images.size()];
		 ShareUtils.setAllSelected(false, images);
		}
	}
	
	/**
	 * Called in onCreate before the adapter and listeners are attached, since those need
	 * albumListView and imageGridView.
	 */
	private void initViews() {
		chooseLayout = (LinearLayout) findViewById(R.id.choosell);
		chooseBtn = (TextView) findViewById(R.id.tvChoose);
		allChooseBtn = (TextView) findViewById(R.id.tvAllChoose);
		cancelBtn = (TextView) findViewById(R.id.tvChooseCancle);
        selectedCountText = (TextView) findViewById(R.id.tvChoosed);
        albumListView = (ListView) findViewById(R.id.chooseListView);
        imageGridView = (DragGridView) findViewById(R.id.chooseGridView);

        chooseTitleLayout = (RelativeLayout) findViewById(R.id.chooseTitle);
        allChooseTitleLayout = (RelativeLayout) findViewById(R.id.allChooseTitle);
		backButton = (ImageView) findViewById(R.id.ch_img_back);
		deleteBtn = (TextView) findViewById(R.id.tvImageDelete);

		chooseBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);
		allChooseBtn.setOnClickListener(this);
		backButton.setOnClickListener(this);
		deleteBtn.setOnClickListener(this);

		setPadding(chooseLayout);
	}

}
