/*
 * Shows a bill as a two-tab pager: the first tab is a BillDetailFragment and the second an
 * OrderListFragment, and both receive the same "id" and "type" taken from this fragment's
 * arguments. onInitView binds the views, sets the title bar and reads the arguments before it
 * attaches the adapter, so the adapter already has the ids when it builds pages. A true "needMove"
 * argument opens the second tab at once.
 */
package com.brabevio.huolhw.bill.feature;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brabevio.demo.base.app.AbsFragment;
import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.demo.base.components.toolbar.StatusBarHelper;
import com.brabevio.huolhw.bill.R;
import com.brabevio.huolhw.bill.R2;
import com.brabevio.huolhw.bill.feature.bill.BillDetailFragment;
import com.brabevio.huolhw.bill.feature.order.OrderListFragment;

public class WaybillAndOrderFragment extends AbsFragment{

    @BindView(R2.id.tablayout)
    TabLayout tablayout;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;
    @BindView(R2.id.toolbar)
    CommToolbar toolbar;
    @BindView(R2.id.toolbarWrapper)
    LinearLayout toolbarWrapper;

    /**
     * Kept so that onDestroyView can release the view bindings.
     */
    Unbinder unbinder;
    /**
     * Both stay null unless the arguments carry both "id" and "type". Null values are still passed
     * on to the child pages.
     */
    private String billId;
    private String billType;

    /**
     * 直接定位到回单列表，而不是账单内容
     */
    private boolean needMoveToOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.bill_fragment_waybill_and_order;
    }

    @Override
    protected void onInitView(View rootView) {
        // Must run first, because toolbarWrapper, viewpager and tablayout are null until they are
        // bound.
        unbinder=ButterKnife.bind(this,rootView);
        StatusBarHelper statusBarBuilder = new StatusBarHelper(toolbarWrapper);

        setTitleBar(statusBarBuilder.build());
        setupTitleBar("账单详情",new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The back action closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        if (getArguments().containsKey("id") && getArguments().containsKey("type")) {
            billId = getArguments().getString("id");
            billType = getArguments().getString("type");
        }

        needMoveToOrder = getArguments().getBoolean("needMove", false);

        viewpager.setAdapter(new WaybillPagerAdapter(getChildFragmentManager()));
        // Builds one tab per adapter page and takes each title from getPageTitle, so the adapter
        // has to be set before this call.
        tablayout.setupWithViewPager(viewpager);

        if(needMoveToOrder){
            // Index 1 is the order list page. This relies on getCount returning 2.
            viewpager.setCurrentItem(1);
        }
    }

    @Override
    protected void onInitData() {

    }

    private class WaybillPagerAdapter extends FragmentStatePagerAdapter{

        public WaybillPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Log.e("tag","getItem");
            Bundle bundle = new Bundle();
            bundle.putString("id",billId);
            bundle.putString("type",billType);

            AbsFragment fragment =null;
            // Position 0 gives the bill detail page, and any other position gives the order list.
            if(position == 0) {
                fragment = new BillDetailFragment();
                fragment.setArguments(bundle);
            }else{
                fragment =new OrderListFragment();
                fragment.setArguments(bundle);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position==0?"账单":"回单";
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are cleared after the superclass tears down the view. A second unbind without a
        // new bind throws IllegalStateException.
        unbinder.unbind();
    }
}
