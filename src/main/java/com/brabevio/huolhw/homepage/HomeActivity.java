package com.brabevio.huolhw.homepage;

import android.os.Bundle;

import com.brabevio.demo.base.app.MainActivity;
import com.brabevio.huolhw.homepage.feature.BillListMainFragment;
import com.brabevio.huolhw.homepage.feature.MineFragment;
import com.brabevio.huolhw.homepage.feature.StatisticsFragment;
import com.brabevio.huolhw.homepage.feature.WaybillMainFragment;

/**
 * 首页：运单、结算、统计、我的四个标签页
 */
public class HomeActivity extends MainActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the array is already set while MainActivity.onCreate
        // runs.
        tabs = new TabItem[]{
                new TabItem(R.drawable.homepage_tab_waybill, "货来货往", WaybillMainFragment.class),
                new TabItem(R.drawable.homepage_tab_bill, "结算中心", BillListMainFragment.class),
                new TabItem(R.drawable.homepage_tab_statistics, "统计", StatisticsFragment.class),
                new TabItem(R.drawable.homepage_tab_mine, "我的", MineFragment.class)
        };
        super.onCreate(savedInstanceState);
    }
}
