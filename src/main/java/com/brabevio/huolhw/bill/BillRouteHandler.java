/*
 * Routes navigation requests for the "bill" module to full-screen fragment pages. navigate first
 * resolves a live Activity from the holder. It then picks the fragment by action string and opens
 * it through FragmentContainerActivity for a result, passing on the caller's bundle and request
 * code unchanged.
 */
package com.brabevio.huolhw.bill;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.brabevio.abc.module.ActivityHolder;
import com.brabevio.abc.callback.Callbacks;
import com.brabevio.abc.module.ServiceEntry;
import com.brabevio.demo.base.app.FragmentContainerActivity;
import com.brabevio.huolhw.bill.feature.WaybillAndOrderFragment;
import com.brabevio.huolhw.bill.feature.order.OrderListFragment;
import com.brabevio.huolhw.bill.feature.waybill.WaybillDetailFragment;

public class BillRouteHandler implements ServiceEntry {
    /**
     * Does nothing, so the permission callback it receives is never called from here.
     */
    @Override
    public void onNavigationStart(String module, String action, ActivityHolder activityHolder, Bundle bundle, Callbacks.PermissionCallback permissionCallback) {

    }

    @Override
    public void navigate(String module, String action, ActivityHolder currentActivityHolder, int requestCode, Bundle bundle) {
        if (TextUtils.equals(module, "bill")) {
            // The activity comes from the first source the holder offers: its activity, then its
            // fragment's activity, then its context, which the host branch casts to Activity.
            Activity currentActivity = null;
            if (currentActivityHolder.getActivity() != null) {
                currentActivity = currentActivityHolder.getActivity();
            } else if (currentActivityHolder.getFragment() != null) {
                currentActivity = currentActivityHolder.getFragment().getActivity();
            } else if (currentActivityHolder.getHost() != null) {
                currentActivity = (Activity) currentActivityHolder.getContext();
            }
            // A missing or finishing activity ends the call with no page opened.
            if (currentActivity == null || currentActivity.isFinishing()) {
                return;
            }
            if (TextUtils.equals("bill_detail", action)) {
                FragmentContainerActivity.startFragmentForResult(currentActivityHolder, WaybillAndOrderFragment.class, bundle, requestCode);
            }
            if (TextUtils.equals("waybill_detail", action)) {
                FragmentContainerActivity.startFragmentForResult(currentActivityHolder, WaybillDetailFragment.class, bundle, requestCode);
            }
            // Unlike the other two actions, this one starts from a new holder wrapping the
            // resolved activity instead of the caller's holder; any action not matched here opens
            // nothing.
            if (TextUtils.equals("return_bill_upload", action)) {
                FragmentContainerActivity.startFragmentForResult(new ActivityHolder(currentActivity), OrderListFragment.class, bundle, requestCode);
            }
        }
    }
}
