/*
 * Routes navigation requests for the "party" module to full-screen fragments. navigate first
 * ignores other modules, then resolves a live Activity from the holder, and returns early if none
 * is found or it is finishing. It then maps the page string to one fragment class and opens it
 * through FragmentContainerActivity.startFragmentForResult, passing the caller's Bundle and
 * request code along. onNavigationStart is an empty hook.
 */
package com.brabevio.huolhw.party;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.brabevio.abc.module.ActivityHolder;
import com.brabevio.abc.module.ServiceEntry;
import com.brabevio.abc.callback.Callbacks;
import com.brabevio.demo.base.app.FragmentContainerActivity;
import com.brabevio.huolhw.party.feature.AboutUsFragment;
import com.brabevio.huolhw.party.feature.AdviseFeedBackFragment;
import com.brabevio.huolhw.party.feature.AgreementFragment;
import com.brabevio.huolhw.party.feature.CarInfoFragment;
import com.brabevio.huolhw.party.feature.CustomCarSizeFragment;
import com.brabevio.huolhw.party.feature.LoginFragment;
import com.brabevio.huolhw.party.feature.UserInfoFragment;
import com.brabevio.huolhw.party.feature.passwd.ChangePasswordFragment;

public class PartyRouter implements ServiceEntry {
    /**
     * This handler has no asynchronous path: onNavigationStart does nothing and never invokes the
     * callback.
     */
    @Override
    public void onNavigationStart(String module, String page, ActivityHolder activityHolder, Bundle data, Callbacks.PermissionCallback callback) {

    }

    /**
     * The host Activity is resolved only to check it before navigating; the start call itself
     * receives the whole holder, not this Activity.
     */
    @Override
    public void navigate(String module, String page, ActivityHolder activityHolder, int requestCode, Bundle data) {
        // TextUtils.equals is null-safe, so a null module falls through to this early return
        // rather than throwing.
        if(!TextUtils.equals(module,"party")){
            return;
        }
        // Sources are tried in order: the holder's own Activity, then the attached fragment's
        // Activity, then the holder's context cast to Activity. A holder with none of them ends
        // the call.
        Activity activity = null;
        if(activityHolder.getActivity()!=null){
            activity = activityHolder.getActivity();
        }else if(activityHolder.getFragment()!=null){
            activity =  activityHolder.getFragment().getActivity();
        }else if(activityHolder.getHost()!=null){
            activity = (Activity) activityHolder.getContext();
        }else{
            return;
        }

        // Starting a screen from a finishing Activity would attach it to a closing task, so
        // navigation is dropped.
        if(activity.isFinishing())return;

        // Pages match by exact, case-sensitive string; an unknown or null page matches no branch
        // and nothing opens.
        if(TextUtils.equals("login",page)){
            FragmentContainerActivity.startFragmentForResult(activityHolder, LoginFragment.class,data,requestCode);
        }else if(TextUtils.equals("userinfo",page)){
            // A Bundle is created when the caller passed none, so the flag below can always be
            // set. A caller's non-null Bundle is modified in place.
            if(data==null)
                data = new Bundle();

            // Only the "userinfo" page gets the adjustResize flag; every other page passes data
            // through untouched.
            data.putBoolean("adjustResize",true);

            FragmentContainerActivity.startFragmentForResult(activityHolder, UserInfoFragment.class,data,requestCode);
        }else if(TextUtils.equals("car_info",page)){
            FragmentContainerActivity.startFragmentForResult(activityHolder, CarInfoFragment.class,data,requestCode);
        }else if(TextUtils.equals("about_us",page)){
            FragmentContainerActivity.startFragmentForResult(activityHolder, AboutUsFragment.class,data,requestCode);
        }else if(TextUtils.equals("feedback",page)){
            FragmentContainerActivity.startFragmentForResult(activityHolder, AdviseFeedBackFragment.class,data,requestCode);
        }else if(TextUtils.equals("user_agreement",page)){
            FragmentContainerActivity.startFragmentForResult(activityHolder, AgreementFragment.class,data,requestCode);
        }else if(TextUtils.equals("custom_car_size",page)){
            FragmentContainerActivity.startFragmentForResult(activityHolder, CustomCarSizeFragment.class,data,requestCode);
        }else if(TextUtils.equals(page, "change_passwd"))
        {
        	FragmentContainerActivity.startFragmentForResult(activityHolder, ChangePasswordFragment.class, data, requestCode);
        }
    }
}
