/*
 * Base fragment with the same helpers as the base activity: a loading dialog, factory-built alert
 * dialogs, a title bar, click throttling and toasts, each skipped once the host activity is gone
 * or finishing. Request tracking is forwarded to a LifecycleObserver that is told about resume and
 * pause. A Handler bound to the constructing thread's looper is shared with subclasses, which post
 * lifecycle hooks and dialog work through it. getContext is overridden to return the host
 * activity, so it is null before attach and after detach.
 */
package com.brabevio.demo.base.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.brabevio.abc.http.LifecycleObserver;
import com.brabevio.abc.http.MessageDispatcher;
import com.brabevio.abc.http.entity.RequestHandle;
import com.brabevio.abc.http.callback.RequestTracker;
import com.brabevio.base.R2;
import com.brabevio.demo.base.config.DelegateRegistry;
import com.brabevio.demo.base.config.DialogFactory;
import com.brabevio.demo.base.config.TitleBarView;
import com.brabevio.demo.base.utils.CommonUtils;

public class BaseFragment extends Fragment implements RequestTracker {
    @Nullable
    private Activity attachedActivity;

    public String getFragmentName() {
        return "BaseFragment";
    }

    @Override
    public void onResume() {
        super.onResume();
        eventDispatcher.onResume(MessageDispatcher.getInstance());
    }

    @Override
    public void onPause() {
        super.onPause();
        eventDispatcher.onPause(MessageDispatcher.getInstance());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        attachedActivity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.attachedActivity = null;
    }

    private DialogFactory.DialogWrapper loadingDialog;
    private DialogFactory.DialogBuilder alertDialog;

    public void showLoading(){
        if(!isActivityUnavailable()){
            if(loadingDialog == null){
                loadingDialog = DelegateRegistry.getDialogFactory().createDialog(getContext());
            }
            loadingDialog.show();
        }
    }

    public void showLoadingCancelable(boolean cancelable){
        if(!isActivityUnavailable()){
            if(loadingDialog == null){
                loadingDialog = DelegateRegistry.getDialogFactory().createDialog(getContext());
                // Unlike the activity version, cancelable is applied only when the dialog is first
                // created; later calls keep that setting.
                loadingDialog.setCancelable(cancelable);
            }
            loadingDialog.show();
        }
    }

    private boolean isActivityUnavailable(){
        // True when detached or when the host is finishing; loading dialogs are skipped in both
        // cases.
        return getActivity() == null || getActivity().isFinishing();
    }

    public void hideLoading(){
        if(!isActivityUnavailable() && loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * @return return true preload of this page is supported
     */
    public boolean isPreloadEnabled(){
        return false;
    }

    /**
     * Created when the fragment is constructed, on that thread's Looper; package-visible so
     * AbsFragment posts its lifecycle hooks on it.
     */
    Handler mainHandler = new Handler();

    public void postSafely(Runnable r){
        // When detached the runnable is dropped, not kept for later.
        if(getActivity()!=null && mainHandler != null){
            mainHandler.post(r);
        }
    }

        /*
         * 有些地方,用户多点一下触发两次跳转的,或者触发了两次请求,需要检查用户是否在快速点击.如果用户行为太快的话,就不作处理了
         */
    private Long lastClickTime = System.currentTimeMillis();

    /**
     * Same rule as the activity's: the timestamp moves on every call, so a click passes only after
     * a gap of at least 500 ms since the previous call.
     */
    protected boolean isClickAllowed() {
        Long preTime = lastClickTime;
        lastClickTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - preTime < 500l) {
            return false;
        }
        return true;
    }
    /**
     * Here the title comes before the button text.
     */
    public void showSimpleDialog(final String msg, final String title, final String button, final DialogInterface.OnClickListener leftAction) {
        showDialog(msg, title, button, leftAction, null, null);
    }


    public void showDialog(final String msg, final String title, final String leftText, final DialogInterface.OnClickListener leftAction, final String rightText, final DialogInterface.OnClickListener rightAction) {
        showDialogInternal(msg, true, 0, title, leftText, leftAction, rightText, rightAction);
    }
    private void showDialogInternal(final String msg, final boolean disableIcon, final int image, final String title, final String leftText, final DialogInterface.OnClickListener leftAction, final String rightText, final DialogInterface.OnClickListener rightAction){
        // Going through postSafely means the dialog appears after the current call returns, and
        // not at all if the fragment is detached.
        postSafely(new Runnable() {
            @Override
            public void run() {
                if(alertDialog != null){
                    alertDialog.create();
                }
                alertDialog = DelegateRegistry.getDialogFactory().createBuilder(getActivity());
                alertDialog.setMessage(msg).setTitle(title).setPositiveButton(leftText, leftAction);
                if(!TextUtils.isEmpty(rightText))
                    alertDialog.setNegativeButton(rightText, rightAction);
                alertDialog.showDialog();
            }
        });
    }

    private LifecycleObserver eventDispatcher = new LifecycleObserver();

    @Override public void track(RequestHandle requestHandle) {
        eventDispatcher.track(requestHandle);

    }

    @Override public void untrack(RequestHandle requestHandle) {
        eventDispatcher.untrack(requestHandle);
    }

    public void clearListeners() {
        eventDispatcher.release();
    }

    public void addGlobalListener(RequestHandle handle) {
        // Passes the handle straight to the app-wide callback from DelegateRegistry; this fragment
        // does not track it.
        DelegateRegistry.getActionCallback().onActionResult(handle);
    }

    private TitleBarView titleBar = null;

    protected void setTitleBar(TitleBarView bar){
        titleBar = bar;
    }

    protected void setupTitleBar(String title, View.OnClickListener listener){
        if(titleBar != null){
            titleBar.setTitle(title);
            if(getBackIconRes() > 0){
                titleBar.getIvLeft().setImageResource(getBackIconRes());
            }
            titleBar.setOnBackListener(listener);
        }
    }

    protected boolean hasTitleBar(){
        return false;
    }

    protected int getBackIconRes(){
        return R2.drawable.base_icon_back;
    }

    public void showToast(String msg) {
        // Toasts are suppressed while the fragment is hidden or its activity is gone or finishing.
        if (isHidden() || getActivity() == null || getActivity().isFinishing()) return;
        CommonUtils.showToast(msg);
    }

    static public int getDimenPixelSize(@NonNull Resources resources, String key) {
        // Looks the name up among the platform's own dimensions, e.g. status_bar_height, and
        // returns 0 when there is none, since getIdentifier reports a missing resource as 0.
        int resourceId = resources.getIdentifier(key, "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
