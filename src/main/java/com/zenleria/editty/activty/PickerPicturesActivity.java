/*
 * Builds a path list by walking the public Pictures and DCIM folders, sorts it by modification
 * time, and hands it to an ImageAdapter in grid mode whose tap callback is toggle. The adapter's
 * public selected list is the selection state. toggle edits that list and redraws the tapped cell,
 * and confirm copies it into the result intent.
 */
package com.zenleria.editty.activty;

import android.content.Intent;
import android.os.Environment;

import com.zenleria.editty.R;
import com.zenleria.editty.adapter.ImageAdapter;
import com.zenleria.editty.common.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The pictures in the public Pictures and DCIM folders, newest first. A tap selects or unselects
 * one, up to extra "maxCount"; confirm returns the chosen paths, in order, as "imgList".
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
        collectPictures(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        collectPictures(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        // Newest first, because b is compared before a: a file modified at 2000 ms sorts ahead of
        // one modified at 1000 ms.
        paths.sort((a, b) -> Long.compare(new File(b).lastModified(), new File(a).lastModified()));
        adapter = new ImageAdapter(this, this::toggle);
        adapter.setImagePaths(paths);
        adapter.showAsGrid(findViewById(R.id.rvPictures));
    }

    private void collectPictures(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null for a missing or unreadable folder, and such a folder is skipped.
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                collectPictures(file);
            } else if (file.getName().toLowerCase(Locale.ROOT).matches(".*\\.(jpe?g|png)")) {
                paths.add(file.getPath());
            }
        }
    }

    private void toggle(int position) {
        String path = paths.get(position);
        // When the extra is missing, the limit is one picture.
        int maxCount = getIntent().getIntExtra("maxCount", 1);
        // remove returns true when the path was already selected, so the tap unselects it;
        // otherwise the path is added only if there is room.
        if (!adapter.selected.remove(path)) {
            // At the limit a further tap only warns: with maxCount 1 and one picture chosen,
            // tapping another keeps the first.
            if (adapter.selected.size() >= maxCount) {
                showToast("最多选择" + maxCount + "张图片");
                return;
            }
            adapter.selected.add(path);
        }
        adapter.notifyItemChanged(position);
    }

    private void confirm() {
        if (adapter.selected.isEmpty()) {
            showToast("请选择图片");
            return;
        }
        // The selection is copied into a new list, in the order of taps, so the result does not
        // share the adapter's list.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("imgList", new ArrayList<>(adapter.selected)));
        finish();
    }
}
