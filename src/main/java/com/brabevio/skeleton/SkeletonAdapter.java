/*
 * Fills a RecyclerView with placeholder rows: it reports a fixed item count and inflates the same
 * layout for each row.
 */
package com.brabevio.skeleton;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * the adapter of skeleton
 */
public class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts at 0, so no rows appear until a count is set.
     */
    private int itemCount;
    private int layoutRes;

    public SkeletonAdapter() {
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is enough for rows that carry no
        // data.
        return new RecyclerView.ViewHolder(inflate) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * Neither setter notifies the RecyclerView, so set both before the adapter is attached.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
}
