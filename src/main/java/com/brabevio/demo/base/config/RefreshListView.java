/*
 * Contract between a paged, refreshable list view and its adapter delegate. The view takes data
 * through setData, which carries an explicit last-page flag, or through replaceData, which leaves
 * that decision to the view. The delegate supplies holders, item types, binding, paging settings
 * and empty-state content, and receives onLoadMore requests.
 */
package com.brabevio.demo.base.config;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * Describe: 该定义了进行列表刷新的配置
 */
public interface RefreshListView<T> {

    void refresh();

    /**
     * isLastPage tells the view that no further pages follow.
     */
    void setData(List<T> data,boolean isLastPage);

    void replaceData(List<T> data);

    RecyclerView getRecyclerView();

    void setRefreshListDelegate(RefreshListAdapterDelegate refreshListDelegate);


    /**
     * Generic over the row type and the holder type it creates and binds.
     */
    interface RefreshListAdapterDelegate<T, V extends RecyclerView.ViewHolder> {

        /**
         * 申请创建Holder，必须实现
         */
        V createViewHolder(ViewGroup parent, int viewType);

        /**
         * 返回数据集合
         */
        List<T> getData();

        /**
         * 请求加载更多数据
         */
        void onLoadMore(int pageIndex, int pageSize);

        /**
         * 返回指定位置的条目类型
         */
        int getItemViewType(int position);

        /**
         * 返回每页的数量
         */
        int getPageSize();

        /**
         * 返回是否需要进行刷新
         */
        boolean isRefreshEnabled();

        /**
         * 返回是否开启了加载更多功能
         */
        boolean isLoadMoreEnabled();

        /**
         * 返回无数据时的提示内容
         */
        String getEmptyText();

        /**
         * 返回无数据界面的icon
         */
        int getEmptyIcon();

        /**
         * 是否显示空数据界面
         */
        boolean showEmptyView();

        /**
         * 绑定 viewHolder 的数据
         */
        void bindViewHolder(V holder, int index);
    }

}
