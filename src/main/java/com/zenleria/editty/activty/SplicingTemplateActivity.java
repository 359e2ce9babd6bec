/*
 * Two buttons choose the direction, store it in the vertical field and launch the picker with room
 * for nine pictures. The picker's result comes back through the launcher registered in initViews
 * and goes to splice. splice decodes the pictures in picked order and folds them pairwise through
 * join, then shows and saves the result. join reads the direction when it runs, so the last tapped
 * button decides it.
 */
package com.zenleria.editty.activty;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.zenleria.editty.R;
import com.zenleria.editty.common.BaseActivity;

import java.util.List;

/**
 * Joins up to nine pictures, top to bottom or side by side, into one saved JPEG.
 */
public class SplicingTemplateActivity extends BaseActivity {
    private ActivityResultLauncher<Intent> pickerLauncher;
    /**
     * Set by the last template button before the picker opens; join reads it for every pair.
     */
    private boolean vertical;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture;
    }

    @Override
    protected void initViews() {
        initTopBar("图片拼接");
        // Registered inside initViews, which runs from onCreate, because result launchers have to
        // be registered before the activity is started.
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), it -> {
            // A cancelled picker, or a result with no data, does nothing.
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
        // A null list or a single path toasts and returns before anything is drawn or saved.
        if (paths == null || paths.size() < 2) {
            showToast("请至少选择两张图片");
            return;
        }
        Bitmap result = null;
        for (String path : paths) {
            Bitmap part = ImgEditActivity.loadPicture(this, path);
            // One undecodable path stops the whole splice; loadPicture has already shown its
            // toast, and nothing is saved.
            if (part == null) return;
            result = result == null ? part : join(result, part);
        }
        ((ImageView) findViewById(R.id.picture)).setImageBitmap(result);
        ImgEditActivity.savePicture(this, result);
    }

    // The part goes below (or beside) the rest, scaled to the first picture's width (or height).
    private Bitmap join(Bitmap joined, Bitmap part) {
        // Example: joined 30x20 and part 60x20. Stacked top to bottom, width stays 30 and the
        // height is 20*30/60 = 10 at y 20, giving 30x30. Side by side, the width is 60*20/20 = 60
        // at x 30, giving 90x20. Integer division truncates.
        int width = vertical ? joined.getWidth() : part.getWidth() * joined.getHeight() / part.getHeight();
        int height = vertical ? part.getHeight() * joined.getWidth() / part.getWidth() : joined.getHeight();
        int x = vertical ? 0 : joined.getWidth(), y = vertical ? joined.getHeight() : 0;
        Bitmap result = Bitmap.createBitmap(x + width, y + height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(joined, 0, 0, null);
        // A null source rect takes the whole part, stretched into the destination rect.
        canvas.drawBitmap(part, null, new Rect(x, y, x + width, y + height), null);
        return result;
    }
}
