/*
 * Robolectric tests drive the app through its screens. Each test starts the launcher activity,
 * taps views, answers the recorded requests with receiveResult, and opens the started intents as
 * real activities. Pictures are written as PNG noise into the public Pictures folder so the picker
 * and editors read real files. Saved output is found again through the path that the last toast
 * shows. The main looper is idled after every open and tap so that posted work and lifecycle
 * changes finish before the asserts run.
 */
package com.zenleria.editty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.os.Environment;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.*;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenleria.editty.activty.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.io.*;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private App app;
    private Activity home;

    @Before
    public void startHome() throws Exception {
        // App.getContext gives the running application, which the first test checks is
        // Robolectric's.
        app = App.getContext();
        // The launch intent names the launcher activity, so home is whatever the manifest marks as
        // the main entry.
        home = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity open(Intent intent) throws Exception {
        // The class comes from the intent's component name, so any recorded intent can be turned
        // into a running activity; setup drives it through to resumed and visible.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        idle();
        return activity;
    }

    // Returns the intent of the screen that the tap starts, if any.
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        // Robolectric records started intents instead of starting them; getNextStartedActivity
        // removes and returns the next recorded one, or gives null if the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent imgList(String... paths) {
        return new Intent().putStringArrayListExtra("imgList", new ArrayList<>(Arrays.asList(paths)));
    }

    // The home screen's tool gets these paths from its picker; returns the screen they open.
    private Activity pick(int tool, String... paths) throws Exception {
        // Tapping the tool records the picker request. Answering that request with RESULT_OK and
        // the paths makes home start the editor, whose intent is then opened.
        shadowOf(home).receiveResult(tap(home, tool), Activity.RESULT_OK, imgList(paths));
        return open(shadowOf(home).getNextStartedActivity());
    }

    private static void write(Bitmap bitmap, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    // A picture of black and white noise in the public Pictures folder.
    private static String picture(String name, int width, int height) throws Exception {
        int[] pixels = new int[width * height];
        // Seed 1 gives every picture the same pattern, so runs repeat exactly.
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) pixels[i] = random.nextBoolean() ? Color.WHITE : Color.BLACK;
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        write(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888), file);
        return file.getPath();
    }

    // Taps the buttons, then decodes the picture whose path the last toast shows.
    private static Bitmap saved(Activity activity, int... buttons) {
        for (int button : buttons) activity.findViewById(button).performClick();
        // Relies on savePicture toasting the file path on success; a failed save toasts a message,
        // and decodeFile then gives null.
        return BitmapFactory.decodeFile(toast());
    }

    private static String size(Bitmap bitmap) {
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    @Test
    public void startsTheLauncherScreenAndWritesIt() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), app);
        // The pictures folder ends in the app name resource.
        assertTrue(app.getPicturesPath().endsWith("/" + app.getString(R.string.app_name)));
        // The banner is hidden, because AdManager's visibility starts false.
        assertEquals(View.GONE, home.findViewById(R.id.adContainer).getVisibility());
        View screen = home.getWindow().getDecorView();
        // The screen is drawn into a bitmap and written under target for a person to look at;
        // nothing asserts its content.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        write(bitmap, png);
        System.out.println("The launcher screen is in " + png.getAbsolutePath());
        // The generated data-binding mapper has to report exactly two dependency mappers.
        assertEquals(2, new DataBinderMapperImpl().collectDependencies().size());
    }

    @Test
    public void imageEditAndMosaicOpenOnePickedPicture() throws Exception {
        String older = picture("older.png", 8, 8);
        // Dating older.png at 1000 ms puts it after newer.png in the newest-first grid, so it
        // becomes child 1.
        new File(older).setLastModified(1000);
        picture("newer.png", 8, 8);
        for (int tool : new int[]{R.id.imageEditButton, R.id.mosaicButton}) {
            Intent request = tap(home, tool);
            // Both tools ask the picker for a single picture.
            assertEquals(1, request.getIntExtra("maxCount", 0));
            // A cancelled pick opens nothing.
            shadowOf(home).receiveResult(request, Activity.RESULT_CANCELED, null);
            assertNull(shadowOf(home).getNextStartedActivity());
            Activity picker = open(tap(home, tool));
            RecyclerView grid = picker.findViewById(R.id.rvPictures);
            // Confirming with nothing chosen starts nothing and keeps the picker open, only
            // toasting.
            assertNull(tap(picker, R.id.submit));
            assertEquals("请选择图片", toast());
            // Child 1 is older.png; tapping child 0 next hits the limit of one and leaves
            // older.png selected.
            grid.getChildAt(1).performClick();
            grid.getChildAt(0).performClick();
            assertEquals("最多选择1张图片", toast());
            picker.findViewById(R.id.submit).performClick();
            // The picker's own result intent is fed back to home, which has to open the matching
            // editor on the chosen path.
            shadowOf(home).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
            Intent editor = shadowOf(home).getNextStartedActivity();
            assertEquals((tool == R.id.mosaicButton ? MosaicActivity.class : ImgEditActivity.class).getName(), editor.getComponent().getClassName());
            assertEquals(older, editor.getStringExtra("path"));
        }
    }

    @Test
    public void cameraNeedsPermissionsThenItsPhotoOpensInTheEditor() throws Exception {
        // Without granted permissions, the camera button only toasts.
        assertNull(tap(home, R.id.cameraButton));
        assertEquals("未获取到相关权限，此功能无法使用", toast());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Intent request = tap(home, R.id.cameraButton);
        Activity camera = open(request);
        camera.findViewById(R.id.captureButton).performClick();
        String path = shadowOf(camera).getResultIntent().getStringExtra("path");
        // The capture is saved in the pictures folder under an IMG_ name with a .jpg extension.
        assertTrue(path.startsWith(app.getPicturesPath() + "/IMG_") && path.endsWith(".jpg"));
        // The pixel is kept so the capture after switching cameras can be compared against it; the
        // two captures have to differ.
        int backColour = BitmapFactory.decodeFile(path).getPixel(5, 5);
        camera.findViewById(R.id.switchButton).performClick();
        camera.findViewById(R.id.captureButton).performClick();
        assertNotEquals(backColour, BitmapFactory.decodeFile(shadowOf(camera).getResultIntent().getStringExtra("path")).getPixel(5, 5));
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("path", path));
        // Home forwards the returned path to the editor it starts.
        assertEquals(path, shadowOf(home).getNextStartedActivity().getStringExtra("path"));
        Activity second = open(tap(home, R.id.cameraButton));
        second.findViewById(R.id.backButton).performClick();
        // The back button closes the camera screen without setting a result.
        assertTrue(second.isFinishing() && shadowOf(second).getResultIntent() == null);
    }

    @Test
    public void editorRotatesMosaicBlocksAndBadPathsClose() throws Exception {
        // Rotating a 30x20 picture has to give 20x30; button1 applies the operation and button2
        // saves.
        assertEquals("20x30", size(saved(pick(R.id.imageEditButton, picture("wide.png", 30, 20)), R.id.button1, R.id.button2)));
        Bitmap mosaic = saved(pick(R.id.mosaicButton, picture("square.png", 160, 160)), R.id.button1, R.id.button2);
        // With a 160x160 picture the block size is 10, so (x+2, y+2) and (x+7, y+7) fall in the
        // same block and have to match. The delta of 40 allows for JPEG error on black-and-white
        // noise.
        for (int x = 0; x < 160; x += 10) {
            for (int y = 0; y < 160; y += 10) {
                assertEquals(Color.red(mosaic.getPixel(x + 2, y + 2)), Color.red(mosaic.getPixel(x + 7, y + 7)), 40);
            }
        }
        // A path that does not decode makes the editor finish in initViews and toast.
        assertTrue(pick(R.id.imageEditButton, "/none.jpg").isFinishing());
        assertEquals("图片无法打开", toast());
    }

    @Test
    public void splicingJoinsPicturesEachWay() throws Exception {
        Activity splicing = open(tap(home, R.id.splicingButton));
        // Home still starts the splicing screen on a second tap.
        assertNotNull(tap(home, R.id.splicingButton));
        String first = picture("first.png", 30, 20), second = picture("second.png", 60, 20);
        for (int button : new int[]{R.id.button1, R.id.button2}) {
            Intent picker = tap(splicing, button);
            assertEquals(9, picker.getIntExtra("maxCount", 0));
            shadowOf(splicing).receiveResult(picker, Activity.RESULT_OK, imgList(first, second));
            // Matches the join example: 30x20 above 60x20 scaled to width 30 gives 30x30, and side
            // by side gives 90x20. saved with no buttons only reads the toast that splice left.
            assertEquals(button == R.id.button1 ? "30x30" : "90x20", size(saved(splicing)));
        }
        // A single picture is refused before saving, so the folder's file count stays the same.
        int files = new File(app.getPicturesPath()).list().length;
        shadowOf(splicing).receiveResult(tap(splicing, R.id.button1), Activity.RESULT_OK, imgList(first));
        assertEquals("请至少选择两张图片", toast());
        assertEquals(files, new File(app.getPicturesPath()).list().length);
    }

    @Test
    public void settingsOpenAboutFeedbackAndWallpapers() throws Exception {
        // On home, the left top-bar button opens SettingActivity instead of closing the screen.
        Activity settings = open(tap(home, R.id.qmui_topbar_item_left_back));
        assertEquals(SettingActivity.class.getName(), tap(home, R.id.qmui_topbar_item_left_back).getComponent().getClassName());
        Activity about = open(tap(settings, R.id.about));
        assertEquals("关于我们", ((QMUITopBarLayout) about.findViewById(R.id.topbar)).getTitleView().getText().toString());
        assertEquals("V1.3", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        about.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        Activity feedback = open(tap(settings, R.id.feedback));
        feedback.findViewById(R.id.submit).performClick();
        feedback.findViewById(R.id.submit).performClick();
        // The second submit has to show no further toast.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("谢谢您的反馈", toast());
        FragmentActivity wallpapers = (FragmentActivity) open(tap(settings, R.id.bizhi));
        int[] radios = {R.id.radio1, R.id.radio2, R.id.radio3};
        Intent detail = null;
        // Starting from the last tab, each click moves to a page other than the current one,
        // ending back on tab 0.
        for (int tab = 2; tab >= 0; tab--) {
            wallpapers.findViewById(radios[tab]).performClick();
            idle();
            assertEquals(tab, ((ViewPager) wallpapers.findViewById(R.id.viewPager)).getCurrentItem());
            ((ViewGroup) wallpapers.getSupportFragmentManager().getFragments().get(tab).getView()).getChildAt(1).performClick();
            detail = shadowOf(wallpapers).getNextStartedActivity();
            assertEquals("[bizhi" + tab + "/1.png, bizhi" + tab + "/2.png]", detail.getStringArrayListExtra("imgList").toString());
        }
        Activity viewer = open(detail);
        // The viewer opens at the tapped position, 1, taken from the last pass on tab 0.
        assertEquals(1, ((LinearLayoutManager) ((RecyclerView) viewer.findViewById(R.id.rvImage)).getLayoutManager()).findFirstVisibleItemPosition());
        viewer.findViewById(R.id.back).performClick();
        wallpapers.findViewById(R.id.backButton).performClick();
        // Every back control has to finish its own screen.
        assertTrue(about.isFinishing() && feedback.isFinishing() && viewer.isFinishing() && wallpapers.isFinishing());
    }
}
