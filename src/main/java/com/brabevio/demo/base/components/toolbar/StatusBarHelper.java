/*
 * Styles a host view that contains a CommToolbar with id toolbar, together with its Activity
 * window's status bar. The host's context is cast to Activity throughout. The constructor applies
 * the status bar for the non-themed state right away. Each style method colours the toolbar, sets
 * the themed flag, and on Lollipop or later sets window flags and the status bar colour.
 * updateStatusBar reads themed, so calling it after a style change reapplies the matching status
 * bar colour and light-icon mode. The two static helpers also work without an instance.
 */
package com.brabevio.demo.base.components.toolbar;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;

import com.brabevio.framework.R;

/**
 * 状态栏样式配置
 */
public class StatusBarHelper
{
    /**
     * The container whose padding, background and visibility these methods change; its context
     * must be an Activity.
     */
    private View view;
    private CommToolbar toolbar;
    /**
     * Set by the style methods and read by updateStatusBar and applyThemedStatusBar to choose
     * between the default and blue status bar.
     */
    private boolean themed    = false;

    public StatusBarHelper(View view)
    {
        this.view = view;
        // If the host has no view with this id, toolbar stays null and the style methods fail when
        // they use it.
        this.toolbar = (CommToolbar) view.findViewById(R.id.toolbar);

        // themed is still false here, so this takes a non-themed branch.
        updateStatusBar();
    }

    /**
     * 获取Toolbar
     * @return Toolbar
     */
    public CommToolbar build()
    {
        return toolbar;
    }

    /**
     * 重置为默认样式
     */
    public void setDefaultStyle()
    {
        Activity activity = (Activity) view.getContext();
        // Unlike the other styles, this method has no SDK check.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The top padding matches the status bar height, so the toolbar sits below the bar; it is
        // 0 if the system dimension is missing.
        int statusBarHeight = getSystemDimension(view.getContext().getResources(), "status_bar_height");
        view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
        view.setBackgroundColor(Color.parseColor("#e2e2e2"));
        toolbar.setBackgroundColor(view.getResources().getColor(R.color.main_toolbar));
    }

    /**
     * 设置为蓝色 TOOLBAR
     */
    public void setBlueStyle()
    {
        themed = true;
        toolbar.setBackgroundColor(view.getResources().getColor(R.color.blue));
        // setBlueTheme also sets the white back icon, white title and start-aligned title gravity.
        toolbar.setBlueTheme();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            ((Activity) view.getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            ((Activity) view.getContext()).getWindow().setStatusBarColor(view.getResources().getColor(R.color.blue));
        }
    }

    /**
     * 设置背景图片模式（自适应状态栏）
     */
    public void setBackgroundImage(@DrawableRes int drawableRes)
    {
        themed = true;

        // A fully transparent toolbar lets the host's drawable show behind it.
        toolbar.setBackgroundColor(0x0);
        toolbar.getTvCenter().setTextColor(Color.WHITE);
        toolbar.getIvLeft().setImageResource(R.drawable.base_icon_back_white);

        view.setBackground(view.getResources().getDrawable(drawableRes));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            int statusBarHeight = getSystemDimension(view.getContext().getResources(), "status_bar_height");
            // The padding and the translucent-status flag let the background image extend under
            // the status bar while the toolbar stays below it.
            view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());

            ((Activity) view.getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置半透明样式
     */
    public void setTranslucentStyle()
    {
        themed = true;
        toolbar.setBackgroundColor(Color.parseColor("#79000000"));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            ((Activity) view.getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            ((Activity) view.getContext()).getWindow().setStatusBarColor(Color.parseColor("#79000000"));
        }
    }

    /**
     * 设置普通默认样式
     */
    public void setNormalStyle()
    {
        // Clearing themed makes a later updateStatusBar choose a non-themed branch again.
        themed = false;
        toolbar.setBackgroundColor(view.getResources().getColor(R.color.main_toolbar));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            ((Activity) view.getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            ((Activity) view.getContext()).getWindow().setStatusBarColor(Color.parseColor("#e2e2e2"));
        }
    }

    /**
     * 设置TOOLBAR可视状态
     * @param visibility {@link View#setVisibility(int)}
     */
    public void setVisibility(int visibility)
    {
        view.setVisibility(visibility);
    }

    /**
     * 更新状态栏样式（据当前记录的主题）
     */
    public void updateStatusBar()
    {
        // 6.0 + 非主题模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !themed)
        {
            // When isMiui() is true and Build.VERSION.SDK compares at or before "6.0.1" as a
            // string, only the colour is set and the light-status flag is left alone.
            if(isMiui() && Build.VERSION.SDK.compareTo("6.0.1") <= 0)
            {
                ((Activity) view.getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                ((Activity) view.getContext()).getWindow().setStatusBarColor(Color.parseColor("#e2e2e2"));
            }
            else
            {
                ((Activity) view.getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                ((Activity) view.getContext()).getWindow().setStatusBarColor(Color.parseColor("#f7f7f7"));
                // Turns on dark status bar icons for the colour set just above.
                setLightStatusBar(view, true);
            }
        }
        // 5.0+ 非主题模式
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !themed)
        {
            ((Activity) view.getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            ((Activity) view.getContext()).getWindow().setStatusBarColor(Color.parseColor("#e2e2e2"));
        }
        else  applyThemedStatusBar();
    }

    /**
     * 应用主题样式
     */
    private void applyThemedStatusBar()
    {
        // 6.0 + 主题模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && themed)
        {
            if(isMiui() && Build.VERSION.SDK.compareTo("6.0.1") <= 0)
            {
                ((Activity) view.getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                ((Activity) view.getContext()).getWindow().setStatusBarColor(view.getResources().getColor(R.color.blue));
            }
            else
            {
                ((Activity) view.getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                ((Activity) view.getContext()).getWindow().setStatusBarColor(view.getResources().getColor(R.color.blue));
                // Clears the light-status flag so the icons stay light on the blue bar.
                setLightStatusBar(view, false);
            }
        }
    }
    /**
     * 加深颜色（各通道减 30）
     *
     * @param color  Integer
     * @return   加深后的颜色
     */
    private int darkenColor(int color)
    {
        // Example: for 0x80FF10, r 128 → 98, g 255 → 225 and b 16 → 0, clamped at zero; alpha is
        // always set to 255.
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        r = r - 30 < 0 ? 0 : r - 30;
        g = g - 30 < 0 ? 0 : g - 30;
        b = b - 30 < 0 ? 0 : b - 30;
        return Color.argb(255, r, g, b);
    }

    /**
     * 设置浅色状态栏
     *
     * @param view 任意View
     * @param lightStatusBar  是否Light模式
     */
    public static void setLightStatusBar(@NonNull View view, boolean lightStatusBar)
    {
        // Does nothing below M or under the same isMiui and SDK-string condition used in
        // updateStatusBar.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        if(isMiui() && Build.VERSION.SDK.compareTo("6.0.1") <= 0) return;

        View decor = ((Activity) view.getContext()).getWindow().getDecorView();
        // Reads the current flags, changes only the light-status bit, and writes them back, so
        // other system UI flags are kept.
        int visibility = decor.getSystemUiVisibility();
        if (lightStatusBar)
        {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        else
        {
            visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(visibility);
    }

    /**
     * 判定 小米机型
     */
    private static boolean isMiui()
    {
        try
        {
            // Returns true only when this class can be loaded.
            Class.forName("android.view.MiuiWindowManager$LayoutParams");
            return true;
        }
        catch (ClassNotFoundException e)
        {
            return false;
        }
    }

    /**
     * 获取系统配置的尺寸
     * @param res {@link Resources}使用 view.getContext().getResources();
     * @param key "status_bar_height" / "navigation_bar_height"
     * @return 像素大小
     */
    public static int getSystemDimension(@NonNull Resources res, String key)
    {
        // getIdentifier returns 0 when the framework has no such dimen, so the result is 0 in that
        // case.
        int resourceId = res.getIdentifier(key, "dimen", "android");
        return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
    }
}
