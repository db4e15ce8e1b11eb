/*
 * Lists the orders of one waybill change record and opens the return-receipt upload screen for a
 * chosen order. onInitData triggers refreshList, and onLoadMore fetches the list from the driver
 * API using the id and type arguments. Every order is tagged with the response's id as its outer
 * id, and the result is handed to the RefreshRecyclerView. Each row is a ViewHolder whose receipt
 * button calls receiptListener, while a tap on the row itself reaches onClick through the position
 * stored in the row's tag. Both paths pass the outer id, order id and task id in a bundle to
 * UploadReturnOrderFragment.
 */
package com.brabevio.huolhw.bill.feature.order;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brabevio.abc.module.ActivityHolder;
import com.brabevio.abc.http.callback.ResponseCallback;
import com.brabevio.demo.base.app.BaseListFragment;
import com.brabevio.demo.base.app.FragmentContainerActivity;
import com.brabevio.demo.base.components.RefreshRecyclerView;
import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.demo.base.components.toolbar.StatusBarHelper;
import com.brabevio.huolhw.api.driver.DriverApi;
import com.brabevio.huolhw.bill.UploadReturnOrderFragment;
import com.brabevio.huolhw.driver.R;
import com.brabevio.huolhw.model.DataResponse;
import com.brabevio.huolhw.order.model.OrderChangeList;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseListFragment<OrderChangeList.OrderDetail, RecyclerView.ViewHolder> implements View.OnClickListener {

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, int i) {
        return createOrderViewHolder(viewGroup, i);
    }

    /**
     * Every holder comes from createOrderViewHolder, so the cast to this class's ViewHolder holds
     * at every position.
     */
    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindViewHolder((ViewHolder) holder, i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bill_fragment_order_list;
    }


    @BindView(R.id.toolbar)
    CommToolbar toolbar;
    @BindView(R.id.toolbarWrapper)
    LinearLayout toolbarWrapper;
    @BindView(R.id.recycleView)
    RefreshRecyclerView recycleView;

    Unbinder unbinder;

    /**
     * The base class sets up first, and ButterKnife then binds this fragment's own fields.
     */
    @Override
    protected void onInitView(View view) {
        super.onInitView(view);
        unbinder = ButterKnife.bind(OrderListFragment.this, view);

        StatusBarHelper barHelper = new StatusBarHelper(toolbarWrapper);
        setTitleBar(barHelper.build());
        // The status bar helper is built and installed as the title bar, then hidden.
        barHelper.setVisibility(View.GONE);

        setupTitleBar("订单", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

    }

    @Override
    protected void onInitData() {
        super.onInitData();
        refreshList();
    }

    protected ViewHolder createOrderViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bill_item_order_list, parent, false));
    }


    /**
     * The row tag holds the adapter position, which onClick uses to index dataList; the fragment
     * itself is the row's click listener.
     */
    protected void bindViewHolder(com.brabevio.huolhw.bill.feature.order.OrderListFragment.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(position);
        holder.bind(receiptListener);
        holder.bind(dataList.get(position));
    }

    @Override
    protected boolean isLoadable() {
        return false;
    }

    /**
     * Each call re-requests the full list. The arguments page and pageSize are not sent
     * to the server.
     */
    @Override
    protected void onLoadMore(final int page, final int pageSize) {
        if (getArguments().containsKey("id") && getArguments().containsKey("type")) {
            String id = getArguments().getString("id");
            String type = getArguments().getString("type");


            new DriverApi().getOrderList(id, type).setCallback(new ResponseCallback<DataResponse<OrderChangeList>>() {
                @Override
                public void onResponse(DataResponse<OrderChangeList> apiResponse) {
                    List<OrderChangeList.OrderDetail> orders = new ArrayList<>();
                    // When orderlist is present, every entry is stamped with the response id and
                    // all of them are added; otherwise only the single oldorder is stamped and
                    // added. For example, a response with id W and two orders yields two rows
                    // whose outer id is W.
                    if (apiResponse.isSuccess() && apiResponse.getMessage() instanceof OrderChangeList) {
                        if (apiResponse.getMessage().getOrderlist() != null && apiResponse.getMessage().getOrderlist() instanceof List) {
                            for(OrderChangeList.OrderDetail order:apiResponse.getMessage().getOrderlist()){
                                order.setOuterId(apiResponse.getMessage().getId());
                            }
                            orders.addAll(apiResponse.getMessage().getOrderlist());
                        } else {
                            apiResponse.getMessage().getOldorder().setOuterId(apiResponse.getMessage().getId());
                            orders.add(apiResponse.getMessage().getOldorder());
                        }


                    } else {
                        // On failure, orders stays empty. A call with page 0 still clears
                        // the list shown.
                        showToast(TextUtils.isEmpty(apiResponse.getMsg()) ? "查询失败" : apiResponse.getMsg());
                    }
                    // the first page replaces the current list
                    if (page == 0) {
                        dataList.clear();
                    }
                    dataList.addAll(orders);
                    // The whole accumulated list is passed on each response, so a call with a
                    // later page appends to what is already shown.
                    recycleView.replaceData(dataList);

                }
            }).execute(OrderListFragment.this);


        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A recycled holder is rebound through both bind methods. The receipt button's original colors
     * and background are captured once in the constructor so that each bind can restore them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.arrow)
        ImageView arrow;
        @BindView(R.id.tv_from)
        TextView tvFrom;

        @BindView(R.id.tv_to)
        TextView tvTo;

        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.btn_receipt)
        Button btnReceipt;

        private OrderChangeList.OrderDetail item;
        /**
         * Set on every bind from the fragment's receiptListener.
         */
        private ReceiptListener listener;
        // the receipt button's look as the layout gives it, for a recycled holder
        private final ColorStateList receiptTextColors;
        private final Drawable receiptBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read right after binding, before any bind call has restyled the button.
            receiptTextColors = btnReceipt.getTextColors();
            receiptBackground = btnReceipt.getBackground();
        }

        /**
         * The binding class also attaches btn_receipt's click to this method, so it runs through
         * the debouncing listener.
         */
        @OnClick(2131492910)
        void onReceiptClick() {
            if (listener != null && item != null) {
                listener.onReceipt(item);
            }
        }

        public void bind(ReceiptListener listener) {
            this.listener = listener;
        }

        public void bind(OrderChangeList.OrderDetail item) {
            this.item = item;

            tvFrom.setText(item.getStartstationname());
            tvTo.setText(item.getEndstationname());
            tvOrderNo.setText(item.getOrderCode());
            // Only status "2" changes the color and background; a recycled holder starts again
            // from the layout's button.
            btnReceipt.setText("上传回单");
            btnReceipt.setTextColor(receiptTextColors);
            btnReceipt.setBackground(receiptBackground);
            // Any status other than 1 or 2, including null, keeps the default label and look set
            // above.
            if ("1".equals(item.getReportStatus())) {
                btnReceipt.setText("上传回单");
            } else if ("2".equals(item.getReportStatus())) {
                btnReceipt.setText("编辑回单");
                btnReceipt.setTextColor(Color.parseColor("#005BAB"));
                btnReceipt.setBackgroundResource(R.drawable.bill_edit_return_order_button);
            }
            // This check runs after the status check and wins. An order with status 2 and report
            // 无需 is disabled and shows 无需回单, though it keeps the blue text and the edit
            // background.
            if (!"无需".equals(item.getReport())) {
                btnReceipt.setEnabled(true);
            } else {
                btnReceipt.setEnabled(false);
                btnReceipt.setText("无需回单");
            }


        }


    }

    /**
     * Called with the order whose row's receipt button was clicked.
     */
    interface ReceiptListener {
        void onReceipt(OrderChangeList.OrderDetail item);
    }

    /**
     * Opens UploadReturnOrderFragment in a container activity, passing the order's outer id, its
     * own id and its task id under the keys id, orderid and taskId.
     */
    ReceiptListener receiptListener = new ReceiptListener() {
        @Override
        public void onReceipt(OrderChangeList.OrderDetail item) {
            if (isClickAllowed()) {
                Bundle bundle = new Bundle();
                bundle.putString("id",item.getOuterId());
                bundle.putString("orderid",item.getId());
                bundle.putString("taskId",item.getTaskid());
                FragmentContainerActivity.startFragmentForResult(new ActivityHolder(OrderListFragment.this), UploadReturnOrderFragment.class,bundle, -1);
            }
        }
    };

    /**
     * A row tap opens the same upload screen as the receipt button, but only for orders whose
     * report is not 无需; the button path relies instead on the button being disabled for those
     * orders.
     */
    @Override
    public void onClick(View v) {
        if(isClickAllowed() && v.getTag() instanceof Integer){
            // The tag set in bindViewHolder indexes dataList directly, so it only points at the
            // right order while the list is unchanged since that row was bound.
            OrderChangeList.OrderDetail item = dataList.get((Integer) v.getTag());
            if(!"无需".equals(item.getReport())){
                Bundle bundle = new Bundle();
                bundle.putString("id",item.getOuterId());
                bundle.putString("orderid",item.getId());
                bundle.putString("taskId",item.getTaskid());
                FragmentContainerActivity.startFragmentForResult(new ActivityHolder(this), UploadReturnOrderFragment.class,bundle, -1);
            }
        }
    }
}
