/*
 * Shows a money total, an order count and a chart drawn by a page inside a shared web view. The
 * six-month range starts at startYear/startMonth. onInitData sets that start to five months before
 * now, and loadStatistics fills the range labels and sends two requests; the date picker also
 * calls loadStatistics after a confirm. One request fills the amount and count labels, and the
 * other turns three lists into JSON and hands it to the page's setData function once the web view
 * is ready. The web view is a single instance from WebViewManager, so this screen attaches it on
 * resume and detaches it on pause.
 */
package com.brabevio.huolhw.homepage.feature;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brabevio.abc.http.callback.ResponseCallback;
import com.brabevio.demo.base.app.AbsFragment;
import com.brabevio.demo.base.components.dialog.BottomSheetDialog;
import com.brabevio.demo.base.components.picker.PickerView;
import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.demo.base.components.toolbar.StatusBarHelper;
import com.brabevio.huolhw.base.feature.webview.WebViewManager;
import com.brabevio.huolhw.homepage.R2;
import com.brabevio.huolhw.model.DataResponse;
import com.brabevio.huolhw.model.ListResponse;
import com.brabevio.huolhw.api.driver.DriverApi;
import com.brabevio.huolhw.order.model.StatisticsQuery;
import com.brabevio.huolhw.model.data.driver.api.order.DriverOrderApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatisticsFragment extends AbsFragment {
  Unbinder unbinder;
  /**
   * Year and 1-based month, unpadded (for example "3", not "03"), of the first month in the range.
   * Both are empty until onInitData runs, and loadStatistics parses them, so it must not run
   * before that.
   */
  private String startYear = "";
  private String startMonth = "";

  @Override
  protected int getLayoutId() {
    return R2.layout.homepage_fragment_statistics;
  }

  @Override
  protected void onInitView(View rootView) {
    unbinder = ButterKnife.bind(this, rootView);
    // The left text and icon of the title bar are hidden, leaving no back control on this screen.
    StatusBarHelper statusBarHelper = new StatusBarHelper(toolbarWrapper);
    setTitleBar(statusBarHelper.build());
    statusBarHelper.build().getTvLeft().setVisibility(View.GONE);
    statusBarHelper.build().getIvLeft().setVisibility(View.GONE);

    setupTitleBar("统计", null);
    // The chart page is loaded into the shared web view here; data is pushed to it later through
    // runWhenReady.
    WebViewManager.getInstance().loadUrl("file:///android_asset/statistics_chart.html");
  }

  @Override
  protected void onInitData() {
    Calendar c = Calendar.getInstance();
    // The header shows the current month; the queried range is computed separately below.
    tvDate.setText(new SimpleDateFormat("yyyy年MM月").format(c.getTime()));
    // the range starts five months before the current month
    c.add(Calendar.MONTH, -5);
    // Calendar.MONTH is zero-based, hence the +1. For example, in March going back five months
    // gives October of the previous year, so startMonth becomes "10".
    startYear = String.valueOf(c.get(Calendar.YEAR));
    startMonth = String.valueOf(c.get(Calendar.MONTH) + 1);

    loadStatistics();
  }

  private void loadStatistics() {
    Calendar c = Calendar.getInstance();
    // day 1, so that on the 29th to 31st setting a shorter month does not roll into the next one
    c.set(Calendar.DAY_OF_MONTH, 1);
    // The month field is zero-based, so the 1-based startMonth is reduced by one.
    c.set(Calendar.YEAR, Integer.parseInt(startYear));
    c.set(Calendar.MONTH, Integer.parseInt(startMonth) - 1);
    tvDateFrom.setText(new SimpleDateFormat("yyyy-MM").format(c.getTime()));
    // Moving forward five months gives the last month of a six-month range: a start of October in
    // year Y ends in March of Y+1, with the calendar carrying the year over. c keeps this end
    // month and is reused below.
    c.add(Calendar.MONTH, 5);
    tvDateTo.setText(new SimpleDateFormat("yyyy-MM").format(c.getTime()));

    // This request fills the money and count labels and takes no range argument.
    new DriverApi().getMonthlyStatistics().setCallback(new ResponseCallback<DataResponse<StatisticsQuery>>() {
      @Override
      public void onResponse(DataResponse<StatisticsQuery> response) {
        // The instanceof check also rejects a null message. The toast shows the server's msg when
        // there is one and a generic failure text otherwise.
        if (response == null || !(response.getMessage() instanceof StatisticsQuery)) {
          showToast(response == null || TextUtils.isEmpty(response.getMsg()) ? "查询失败" : response.getMsg());
          return;
        }

        final StatisticsQuery.StatisticsSummary statistics = response.getMessage().getStatistics();
        // An empty total shows as ¥0 rather than a bare currency sign; an empty count likewise
        // shows as 0单.
        if (TextUtils.isEmpty(statistics.getTotalmoney())) {
          tvAmount.setText("¥0");
        } else {
          tvAmount.setText(String.format("¥%s", statistics.getTotalmoney()));
        }

        if (!TextUtils.isEmpty(statistics.getNum())) {
          tvCount.setText(String.format("%s单", statistics.getNum()));
        } else {
          tvCount.setText("0单");
        }
      }
    }).execute(this);

    // Only the second request drives the loading indicator, which is hidden when its response
    // arrives.
    showLoading();
    // c now holds the end month, so this query is sent the last month of the range, formatted as
    // yyyy-MM.
    new DriverOrderApi().loadStatistics(new SimpleDateFormat("yyyy-MM").format(c.getTime()))
        .setCallback(new ResponseCallback<ListResponse<List<List<String>>>>() {
          @Override
          public void onResponse(ListResponse<List<List<String>>> response) {
            hideLoading();
            if (!response.isSuccess()) {
              showToast(TextUtils.isEmpty(response.getMsg()) ? "查询失败" : response.getMsg());
              return;
            }

            // Also returns on a null list, since instanceof is false for null.
            if (!(response.getList() instanceof List)) {
              return;
            }

            // The first three inner lists become one array of three arrays. If the list has fewer
            // than three entries, get throws and the catch below ends the call without updating
            // the page.
            try {
              final JSONArray result = new JSONArray();
              JSONArray array1 = new JSONArray(response.getList().get(0));
              JSONArray array2 = new JSONArray(response.getList().get(1));
              JSONArray array3 = new JSONArray(response.getList().get(2));
              result.put(array1);
              result.put(array2);
              result.put(array3);
              WebViewManager.getInstance().runWhenReady(new Runnable() {
                @Override
                public void run() {
                  // JSONObject.quote turns the JSON text into a quoted, escaped string literal, so
                  // setData receives a string rather than an array object. runWhenReady defers the
                  // call until the page can accept it.
                  WebViewManager.getInstance().getWebView().loadUrl("javascript:setData(" + JSONObject.quote(result.toString()) + ");");
                }
              });
            } catch (Exception e) {
            }
          }
        }).execute(this);
  }

  @Override
  protected void onResumeDelayed() {
    super.onResumeDelayed();
    // The shared web view may still sit in another screen's layout, and a view can have only one
    // parent. It is removed from that parent first, because addView would throw otherwise.
    if (WebViewManager.getInstance().getWebView() != null) {
      if (WebViewManager.getInstance().getWebView().getParent() != null) {
        ((ViewGroup) WebViewManager.getInstance().getWebView().getParent()).removeView(WebViewManager.getInstance().getWebView());
      }
      // Match-parent RelativeLayout params replace whatever params the previous parent had set.
      WebViewManager.getInstance().getWebView().setLayoutParams(new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
      webviewWrapper.addView(WebViewManager.getInstance().getWebView());
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Detaching the web view lets another screen attach it while this one is paused;
    // onResumeDelayed puts it back.
    webviewWrapper.removeAllViews();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound view fields. A second call throws, so this must run only once per view.
    unbinder.unbind();
  }

  @BindView(R2.id.toolbar)
  CommToolbar toolbar;
  @BindView(R2.id.toolbarWrapper)
  LinearLayout toolbarWrapper;
  @BindView(R2.id.webview_wrapper)
  ViewGroup webviewWrapper;
  @BindView(R2.id.tv_date_from)
  TextView tvDateFrom;
  @BindView(R2.id.tv_amount)
  TextView tvAmount;
  @BindView(R2.id.tv_date)
  TextView tvDate;
  @BindView(R2.id.tv_count)
  TextView tvCount;
  @BindView(R2.id.tv_date_to)
  TextView tvDateTo;

  /**
   * The binding already debounces this click, and isClickAllowed adds the fragment's own check
   * before the picker opens.
   */
  @OnClick({R2.id.tv_date_from})
  public void onViewClicked() {
    if (isClickAllowed()) {
      showDatePicker();
    }
  }

  private void showDatePicker() {
    // The pending choice lives in an AtomicReference so the anonymous listeners, which can only
    // capture final locals, can replace it. It starts from the current range start.
    final AtomicReference<Pair<String, String>> selection = new AtomicReference<>(new Pair<>(startYear, startMonth));
    final BottomSheetDialog dialog = new BottomSheetDialog(getContext());
    View view = LayoutInflater.from(getContext()).inflate(R2.layout.homepage_view_calendar_picker, null);
    dialog.setContentView(view);
    view.findViewById(R2.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    // Only confirm copies the pending year and month into the fields and reloads; cancel leaves
    // the range unchanged.
    view.findViewById(R2.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        startYear = selection.get().first;
        startMonth = selection.get().second;
        loadStatistics();
      }
    });

    PickerView yearPicker = (PickerView) view.findViewById(R2.id.picker1);
    PickerView monthPicker = (PickerView) view.findViewById(R2.id.picker2);
    PickerView.Config config = new PickerView.Config();
    // Sizes are in pixels: 42dp rows and 16dp text are scaled by the screen density.
    config.itemHeight = 42 * getResources().getDisplayMetrics().density;
    config.backgroundColor = Color.WHITE;
    config.textColor = Color.parseColor("#777777");
    config.selectedTextColor = Color.parseColor("#222222");
    config.textSize = getResources().getDisplayMetrics().density * 16;
    yearPicker.setConfig(config);
    monthPicker.setConfig(config);
    yearPicker.setData(getYearList());
    monthPicker.setData(getMonthList());
    // Selection matches by string, which works because startYear and startMonth use the same
    // unpadded format as the lists.
    yearPicker.setSelected(startYear);
    monthPicker.setSelected(startMonth);
    yearPicker.setOnSelectListener(new PickerView.OnSelectListener() {
      @Override
      public void onSelect(String text) {
        selection.set(new Pair<>(text, selection.get().second));
      }
    });
    monthPicker.setOnSelectListener(new PickerView.OnSelectListener() {
      @Override
      public void onSelect(String text) {
        selection.set(new Pair<>(selection.get().first, text));
      }
    });
    dialog.show();
  }

  private List<String> getYearList() {
    List<String> dataList = new ArrayList<>();
    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    // Newest first, from the current year down to 2001; the strict comparison excludes 2000.
    for (int i = currentYear; i > 2000; i--) {
      dataList.add(String.valueOf(i));
    }
    return dataList;
  }

  private List<String> getMonthList() {
    // Runs from 12 down to 1 without leading zeros, matching the String.valueOf format used in
    // onInitData.
    String[] strings = "12,11,10,9,8,7,6,5,4,3,2,1".split(",");
    return Arrays.asList(strings);
  }
}
