/*
 * A one-picture editor. initViews decodes the file named by the "path" extra and shows it, then
 * binds button1 to the operation and button2 to saving. Each tap replaces the held bitmap with
 * applyOperation of the current one, so taps stack: two taps rotate 180°. Subclasses change only
 * getOperationName and applyOperation. The static load and save helpers are shared with the
 * splicing screen.
 */
package com.zenleria.editty.activty;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.Button;
import android.widget.ImageView;

import com.zenleria.editty.App;
import com.zenleria.editty.R;
import com.zenleria.editty.common.BaseActivity;
import com.zenleria.editty.util.PathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Edits the picture at intent extra "path": each tap on the operation changes it, save writes it.
 */
public class ImgEditActivity extends BaseActivity {
    /**
     * The current edited state: initViews sets it, each operation tap replaces it, and save writes
     * whatever it holds at that moment.
     */
    private Bitmap picture;

    /**
     * The picture at path, or null and a toast when there is none to decode.
     */
    static Bitmap loadPicture(BaseActivity activity, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            activity.showToast("图片无法打开");
        }
        return bitmap;
    }

    /**
     * Writes the picture as a new JPEG in the app's Pictures folder and shows where in a toast.
     */
    static void savePicture(BaseActivity activity, Bitmap bitmap) {
        // The name comes from PathUtils.createFileName, which gives rising names within a run, so
        // two saves in one run get different files.
        File file = new File(App.getContext().getPicturesPath(), PathUtils.createFileName() + ".jpg");
        // Creates the Pictures folder on the first save; opening the stream below would fail if
        // the folder were absent.
        file.getParentFile().mkdirs();
        // On success the toast shows the saved file's path; the tests read that path back to find
        // the file.
        String message = file.getPath();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            message = "保存失败";
        }
        activity.showToast(message);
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
        // Passing filter as true smooths the turned pixels; width and height swap, so a 30x20
        // picture comes back 20x30.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture;
    }

    @Override
    protected void initViews() {
        picture = loadPicture(this, getIntent().getStringExtra("path"));
        // With no decodable picture the screen closes at once, after loadPicture's toast, and no
        // button is ever bound to a null bitmap.
        if (picture == null) {
            finish();
            return;
        }
        initTopBar(getOperationName());
        ImageView imageView = findViewById(R.id.picture);
        imageView.setImageBitmap(picture);
        Button operation = findViewById(R.id.button1);
        operation.setText(getOperationName());
        // The assignment inside the call keeps the field and the view on the same, newest bitmap.
        operation.setOnClickListener(v -> imageView.setImageBitmap(picture = applyOperation(picture)));
        Button save = findViewById(R.id.button2);
        save.setText("保存");
        save.setOnClickListener(v -> savePicture(this, picture));
    }
}
