/*
 * Shows a skeleton list by swapping a RecyclerView's adapter. The builder gathers the real
 * adapter, row count, row layout and freeze flag. show installs a SkeletonAdapter and can freeze
 * the layout, and hide puts back the adapter given to the builder.
 */
package com.brabevio.skeleton;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;

/**
 * 骨架屏
 */
public class SkeletonScreen implements Skeleton {
    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter originalAdapter;
    //骨架屏adapter
    private final SkeletonAdapter skeletonAdapter;
    /**
     * When true, the list is frozen while the placeholders are shown, so it does not scroll or
     * relayout.
     */
    private final boolean frozen;

    private SkeletonScreen(SkeletonScreenBuilder builder) {
        recyclerView = builder.recyclerView;
        originalAdapter = builder.adapter;
        skeletonAdapter = new SkeletonAdapter();
        skeletonAdapter.setItemCount(builder.itemCount);
        skeletonAdapter.setLayoutRes(builder.layoutRes);
        frozen = builder.frozen;
    }

    @Override
    public void show() {
        recyclerView.setAdapter(skeletonAdapter);
        // The freeze is skipped while a layout pass is already running, so in that case the
        // placeholders stay unfrozen.
        if (!recyclerView.isComputingLayout() && this.frozen) {
            recyclerView.setLayoutFrozen(true);
        }
    }

    @Override
    public void hide() {
        // If no adapter was given to the builder, this sets a null adapter and the list is left
        // empty.
        recyclerView.setAdapter(originalAdapter);
    }

    public static class SkeletonScreenBuilder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter adapter;
        /**
         * Defaults: ten placeholder rows, the default skeleton row layout and a frozen list.
         */
        private int itemCount = 10;
        private int layoutRes = SkeletonRes.Layout.layout_default_item_skeleton;
        private boolean frozen = true;

        public SkeletonScreenBuilder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public SkeletonScreenBuilder adapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public SkeletonScreenBuilder count(int itemCount) {
            this.itemCount = itemCount;
            return this;
        }

        public SkeletonScreenBuilder load(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public SkeletonScreenBuilder setFrozen(boolean frozen) {
            this.frozen = frozen;
            return this;
        }

        /**
         * Builds and shows at once; keep the returned screen to call hide later.
         */
        public SkeletonScreen show() {
            SkeletonScreen skeletonScreen = new SkeletonScreen(this);
            skeletonScreen.show();
            return skeletonScreen;
        }
    }
}
