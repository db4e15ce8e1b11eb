/*
 * Fills the order detail fragment's view fields from the inflated layout and clears them on
 * unbind. The constructor runs on the UI thread, makes fifteen required lookups in a fixed order
 * and casts each one to its field's type. unbind writes null to the same fifteen fields, so the
 * field names here must match the fragment's.
 */
package com.brabevio.huolhw.bill.feature.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.demo.base.components.item.CommItemLayout;
import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.huolhw.bill.R;

/**
 * Binds the fragment's views by R ids, including arrow, whatever value its annotation
 * holds. Every lookup is required, so a layout missing any of these ids fails at bind time.
 */
public class OrderDetailFragment_ViewBinding<T extends OrderDetailFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; the null value marks the bindings as cleared.
     */
    protected T target;

    /**
     * The first failing lookup throws, and any fields assigned before it stay set on the fragment.
     */
    @UiThread
    public OrderDetailFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommToolbar.class);
        target.toolbarWrapper = Utils.findRequiredViewAsType(source, R.id.toolbarWrapper, "field 'toolbarWrapper'", LinearLayout.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
        target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        target.viewLabelWaybill = Utils.findRequiredViewAsType(source, R.id.view_label_waybill, "field 'viewLabelWaybill'", CommItemLayout.class);
        target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
        target.tvReceivePhone = Utils.findRequiredViewAsType(source, R.id.tv_receive_phone, "field 'tvReceivePhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // view_goods is typed only as ViewGroup, so any container in the layout satisfies it;
        // goods rows are added to it later.
        target.view_goods = Utils.findRequiredViewAsType(source, R.id.view_goods, "field 'view_goods'", ViewGroup.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
        target.tvReportCount = Utils.findRequiredViewAsType(source, R.id.tv_report_count, "field 'tvReportCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so a repeated unbind throws at the check above
        // instead of running again.
        this.target = null;

        target.toolbar = null;
        target.toolbarWrapper = null;
        target.tvOrderNo = null;
        target.arrow = null;
        target.tvFrom = null;
        target.tvTo = null;
        target.tvTimeEnd = null;
        target.viewLabelWaybill = null;
        target.tvReceiveName = null;
        target.tvReceivePhone = null;
        target.tvAddress = null;
        target.view_goods = null;
        target.tvAmount = null;
        target.tvReport = null;
        target.tvReportCount = null;
    }
}
