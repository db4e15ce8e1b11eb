package com.brabevio.abc.module;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

/**
 * 描述：路由的发起者，持有Activity或Fragment
 */
public class ActivityHolder {
    private Activity activity;
    private Fragment fragment;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }

    public ActivityHolder(Fragment fragment) {
        this.fragment = fragment;
    }

    public Activity getActivity() {
        return activity;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public Object getHost() {
        return activity != null ? activity : fragment;
    }

    /**
     * For a fragment holder this is the fragment's activity, which is null while the fragment is
     * not attached.
     */
    public Context getContext() {
        return activity != null ? activity : fragment.getActivity();
    }
}
