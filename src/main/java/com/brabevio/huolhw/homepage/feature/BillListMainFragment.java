/*
 * Hosts the two-tab settlement screen: a toolbar titled 结算中心 with its left controls hidden, and a
 * ViewPager of BillListFragment pages mirrored by a TabLayout. Views are bound in onInitView and
 * unbound in onDestroyView. Tab 0 gets status "1" and tab 1 gets status "0", which picks each
 * page's list mode.
 */
package com.brabevio.huolhw.homepage.feature;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brabevio.demo.base.app.AbsFragment;
import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.demo.base.components.toolbar.StatusBarHelper;
import com.brabevio.huolhw.homepage.R;
import com.brabevio.huolhw.homepage.R2;

public class BillListMainFragment extends AbsFragment {

    @BindView(R2.id.toolbar)
    CommToolbar toolbar;
    @BindView(R2.id.toolbarWrapper)
    LinearLayout toolbarWrapper;
    @BindView(R2.id.tablayout)
    TabLayout tablayout;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;
    Unbinder unbinder;
    @Override
    protected int getLayoutId() {
        return R.layout.homepage_fragment_billlist;
    }

    @Override
    protected void onInitView(View view) {
        // Must run first, since toolbarWrapper, viewpager and tablayout are null until bound.
        unbinder= ButterKnife.bind(this, view);
        StatusBarHelper helper = new StatusBarHelper(toolbarWrapper);
        setTitleBar(helper.build());
        helper.build().getTvLeft().setVisibility(View.GONE);
        helper.build().getIvLeft().setVisibility(View.GONE);
        setupTitleBar("结算中心", null);
        // Uses the child fragment manager so the page fragments are tied to this fragment's
        // lifecycle.
        viewpager.setAdapter(new BillPagerAdapter(getChildFragmentManager()));
        // Tab labels come from the adapter's getPageTitle.
        tablayout.setupWithViewPager(viewpager);

    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onInitView having set unbinder.
        unbinder.unbind();
    }

    private class BillPagerAdapter extends FragmentStatePagerAdapter {

        public BillPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Creates a new page each call: position 0 gets status "1" (waybill mode), and every other
         * position gets "0".
         */
        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            if (position == 0) {
                bundle.putString("status", "1");
            } else {
                bundle.putString("status", "0");
            }
            BillListFragment billListFragment = new BillListFragment();
            billListFragment.setArguments(bundle);
            return billListFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "运单列表" : "运单结算";
        }

        /**
         * Fixes the positions to 0 and 1, matching getItem and getPageTitle.
         */
        @Override
        public int getCount() {
            return 2;
        }
    }

}
