package com.brabevio.huolhw.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brabevio.demo.base.components.RefreshRecyclerView;
import com.brabevio.demo.base.components.picker.PickerView;
import com.brabevio.huolhw.base.cache.UserSession;
import com.brabevio.huolhw.base.feature.webview.WebViewManager;
import com.brabevio.huolhw.bill.feature.WaybillAndOrderFragment;
import com.brabevio.huolhw.bill.feature.waybill.WaybillDetailFragment;
import com.brabevio.huolhw.driver.AppHost;
import com.brabevio.huolhw.driver.R;
import com.brabevio.demo.base.app.FragmentContainerActivity;
import com.brabevio.huolhw.party.feature.AboutUsFragment;
import com.brabevio.huolhw.party.feature.AdviseFeedBackFragment;
import com.brabevio.huolhw.party.feature.CarInfoFragment;
import com.brabevio.huolhw.party.feature.LoginFragment;
import com.brabevio.huolhw.party.feature.UserInfoFragment;
import com.brabevio.huolhw.party.feature.passwd.ChangePasswordFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.Callable;

/**
 * The four home tabs, signed in as the seeded driver 13800000003: 14 waybills (301 on the way,
 * 302 new, 311 settled, 312 partly settled, 313 delivered and not settled), newest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HomeTabsTest {

    private static final String PHONE = "13800000003";
    private static final String PASSWORD = "driver03";

    @Test
    public void waybillsPageOnScrollAndTheCardButtonMovesTheStatusOnTheServer() throws Exception {
        HomeActivity home = AppHost.signIn(PHONE, PASSWORD);
        final RecyclerView rows = rows(home, "tag0");
        // The first page replaces the skeleton: ten waybills, 301 (on its way) on top.
        AppHost.waitUntil("the first page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppHost.findByText(rows, "13922223301") != null;
            }
        });
        // The first page holds ten of the 14 waybills.
        assertEquals(10, rows.getAdapter().getItemCount());

        // Scrolling to the end asks for the second page: the last four waybills.
        rows.scrollBy(0, 100000);
        AppHost.waitUntil("the second page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                rows.scrollBy(0, 100000);
                return AppHost.findByText(rows, "13911113314") != null;
            }
        });

        // A delivered waybill's button opens its bill on the orders tab.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppHost.click(home, "回单");
        Intent bill = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WaybillAndOrderFragment.class.getName(), bill.getStringExtra("FragmentClass"));
        assertTrue(bill.getBooleanExtra("needMove", false));

        // 302 is the first new waybill: its button accepts it, status 1 -> 2.
        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", serverStatus("302"));
        AppHost.click(home, "接单");
        AppHost.waitUntil("the list reloaded with 302 accepted", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppHost.findByText(rows, "13911113302") != null;
            }
        });
        assertEquals("2", serverStatus("302"));

        // A row tap opens the waybill detail route with the waybill's id and type.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The tap lands on the phone text and climbs to the clickable row.
        AppHost.click(home, "13911113302");
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WaybillDetailFragment.class.getName(), detail.getStringExtra("FragmentClass"));
        assertEquals("302", detail.getStringExtra("id"));
        assertEquals("1", detail.getStringExtra("type"));
    }

    @Test
    public void settlementsListInBothTabsAndDetailOpensTheBill() throws Exception {
        HomeActivity home = AppHost.signIn(PHONE, PASSWORD);
        AppHost.click(home, "结算中心");

        // 运单列表: the settled waybills, with the settlement's date and amount.
        final RecyclerView settled = billRows(home, "1");
        AppHost.waitUntil("the settled waybills", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rowOf(settled, R.id.tv_no, "YD20250614311") != null && rowOf(settled, R.id.tv_no, "YD20250519312") != null;
            }
        });
        View row311 = rowOf(settled, R.id.tv_no, "YD20250614311");
        assertEquals("2025-06-30", text(row311, R.id.tv_time));
        assertEquals("400", text(row311, R.id.tv_bill_amount));

        // 运单结算: the delivered waybills with their settlement status.
        // A tab takes the tap itself (TabView.performClick), not through a click listener.
        Thread.sleep(550);
        ((View) AppHost.findByText(home.getWindow().getDecorView(), "运单结算").getParent()).performClick();
        final RecyclerView paying = billRows(home, "0");
        AppHost.waitUntil("the delivered waybills", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rowOf(paying, R.id.tv_from, "宁波北仑站") != null;
            }
        });
        assertEquals("已结算", text(rowOf(paying, R.id.tv_from, "南京江宁站"), R.id.tv_staus));
        assertEquals("部分结算", text(rowOf(paying, R.id.tv_from, "苏州工业园站"), R.id.tv_staus));
        assertEquals("待结算", text(rowOf(paying, R.id.tv_from, "宁波北仑站"), R.id.tv_staus));
        assertEquals("400", text(rowOf(paying, R.id.tv_from, "南京江宁站"), R.id.tv_bill_amount));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Thread.sleep(550);
        // Sleep first for the same 500 ms guard, since this tap bypasses AppHost.click.
        rowOf(paying, R.id.tv_from, "南京江宁站").findViewById(R.id.tv_detail).performClick();
        // Butterknife's debounce turns clicks back on in a post; let it run before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        Intent bill = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WaybillAndOrderFragment.class.getName(), bill.getStringExtra("FragmentClass"));
        assertEquals("311", bill.getStringExtra("id"));
    }

    @Test
    public void statisticsShowTheMonthTotalsAndTheChartOfTheChosenMonths() throws Exception {
        HomeActivity home = AppHost.signIn(PHONE, PASSWORD);
        final RecyclerView rows = rows(home, "tag0");
        // 301 arrives now, so this month has one waybill of 520.
        AppHost.waitUntil("the first page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppHost.findByText(rows, "到货确认") != null;
            }
        });
        AppHost.click(home, "到货确认");
        AppHost.waitUntil("301 arrived", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppHost.findByText(rows, "回单") != null;
            }
        });

        AppHost.click(home, "统计");
        final View page = home.getFragmentManager().findFragmentByTag("tag2").getView();
        AppHost.waitUntil("this month's totals", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count text includes its unit, "1单".
                return "1单".equals(text(page, R.id.tv_count));
            }
        });
        assertEquals("¥520", text(page, R.id.tv_amount));
        Calendar start = Calendar.getInstance();
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(start.getTime()), text(page, R.id.tv_date));
        // The range is six months, ending with the current one. Read on 2025-08-20, start becomes
        // 2025-03-01.
        start.set(Calendar.DAY_OF_MONTH, 1);
        start.add(Calendar.MONTH, -5);
        assertEquals(new SimpleDateFormat("yyyy-MM").format(start.getTime()), text(page, R.id.tv_date_from));
        final WebView chart = WebViewManager.getInstance().getWebView();
        assertTrue(chart.getParent() == page.findViewById(R.id.webview_wrapper));
        assertEquals("file:///android_asset/statistics_chart.html", shadowOf(chart).getLastLoadedUrl());
        // The page finishes loading; the six months ending now reach its setData.
        shadowOf(chart).getWebViewClient().onPageFinished(chart, "file:///android_asset/statistics_chart.html");
        AppHost.waitUntil("the chart data", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(chart).getLastLoadedUrl().startsWith("javascript:setData(");
            }
        });
        JSONArray series = chartData(chart);
        // Series 0 holds the months, 1 the amounts and 2 the counts. Index 5 is the last of the
        // six, the current month.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(Calendar.getInstance().getTime()), series.getJSONArray(0).getString(5));
        assertEquals("520", series.getJSONArray(1).getString(5));

        // The picker moves the range to 2025-01 .. 2025-06.
        AppHost.click(home, text(page, R.id.tv_date_from));
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        int startYear = start.get(Calendar.YEAR), startMonth = start.get(Calendar.MONTH) + 1;
        // Drags from the start month to 2025-01. A start of 2025-03 drags the year 0 rows and the
        // month 2 rows.
        drag((PickerView) picker.findViewById(R.id.picker1), startYear - 2025);
        drag((PickerView) picker.findViewById(R.id.picker2), startMonth - 1);
        picker.findViewById(R.id.tv_confirm).performClick();
        AppHost.waitUntil("the chosen months' data", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return shadowOf(chart).getLastLoadedUrl().contains("2025-06");
            }
        });
        assertEquals("2025-01", text(page, R.id.tv_date_from));
        assertEquals("2025-06", text(page, R.id.tv_date_to));
        // Only 2025-04 to 2025-06 have a settled waybill each: 180, 250 and 400.
        assertEquals("[[\"2025-01\",\"2025-02\",\"2025-03\",\"2025-04\",\"2025-05\",\"2025-06\"],"
                + "[\"0\",\"0\",\"0\",\"180\",\"250\",\"400\"],[\"0\",\"0\",\"0\",\"1\",\"1\",\"1\"]]", chartData(chart).toString());
    }

    @Test
    public void mineRoutesEachButtonAndSignsOutBackToLogin() throws Exception {
        HomeActivity home = AppHost.signIn(PHONE, PASSWORD);
        AppHost.click(home, "我的");
        View page = home.getFragmentManager().findFragmentByTag("tag3").getView();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PHONE, text(page, R.id.tv_username));

        // Each label of the Mine page, with the fragment its route must open.
        String[][] routes = {{"个人信息", UserInfoFragment.class.getName()}, {"车辆信息", CarInfoFragment.class.getName()},
                {"修改密码", ChangePasswordFragment.class.getName()}, {"关于我们", AboutUsFragment.class.getName()},
                {"意见反馈", AdviseFeedBackFragment.class.getName()}};
        for (String[] route : routes) {
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            AppHost.click(home, route[0]);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(route[0], started);
            assertEquals(route[0], route[1], started.getStringExtra("FragmentClass"));
        }

        // Sign out asks first; the confirmation ends the session and opens the login page.
        AppHost.click(home, "退出登录");
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AppHost.findByText(dialog, "请您确认退出登录"));
        AppHost.findByText(dialog, "确定").performClick();
        Activity login = AppHost.follow(FragmentContainerActivity.class);
        assertEquals(LoginFragment.class.getName(), login.getIntent().getStringExtra("FragmentClass"));
        assertTrue(home.isFinishing());
        assertFalse(UserSession.getUserInfo() != null && UserSession.getUserInfo().isLoginStatus());
    }

    /** The list of the tab fragment with this tag. */
    private static RecyclerView rows(HomeActivity home, String tag) {
        // The list is wrapped in a RefreshRecyclerView, and its inner RecyclerView holds the rows.
        return ((RefreshRecyclerView<?>) home.getFragmentManager().findFragmentByTag(tag).getView()
                .findViewById(R.id.recycleView)).getRecyclerView();
    }

    /** The list of the settlement tab with this status argument. */
    private static RecyclerView billRows(HomeActivity home, String status) {
        Fragment main = home.getFragmentManager().findFragmentByTag("tag1");
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            // The settlement child tabs differ only by their "status" argument.
            if (status.equals(f.getArguments().getString("status"))) {
                return ((RefreshRecyclerView<?>) f.getView().findViewById(R.id.recycleView)).getRecyclerView();
            }
        }
        throw new AssertionError("no settlement tab " + status);
    }

    /** The shown row of the list whose view with this id shows the text. */
    private static View rowOf(RecyclerView rows, int id, String text) {
        // Only attached children are searched, so a row scrolled out of view gives null.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View view = rows.getChildAt(i).findViewById(id);
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The chart data last handed to the page's setData. */
    private static JSONArray chartData(WebView chart) throws Exception {
        String url = shadowOf(chart).getLastLoadedUrl();
        // For javascript:setData("[[…]]"); the cut leaves "[[…]]" with its quotes. Wrapping it as
        // {"v":…} lets JSONObject unescape the string, which is then parsed as the array.
        String quoted = url.substring("javascript:setData(".length(), url.length() - ");".length());
        return new JSONArray(new JSONObject("{\"v\":" + quoted + "}").getString("v"));
    }

    /** Drags the wheel up by this many rows and lets go, as a finger does. */
    private static void drag(PickerView picker, int rows) {
        // 42 dp per row. At density 2 that is 84 px, so 3 rows move the finger from y 500 to y
        // 248.
        float step = 42 * picker.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        // All three events share one time stamp. Down, move and up at x 50 make a drag with no
        // fling speed.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 500, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, 500 - rows * step, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 500 - rows * step, 0));
    }

    /** The waybill's driverstatus as the server holds it, read in a session of its own. */
    private static String serverStatus(String id) throws Exception {
        String cookie = AppHost.session(PHONE, PASSWORD);
        // offset 1 with limit 100 returns all 14 waybills in one page, so the id is found whatever
        // its position.
        JSONArray list = new JSONObject(AppHost.postAs(cookie, "/v1/driver/order/newlist", "offset", "1", "limit", "100"))
                .getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            if (id.equals(list.getJSONObject(i).getString("id"))) {
                return list.getJSONObject(i).getString("driverstatus");
            }
        }
        return null;
    }
}
