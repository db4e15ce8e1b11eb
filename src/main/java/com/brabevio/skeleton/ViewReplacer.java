/*
 * Swaps a view for another view in the same parent slot and can put the original back. On the
 * first swap it captures the source view's parent and its child index. Each replacement is added
 * at that index with the source's layout params and takes the source's id, so lookups by that id
 * find whatever is on screen. restore removes the current view and re-adds the source.
 */
package com.brabevio.skeleton;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 视图替换
 */
public class ViewReplacer {

    private static final String TAG = ViewReplacer.class.getName();

    //需要替换的view
    private final View sourceView;
    //父布局
    private ViewGroup parent;
    //位置
    private int index = 0;
    /**
     * Taken from the source view once, so every replacement gets the source's size and margins.
     */
    private final ViewGroup.LayoutParams layoutParams;
    //当前正在显示的视图
    private View currentView;
    //想要替换成的视图
    private View replacementView;
    //需要替换的布局的id，通过此id可以获得一个视图，并且此在原始父布局中保留此id绑定在此视图上
    private final int sourceViewId;

    /**
     * -1 means no layout has been inflated through replaceWithLayout; the value skips inflating
     * again when the same layout id is asked for twice in a row.
     */
    private int currentLayoutId = -1;

    public ViewReplacer(View sourceView) {
        this.sourceView = sourceView;
        layoutParams = this.sourceView.getLayoutParams();
        currentView = this.sourceView;
        sourceViewId = this.sourceView.getId();
    }

    public void replaceWithLayout(int layoutId) {

        if (this.currentLayoutId != layoutId) {

            // The id is recorded only after the parent is found, so a failed attempt can be
            // retried with the same id.
            if (ensureAttached()) {
                this.currentLayoutId = layoutId;
                replaceWith(LayoutInflater.from(sourceView.getContext()).inflate(this.currentLayoutId, parent, false));
            }
        }
    }

    public void replaceWith(View view) {

        if (currentView == view) {
            //无需重复替换
            return;
        }

        // A view that already has a parent cannot be added elsewhere, so it is detached from its
        // old parent first.
        if (view.getParent() != null) {

            ((ViewGroup) (view.getParent())).removeView(view);
        }

        if (ensureAttached()) {
            replacementView = view;
            parent.removeView(currentView);
            // The replacement takes the source's id, so findViewById with the original id now
            // returns it.
            replacementView.setId(sourceViewId);
            parent.addView(replacementView, index, layoutParams);
            currentView = replacementView;
        }
    }

    public void restore() {
        //恢复原始布局
        if (parent != null) {

            parent.removeView(currentView);
            parent.addView(sourceView, index, layoutParams);
            currentView = sourceView;
            replacementView = null;
            currentLayoutId = -1;
        }
    }

    @SuppressWarnings("unused")
    public View getSourceView() {
        return sourceView;
    }

    @SuppressWarnings("unused")
    public View getReplacementView() {
        return replacementView;
    }

    @SuppressWarnings("unused")
    public View getCurrentView() {
        return currentView;
    }

    /**
     * Finds and caches the source's parent and its position on the first call. Later calls reuse
     * the cached values even if the source has moved since.
     */
    private boolean ensureAttached() {
        if (parent == null) {

            parent = (ViewGroup) sourceView.getParent();

            if (parent == null) {

                Log.e(TAG, "the source view have not attach to any view");
                return false;
            }

            int childCount = parent.getChildCount();

            // The loop variable hides the field, so the field is set only when the source is
            // found, e.g. the third child gives index 2.
            for (int index = 0; index < childCount; index++) {

                if (sourceView == parent.getChildAt(index)) {

                    this.index = index;
                    break;
                }
            }
        }
        return true;
    }
}
