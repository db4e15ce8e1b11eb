/*
 * A settings-row container built from a fixed-width single-line label, the children declared for
 * it, an arrow icon pinned to the right, and divider lines drawn on its own canvas. The
 * constructor adds the label and the arrow as the first two children, so declared children follow
 * them. onMeasure and onLayout walk the children with the same row-flow rule and indent wrapped
 * rows past the label's column. onLayout re-measures with the specs that onMeasure saved, so it
 * depends on a prior measure. onDraw picks its dividers from viewType, lineHeight and the stored
 * paddings.
 */
package com.brabevio.demo.base.components.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevio.base.R;

public class CommItemLayout extends ViewGroup {
	/**
	 * Values of viewType that onDraw matches; any other value draws no divider.
	 */
	public static final int LINE_TOP = 0;
	public static final int LINE_SECTION = 1;
	public static final int LINE_BOTTOM = 2;
	public static final int LINE_BOTH = 3;
	public static final int LINE_INSET_BOTTOM = 4;

	private TextView label;
	
	/**
	 * Raw-pixel gaps between rows and between children; horizontalSpacing also serves as the dp
	 * count for the default label margin.
	 */
	private float verticalSpacing = 10.0F;
	private float horizontalSpacing = 10.0F;
    
	/**
	 * Saved in onMeasure so that onLayout can re-measure children with the same constraints.
	 */
	private int widthSpec;
	private int heightSpec;
	
	private int viewType = -1;
	/**
	 * Divider thickness in pixels. It is read with getInt, so it is a plain number and not a
	 * dimension.
	 */
	private int lineHeight;

	/** 标题的对齐方式*/
	private int leftItemType = 0;
	/**
	 * Vertical placement of non-label children: 1 aligns to the row top, 2 centres in the view
	 * height, and any other value acts like 1.
	 */
	private int rightItemType = 1;

	/**
	 * Gap between the label and the first following child; it is also part of the width reserved
	 * for the label column.
	 */
	private int labelMarginRight;
	
	/** 分割线是否跟随左侧padding缩进*/
	private boolean linealignPaddingLeft;
	/** 分割线是否跟随右侧padding缩进*/
	private boolean linealignPaddingRight;
	
	/**
	 * 左侧padding
	 */
	private int leftPadding = 0;
	/**
	 * 右侧padding
	 */
	private int rightPadding = 0;

	/**
	 * Room kept to the left of the arrow when deciding where a row wraps.
	 */
	private int arrowMargin = 0;

	/**
	 * Kept in step with the arrow's visibility by the constructor and setShowArrow; the measure
	 * and layout passes branch on it.
	 */
	private boolean showArrow = false;
	@Nullable
	private View arrowView = null;
	
	/** 绘制分割线用的画笔*/ 
	private Paint linePaint;

	public CommItemLayout(@NonNull Context context) {
		this(context, null);
	}

	public CommItemLayout(@NonNull Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CommItemLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		
		{
			// ViewGroups skip onDraw by default, and the dividers are painted there.
			this.setWillNotDraw(false);
			
			this.label = new TextView(context);
			this.label.setText("");
			this.label.setSingleLine();
			this.label.setEllipsize(TextUtils.TruncateAt.END);
			this.addView(this.label);

			this.arrowView = new ImageView(context);
			((ImageView) this.arrowView).setImageResource(R.drawable.base_ic_go_child);
			this.arrowView.setVisibility(View.GONE);
			// Added as the second child and hidden until showArrow turns it on.
			this.addView(this.arrowView);

			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommItemLayout);
			String text = ta.getString(R.styleable.CommItemLayout_wil_lefttext);

			linealignPaddingLeft = ta.getBoolean(R.styleable.CommItemLayout_wil_linealignpadding_left, false);
			linealignPaddingRight = ta.getBoolean(R.styleable.CommItemLayout_wil_linealignpadding_right, false);

			// labelChars is how many CJK characters wide the label is; 0 hides the label.
			int labelChars = ta.getInt(R.styleable.CommItemLayout_wil_lefttextcount, 4);// 左侧字符个数
			int labelColor = ta.getColor(R.styleable.CommItemLayout_wil_lefttextColor, getResources().getColor(R.color.textcolor_main_black));
			int labelSize = ta.getDimensionPixelSize(R.styleable.CommItemLayout_wil_lefttextSize, getResources().getDimensionPixelSize(R.dimen.textsize_normal));

			// The default is ten density-independent pixels; at density 3 that gives 30px.
			labelMarginRight = ta.getDimensionPixelOffset(R.styleable.CommItemLayout_wil_leftmarginRight, (int) (getResources().getDisplayMetrics().density * horizontalSpacing));

			viewType = ta.getInt(R.styleable.CommItemLayout_wil_Type, -1);

			leftItemType = ta.getInt(R.styleable.CommItemLayout_wil_leftItemType, 0);
			rightItemType = ta.getInt(R.styleable.CommItemLayout_wil_othItemType, 1);

			showArrow = ta.getBoolean(R.styleable.CommItemLayout_wil_showArrow, false);
			arrowMargin = ta.getDimensionPixelSize(R.styleable.CommItemLayout_wil_arrowMargin, (int) (getResources().getDisplayMetrics().density * 10));

			// hasValue tells an absent padding attribute from an explicit zero, so an explicit 0
			// is kept while an absent one takes the common item padding.
			boolean bLeft = ta.hasValue(R.styleable.CommItemLayout_android_paddingLeft);
			boolean bRight = ta.hasValue(R.styleable.CommItemLayout_android_paddingRight);
			boolean bTop = ta.hasValue(R.styleable.CommItemLayout_android_paddingTop);
			boolean bBottom = ta.hasValue(R.styleable.CommItemLayout_android_paddingBottom);

			int ptop = ta.getDimensionPixelSize(R.styleable.CommItemLayout_android_paddingTop, 0);
			int pbottom = ta.getDimensionPixelSize(R.styleable.CommItemLayout_android_paddingBottom, 0);
			int pleft = ta.getDimensionPixelSize(R.styleable.CommItemLayout_android_paddingLeft, 0);
			int pright = ta.getDimensionPixelSize(R.styleable.CommItemLayout_android_paddingRight, 0);

			int lineColor = ta.getColor(R.styleable.CommItemLayout_wil_lineColor, getResources().getColor(R.color.color_seperator));
			int lineHeight = ta.getInt(R.styleable.CommItemLayout_wil_lineHeight, 1);

			ta.recycle();

			if(this.showArrow) {
				this.arrowView.setVisibility(View.VISIBLE);
			}
			
			// The size is already in pixels from getDimensionPixelSize, so it is applied as px to
			// avoid scaling it twice.
			this.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize);
			this.label.setTextColor(labelColor);
			
			TextPaint p = this.label.getPaint();
			if(labelChars != 0){
				// Width is labelChars times the width of one full-width character. With the default 4 at a
				// 14px glyph, the label is 56px wide.
				this.label.setWidth((int) (p.measureText("一")*labelChars));
			}else{
				
				this.label.setVisibility(View.GONE);
			}
			
			this.label.setText(text);

			linePaint = new Paint();
			linePaint.setColor(lineColor);
			linePaint.setAntiAlias(true);

			this.lineHeight = lineHeight;

			int commPadding = getResources().getDimensionPixelSize(R.dimen.item_common_padding);
			// Holds the paddings as applied below, the common default when absent, for insetting
			// the divider lines.
			this.leftPadding = bLeft ? pleft : commPadding;
			this.rightPadding = bRight ? pright : commPadding;

			// Applies the same fallback as leftPadding and rightPadding, so the divider insets
			// match the real padding.
			this.setPadding(bLeft ? pleft : commPadding,
					bTop ? ptop : commPadding,
					bRight ? pright : commPadding,
					bBottom ? pbottom : commPadding);
		}
	}

	public TextView getLabel() {
	return label;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		this.widthSpec = widthMeasureSpec;
		this.heightSpec = heightMeasureSpec;
		// Takes the full width offered by an EXACTLY or AT_MOST spec; under UNSPECIFIED it
		// resolves to 0.
		int width = resolveSize(0, widthMeasureSpec);
		int paddingLeft = this.getPaddingLeft();
		int paddingTop = this.getPaddingTop();
		int row = paddingLeft;
		int rowy = paddingTop;

		int paddingRight=this.getPaddingRight();
		int paddingBottow=this.getPaddingBottom();
		int rowMaxHeight=0;
		int labelBottom=0 ;// 标题底部位置
		
		int count = this.getChildCount();
		for (int i = 0; i < count; i++) {
			View view = this.getChildAt(i);
			if (view.getVisibility() == View.GONE) continue;
			LayoutParams lp = view.getLayoutParams();
			// Width the label column occupies: subtracted from other children's available width
			// and used as the indent of wrapped rows. A 56px label with a 30px margin gives 86, or
			// 106 with the arrow shown and 10px spacing.
			int  insertWidth = 0;
			if(this.label.getVisibility()!=View.GONE) {
				insertWidth = this.label.getMeasuredWidth() + this.labelMarginRight;
				if(this.showArrow) {
					insertWidth += this.horizontalSpacing * 2;
				}
			}

			if(view != label) {
				if(!this.showArrow) { // 无箭头图标
					view.measure(getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight + insertWidth, lp.width), getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottow, lp.height));
				} else { // 有箭头图标，右侧需要减去箭头图标的宽度
					// The arrow must already be measured, and it is added before XML children;
					// it sits inside the right padding, so that is subtracted too, as in onLayout.
					view.measure(getChildMeasureSpec(widthMeasureSpec, paddingLeft + arrowMargin + insertWidth + arrowView.getMeasuredWidth() + paddingRight, lp.width), getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottow, lp.height));
				}
			} else {
				// The label is offered the full inner width, but its setWidth call in the
				// constructor fixes how wide it is drawn.
				view.measure(getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, lp.width), getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottow, lp.height));
			}

			int w = view.getMeasuredWidth();
			int h = view.getMeasuredHeight();

			if (showArrow) {
				if (view != arrowView) {
					// 超出最右边的时候，换行
					if (row + w + arrowMargin + arrowView.getMeasuredWidth() > width) {
						row = getPaddingLeft();
						int rowHeight = (int) (rowMaxHeight + this.verticalSpacing) ;
						rowy += rowHeight;
						rowMaxHeight = h;
						// A wrapped child starts past the label column, so later rows line up
						// under the first non-label child.
						row = (int) (row + w + insertWidth + this.horizontalSpacing);
					} else if(view == label) {
						row += labelMarginRight + w;
					} else if(view != arrowView) {
						row = (int) (row+(w+this.horizontalSpacing));
					}
				}
			} else {//无箭头被显示
				if (row + w + paddingRight > width) {
					row = getPaddingLeft();
					int rowHeight = (int) (rowMaxHeight + this.verticalSpacing) ;
					rowy += rowHeight;
					rowMaxHeight = h;
					row = (int) (row + w + insertWidth + this.horizontalSpacing);
				} else { 
					if(view == label) {
						row += labelMarginRight + w;
					} else if(view != arrowView) {
						row = (int) (row+(w+this.horizontalSpacing));
					}
				}
			}

			// The label and the arrow add nothing to a row's height; the label's bottom is tracked
			// separately.
			if (view != label && view != arrowView) {
				rowMaxHeight = Math.max(h, rowMaxHeight);
			} else if(view == label) {
				// labelBottom is the label's bottom; the final height is the larger of that and the
				// bottom of the rows of other children.
				labelBottom = h + paddingTop;
			}
		}

		// rowy is the top of the last row and rowMaxHeight its tallest child, so their sum is the
		// content bottom.
		int rowsBottom = rowy + rowMaxHeight + paddingBottow;
		labelBottom += paddingBottow;
		// Height is the larger of the label's bottom and the last row's bottom, resolved against
		// the parent's spec.
		setMeasuredDimension(width, resolveSize( Math.max(labelBottom, rowsBottom), heightMeasureSpec));
	}

	/**
	 * @param changed 发生了改变？
	 * @param l       左             ---Left
	 * @param t       上             ---Top
	 * @param r       右             ---Right
	 * @param b       底             ----Bottom
	 *                相对于父类 左     上    右    底， 放置自己
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int w = r - l;
		int paddingLeft = this.getPaddingLeft();
		int paddingTop = this.getPaddingTop();
		int row = paddingLeft;
		int rowy = paddingTop;
		int paddingRight=this.getPaddingRight();
		int paddingBottow=this.getPaddingBottom();
		int rowMaxHeight=0;
		
		int count = this.getChildCount();
		for (int i = 0; i < count; i++) {
			View view = this.getChildAt(i);
			LayoutParams lp = view.getLayoutParams();
			if (view.getVisibility() == View.GONE) continue;
			  int  insertWidth = 0;
				if(this.label.getVisibility()!=View.GONE) {
					insertWidth = this.label.getMeasuredWidth() + this.labelMarginRight;
					if(this.showArrow) {
						insertWidth += this.horizontalSpacing * 2;
					}
				}
		
			if(view != label) {
				if(!this.showArrow) { // 无箭头图标
					// Same constraints as onMeasure, using its saved specs, so measured sizes
					// match the widths onLayout tests against.
					view.measure(getChildMeasureSpec(widthSpec, paddingLeft + paddingRight + insertWidth, lp.width), getChildMeasureSpec(heightSpec, paddingTop + paddingBottow, lp.height));
				} else { // 有箭头图标
					view.measure(getChildMeasureSpec(widthSpec, this.arrowMargin + paddingLeft + insertWidth + arrowView.getMeasuredWidth() + paddingRight, lp.width), getChildMeasureSpec(heightSpec, paddingTop + paddingBottow, lp.height));
				}
			} else {
				view.measure(getChildMeasureSpec(widthSpec, paddingLeft + paddingRight, lp.width), getChildMeasureSpec(heightSpec, paddingTop + paddingBottow, lp.height));
			}
		
			
			int wd = view.getMeasuredWidth();
			int ht = view.getMeasuredHeight();
			if (showArrow) {
				// 超出最右边的时候，换行
				if ((view != arrowView) && (row + wd + arrowMargin + arrowView.getMeasuredWidth()) > w) {
					row = getPaddingLeft();
					int rowHeight = (int) (rowMaxHeight + this.verticalSpacing) ;
					rowy += rowHeight;
					rowMaxHeight = ht;
					// Unlike onMeasure, the child's own width is added only after it is placed, at
					// the end of the loop.
					row += insertWidth;
				} 
			} else {//无箭头被显示
				if (row + wd + paddingRight > w) {
					row = getPaddingLeft();
					int rowHeight = (int) (rowMaxHeight + this.verticalSpacing) ;
					rowy += rowHeight;
					rowMaxHeight = ht;
					
					row += insertWidth;
				} 
			
			}
			if (view != label && view != arrowView) {
				rowMaxHeight = Math.max(ht, rowMaxHeight);
			}

			// 布局到子View中去
			if(view != arrowView) {
				if(view == label) {
					int childTop;
					// Alignment 1 centres in getHeight, the height just assigned by layout; a
					// 100px row with a 40px label puts its top at 30.
					switch (leftItemType) {
					  case 0:
						  childTop = rowy;
						  break;
					  case 1:
						  childTop = (this.getHeight() - view.getMeasuredHeight())/2;
						  break;
					  case 2:
						  // Bottom alignment stops the label at the bottom padding.
						  childTop = this.getHeight() - view.getMeasuredHeight() - paddingBottow;
						  break;
					  default:
						  childTop = rowy;
						  break;
					}
					view.layout(row, childTop, row + wd, childTop + ht);
				} else {
					int childTop;
					switch (rightItemType) {
					  case 1:
						  childTop = rowy;
						  break;
					  case 2:
						  childTop = (this.getHeight() - view.getMeasuredHeight())/2;
						  break;
					  default:
						  childTop = rowy;
						  break;
					}
					view.layout(row, childTop, row + wd, childTop + ht);
				}
			} else {
				// The arrow is pinned inside the right padding and centred vertically; width 400,
				// arrow 24 and padding 16 give left 360 and right 384.
				view.layout(w - arrowView.getMeasuredWidth() - paddingRight, (this.getHeight() - arrowView.getMeasuredHeight())/2, (w - paddingRight), (this.getHeight() - arrowView.getMeasuredHeight())/2 + arrowView.getMeasuredHeight());
			}

			// 累加出下一个Child View的起始Point
			if(view == label) {
				// After the label, the next child starts one label margin to the right instead of
				// one horizontalSpacing.
				row += labelMarginRight + wd;
			} else if(view != arrowView){
				row = (int) (row+(wd+this.horizontalSpacing));
			}
		}
	}

	/**
	 * 设置分割线类型
	 */
	public void setViewType(int viewType) {
		this.viewType = viewType;
		// Only a redraw is needed, because dividers are painted over the existing bounds.
		invalidate();

		switch (viewType) {
				default:
		}
	}

	public void setTitle(String title) {
		this.label.setText(title);
	}

	/**
	 * Stored only; the change shows on the next draw.
	 */
	public void setLinealignpadding_left(boolean align) {
		this.linealignPaddingLeft=align;
	}

	public void setLinealignpadding_right(boolean align) {
		this.linealignPaddingRight=align;
	}

	public void setShowArrow(boolean show) {
		this.showArrow=show;
		this.arrowView.setVisibility(show? View.VISIBLE : View.GONE);
		// Wrap tests and reserved widths depend on showArrow, so a new measure and layout is
		// required.
		this.requestLayout();
	}
	
	public void setPaddingLeft(int paddingLeft) {
		// Sets only the divider inset used when linealignPaddingLeft is on; the view's padding is
		// left as it is.
		this.leftPadding = paddingLeft;
	}

	public void setPaddingRight(int paddingRight) {
		this.rightPadding = paddingRight;
	}

	@Override
	protected void onDraw(@NonNull Canvas canvas) {
		super.onDraw(canvas);
		
		// Each inset is the stored padding when alignment is enabled for that side, otherwise 0,
		// so the line spans the full width.
		int pl = linealignPaddingLeft ? leftPadding : 0;
		int pr = linealignPaddingRight ? rightPadding : 0;
		
		if(viewType == LINE_TOP || viewType == LINE_BOTH) {
			canvas.drawRect(0,0,this.getWidth(),lineHeight,linePaint);
		}

		if(viewType == LINE_BOTTOM || viewType == LINE_BOTH) {
			canvas.drawRect(0, this.getHeight()-lineHeight,this.getWidth(),this.getHeight(),linePaint);
		}

		// LINE_BOTTOM therefore draws two lines: a full-width one at the bottom and a
		// padding-inset one at the top.
		if(viewType == LINE_BOTTOM){
			canvas.drawRect(pl, 0,this.getWidth()- pr,lineHeight,linePaint);
		}

		if(viewType == LINE_SECTION){
			canvas.drawRect(pl, 0,this.getWidth() - pr,lineHeight,linePaint);
		}

		// An inset line at the bottom, trimmed by the same padding insets as the section line.
		if(viewType == LINE_INSET_BOTTOM) {
			canvas.drawRect(pl, this.getHeight() - lineHeight, getWidth() - pr, getHeight(), linePaint);
		}

	}
}
