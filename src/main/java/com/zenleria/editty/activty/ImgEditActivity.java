package com.zenleria.editty.activty;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.zenleria.editty.App;
import com.zenleria.editty.R;
import com.zenleria.editty.common.BaseActivity;
import com.zenleria.editty.util.PathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Image editor for the picture at intent extra "path": each tap on the operation changes the
 * picture, save writes it as a new JPEG in the app's Pictures folder.
 */
public class ImgEditActivity extends BaseActivity {
    private Bitmap picture;

    /**
     * Decodes the picture at path; a missing path or a file that can't be decoded gives null and a
     * toast.
     */
    static Bitmap loadPicture(BaseActivity activity, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            Toast.makeText(activity, "图片无法打开", Toast.LENGTH_SHORT).show();
        }
        return bitmap;
    }

    /**
     * Writes the picture as a JPEG under a new name in the app's Pictures folder, shows the saved
     * path in a toast and returns it, or null when it can't be written.
     */
    static String savePicture(BaseActivity activity, Bitmap bitmap) {
        File dir = new File(App.getContext().getPicturesPath());
        dir.mkdirs();
        File file = new File(dir, PathUtils.createFileName() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
            return null;
        }
        Toast.makeText(activity, file.getPath(), Toast.LENGTH_SHORT).show();
        return file.getPath();
    }

    protected String getOperationName() {
        return "旋转";
    }

    /**
     * Turns the picture 90° clockwise.
     */
    protected Bitmap applyOperation(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture;
    }

    @Override
    protected void initViews() {
        picture = loadPicture(this, getIntent().getStringExtra("path"));
        if (picture == null) {
            finish();
            return;
        }
        initTopBar(getOperationName());
        ImageView imageView = findViewById(R.id.picture);
        imageView.setImageBitmap(picture);
        Button operation = findViewById(R.id.button1);
        operation.setText(getOperationName());
        operation.setOnClickListener(v -> imageView.setImageBitmap(picture = applyOperation(picture)));
        Button save = findViewById(R.id.button2);
        save.setText("保存");
        save.setOnClickListener(v -> savePicture(this, picture));
    }
}
