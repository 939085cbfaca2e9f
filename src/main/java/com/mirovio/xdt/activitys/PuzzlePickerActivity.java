package com.mirovio.xdt.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirovio.xdt.R;
import com.mirovio.xdt.adapters.AllPicAdapter;
import com.mirovio.xdt.adapters.ImageSelectAdapter;
import com.mirovio.xdt.modle.ImageBean;
import com.mirovio.xdt.utils.ImageScanner;
import com.mirovio.xdt.utils.ShareUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks the photos of a collage: a grid of the device's pictures (AllPicAdapter, camera tile first)
 * and a strip of the chosen ones (ImageSelectAdapter). The start button opens PuzzleActivity with
 * the chosen ImageBeans as "pics"; the puzzle layouts cover 1 to MAX_COUNT photos.
 */
public class PuzzlePickerActivity extends BaseActivity implements AllPicAdapter.OnPicClickListener, View.OnClickListener {

    private static final int MAX_COUNT = 9;
    private static final int REQUEST_CAMERA = 100;

    /**
     * The chosen pictures, in the order they were picked. Each keeps its grid position (see
     * AllPicAdapter); a photo taken with the camera has position -1.
     */
    List<ImageBean> imageList = new ArrayList<>();
    AllPicAdapter adapter;
    private ImageSelectAdapter selectAdapter;
    private List<ImageBean> allImages;
    private Button startButton;
    private String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
        setContentView(R.layout.activity_puzzle_picker);
        ShareUtils.addActivity(this);

        LinearLayout titleLayout = (LinearLayout) findViewById(R.id.titleLayout);
        TextView titleLabel = (TextView) findViewById(R.id.title_label);
        Toolbar titleToolbar = (Toolbar) findViewById(R.id.title_toolbar);
        setPadding(titleLayout);
        titleLabel.setText("选择图片");
        titleToolbar.setNavigationIcon(R.mipmap.btn_reback);
        titleToolbar.setNavigationOnClickListener(new PuzzlePickerBackClickListener(this));

        allImages = ImageScanner.loadImages(this);
        // Selection flags are indexed by grid position; position 0 is the camera tile.
        ShareUtils.selectedFlags = new boolean[allImages.size() + 1];

        RecyclerView allPicRecycler = (RecyclerView) findViewById(R.id.picker_all_recycler);
        allPicRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new AllPicAdapter(allImages);
        adapter.setListener(this);
        allPicRecycler.setAdapter(adapter);

        RecyclerView selectRecycler = (RecyclerView) findViewById(R.id.picker_select_recycler);
        selectRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectAdapter = new ImageSelectAdapter(this, imageList);
        selectAdapter.setListener(new PuzzlePickerSelectListener(this));
        selectRecycler.setAdapter(selectAdapter);

        startButton = (Button) findViewById(R.id.picker_start);
        startButton.setOnClickListener(this);
        updateStartButton();
    }

    /**
     * A grid tap: the camera tile takes a photo, a picture is chosen or, if already chosen,
     * dropped again.
     */
    @Override
    public void onPicClick(int position) {
        if (position == 0) {
            takePhoto();
            return;
        }
        ImageBean bean = allImages.get(position - 1);
        if (ShareUtils.selectedFlags[position]) {
            imageList.remove(bean);
        } else if (imageList.size() >= MAX_COUNT) {
            ShareUtils.showToast(this, "最多选择" + MAX_COUNT + "张图片");
            return;
        } else {
            imageList.add(bean);
        }
        adapter.toggleSelected(position);
        selectAdapter.notifyDataSetChanged();
        updateStartButton();
    }

    /**
     * Drops the chosen picture at index of imageList from the strip (PuzzlePickerSelectListener
     * has already cleared its mark in the grid).
     */
    void refreshItem(int index) {
        imageList.remove(index);
        selectAdapter.notifyDataSetChanged();
        updateStartButton();
    }

    private void takePhoto() {
        if (imageList.size() >= MAX_COUNT) {
            ShareUtils.showToast(this, "最多选择" + MAX_COUNT + "张图片");
            return;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File photo = new File(dir, System.currentTimeMillis() + ".jpg");
        photoPath = photo.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // The new photo is not in the grid, so it has no grid position.
            ImageBean bean = new ImageBean();
            bean.setPath(photoPath);
            bean.setPosition(-1);
            imageList.add(bean);
            selectAdapter.notifyDataSetChanged();
            updateStartButton();
        }
    }

    private void updateStartButton() {
        startButton.setText("开始拼图(" + imageList.size() + "/" + MAX_COUNT + ")");
    }

    @Override
    public void onClick(View view) {
        if (imageList.isEmpty()) {
            ShareUtils.showToast(this, "请选择图片");
            return;
        }
        Intent intent = new Intent(this, PuzzleActivity.class);
        intent.putExtra("pics", (Serializable) new ArrayList<>(imageList));
        startActivity(intent);
    }
}
