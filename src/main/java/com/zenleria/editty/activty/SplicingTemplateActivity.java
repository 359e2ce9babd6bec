package com.zenleria.editty.activty;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.zenleria.editty.R;
import com.zenleria.editty.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins up to nine pictures, top to bottom or side by side, into one saved JPEG.
 */
public class SplicingTemplateActivity extends BaseActivity {
    private ActivityResultLauncher<Intent> pickerLauncher;
    private boolean vertical;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture;
    }

    @Override
    protected void initViews() {
        initTopBar("图片拼接");
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), it -> {
            if (it.getResultCode() == Activity.RESULT_OK && it.getData() != null) {
                splice(it.getData().getStringArrayListExtra("imgList"));
            }
        });
        bindTemplate(R.id.button1, "竖向拼接", true);
        bindTemplate(R.id.button2, "横向拼接", false);
    }

    private void bindTemplate(int buttonId, String name, boolean vertical) {
        Button button = findViewById(buttonId);
        button.setText(name);
        button.setOnClickListener(v -> {
            this.vertical = vertical;
            pickerLauncher.launch(new Intent(this, PickerPicturesActivity.class).putExtra("maxCount", 9));
        });
    }

    private void splice(List<String> paths) {
        if (paths == null || paths.size() < 2) {
            Toast.makeText(this, "请至少选择两张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each picture is scaled to the first one's width (top to bottom) or height (side by side).
        List<Bitmap> parts = new ArrayList<>();
        Bitmap first = null;
        int length = 0;
        for (String path : paths) {
            Bitmap bitmap = ImgEditActivity.loadPicture(this, path);
            if (bitmap == null) return;
            if (first == null) first = bitmap;
            Bitmap part = vertical
                    ? Bitmap.createScaledBitmap(bitmap, first.getWidth(), bitmap.getHeight() * first.getWidth() / bitmap.getWidth(), true)
                    : Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * first.getHeight() / bitmap.getHeight(), first.getHeight(), true);
            parts.add(part);
            length += vertical ? part.getHeight() : part.getWidth();
        }
        Bitmap result = vertical
                ? Bitmap.createBitmap(first.getWidth(), length, Bitmap.Config.ARGB_8888)
                : Bitmap.createBitmap(length, first.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int offset = 0;
        for (Bitmap part : parts) {
            canvas.drawBitmap(part, vertical ? 0 : offset, vertical ? offset : 0, null);
            offset += vertical ? part.getHeight() : part.getWidth();
        }
        ((ImageView) findViewById(R.id.picture)).setImageBitmap(result);
        ImgEditActivity.savePicture(this, result);
    }
}
