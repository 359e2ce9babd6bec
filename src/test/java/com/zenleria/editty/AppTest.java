package com.zenleria.editty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenleria.editty.activty.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private MainActivity home;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen an intent names, as Android does. */
    private static Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        idle();
        return activity;
    }

    /** Taps a view and returns the intent of the screen that it starts, if any. */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private void startHome() throws Exception {
        App app = App.getContext();
        home = (MainActivity) open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** From the home screen: the tool's picker returns these paths, and the screen they open starts. */
    private Activity pick(int tool, String... paths) throws Exception {
        Intent picker = tap(home, tool);
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("imgList", new ArrayList<>(Arrays.asList(paths))));
        return open(shadowOf(home).getNextStartedActivity());
    }

    /** A picture of black and white noise in the public Pictures folder. */
    private static String picture(String name, int width, int height) throws Exception {
        int[] pixels = new int[width * height];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) pixels[i] = random.nextBoolean() ? 0xFFFFFFFF : 0xFF000000;
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Taps the buttons in turn, then decodes the picture whose path the last toast shows. */
    private static Bitmap saved(Activity activity, int... buttons) {
        for (int button : buttons) activity.findViewById(button).performClick();
        idle();
        return BitmapFactory.decodeFile(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startsTheLauncherScreenAndWritesIt() throws Exception {
        startHome();
        App app = App.getContext();
        assertTrue(app == RuntimeEnvironment.getApplication());
        assertTrue(app.getPicturesPath().endsWith("/" + app.getString(R.string.app_name)));
        assertEquals(View.GONE, home.findViewById(R.id.adContainer).getVisibility());
        View screen = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The launcher screen is in " + png.getAbsolutePath());
        assertEquals("/a/b", com.zenleria.editty.util.PathUtils.formatPath("//a//b/"));
        assertEquals(2, new DataBinderMapperImpl().collectDependencies().size());
    }

    @Test
    public void imageEditAndMosaicOpenOnePickedPicture() throws Exception {
        String older = picture("older.png", 8, 8);
        picture("newer.png", 8, 8);
        new File(older).setLastModified(1000);
        startHome();
        for (int tool : new int[]{R.id.imageEditButton, R.id.mosaicButton}) {
            Intent request = tap(home, tool);
            assertEquals(1, request.getIntExtra("maxCount", 0));
            shadowOf(home).receiveResult(request, Activity.RESULT_CANCELED, null);
            assertNull(shadowOf(home).getNextStartedActivity());
            Activity picker = open(tap(home, tool));
            RecyclerView grid = picker.findViewById(R.id.rvPictures);
            picker.findViewById(R.id.submit).performClick();
            assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
            grid.getChildAt(1).performClick();
            grid.getChildAt(0).performClick();
            assertEquals("最多选择1张图片", ShadowToast.getTextOfLatestToast());
            picker.findViewById(R.id.submit).performClick();
            assertEquals(Arrays.asList(older), shadowOf(picker).getResultIntent().getStringArrayListExtra("imgList"));
            shadowOf(home).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
            Intent editor = shadowOf(home).getNextStartedActivity();
            assertEquals(tool == R.id.mosaicButton ? MosaicActivity.class.getName() : ImgEditActivity.class.getName(), editor.getComponent().getClassName());
            assertEquals(older, editor.getStringExtra("path"));
        }
    }

    @Test
    public void cameraNeedsPermissionsThenItsPhotoOpensInTheEditor() throws Exception {
        startHome();
        assertNull(tap(home, R.id.cameraButton));
        assertEquals("未获取到相关权限，此功能无法使用", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Intent request = tap(home, R.id.cameraButton);
        Activity camera = open(request);
        camera.findViewById(R.id.captureButton).performClick();
        String path = shadowOf(camera).getResultIntent().getStringExtra("path");
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertTrue(path.startsWith(App.getContext().getPicturesPath() + "/IMG_") && path.endsWith(".jpg"));
        int backColour = BitmapFactory.decodeFile(path).getPixel(5, 5);
        camera.findViewById(R.id.switchButton).performClick();
        camera.findViewById(R.id.captureButton).performClick();
        assertNotEquals(backColour, BitmapFactory.decodeFile(shadowOf(camera).getResultIntent().getStringExtra("path")).getPixel(5, 5));
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("path", path));
        assertEquals(path, shadowOf(home).getNextStartedActivity().getStringExtra("path"));
        Activity second = open(tap(home, R.id.cameraButton));
        second.findViewById(R.id.backButton).performClick();
        assertTrue(second.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(second).getResultCode());
    }

    @Test
    public void editorRotatesMosaicBlocksAndBadPathsClose() throws Exception {
        startHome();
        Bitmap rotated = saved(pick(R.id.imageEditButton, picture("wide.png", 30, 20)), R.id.button1, R.id.button2);
        assertEquals(20, rotated.getWidth());
        assertEquals(30, rotated.getHeight());
        Bitmap mosaic = saved(pick(R.id.mosaicButton, picture("square.png", 160, 160)), R.id.button1, R.id.button2);
        for (int block = 0; block < 256; block++) {
            int x = block % 16 * 10, y = block / 16 * 10;
            assertEquals(Color.red(mosaic.getPixel(x + 2, y + 2)), Color.red(mosaic.getPixel(x + 7, y + 7)), 40);
        }
        Activity bad = pick(R.id.imageEditButton, "/none.jpg");
        assertTrue(bad.isFinishing());
        assertEquals("图片无法打开", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void splicingJoinsPicturesEachWay() throws Exception {
        startHome();
        Activity splicing = open(tap(home, R.id.splicingButton));
        String first = picture("first.png", 30, 20), second = picture("second.png", 60, 20);
        int[][] sizes = {{R.id.button1, 30, 30}, {R.id.button2, 90, 20}};
        for (int[] size : sizes) {
            Intent picker = tap(splicing, size[0]);
            assertEquals(9, picker.getIntExtra("maxCount", 0));
            shadowOf(splicing).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("imgList", new ArrayList<>(Arrays.asList(first, second))));
            Bitmap joined = BitmapFactory.decodeFile(ShadowToast.getTextOfLatestToast());
            assertEquals(size[1], joined.getWidth());
            assertEquals(size[2], joined.getHeight());
        }
        int files = new File(App.getContext().getPicturesPath()).list().length;
        shadowOf(splicing).receiveResult(tap(splicing, R.id.button1), Activity.RESULT_OK, new Intent().putStringArrayListExtra("imgList", new ArrayList<>(Arrays.asList(first))));
        assertEquals("请至少选择两张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(files, new File(App.getContext().getPicturesPath()).list().length);
    }

    @Test
    public void settingsOpenAboutFeedbackAndWallpapers() throws Exception {
        startHome();
        Activity settings = open(tap(home, R.id.qmui_topbar_item_left_back));
        assertEquals(SettingActivity.class.getName(), tap(home, R.id.qmui_topbar_item_left_back).getComponent().getClassName());
        Activity about = open(tap(settings, R.id.about));
        assertEquals("关于我们", ((QMUITopBarLayout) about.findViewById(R.id.topbar)).getTitleView().getText().toString());
        assertEquals("V1.3", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        about.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(about.isFinishing());
        Activity feedback = open(tap(settings, R.id.feedback));
        feedback.findViewById(R.id.submit).performClick();
        feedback.findViewById(R.id.submit).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("谢谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        FragmentActivity wallpapers = (FragmentActivity) open(tap(settings, R.id.bizhi));
        int[] radios = {R.id.radio1, R.id.radio2, R.id.radio3};
        Intent detail = null;
        for (int tab = 2; tab >= 0; tab--) {
            final int type = tab;
            wallpapers.findViewById(radios[tab]).performClick();
            idle();
            assertEquals(tab, ((ViewPager) wallpapers.findViewById(R.id.viewPager)).getCurrentItem());
            RecyclerView grid = (RecyclerView) wallpapers.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.requireArguments().getInt("type") == type).findFirst().get().getView();
            grid.getChildAt(1).performClick();
            detail = shadowOf(wallpapers).getNextStartedActivity();
            assertEquals(Arrays.asList("bizhi" + tab + "/1.png", "bizhi" + tab + "/2.png"), detail.getStringArrayListExtra("imgList"));
        }
        Activity viewer = open(detail);
        RecyclerView pages = viewer.findViewById(R.id.rvImage);
        assertEquals(1, ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());
        viewer.findViewById(R.id.back).performClick();
        wallpapers.findViewById(R.id.backButton).performClick();
        assertTrue(viewer.isFinishing() && wallpapers.isFinishing());
    }
}
