/*
 * Home screen that routes four feature buttons to their flows and also sets up the pictures
 * folder, the settings entry and the banner ad. A click is handled in two steps: onClick stores
 * the tapped view in clickedView and calls handleClick, and dispatchClick posts a block to the top
 * bar that compares clickedView against the cached button views. The photo-edit and mosaic buttons
 * open a one-image picker and pass the first returned path on as "path". The camera button first
 * asks for storage and camera permissions, then opens the camera screen and forwards its "path"
 * result to the editor.
 */
package com.zenleria.editty;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;

import com.zenleria.editty.activty.CameraGufengActivity;
import com.zenleria.editty.activty.ImgEditActivity;
import com.zenleria.editty.activty.MosaicActivity;
import com.zenleria.editty.activty.PickerPicturesActivity;
import com.zenleria.editty.activty.SettingActivity;
import com.zenleria.editty.activty.SplicingTemplateActivity;
import com.zenleria.editty.common.AdManager;
import com.zenleria.editty.common.AppConfig;
import com.zenleria.editty.common.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;

import lib.permission.core.PermissionCallback;
import lib.permission.core.PermissionRequest;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Home screen. All four buttons go through onClick, which records the view, and the posted block
 * in dispatchClick decides what opens.
 */
public final class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Last view passed to onClick, kept after dispatch. While it is null the posted block returns
     * without opening anything.
     */
    private View clickedView;

    /**
     * Runs AppDirCreator on a new thread so the mkdirs work stays off the main thread; nothing
     * waits for it to finish.
     */
    private void createAppDirectory() {
        new Thread(AppDirCreator.INSTANCE).start();
    }

    /**
     * Returns at once when AppConfig.adsDisabled is set. Otherwise it attaches the shared
     * AdManager with ads hidden and loads a banner into the ad container.
     */
    private void initAds() {
        if (AppConfig.adsDisabled) {
            return;
        }
        AdManager adManager = AdManager.getInstance();
        adManager.attach(this);
        adManager.setAdVisible(false);
        loadBanner((FrameLayout) findCachedView(ViewIds.adContainer));
    }

    private void requestStoragePermissions() {
        PermissionRequest permissionRequest = PermissionRequest.with(hostActivity);
        permissionRequest.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // onGranted goes on only when isOk is true; a denial and a false isOk both show the same
        // toast.
        permissionRequest.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                Toast.makeText(hostActivity, "未获取到相关权限，此功能无法使用", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGranted(List<String> permission, boolean isOk) {
                // Registers the camera screen's result under the key "camera" and launches it at
                // once. On RESULT_OK with data, its "path" extra is passed straight to
                // ImgEditActivity.
                if (isOk) {
                    //拍照获取古风图片
                    getActivityResultRegistry().register("camera", new ActivityResultContracts.StartActivityForResult(), it -> {
                        if (it.getResultCode() == Activity.RESULT_OK && it.getData() != null) {
                            //获取图片路径
                            String data = it.getData().getStringExtra("path");
                            AnkoInternals.internalStartActivity(MainActivity.this, ImgEditActivity.class, new Pair[]{TuplesKt.to("path", data)});
                        }

                    }).launch(new Intent(hostActivity, CameraGufengActivity.class));
                } else {
                    Toast.makeText(hostActivity, "未获取到相关权限，此功能无法使用", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        createAppDirectory();
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).addLeftImageButton(R.mipmap.iv_setting, R.id.qmui_topbar_item_left_back).setOnClickListener(it -> {
            AnkoInternals.internalStartActivity(this, SettingActivity.class, new Pair[0]);
        });

        // All four feature buttons share this activity as their listener, so onClick itself does
        // not know which one fired.
        findCachedView(ViewIds.imageEditButton).setOnClickListener(this);
        findCachedView(ViewIds.splicingButton).setOnClickListener(this);
        findCachedView(ViewIds.cameraButton).setOnClickListener(this);
        findCachedView(ViewIds.mosaicButton).setOnClickListener(this);
        initAds();
    }

    @Override
    protected void dispatchClick() {
        super.dispatchClick();
        // Posting defers the choice to a later turn of the main loop, so the block reads whatever
        // clickedView holds when it runs.
        findCachedView(ViewIds.topBar).post(() -> {
            View view = clickedView;
            if (view == null) return;
            Intent intent;
            //图片编辑
            if (view == findCachedView(ViewIds.imageEditButton)) {
                // maxCount 1 limits the picker to one image. The callback uses only index 0 of
                // "imgList", and a null or empty list opens nothing.
                intent = new Intent(this, PickerPicturesActivity.class);
                intent.putExtra("maxCount", 1);
                getActivityResultRegistry().register("imageEdit", new ActivityResultContracts.StartActivityForResult(), it -> {
                    if (it.getResultCode() == Activity.RESULT_OK && it.getData() != null) {
                        ArrayList<String> result = it.getData().getStringArrayListExtra("imgList");
                        if (!(result == null || result.isEmpty())) {
                            AnkoInternals.internalStartActivity(this, ImgEditActivity.class, new Pair[]{TuplesKt.to("path", result.get(0))});
                        }
                    }
                }).launch(intent);
            }
            //图片拼接
            else if (view == findCachedView(ViewIds.splicingButton)) {
                AnkoInternals.internalStartActivity(this, SplicingTemplateActivity.class, new Pair[0]);
            }
            //拍照古风
            else if (view == findCachedView(ViewIds.cameraButton)) {
                // Permissions are requested on every tap; the camera opens only from the granted
                // callback.
                requestStoragePermissions();
            }

            //马赛克处理
            else if (view == findCachedView(ViewIds.mosaicButton)) {
                // Same picker flow as photo editing, registered under "mosaic" and ending in
                // MosaicActivity.
                intent = new Intent(this, PickerPicturesActivity.class);
                intent.putExtra("maxCount", 1);
                getActivityResultRegistry().register("mosaic", new ActivityResultContracts.StartActivityForResult(), it -> {
                    if (it.getResultCode() == Activity.RESULT_OK && it.getData() != null) {
                        ArrayList<String> result = it.getData().getStringArrayListExtra("imgList");
                        if (!(result == null || result.isEmpty())) {
                            AnkoInternals.internalStartActivity(this, MosaicActivity.class, new Pair[]{TuplesKt.to("path", result.get(0))});
                        }
                    }
                }).launch(intent);
            }
        });
    }


    @Override
    public void onClick(View view) {
        clickedView = view;
        handleClick();
    }

    private HashMap viewCache;

    /**
     * Creates the map on first use, then returns the stored view for id i or looks it up and
     * stores it. A failed lookup stores null, and since get returns null for that entry, later
     * calls try findViewById again.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Static bridges that let other code read hostActivity or clickedView, or start the permission
     * flow on a given instance.
     */
    public static final Activity getHostActivity(MainActivity activity) {
        return activity.hostActivity;
    }


    public static final View getClickedView(MainActivity activity) {
        return activity.clickedView;
    }


    public static final void requestStoragePermissionsFor(MainActivity activity) {
        activity.requestStoragePermissions();
    }
}
