/*
 * Hosts the waybill screen. In onInitView it binds the toolbar wrapper and a ViewPager with
 * ButterKnife, builds the title bar with its left text and icon hidden, and fills the pager with
 * WaybillListFragment pages. The Unbinder from that bind is released in onDestroyView, so
 * onInitView must have run first.
 */
package com.brabevio.huolhw.homepage.feature;

import android.app.Fragment;
import android.app.FragmentManager;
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
import com.brabevio.huolhw.homepage.R2;

public class WaybillMainFragment extends AbsFragment {
    @BindView(R2.id.toolbar)
    CommToolbar toolbar;
    @BindView(R2.id.toolbarWrapper)
    LinearLayout toolbarWrapper;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;
    Unbinder unbinder;


    @Override
    protected int getLayoutId() {
        return R2.layout.homepage_fragment_waybill;
    }

    @Override
    protected void onInitView(View rootView) {
        // The Unbinder is kept so that onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        StatusBarHelper statusBarHelper = new StatusBarHelper(toolbarWrapper);
        setTitleBar(statusBarHelper.build());
        statusBarHelper.build().getTvLeft().setVisibility(View.GONE);
        statusBarHelper.build().getIvLeft().setVisibility(View.GONE);
        setupTitleBar("货来货往",null);
        // The child fragment manager nests the list pages inside this fragment's lifecycle.
        viewpager.setAdapter(new WaybillPagerAdapter(getChildFragmentManager()));
        viewpager.setOffscreenPageLimit(3);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private class WaybillPagerAdapter extends FragmentStatePagerAdapter {

        public WaybillPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentStatePagerAdapter asks for a fragment only when it has no saved one for that
            // position, so a new list instance is created here.
            return new WaybillListFragment();
        }

        @Override
        public int getCount() {
            // There is one page, so only position 0 ever reaches getItem.
            return 1;
        }
    }
}
