/*
 * Binds one order list row: four display fields plus the receipt button. Clicks on that button go
 * to the holder's onReceiptClick through ButterKnife's DebouncingOnClickListener, which drops
 * further clicks until a posted re-enable runs on the main thread. unbind nulls the fields and
 * removes that click listener.
 */
package com.brabevio.huolhw.bill.feature.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevio.huolhw.bill.R;

public class OrderListFragment$ViewHolder_ViewBinding<T extends OrderListFragment.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.btnReceipt so unbind can still detach the listener after that field
     * has been nulled.
     */
    private View btnReceiptView;

    @UiThread
    public OrderListFragment$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        // One required lookup serves both the field and the click method, and castView then checks
        // that the view is a Button.
        View _btnReceipt = Utils.findRequiredView(source, R.id.btn_receipt, "field 'btnReceipt' and method 'onReceiptClick'");
        target.btnReceipt = Utils.castView(_btnReceipt, R.id.btn_receipt, "field 'btnReceipt'", Button.class);
        btnReceiptView = _btnReceipt;
        _btnReceipt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReceiptClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvFrom = null;
        target.arrow = null;
        target.tvTo = null;
        target.tvOrderNo = null;
        target.btnReceipt = null;

        btnReceiptView.setOnClickListener(null);
        btnReceiptView = null;
    }
}
