// Stand-in for the camera engine (the device is not rebuilt): a photo is what the preview shows.
package lib.camera.core.engine;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.zero.magicshow.core.widget.MagicCameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import lib.camera.core.task.result.SavedPicture;
import lib.camera.core.task.save.PictureSaveTask;

public final class CameraEngine {
    private final MagicCameraView view;

    private CameraEngine(MagicCameraView view) {
        this.view = view;
    }

    public static final class Builder {
        public CameraEngine build(MagicCameraView view) {
            return new CameraEngine(view);
        }
    }

    public void switchCamera() {
        view.switchFacing();
    }

    // A file that can't be written gives no call.
    public void savePicture(File file, PictureSaveTask.OnPictureSavedListener listener) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return;
        }
        listener.onSaved(new SavedPicture(file.getPath()));
    }
}
