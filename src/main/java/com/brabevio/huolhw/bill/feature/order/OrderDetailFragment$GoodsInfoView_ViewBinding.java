/*
 * Binds one goods row of the order detail screen: the constructor looks up seven TextViews in the
 * inflated row by id and stores them in the holder's fields, and unbind clears them again.
 * ButterKnife.bind on the nested holder finds this class by the holder's class name, including its
 * $ separator, so renaming either class breaks that lookup.
 */
package com.brabevio.huolhw.bill.feature.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.huolhw.bill.R;

public class OrderDetailFragment$GoodsInfoView_ViewBinding<T extends OrderDetailFragment.GoodsInfoView> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required, so an id missing from the row layout, or a view of another type,
     * throws here instead of leaving a null field.
     */
    @UiThread
    public OrderDetailFragment$GoodsInfoView_ViewBinding(T target, View source) {
        this.target = target;

        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsPackage = Utils.findRequiredViewAsType(source, R.id.tv_goods_package, "field 'tvGoodsPackage'", TextView.class);
        target.tvGoodsVolumn = Utils.findRequiredViewAsType(source, R.id.tv_goods_volumn, "field 'tvGoodsVolumn'", TextView.class);
        target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
        target.tvGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight, "field 'tvGoodsWeight'", TextView.class);
        target.tvGoodsPick = Utils.findRequiredViewAsType(source, R.id.tv_goods_pick, "field 'tvGoodsPick'", TextView.class);
        target.tvGoodsRemark = Utils.findRequiredViewAsType(source, R.id.tv_goods_remark, "field 'tvGoodsRemark'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before the fields are nulled makes a second unbind throw at the check
        // instead of running again.
        OrderDetailFragment.GoodsInfoView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvGoodsName = null;
        target.tvGoodsPackage = null;
        target.tvGoodsVolumn = null;
        target.tvGoodsCount = null;
        target.tvGoodsWeight = null;
        target.tvGoodsPick = null;
        target.tvGoodsRemark = null;
    }
}
