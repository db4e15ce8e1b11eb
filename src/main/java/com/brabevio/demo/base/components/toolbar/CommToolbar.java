/*
 * Builds a title bar by inflating a fixed layout into this RelativeLayout and keeping references
 * to its parts: a back area with left icon and text, a centre title, a right text and a right icon
 * container. The constructor must finish inflating before any setter runs, because every method
 * works through the cached child views. Right icons are rebuilt as new ImageViews on each call,
 * and callers read them back by child index. setContentView adds a custom view to the centre area,
 * placed by one of the LAYOUT_ mode codes. onDraw draws an optional bottom line through
 * BottomLineDrawer.
 */
package com.brabevio.demo.base.components.toolbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevio.framework.R;
import com.brabevio.demo.base.components.decoration.BottomLineDrawer;
import com.brabevio.demo.base.config.TitleBarView;

/**
 * 应用的ToolBar
 */
public class CommToolbar extends RelativeLayout implements TitleBarView
{
    /**
     * Click target for the back action; setOnBackListener sets its listener.
     */
    private ViewGroup backLayout;
    private ImageView ivLeft;
    private TextView  tvLeft;
    private TextView  tvRight;
    private TextView  tvCenter;
    private BottomLineDrawer bottomLineDrawer;
    /**
     * Read in onDraw; starts true, so the bottom line is drawn unless setNeedBottomLine(false) is
     * called.
     */
    private boolean needBottomLine = true;
    /**
     * Host for views added by setContentView; some layout modes also zero its left or right margin
     * in place.
     */
    private ViewGroup centerLayout;
    /**
     * Its children are the icon ImageViews made by setRightIcon, in call order, so getRightIcon1
     * and getRightIcon2 read indexes 0 and 1.
     */
    private ViewGroup rightLayout;

    /**
     * Layout codes compared with == in setContentView; any other value adds nothing.
     */
    public static final int LAYOUT_LEFT_MARGIN_ZERO       = 16;
    public static final int LAYOUT_BOTH_MARGINS_ZERO      = 17;
    public static final int LAYOUT_RIGHT_MARGIN_ZERO      = 18;
    public static final int LAYOUT_FILL_WIDTH             = 19;
    public static final int LAYOUT_CENTER_IN_PARENT       = 20;
    public static final int LAYOUT_ALIGN_LEFT_CONTENT     = 21;

    public CommToolbar(Context context)
    {
        this(context, null);
    }

    public CommToolbar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * attachToRoot is true, so the inflated children become children of this view and findViewById
     * can find them; setDefaultTheme runs last because it needs ivLeft.
     */
    public CommToolbar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.base_view_toolbar, this, true);
        backLayout = (ViewGroup) findViewById(R.id.lay_back);
        tvLeft = (TextView) findViewById(R.id.tv_back);
        ivLeft = (ImageView) findViewById(R.id.iv_left);

        centerLayout = (ViewGroup) findViewById(R.id.lay_center);
        rightLayout = (ViewGroup) findViewById(R.id.lay_right);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvCenter = (TextView) findViewById(R.id.title);
        bottomLineDrawer = new BottomLineDrawer(this);

        setDefaultTheme();
    }

    /**
     * 获取左边按钮
     */
    public TextView getTvLeft()
    {
        return tvLeft;
    }

    /**
     * 设置标题
     */
    @Override
    public void setTitle(String text)
    {
        tvCenter.setText(text);
    }

    /**
     * 设置标题
     */
    public void setTitle(CharSequence text)
    {
        tvCenter.setText(text);
    }

    /**
     * 设置回退按钮监听器
     */
    @Override
    public void setOnBackListener(OnClickListener listener)
    {
        backLayout.setOnClickListener(listener);
    }

    /**
     * 设置右边的文本，文本为空时清除右边图标
     */
    public void setRightText(String text)
    {
        // Null or empty text also removes every right icon; the text is set either way, so the
        // right text is cleared as well.
        if(TextUtils.isEmpty(text))
        {
            rightLayout.removeAllViews();
        }

        tvRight.setText(text);
    }


    /**
     * 返回ivLeft,用于更改图片资源
     * @return ImageView
     */
    @Override
    public ImageView getIvLeft()
    {
        return ivLeft;
    }


    /**
     * 获取TvRight
     */
    public TextView getTvRight()
    {
        return tvRight;
    }

    /**
     * 获取TvCenter
     */
    public TextView getTvCenter()
    {
        return tvCenter;
    }


    /**
     * 设置默认主题
     */
    public void setDefaultTheme()
    {
        // Resets only the back icon and background; the title colour and gravity changed by
        // setBlueTheme stay as they are.
        ivLeft.setImageResource(R.drawable.base_icon_back);
        setBackgroundColor(Color.WHITE);
    }

    /**
     * 设置蓝色主题（白色返回图标与标题）
     */
    public void setBlueTheme()
    {
        ivLeft.setImageResource(R.drawable.base_icon_back_white);
        tvCenter.setTextColor(Color.WHITE);
        tvCenter.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.blue));
    }

    /**
     * 设置图标
     */
    public void setRightIcon(@DrawableRes int... resId)
    {
        // Each call replaces all earlier icons; calling with no ids leaves the right side empty.
        // Unlike the Drawable overload, tvRight keeps its text.
        rightLayout.removeAllViews();

        for (int res : resId)
        {
            ImageView imageView = createIconView();
            imageView.setImageResource(res);
            rightLayout.addView(imageView);
        }
    }

    /**
     * 设置图标
     */
    public void setRightIcon(Drawable... drawable)
    {
        // The Drawable overload clears the right text before rebuilding the icons.
        tvRight.setText("");
        rightLayout.removeAllViews();

        for (Drawable dr : drawable)
        {
            ImageView imageView = createIconView();
            imageView.setImageDrawable(dr);
            rightLayout.addView(imageView);
        }
    }

    /**
     * 获取右边图标1
     */
    public ImageView getRightIcon1()
    {
        // Returns null when there is no icon; the cast expects the first child to be an ImageView,
        // which holds when setRightIcon made it.
        return rightLayout.getChildCount() > 0 ? (ImageView) rightLayout.getChildAt(0) : null;
    }
    /**
     * 获取右边图标2
     */
    public ImageView getRightIcon2()
    {
        return rightLayout.getChildCount() > 1 ? (ImageView) rightLayout.getChildAt(1) : null;
    }


    /**
     * 设置ToolBar 是否需要绘制底部线条
     */
    public void setNeedBottomLine(boolean needBottomLine)
    {
        this.needBottomLine = needBottomLine;
        // postInvalidate schedules a redraw, so onDraw picks up the new flag; it can be called
        // from a non-UI thread.
        postInvalidate();
    }


    private ImageView createIconView()
    {
        ImageView imageView = new ImageView(getContext());
        // Converts 25 dp to pixels with truncation; at density 2.0 each icon is 50 × 50 px, and at
        // 1.5 it is 37 × 37 px.
        int defaultIconSize = (int) (25 * getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(defaultIconSize, defaultIconSize));
        return imageView;
    }

    /**
     * The first three modes change centerLayout's margins directly, and those changes last for
     * later calls; every mode except LAYOUT_CENTER_IN_PARENT and LAYOUT_ALIGN_LEFT_CONTENT gives
     * the view full width and centres it vertically.
     */
    public void setContentView(View view, int layoutMode)
    {
        LayoutParams params = null;

        if(layoutMode == LAYOUT_LEFT_MARGIN_ZERO)
        {
            ((LayoutParams)centerLayout.getLayoutParams()).leftMargin = 0;

            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_VERTICAL);
        }
        else if(layoutMode == LAYOUT_BOTH_MARGINS_ZERO)
        {
            ((LayoutParams)centerLayout.getLayoutParams()).leftMargin = 0;
            ((LayoutParams)centerLayout.getLayoutParams()).rightMargin = 0;

            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_VERTICAL);
        }
        else if(layoutMode == LAYOUT_RIGHT_MARGIN_ZERO)
        {
            ((LayoutParams)centerLayout.getLayoutParams()).rightMargin = 0;
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_VERTICAL);
        }
        else if(layoutMode == LAYOUT_FILL_WIDTH)
        {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_VERTICAL);
        }
        else if(layoutMode == LAYOUT_CENTER_IN_PARENT)
        {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
        }
        else if(layoutMode == LAYOUT_ALIGN_LEFT_CONTENT)
        {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_VERTICAL);
            params.addRule(ALIGN_LEFT);
        }

        // Adds nothing for an unknown mode, a null view, or a view that already has a parent,
        // since addView throws for a child that is already attached.
        if(params != null && view != null && view.getParent() == null)
        {
            centerLayout.addView(view, params);
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Runs after super.onDraw, so the line is painted over the background.
        if(needBottomLine) bottomLineDrawer.draw(canvas);
    }
}
