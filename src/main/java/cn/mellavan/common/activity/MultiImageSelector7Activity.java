/*
 * Lists the gallery's image paths once in onCreate; a GridView then shows them through
 * ImageAdapter, with a camera cell at position 0 when the camera is shown, which shifts every
 * picture's index by one. Taps either return a single path at once or toggle paths in the selected
 * list. The done button's counter and the check boxes all read that one list, so each tap is
 * followed by updateDone and notifyDataSetChanged. A photo from the camera also ends the screen,
 * returned after whatever was already chosen.
 */
package cn.mellavan.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.scbiz.app.ui.R;

/**
 * Picks pictures from the phone's gallery, or takes one with the camera when "show_camera" is
 * set (the first cell). "select_count_mode" 0 picks one picture and returns at once; 1 picks up
 * to "max_select_count" (9) and returns on 完成. The paths come back in the "select_result"
 * string list extra with RESULT_OK.
 */
public class MultiImageSelector7Activity extends CustomActivity {

    private static final int REQUEST_CAMERA = 100;

    private boolean showCamera;
    private boolean multi;
    private int maxCount;
    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private TextView doneTv;
    private ImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_image_selector_layout);
        showCamera = getIntent().getBooleanExtra("show_camera", true);
        // Only the value 1, which is also the default, gives multi mode; any other value, not just
        // 0, picks one picture.
        multi = getIntent().getIntExtra("select_count_mode", 1) == 1;
        maxCount = getIntent().getIntExtra("max_select_count", 9);
        ((TextView) findViewById(R.id.ccwb_common_title_bar_tv_title)).setText("选择图片");
        doneTv = (TextView) findViewById(R.id.toolbar_right_btn);
        doneTv.setVisibility(multi ? View.VISIBLE : View.GONE);
        doneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection does nothing, so this button never returns an empty list.
                if (selected.size() > 0) {
                    returnResult(selected);
                }
            }
        });
        loadImages();
        adapter = new ImageAdapter();
        GridView grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (showCamera && position == 0) {
                    // Checked before the camera opens because the photo is returned together with
                    // the current selection: with 9 of 9 chosen it would make 10. In single mode
                    // the selection stays empty, so no check is made.
                    if (multi && selected.size() >= maxCount) {
                        Toast.makeText(MultiImageSelector7Activity.this, "最多选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                    return;
                }
                String path = adapter.getItem(position);
                if (!multi) {
                    ArrayList<String> one = new ArrayList<>();
                    one.add(path);
                    returnResult(one);
                } else if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() < maxCount) {
                    selected.add(path);
                } else {
                    // The limit applies only to new picks: with 9 allowed and 9 chosen, tapping a
                    // tenth picture shows the toast and leaves the list as it was.
                    Toast.makeText(MultiImageSelector7Activity.this, "最多选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
                }
                updateDone();
                adapter.notifyDataSetChanged();
            }
        });
        // Sets the counter before any tap, "完成(0/9)" with the defaults.
        updateDone();
    }

    /** The gallery's pictures, newest first. */
    private void loadImages() {
        // Only the file path column is asked for, so it is read below as column 0.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose path is null or whose file is gone from the disk are skipped, so the
                // grid holds only files that exist when the screen opens.
                if (path != null && new File(path).exists()) {
                    images.add(path);
                }
            }
        } finally {
            cursor.close();
        }
    }

    private void updateDone() {
        doneTv.setText("完成(" + selected.size() + "/" + maxCount + ")");
    }

    private void returnResult(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra("select_result", paths);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * The camera hands back its picture in the "data" extra; it is kept as a JPEG file of this
     * app and returned like a picked one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, a cancelled capture, or a result without a Bitmap in "data" are ignored,
        // and the screen stays open with its selection.
        if (requestCode != REQUEST_CAMERA || resultCode != Activity.RESULT_OK || data == null
                || !(data.getParcelableExtra("data") instanceof Bitmap)) {
            return;
        }
        Bitmap bitmap = data.getParcelableExtra("data");
        // Falls back to the internal cache when getExternalCacheDir returns null.
        File file = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 on the 0..100 scale; try-with-resources closes the stream even when
            // opening the file or compressing fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            LogUtil.e("MultiImageSelector7Activity", e.toString());
            Toast.makeText(this, "保存照片失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // A copy, so the selection list itself is untouched; with 3 pictures chosen the result
        // holds those 3 and then the photo, 4 paths in all.
        ArrayList<String> paths = new ArrayList<>(selected);
        paths.add(file.getAbsolutePath());
        returnResult(paths);
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra cell for the camera: 20 pictures with the camera shown give 21 cells.
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public String getItem(int position) {
            // With the camera cell, position 5 maps to images.get(4); callers handle position 0
            // before calling, since index -1 would throw.
            return images.get(showCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.common_image_selector_item, parent, false);
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.image);
            CheckBox check = (CheckBox) convertView.findViewById(R.id.cb_check);
            if (showCamera && position == 0) {
                // Cancels any Glide load still bound to this recycled ImageView, so a late picture
                // can't replace the camera icon.
                Glide.with(MultiImageSelector7Activity.this).clear(image);
                image.setImageResource(android.R.drawable.ic_menu_camera);
                check.setVisibility(View.GONE);
            } else {
                String path = getItem(position);
                Glide.with(MultiImageSelector7Activity.this).load(new File(path)).into(image);
                check.setVisibility(multi ? View.VISIBLE : View.GONE);
                // The check state is recomputed from selected on every bind, so a recycled cell
                // never keeps the tick of the picture it showed before.
                check.setChecked(selected.contains(path));
            }
            return convertView;
        }
    }
}
