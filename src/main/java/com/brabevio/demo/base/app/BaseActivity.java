/*
 * Base activity that adds common UI helpers on top of AppCompatActivity: a reusable loading
 * dialog, alert dialogs built through the factory in DelegateRegistry, an optional title bar,
 * click throttling, and hiding the soft keyboard when a touch lands outside the focused EditText.
 * Request tracking is forwarded to a LifecycleObserver, which is told about resume and pause
 * together with the MessageDispatcher singleton. A static field holds the resumed activity. Tasks
 * queued in pendingTasks run synchronously at the next resume. Dialog work is skipped once the
 * activity is finishing.
 */
package com.brabevio.demo.base.app;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.brabevio.abc.log.LogUtil;
import com.brabevio.abc.http.LifecycleObserver;
import com.brabevio.abc.http.MessageDispatcher;
import com.brabevio.abc.http.entity.RequestHandle;
import com.brabevio.abc.http.callback.RequestTracker;
import com.brabevio.base.R2;
import com.brabevio.demo.base.config.DelegateRegistry;
import com.brabevio.demo.base.config.DialogFactory;
import com.brabevio.demo.base.config.TitleBarView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity implements RequestTracker {
    /**
     * Set in onResume and cleared in onPause only while it still points at this instance, so a
     * late pause of another activity does not clear the one now resumed.
     */
    public static Activity currentActivity;
    private DialogFactory.DialogWrapper loadingDialog;
    private DialogFactory.DialogBuilder alertDialog;
    /**
     * Starts at construction time, so a click within 500 ms of the activity being created counts
     * as too fast.
     */
    private Long lastClickTime = System.currentTimeMillis();
    private LifecycleObserver eventDispatcher = new LifecycleObserver();

    @Override public void track(RequestHandle requestHandle) {
        eventDispatcher.track(requestHandle);

    }

    @Override public void untrack(RequestHandle requestHandle) {
        eventDispatcher.untrack(requestHandle);
    }

    /**
     * Run in FIFO order inside the next onResume and removed as they run; a task that adds to the
     * list while running is picked up by the same loop.
     */
    protected List<Runnable> pendingTasks = new ArrayList<>();

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        eventDispatcher.onResume(MessageDispatcher.getInstance());
        currentActivity = this;
        while (pendingTasks.size() > 0) {
            pendingTasks.remove(0).run();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        eventDispatcher.onPause(MessageDispatcher.getInstance());
        if(currentActivity!=null && currentActivity.equals(this)) {
            currentActivity = null;
        }
    }

    public void showLoading(){
        if(!isFinishing()){
            // The dialog is created once and reused by later calls until hideLoading drops it.
            if(loadingDialog == null){
                loadingDialog = DelegateRegistry.getDialogFactory().createDialog(this);
            }
            loadingDialog.show();
        }
    }

    public void showLoadingCancelable(boolean cancelable){
        if(!isFinishing()){
            if(loadingDialog == null){
                loadingDialog = DelegateRegistry.getDialogFactory().createDialog(this);
            }
            // Cancelable is applied on every call, so it also changes a dialog that already
            // exists.
            loadingDialog.setCancelable(cancelable);
            loadingDialog.show();
        }
    }

    public void hideLoading(){
        if(!isFinishing() && loadingDialog != null){
            loadingDialog.dismiss();
            // Clearing the reference makes the next showLoading build a new dialog.
            loadingDialog = null;
        }
    }

    private TitleBarView titleBar = null;

    public void setTitleBar(TitleBarView bar){
        titleBar = bar;
    }

    protected void setupTitleBar(String title, View.OnClickListener listener){
        // Does nothing until setTitleBar has supplied a bar.
        if(titleBar != null){
            titleBar.setTitle(title);
            // A value of 0 or less keeps whatever icon the bar already shows.
            if(getBackIconRes() > 0){
                titleBar.getIvLeft().setImageResource(getBackIconRes());
            }
            titleBar.setOnBackListener(listener);
        }
    }

    protected int getBackIconRes(){
        return R2.drawable.base_icon_back;
    }

    @Override
    public Resources getResources() {
        // Every call pushes a default Configuration into the Resources before returning it, e.g.
        // fontScale goes back to 1.0, so text sizes read through this activity do not follow the
        // system font-size setting.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

        /*
         * 有些地方,用户多点一下触发两次跳转的,或者触发了两次请求,需要检查用户是否在快速点击.如果用户行为太快的话,就不作处理了
         */

    protected boolean isClickAllowed() {
        Long preTime = lastClickTime;
        // The timestamp moves even when a click is rejected, so taps every 300 ms stay blocked:
        // previous 1000, now 1300 gives 300 < 500 and false; a tap at 1900 gives 600 and true.
        lastClickTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - preTime < 500l) {
            return false;
        }
        return true;
    }

    public void showDialog(final String msg, final String title, final String leftText, final DialogInterface.OnClickListener leftAction, final String rightText, final DialogInterface.OnClickListener rightAction) {
        showDialogInternal(msg, true, 0, title, leftText, leftAction, rightText, rightAction);
    }
    
    public void showDialogWithIcon(final String msg, final int iconRes, final String title, final String leftText, final DialogInterface.OnClickListener leftAction, final String rightText, final DialogInterface.OnClickListener rightAction) {
        showDialogInternal(msg, false, iconRes, title, leftText, leftAction, rightText, rightAction);
    }
    
    /**
     * Unlike the fragment version, the button text comes before the title here.
     */
    public void showSimpleDialog(final String msg, final String button, final String title, final DialogInterface.OnClickListener leftAction) {
        showDialog(msg, title, button, leftAction, null, null);
    }
    
    public void showSimpleDialogWithIcon(final String msg, final int iconRes, final String button, final String title, final DialogInterface.OnClickListener leftAction) {
        showDialogInternal(msg, false, iconRes, title, button, leftAction, null, null);
    }
    
    private void showDialogInternal(final String msg, final boolean disableIcon, final int iconRes, final String title, final String leftText, final DialogInterface.OnClickListener leftAction, final String rightText, final DialogInterface.OnClickListener rightAction){
        // Posted to the UI thread so callers may request dialogs from other threads; each call
        // builds a fresh builder and keeps only the latest in alertDialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(alertDialog != null){
                    alertDialog.create();
                }
                alertDialog = DelegateRegistry.getDialogFactory().createBuilder(BaseActivity.this).setMessage(msg).setTitle(title).setPositiveButton(leftText, leftAction);
                // The left text is the positive button, which the layout shows on the right; with an
                // empty right text, only that button is shown.
                if(!TextUtils.isEmpty(rightText))
                    alertDialog.setNegativeButton(rightText, rightAction);

                alertDialog.showDialog();
            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            // If the interceptor returns true, the event is dispatched normally and the keyboard
            // check is skipped.
            if (touchInterceptor != null) {
                if (touchInterceptor.intercept(ev)) {
                    return super.dispatchTouchEvent(ev);
                }
            }
            if (isTouchOutsideEditText(view, ev)) {
                // view is non-null here because isTouchOutsideEditText returns false for anything
                // that is not an EditText, null included.
                hideSoftInput(view.getWindowToken());
            }
        }
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            LogUtil.logThrowable("BaseActivity", e);
        }
        // An exception from normal dispatch is logged and the event is reported as consumed.
        return true;
    }

    private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if (v instanceof EditText) {
            // Compares the touch point with the field's rectangle in window coordinates using
            // strict bounds, so edges count as outside: a field at (100, 200) sized 300 by 80
            // keeps touches with 100 < x < 400 and 200 < y < 280.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                return false;
            } else {
                // 点的是输入框区域之外的
                return true;
            }
        }
        return false;
    }

    public void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves open a keyboard that the user opened explicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showSoftInput(View view) {
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        im.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    private TouchInterceptor touchInterceptor = null;

    public void setTouchInterceptor(TouchInterceptor interceptor) {
        touchInterceptor = interceptor;
    }

    /**
     * Lets a screen claim ACTION_DOWN events before the activity's keyboard-hiding logic sees
     * them.
     */
    public interface TouchInterceptor {
        boolean intercept(MotionEvent event);
    }

    public static void makeTranslucent(Activity activity){
        try{
            // Finds the non-public listener interface nested in Activity by name, then calls the
            // non-public convertToTranslucent through reflection with null for every argument; API
            // 21 and newer take an extra ActivityOptions parameter. Any failure, such as the class
            // or method being absent, is logged and nothing is thrown.
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> aClass = null;
            for(Class<?> c : classes){
                if(c.getSimpleName().contains("TranslucentConversionListener")){
                    aClass = c;
                    break;
                }
            }
            if(Build.VERSION.SDK_INT >=21){
                Method m = Activity.class.getDeclaredMethod("convertToTranslucent", aClass, ActivityOptions.class);
                m.setAccessible(true);
                m.invoke(activity,null,null);
            }else{
                Method m = Activity.class.getDeclaredMethod("convertToTranslucent", aClass);
                m.setAccessible(true);
                m.invoke(activity,new Object[]{null});
            }
        }catch (Throwable e){
            LogUtil.logThrowable("BaseActivity", e);
        }
    }
}
