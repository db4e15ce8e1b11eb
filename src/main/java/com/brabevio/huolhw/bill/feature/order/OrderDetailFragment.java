/*
 * Shows one waybill order. After the view is bound and the title bar is set up, onInitData reads
 * three string arguments and asks the driver API for the order's details. On success it keeps the
 * result in detail and fills the header, receiver, report and amount views. Each entry in the
 * response's goods list becomes one inflated row, filled through a GoodsInfoView holder that binds
 * its own TextViews. The views bound in onInitView are released in onDestroyView through the
 * stored Unbinder.
 */
package com.brabevio.huolhw.bill.feature.order;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brabevio.abc.http.callback.ResponseCallback;
import com.brabevio.demo.base.app.AbsFragment;
import com.brabevio.demo.base.components.item.CommItemLayout;
import com.brabevio.demo.base.components.toolbar.CommToolbar;
import com.brabevio.demo.base.components.toolbar.StatusBarHelper;
import com.brabevio.huolhw.api.driver.DriverApi;
import com.brabevio.huolhw.driver.R;
import com.brabevio.huolhw.model.DataResponse;
import com.brabevio.huolhw.order.model.WaybillDetail;

import java.util.List;

public class OrderDetailFragment extends AbsFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.bill_fragment_order_detail;
    }

    @BindView(R.id.arrow)
    ImageView arrow;

    @BindView(R.id.toolbar)
    CommToolbar toolbar;
    @BindView(R.id.toolbarWrapper)
    LinearLayout toolbarWrapper;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_to)
    TextView tvTo;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_report_count)
    TextView tvReportCount;


    //货物信息
    @BindView(R.id.view_goods)
    ViewGroup view_goods;

    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_receive_phone)
    TextView tvReceivePhone;

    /**
     * Returned by ButterKnife.bind in onInitView and used once in onDestroyView; unbinding a
     * second time throws.
     */
    Unbinder unbinder;
    @BindView(R.id.view_label_waybill)
    CommItemLayout viewLabelWaybill;
    /**
     * Set only from a successful response; stays null when the request fails, and bindData and
     * addGoodsViews read it.
     */
    private WaybillDetail detail;

    @Override
    protected void onInitView(View view) {
        // Binding comes first because the status bar helper on the next line needs toolbarWrapper
        // to be filled in.
        unbinder = ButterKnife.bind(OrderDetailFragment.this, view);
        StatusBarHelper barHelper = new StatusBarHelper(toolbarWrapper);
        setTitleBar(barHelper.build());

        setupTitleBar("订单详情", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    /**
     * Loading starts only when the arguments hold all three keys id, orderid and type; otherwise
     * nothing is requested and the views keep their layout text.
     */
    @Override
    protected void onInitData() {
        if (getArguments().containsKey("id") && getArguments().containsKey("orderid") && getArguments().containsKey("type")) {
            String id = getArguments().getString("id");
            String orderid = getArguments().getString("orderid");
            String type = getArguments().getString("type");
            // The loader is hidden again on every response, success or not, before the result is
            // checked.
            showLoading();
            new DriverApi().getOrderInfo(id, type, orderid)
                    .setCallback(new ResponseCallback<DataResponse<WaybillDetail>>() {
                        @Override
                        public void onResponse(DataResponse<WaybillDetail> apiResponse) {
                            hideLoading();
                            // The instanceof test also rejects a null message, so a success flag
                            // without a body falls to the toast branch.
                            if (apiResponse.isSuccess() && apiResponse.getMessage() instanceof WaybillDetail) {
                                detail = apiResponse.getMessage();
                                bindData();
                            } else {
                                // A blank server message is replaced by the fixed failure text.
                                showToast(TextUtils.isEmpty(apiResponse.getMsg()) ? "查询失败" : apiResponse.getMsg());
                            }

                        }
                    })
                    .execute(OrderDetailFragment.this);
        }
    }

    private void bindData() {
        if (detail != null) {
            tvOrderNo.setText(String.format("订单编号: %s", detail.getOrder().getOrderCode()));
            tvFrom.setText(detail.getOrder().getStartstationname());
            tvTo.setText(detail.getOrder().getEndstationname());

            // The end date string is shown with 到 appended, so a value T becomes T到.
            tvTimeEnd.setText(String.format("%s到", detail.getOrder().getSch_senddate_end()));
            tvReceiveName.setText(detail.getOrder().getReceivePerson());
            tvReceivePhone.setText(detail.getOrder().getReceiveTel());
            tvAddress.setText(detail.getOrder().getReceiveAddress());

            addGoodsViews(detail.getGoodslist());
            tvAmount.setText(detail.getOrder().getEtstatus());
            tvReport.setText(detail.getOrder().getRemark());
            // A report count of 3 is shown as 3份; a null count prints as null份 because %s formats
            // null as the word null.
            tvReportCount.setText(String.format("%s份", detail.getOrder().getReportnum()));
            tvAmount.setText(String.format("%s元", detail.getOrder().getInfofee()));
        }
    }

    /**
     * One row is inflated per item with attachToRoot false and then added explicitly. Existing
     * children of view_goods are not removed first, so a second call appends another set of rows.
     * A null list adds nothing.
     */
    private void addGoodsViews(List<WaybillDetail.GoodsItem> goods) {
        if (goods != null) {
            for (WaybillDetail.GoodsItem item : goods) {
                View child = LayoutInflater.from(getContext()).inflate(R.layout.bill_item_goods_info, view_goods, false);
                view_goods.addView(child);
                GoodsInfoView infoView = new GoodsInfoView(child);
                // Before binding, each item's pick-up text and remark are overwritten with the
                // order's delivery type name and business type name. Every row therefore shows the
                // same order-level values, and the items inside detail are changed in place.
                if (detail != null) {
                    item.setDeliverytypename(detail.getOrder().getDeliverytypename());
                    item.setGoodsremark(detail.getOrder().getBusinesstypename());
                }
                infoView.bind(item);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every view field bound in onInitView, so it must run at most once per bind.
        unbinder.unbind();
    }

    /**
     * Holds the seven TextViews of one goods row; the constructor binds them from the row view,
     * and bind writes one item's values into them.
     */
    public static class GoodsInfoView {
        @BindView(R.id.tv_goodsName)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_package)
        TextView tvGoodsPackage;
        @BindView(R.id.tv_goods_volumn)
        TextView tvGoodsVolumn;
        @BindView(R.id.tv_goods_count)
        TextView tvGoodsCount;
        @BindView(R.id.tv_goods_weight)
        TextView tvGoodsWeight;
        @BindView(R.id.tv_goods_pick)
        TextView tvGoodsPick;
        @BindView(R.id.tv_goods_remark)
        TextView tvGoodsRemark;

        private WaybillDetail.GoodsItem goods;

        public GoodsInfoView(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Volume, piece count and weight get unit suffixes through string formatting, so volume
         * 2.5, 10 pieces and weight 300 show as 2.5方, 10件 and 300kg.
         */
        public void bind(WaybillDetail.GoodsItem item) {
            tvGoodsName.setText(item.getName());
            tvGoodsPackage.setText(item.getPackingName());
            tvGoodsVolumn.setText(String.format("%s方", item.getVolume()));
            tvGoodsCount.setText(String.format("%s件", item.getPiece()));
            tvGoodsWeight.setText(String.format("%skg", item.getWeight()));
            tvGoodsPick.setText(item.getDeliverytypename());
            tvGoodsRemark.setText(item.getGoodsremark());

        }
    }
}
