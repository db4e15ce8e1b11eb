package com.brabevio.huolhw.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevio.abc.module.ActivityHolder;
import com.brabevio.demo.base.app.FragmentContainerActivity;
import com.brabevio.demo.base.utils.ServiceRegistry;
import com.brabevio.huolhw.bill.feature.WaybillAndOrderFragment;
import com.brabevio.huolhw.bill.feature.order.OrderDetailFragment;
import com.brabevio.huolhw.bill.feature.waybill.WaybillDetailFragment;
import com.brabevio.huolhw.driver.AppHost;
import com.brabevio.huolhw.driver.R;
import com.brabevio.huolhw.homepage.HomeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yuyh.library.imgsel.ui.ISListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The bill screens of the seeded driver 13800000001: waybill 104 (arrived, order 1041 with one
 * goods row and up to 3 receipt photos). The tall screen shows the whole waybill list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BillScreensTest {

    @Test
    public void waybillDetailFromTheListAndEachGoodsRowOfAnOrder() throws Exception {
        HomeActivity home = signInAndListWaybills();
        // Tapping the destination opens that waybill's detail page.
        AppHost.click(home, "宁波北仑站");

        final Activity detail = AppHost.follow(FragmentContainerActivity.class);
        assertEquals(WaybillDetailFragment.class.getName(), detail.getIntent().getStringExtra("FragmentClass"));
        AppHost.waitUntil("the waybill", () -> shows(detail, "运单编号: YD202505200004"));
        assertTrue(shows(detail, "上海浦东站 → 宁波北仑站"));
        assertTrue(shows(detail, "状态: 已到货"));

        // Waybill 103's first order carries two goods; each row shows its own.
        Bundle bundle = new Bundle();
        bundle.putString("id", "103");
        bundle.putString("type", "2");
        // Opened through the bill module's service, not from the list: waybill 103 is not the one
        // tapped above.
        ServiceRegistry.getService("bill").navigate("bill", "bill_detail", new ActivityHolder(home), -1, bundle);
        final Activity bill = AppHost.follow(FragmentContainerActivity.class);
        AppHost.waitUntil("the bill", () -> shows(bill, "DD202506100031"));
        AppHost.click(bill, "订单详情");
        final Activity order = AppHost.follow(FragmentContainerActivity.class);
        AppHost.waitUntil("the order", () -> shows(order, "订单编号: DD202506100031"));
        ViewGroup goods = order.findViewById(R.id.view_goods);
        // One row for each goods item of the order, in order.
        assertEquals(2, goods.getChildCount());
        assertEquals("饮料", text(goods.getChildAt(0), R.id.tv_goodsName));
        assertEquals("60件", text(goods.getChildAt(0), R.id.tv_goods_count));
        assertEquals("零食", text(goods.getChildAt(1), R.id.tv_goodsName));
        assertEquals("30件", text(goods.getChildAt(1), R.id.tv_goods_count));
    }

    @Test
    public void billDetailOrderGoodsAndReturnReceiptUpload() throws Exception {
        HomeActivity home = signInAndListWaybills();
        // The arrived waybill's 回单 button opens its bill detail on the orders tab.
        View card = AppHost.findByText(home.getWindow().getDecorView(), "宁波北仑站");
        // Climbs to the list's direct child, the whole card, so the 回单 found is this waybill's
        // button and not another card's.
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        tap(card, "回单");
        final Activity bill = AppHost.follow(FragmentContainerActivity.class);
        assertEquals(WaybillAndOrderFragment.class.getName(), bill.getIntent().getStringExtra("FragmentClass"));
        AppHost.waitUntil("the bill and its orders", () -> shows(bill, "运单编号: YD202505200004") && shows(bill, "上传回单"));
        assertTrue(shows(bill, "DD202505200041"));

        AppHost.click(bill, "订单详情");
        final Activity order = AppHost.follow(FragmentContainerActivity.class);
        assertEquals(OrderDetailFragment.class.getName(), order.getIntent().getStringExtra("FragmentClass"));
        AppHost.waitUntil("the order", () -> shows(order, "订单编号: DD202505200041"));
        View page = order.getWindow().getDecorView();
        assertEquals("上海浦东站", text(page, R.id.tv_from));
        assertEquals("宁波北仑站", text(page, R.id.tv_to));
        assertEquals("韩先生", text(page, R.id.tv_receive_name));
        assertEquals("13922220004", text(page, R.id.tv_receive_phone));
        assertEquals("宁波市北仑区明州路2号", text(page, R.id.tv_address));
        assertEquals("3份", text(page, R.id.tv_report_count));
        assertEquals("签字盖章，拍照上传", text(page, R.id.tv_report));
        // Each goods row's remark shows the order's business type.
        assertEquals("整车", text(((ViewGroup) order.findViewById(R.id.view_goods)).getChildAt(0), R.id.tv_goods_remark));
        for (String text : new String[]{"显示器", "木箱", "4方", "20件", "500kg", "送货"}) {
            assertTrue(text, shows(order, text));
        }

        // Two pictures on the device for the image selector.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // DCIM may not exist yet on this device.
        dcim.mkdirs();
        for (String name : new String[]{"receipt1.jpg", "receipt2.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dcim, name))) {
                // Real JPEG bytes, so the selector can read the files as images.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        AppHost.click(bill, "上传回单");
        // The controller is kept so the upload page can be paused while the selector runs and
        // resumed afterwards to take its result.
        ActivityController<FragmentContainerActivity> uploadController = followController(FragmentContainerActivity.class);
        final Activity first = uploadController.get();
        final ViewGroup firstBox = first.findViewById(R.id.view_image_box);
        // No receipt yet: only the add tile.
        AppHost.waitUntil("the receipt page", () -> firstBox.getChildCount() == 1);

        AppHost.click(first, "+");
        ActivityController<ISListActivity> pickerController = followController(ISListActivity.class);
        uploadController.pause().stop();
        ISListActivity picker = pickerController.get();
        pick(picker, "receipt1.jpg");
        pick(picker, "receipt2.jpg");
        // Two picked out of the three photos the order allows.
        AppHost.click(picker, "确定(2/3)");
        assertTrue(picker.isFinishing());
        // The selector's result is handed back by hand, because these activities were built
        // separately.
        shadowOf(first).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        pickerController.pause().stop().destroy();
        // Resumed, the page handles the result: two photo tiles plus the add tile make 3 children.
        uploadController.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, firstBox.getChildCount());
        // Made again (a rotation), the page keeps the two picked photos after the server's reload.
        uploadController.recreate();
        final Activity upload = uploadController.get();
        final ViewGroup box = upload.findViewById(R.id.view_image_box);
        // Two photo tiles and the add tile; the first photo is removed again.
        AppHost.waitUntil("the reload", () -> box.getChildCount() == 3);
        // The same 550 ms wait that tap makes before a click.
        Thread.sleep(550);
        box.getChildAt(0).findViewById(R.id.iv_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, box.getChildCount());

        ((EditText) upload.findViewById(R.id.edit_return_order_remark)).setText("货物完好");
        assertTrue(shows(upload, "4/120"));
        // The picked photo gone by the time of uploading: nothing is sent, the page says so.
        File kept = new File((String) box.getChildAt(0).getTag());
        File aside = new File(kept.getPath() + ".gone");
        // Moved aside rather than deleted, so it can be put back for the second attempt.
        assertTrue(kept.renameTo(aside));
        AppHost.click(upload, "上传");
        AppHost.waitUntil("the failure", () -> ShadowToast.showedToast("回单上传失败"));
        // Back in place before the second upload.
        assertTrue(aside.renameTo(kept));
        AppHost.click(upload, "上传");
        AppHost.waitUntil("the upload", () -> ShadowDialog.getLatestDialog() != null
                && AppHost.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "回单上传成功") != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("回单上传成功", ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());

        JsonObject receipt = backSendPage("1041");
        assertEquals("货物完好", receipt.getAsJsonObject("singin").get("remark").getAsString());
        JsonArray files = receipt.getAsJsonArray("orderSigninFiles");
        // One file only, because the first photo was removed before uploading.
        assertEquals(1, files.size());
        String path = files.get(0).getAsJsonObject().get("reportFilePath").getAsString();
        HttpURLConnection photo = (HttpURLConnection) new URL(AppHost.server().baseUrl() + path).openConnection();
        assertEquals(200, photo.getResponseCode());

        // The page reloads what the server holds: the uploaded photo and the add tile.
        AppHost.waitUntil("the reload", () -> box.getChildCount() == 2 && !(box.getChildAt(0).getTag() instanceof String));
        tap(dialog.getWindow().getDecorView(), "完成");
        assertFalse(dialog.isShowing());
        assertTrue(upload.isFinishing());
    }

    private static HomeActivity signInAndListWaybills() throws Exception {
        final HomeActivity home = AppHost.signIn("13800000001", "driver01");
        AppHost.waitUntil("the waybills", () -> shows(home, "宁波北仑站"));
        return home;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean shows(Activity activity, String text) {
        return AppHost.findByText(activity.getWindow().getDecorView(), text) != null;
    }

    /** As AppHost.click, within one view (a list card, a dialog). */
    private static void tap(View root, String text) throws InterruptedException {
        // Waits before the click, as AppHost.click does.
        Thread.sleep(550);
        View view = AppHost.findByText(root, text);
        assertNotNull(text, view);
        // The text usually sits in a child view; the click goes to the nearest ancestor with a
        // listener, or to the top view if none has one.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the selector's row showing the name. */
    private static void pick(Activity picker, String name) {
        View row = AppHost.findByText(picker.getWindow().getDecorView(), name);
        assertNotNull(name, row);
        // The row found by its text must be a direct child of the ListView, or this cast fails.
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        // performItemClick reaches the list's item listener, which a click on the row view itself
        // would not.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As AppHost.follow, keeping the controller so the page can be paused and resumed around a child. */
    private static <T extends Activity> ActivityController<T> followController(Class<T> expected) throws Exception {
        final Intent[] next = new Intent[1];
        AppHost.waitUntil("an activity start", () -> {
            // getNextStartedActivity takes the intent off the queue, so each start is followed
            // only once.
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        });
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        // No activity is started for a startActivity call here; the page is built from the
        // captured intent.
        return Robolectric.buildActivity(expected, next[0]).setup();
    }

    /** The order's receipt as the server holds it, read with a session of its own. */
    private static JsonObject backSendPage(String orderId) throws Exception {
        // A separate sign-in, so the check does not rely on the app's own session.
        String cookie = AppHost.session("13800000001", "driver01");
        return JsonParser.parseString(AppHost.postAs(cookie, "/v1/appdriver/backsendpage", "orderid", orderId))
                .getAsJsonObject().getAsJsonObject("message");
    }
}
