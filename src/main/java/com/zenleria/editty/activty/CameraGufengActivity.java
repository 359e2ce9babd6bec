/*
 * Hosts a camera preview and returns a captured photo's path to its caller. initViews empties the
 * camera container, adds a new MagicCameraView and builds a CameraEngine on it. The capture button
 * saves a JPEG into the app's pictures folder and, once saving is done, finishes with RESULT_OK
 * and the file path in the "path" extra. The back button finishes without setting a result, and
 * the switch button flips cameras.
 */
package com.zenleria.editty.activty;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.zenleria.editty.App;
import com.zenleria.editty.R;
import com.zenleria.editty.ViewIds;
import com.zenleria.editty.common.BaseActivity;
import com.zenleria.editty.util.PathUtils;
import com.zero.magicshow.core.widget.MagicCameraView;

import lib.camera.core.engine.CameraEngine;
import lib.camera.core.task.result.SavedPicture;
import lib.camera.core.task.save.PictureSaveTask;

import java.io.File;
import java.util.HashMap;

public final class CameraGufengActivity extends BaseActivity {
    /**
     * Set in initViews. capturePhoto uses it without a null check, so capture must not run before
     * initViews.
     */
    private CameraEngine cameraController;

    /**
     * Static bridges that expose the engine and the capture step to other code.
     */
    public static final CameraEngine getCameraController(CameraGufengActivity activity) {
        return activity.cameraController;
    }

    public static final void capturePhotoFor(CameraGufengActivity activity) {
        activity.capturePhoto();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_gufeng;
    }

    @Override
    protected void initViews() {
        ((FrameLayout) findCachedView(ViewIds.cameraContainer)).removeAllViews();
        // The container is cleared first so that exactly one preview view sits inside it for the
        // engine to drive.
        MagicCameraView magicCameraView = new MagicCameraView(this);
        ((FrameLayout) findCachedView(ViewIds.cameraContainer)).addView(magicCameraView);

        this.cameraController = new CameraEngine.Builder().build(magicCameraView);


        bindClickListeners();
        loadBanner((FrameLayout) findCachedView(ViewIds.adContainer));
    }

    private final void bindClickListeners() {
        findCachedView(ViewIds.backButton).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                finish();
            }
        });

        findCachedView(ViewIds.captureButton).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                capturePhoto();
            }
        });

        findCachedView(ViewIds.switchButton).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                if (cameraController != null) {
                    cameraController.switchCamera();
                }

            }
        });
    }

    /**
     * Saves to getPicturesPath plus a generated name ending in ".jpg". The folder itself is
     * created by AppDirCreator, which MainActivity starts.
     */
    private final void capturePhoto() {
        String dirPath = App.getContext().getPicturesPath();
        String fileName = PathUtils.createFileName() + ".jpg";
        File file = new File(dirPath, fileName);
        cameraController.savePicture(file, new PictureSaveTask.OnPictureSavedListener() {
            // Returns the saved picture's own path, which MainActivity reads back as the "path"
            // extra.
            public final void onSaved(SavedPicture picture) {
                Intent intent = new Intent();
                intent.putExtra("path", picture.getPath());
                // The caller checks RESULT_OK before reading "path".
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private HashMap viewCache;

    /**
     * Lazy id-to-view map shared by initViews and the listeners; a null lookup result is stored
     * but retried on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
