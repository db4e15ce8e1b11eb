/*
 * Base for paged list screens: it supplies a fixed list layout, finds the RefreshListView in it,
 * and installs a delegate that forwards each adapter question (view types, holders, binding,
 * paging, empty state, refresh and load-more switches) to overridable methods here. Subclasses
 * fill dataList and implement holder creation, binding and onLoadMore, while the list reads
 * dataList through the delegate.
 */
package com.brabevio.demo.base.app;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brabevio.base.R2;
import com.brabevio.demo.base.config.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<T, V extends RecyclerView.ViewHolder> extends AbsFragment{

    /**
     * Returned as-is by the delegate's getData, so the list view sees the same instance that
     * subclasses add to and clear.
     */
    protected final List<T> dataList = new ArrayList<>();

    /**
     * Null until onInitView runs, which AbsFragment posts after onViewCreated.
     */
    protected RefreshListView<T> recyclerView = null;

    @Override
    protected
    int getLayoutId() {
        return R2.layout.base_fragment_base_list;
    }

    @Override
    protected void onInitView(View view) {
        recyclerView = (RefreshListView<T>) view.findViewById(R2.id.recycleView);
        // The delegate is a field initialised at construction, so it already exists when
        // onInitView installs it.
        recyclerView.setRefreshListDelegate(adapterDelegate);
    }

    @Override
    protected void onInitData() {

    }

    protected int getItemViewType(int index){
        return 0;
    }

    protected abstract V createViewHolder(ViewGroup parent, int viewType);

    protected abstract void onLoadMore(int pageIndex, int pageSize);

    protected abstract void bindViewHolder(V holder, int position);

    public void refreshList() {
        // Before onInitView has run there is no list, so the call is ignored.
        if (recyclerView != null) {
            recyclerView.refresh();
        }
    }

    /**
     * 空布局时提示图
     */
    protected int getEmptyIconRes() {
        return R2.drawable.base_icon_empty;
    }

    /**
     * 空布局时提示文字
     */
    protected String getEmptyText() {
        return "暂无数据";
    }

    /**
     * 是否开启下拉刷新
     */
    protected boolean isRefreshable() {
        return true;
    }

    /**
     * 是否开启上拉加载
     */
    protected boolean isLoadable() {
        return true;
    }

    /**
     * 数据为空时是否显示空布局
     */
    protected boolean isEmptyStateEnabled(){
        return true;
    }
    /**
     * 每页大小
     */
    protected int getPageSize() {
        // Reaches onLoadMore as its pageSize through the delegate.
        return 10;
    }

    private RefreshListView.RefreshListAdapterDelegate<T, V> adapterDelegate = new RefreshListView.RefreshListAdapterDelegate<T, V>() {

        @Override
        public int getItemViewType(int position) {
            return BaseListFragment.this.getItemViewType(position);
        }

        @Override
        public V createViewHolder(ViewGroup parent, int viewType) {
            return BaseListFragment.this.createViewHolder(parent, viewType);
        }

        @Override
        public void bindViewHolder(V holder, int position) {
            BaseListFragment.this.bindViewHolder(holder, position);
        }

        @Override
        public List<T> getData() {
            return dataList;
        }

        @Override
        public void onLoadMore(int pageIndex, int pageSize) {
            BaseListFragment.this.onLoadMore(pageIndex, pageSize);
        }

        @Override
        public int getPageSize() {
            return BaseListFragment.this.getPageSize();
        }

        @Override
        public String getEmptyText() {
            return BaseListFragment.this.getEmptyText();
        }

        @Override
        public int getEmptyIcon() {
            return BaseListFragment.this.getEmptyIconRes();
        }

        @Override
        public boolean isLoadMoreEnabled() {
            return BaseListFragment.this.isLoadable();
        }

        @Override
        public boolean isRefreshEnabled() {
            return BaseListFragment.this.isRefreshable();
        }

        @Override
        public boolean showEmptyView() {
            return BaseListFragment.this.isEmptyStateEnabled();
        }
    };
}
