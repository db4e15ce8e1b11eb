/*
 * Binds the order list fragment's toolbar, its wrapper and the refreshable recycler view by id,
 * failing at bind time if any is missing or of another type, and nulls the three fields on unbind.
 */
package com.brabevio.huolhw.bill.feature.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabevio.demo.base.components.RefreshRecyclerView;
import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.huolhw.bill.R;

public class OrderListFragment_ViewBinding<T extends OrderListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public OrderListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommToolbar.class);
        target.toolbarWrapper = Utils.findRequiredViewAsType(source, R.id.toolbarWrapper, "field 'toolbarWrapper'", LinearLayout.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, and calling it again is an error.
        OrderListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.toolbarWrapper = null;
        target.recycleView = null;
    }
}
