package com.zenleria.editty.activty;

import android.content.Intent;
import android.os.Environment;
import android.widget.Toast;

import com.zenleria.editty.R;
import com.zenleria.editty.adapter.ImageAdapter;
import com.zenleria.editty.common.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the pictures under the public Pictures and DCIM folders, newest first. A tap selects or
 * unselects one, up to intent extra "maxCount" (default 1); confirm returns the chosen paths, in
 * the order chosen, as "imgList".
 */
public class PickerPicturesActivity extends BaseActivity {
    private final List<String> paths = new ArrayList<>();
    private ImageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picker;
    }

    @Override
    protected void initViews() {
        initTopBar("选择图片").addRightTextButton("确定", R.id.submit).setOnClickListener(v -> confirm());
        List<File> files = new ArrayList<>();
        collectPictures(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        collectPictures(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            paths.add(file.getPath());
        }
        adapter = new ImageAdapter(this, this::toggle);
        adapter.setImagePaths(paths);
        adapter.showAsGrid(findViewById(R.id.rvPictures));
    }

    private static void collectPictures(File dir, List<File> pictures) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                collectPictures(file, pictures);
            } else if (file.getName().toLowerCase(Locale.ROOT).matches(".*\\.(jpe?g|png)")) {
                pictures.add(file);
            }
        }
    }

    private void toggle(int position) {
        String path = paths.get(position);
        int maxCount = getIntent().getIntExtra("maxCount", 1);
        if (!adapter.selected.remove(path)) {
            if (adapter.selected.size() >= maxCount) {
                Toast.makeText(this, "最多选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            adapter.selected.add(path);
        }
        adapter.notifyItemChanged(position);
    }

    private void confirm() {
        if (adapter.selected.isEmpty()) {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("imgList", new ArrayList<>(adapter.selected)));
        finish();
    }
}
