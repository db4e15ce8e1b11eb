package com.brabevio.huolhw.party.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brabevio.demo.base.app.FragmentContainerActivity;
import com.brabevio.huolhw.driver.AppHost;
import com.brabevio.huolhw.driver.R;
import com.brabevio.huolhw.homepage.HomeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yuyh.library.imgsel.ui.ISListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The user info and car info pages, opened from the Mine tab against the server stand-in: the
 * profile shown, pictures picked from the album (the picture list) and the camera, the entries
 * checked, and what the server holds after submitting.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileScreensTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Gets the server up before any test registers an account.
        AppHost.server();
        // FileProvider keeps the folders of the first app it served in a static cache; each
        // test's app has folders of its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, hence the forced access. The lookup by name throws
        // NoSuchFieldException if the library names it otherwise.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void userInfoShowsTheProfileAndSubmitsEditsWithBothPictures() throws Exception {
        AppHost.register("13922220001", "prof01");
        String session = AppHost.session("13922220001", "prof01");
        // The profile is seeded through the API, so the page has something to show on opening.
        call(session, "/v1/appdriver/user/editprofile", "username", "张三", "idnumber", "110105194912310029",
                "carcompany", "顺路物流", "carlinkmantel", "02188886666");
        ActivityController<FragmentContainerActivity> page = openFromMineTab("13922220001", "prof01", "个人信息");
        assertEquals(UserInfoFragment.class.getName(), page.getIntent().getStringExtra("FragmentClass"));
        final View root = page.get().getWindow().getDecorView();
        waitForText(root, R.id.ev_username, "张三");
        assertEquals("110105194912310029", text(root, R.id.ev_idcard));
        assertEquals("顺路物流", text(root, R.id.ev_company_name));
        assertEquals("02188886666", text(root, R.id.ev_company_phone));

        // a wrong check digit is refused before anything is sent
        ((EditText) root.findViewById(R.id.ev_idcard)).setText("110105194912310021");
        // The check character comes from the first 17 digits. With the usual weights they sum to
        // 167, and 167 mod 11 = 2 maps to X. So ...0021 is refused here, and ...002X is accepted
        // below.
        AppHost.click(page.get(), "提交");
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        // Nothing was sent: the server still holds the seeded number.
        assertEquals("110105194912310029", profile(session).get("idnumber").getAsString());

        pauseTwice(page, ((UserInfoFragment) page.get().getFragmentManager().findFragmentById(android.R.id.content)).serviceConnection);

        // Placed in DCIM, where the album list looks for pictures.
        File head = picture("head.jpg", Color.RED);
        pickFromAlbum(page, R.id.iv_head, head);
        pickWithCamera(page, R.id.iv_photo, Color.BLUE);
        ((EditText) root.findViewById(R.id.ev_username)).setText("李四");
        ((EditText) root.findViewById(R.id.ev_idcard)).setText("11010519491231002X");
        ((EditText) root.findViewById(R.id.ev_company_phone)).setText("02155554444");
        // a picked picture gone by the time of submitting: nothing is sent, the page says so
        assertTrue(head.delete());
        AppHost.click(page.get(), "提交");
        waitForToast("更新资料失败");
        // Written again at the same path, so the next submit finds it.
        picture("head.jpg", Color.RED);
        // The failed submit sent none of the fields, not even the new name.
        assertEquals("张三", profile(session).get("username").getAsString());
        AppHost.click(page.get(), "提交");
        // the page reads the profile back and shows the stored avatar
        AppHost.waitUntil("the stored avatar", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The page puts the shown image's path in the content description. String.valueOf
                // turns a missing one into "null".
                return String.valueOf(root.findViewById(R.id.iv_head).getContentDescription()).contains("/upload/");
            }
        });
        assertEquals("更新资料成功", ShadowToast.getTextOfLatestToast());

        JsonObject stored = profile(session);
        assertEquals("李四", stored.get("username").getAsString());
        assertEquals("11010519491231002X", stored.get("idnumber").getAsString());
        assertEquals("顺路物流", stored.get("carcompany").getAsString());
        assertEquals("02155554444", stored.get("carlinkmantel").getAsString());
        assertUploaded(stored.get("touxiang_path").getAsString(), Color.RED);
        assertUploaded(stored.get("zhaopian_path").getAsString(), Color.BLUE);
    }

    @Test
    public void carInfoTakesTypeAndSizeFromTheListsAndRefusesABadPlate() throws Exception {
        AppHost.register("13922220002", "prof02");
        String session = AppHost.session("13922220002", "prof02");
        call(session, "/v1/appdriver/user/editcarprofile", "carnum", "沪A12345", "carmodel", "高栏",
                "carlenth", "4.2", "carwidth", "1.9", "carheight", "1.8", "carload", "8");
        ActivityController<FragmentContainerActivity> page = openFromMineTab("13922220002", "prof02", "车辆信息");
        assertEquals(CarInfoFragment.class.getName(), page.getIntent().getStringExtra("FragmentClass"));
        View root = page.get().getWindow().getDecorView();
        waitForText(root, R.id.edit_car_number, "沪A12345");
        assertEquals("高栏", text(root, R.id.edit_car_type));
        // Shown as length*width*height plus "米". The server keeps only the numbers (see carsize
        // below).
        assertEquals("4.2*1.9*1.8米", text(root, R.id.edit_car_size));
        assertEquals("8", text(root, R.id.edit_car_load));
        pauseTwice(page, ((CarInfoFragment) page.get().getFragmentManager().findFragmentById(android.R.id.content)).serviceConnection);

        chooseOption(page, R.id.edit_car_type, "厢式");
        assertEquals("厢式", text(root, R.id.edit_car_type));
        chooseOption(page, R.id.edit_car_size, "6.2*2.0*2.0");
        assertEquals("6.2*2.0*2.0米", text(root, R.id.edit_car_size));
        // "自定义" opens the custom size page; its result is the size sent
        chooseOption(page, R.id.edit_car_size, "自定义");
        ActivityController<FragmentContainerActivity> custom = follow(page, FragmentContainerActivity.class);
        assertEquals(CustomCarSizeFragment.class.getName(), custom.getIntent().getStringExtra("FragmentClass"));
        View customRoot = custom.get().getWindow().getDecorView();
        ((EditText) customRoot.findViewById(R.id.edit_car_length)).setText("13");
        ((EditText) customRoot.findViewById(R.id.edit_car_width)).setText("3");
        ((EditText) customRoot.findViewById(R.id.edit_car_height)).setText("4");
        AppHost.click(custom.get(), "保存");
        // Delivers the custom page's result. The size field then shows the numbers as typed, with
        // no decimals added.
        backFrom(custom, page);
        assertEquals("13*3*4米", text(root, R.id.edit_car_size));

        File carPhoto = pickWithCamera(page, R.id.ll_upload_car_photo, Color.GREEN);
        // The car photo view shows only once a photo is taken.
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_car_photo).getVisibility());
        ((EditText) root.findViewById(R.id.edit_car_load)).setText("12.5");
        ((EditText) root.findViewById(R.id.edit_car_number)).setText("京AABCDE");
        AppHost.click(page.get(), "提交");
        assertEquals("请输入正确的车牌号!", ShadowToast.getTextOfLatestToast());
        // A refused plate sends nothing; the seeded plate remains.
        assertEquals("沪A12345", profile(session).get("carnum").getAsString());

        ((EditText) root.findViewById(R.id.edit_car_number)).setText("京B12345");
        // the photo gone by the time of submitting: nothing is sent, the page says so
        assertTrue(carPhoto.delete());
        AppHost.click(page.get(), "提交");
        waitForToast("更新资料失败");
        assertEquals("沪A12345", profile(session).get("carnum").getAsString());
        // Same path as before, so the page's record of the photo finds it again.
        try (OutputStream out = new FileOutputStream(carPhoto)) {
            bitmap(Color.GREEN).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AppHost.click(page.get(), "提交");
        AppHost.waitUntil("the reply", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "更新资料成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        JsonObject stored = profile(session);
        assertEquals("京B12345", stored.get("carnum").getAsString());
        assertEquals("厢式", stored.get("carmodel").getAsString());
        assertEquals("13*3*4", stored.get("carsize").getAsString());
        assertEquals("12.5", stored.get("carload").getAsString());
        assertUploaded(stored.get("carphoto_path").getAsString(), Color.GREEN);
    }

    /** Paused again before its delayed resume binds CommService anew, the page unbinds it once. */
    private void pauseTwice(ActivityController<FragmentContainerActivity> page, ServiceConnection connection) {
        // The connection may already be in the list from earlier, so occurrences are counted
        // rather than checked for presence.
        int unbinds = Collections.frequency(shadowOf(app).getUnboundServiceConnections(), connection);
        // With no idling between these calls, the delayed resume's bind never runs. Exactly one
        // more unbind is expected.
        page.pause().resume().pause();
        assertEquals(unbinds + 1, Collections.frequency(shadowOf(app).getUnboundServiceConnections(), connection));
        page.resume();
        // Lets the resume's rebind run, since picking pictures later goes through CommService.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in, taps the entry on the Mine tab and starts the page it opens. */
    private ActivityController<FragmentContainerActivity> openFromMineTab(String phone, String password, String entry) throws Exception {
        HomeActivity home = AppHost.signIn(phone, password);
        home.selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.click(home, entry);
        // The home page has no controller here, so nothing below is paused.
        return follow(null, FragmentContainerActivity.class);
    }

    /** The next started activity, started as Android would: the page below pauses and stops. */
    private <T extends Activity> ActivityController<T> follow(ActivityController<?> below, final Class<T> type) throws Exception {
        final Intent[] next = new Intent[1];
        AppHost.waitUntil("the start of " + type.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Consumes the start, so each start is followed only once.
                next[0] = shadowOf(app).getNextStartedActivity();
                return next[0] != null;
            }
        });
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        if (below != null) {
            // The page below pauses and stops before the new one is created, as on a device.
            below.pause().stop();
        }
        // setup() takes the new activity through create, start and resume, up to visible.
        ActivityController<T> started = Robolectric.buildActivity(type, next[0]).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    /** The finished child goes away and its result reaches the page below, which resumes. */
    private void backFrom(ActivityController<? extends Activity> child, ActivityController<? extends Activity> below) {
        ShadowActivity finished = shadowOf(child.get());
        assertTrue(child.get().isFinishing());
        // Order as on a device: the child pauses, the page below gets the result and resumes, and
        // only then does the child stop and get destroyed.
        child.pause();
        returnTo(below, child.getIntent(), finished.getResultCode(), finished.getResultIntent());
        child.stop().destroy();
    }

    private void returnTo(ActivityController<? extends Activity> below, Intent request, int resultCode, Intent data) {
        // The result arrives before start and resume, so the page has it by the time it resumes.
        shadowOf(below.get()).receiveResult(request, resultCode, data);
        below.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, which asks CommService for a picture; returns the picker sheet's view. */
    private View openPicker(ActivityController<FragmentContainerActivity> page, int viewId) throws Exception {
        Thread.sleep(550);
        page.get().findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker sheet is a support DialogFragment tagged "ImgSel".
        DialogFragment sheet = (DialogFragment) page.get().getSupportFragmentManager().findFragmentByTag("ImgSel");
        assertNotNull("no picture picker", sheet);
        return sheet.getDialog().getWindow().getDecorView();
    }

    private void pickFromAlbum(ActivityController<FragmentContainerActivity> page, int viewId, File picture) throws Exception {
        AppHost.findByText(openPicker(page, viewId), "从相册选择").performClick();
        ActivityController<ISListActivity> list = follow(page, ISListActivity.class);
        View item = AppHost.findByText(list.get().getWindow().getDecorView(), picture.getName());
        // The item found by file name sits directly in the ListView. Its position comes from the
        // view.
        ListView listView = (ListView) item.getParent();
        listView.performItemClick(item, listView.getPositionForView(item), 0);
        // The label counts the chosen pictures against the limit: 1 of 1.
        AppHost.click(list.get(), "确定(1/1)");
        backFrom(list, page);
    }

    /** The camera app writes its photo where the capture intent asks and reports RESULT_OK. */
    private File pickWithCamera(ActivityController<FragmentContainerActivity> page, int viewId, int color) throws Exception {
        // With the permission granted, "拍照" goes straight to the capture intent without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AppHost.findByText(openPicker(page, viewId), "拍照").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent capture = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The page stays stopped while the camera app is in front.
        page.pause().stop();
        // The output names a file under the FileProvider's "files" root (res/xml/file_paths.xml),
        // the app's files folder; the camera app writes the photo there.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("files", output.getPathSegments().get(0));
        // An output path of "/files/a.jpg" gives getFilesDir()/a.jpg.
        File photo = new File(app.getFilesDir(), output.getPath().substring("/files/".length()));
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap(color).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera returns no data intent, so the page must read the file it named.
        returnTo(page, capture, Activity.RESULT_OK, null);
        return photo;
    }

    private void chooseOption(ActivityController<FragmentContainerActivity> page, int fieldId, String option) throws Exception {
        Thread.sleep(550);
        page.get().findViewById(fieldId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        // The popup has no real window, so nothing lays it out. The RecyclerView creates item
        // views only once laid out, so without this findByText finds no option.
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 720, 1280);
        RecyclerView list = content.findViewById(R.id.recycler_view);
        AppHost.findByText(list, option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture of one colour in the device's DCIM folder, where the picture list looks. */
    private static File picture(String name, int color) throws Exception {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The folder may not exist on a fresh test device.
        dcim.mkdirs();
        File file = new File(dcim, name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap(color).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static Bitmap bitmap(int color) {
        // Width 64 and the centre pixel (32, 24) are what assertUploaded checks.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** The server holds an image of the picked picture's size and colour at the path. */
    private static void assertUploaded(String path, int color) throws Exception {
        assertTrue(path, path.startsWith("/upload/"));
        byte[] data = get(path);
        Bitmap stored = BitmapFactory.decodeByteArray(data, 0, data.length);
        assertNotNull(path, stored);
        assertEquals(64, stored.getWidth());
        int pixel = stored.getPixel(32, 24);
        // JPEG is lossy, so each channel may differ by up to 39.
        assertTrue(Math.abs(Color.red(pixel) - Color.red(color)) < 40 && Math.abs(Color.green(pixel) - Color.green(color)) < 40
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 40);
    }

    /**
     * Unlike PartyAccountTest's helper, this checks only the latest toast.
     */
    private static void waitForToast(final String text) throws Exception {
        AppHost.waitUntil("the toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static void waitForText(final View root, final int id, final String text) throws Exception {
        AppHost.waitUntil("the field showing " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(text(root, id));
            }
        });
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // The server as another device signed in to the same account sees it.

    private static JsonObject profile(String session) throws Exception {
        // The profile fields sit under "message".
        return call(session, "/v1/appdriver/user/profile").getAsJsonObject("message");
    }

    private static JsonObject call(String session, String path, String... namesAndValues) throws Exception {
        JsonObject reply = JsonParser.parseString(AppHost.postAs(session, path, namesAndValues)).getAsJsonObject();
        // Fails with the whole reply as the message whenever the status is not "OK".
        assertEquals(reply.toString(), "OK", reply.get("status").getAsString());
        return reply;
    }

    private static byte[] get(String path) throws Exception {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        // Reads the raw bytes from the server's base URL plus the path, until end of stream.
        try (InputStream in = new URL(AppHost.server().baseUrl() + path).openStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                data.write(buffer, 0, n);
            }
        }
        return data.toByteArray();
    }
}
