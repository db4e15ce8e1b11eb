package com.brabevio.huolhw.order.model;

import com.brabevio.abc.http.entity.BaseEntity;

import java.util.List;

/**
 * Order detail as the order info request returns it: the order and its goods.
 */
public class WaybillDetail extends BaseEntity {

    /**
     * Neither field has a setter in this class, so both stay null unless something outside fills
     * them.
     */
    private OrderChangeList.OrderDetail order;

    private List<GoodsItem> goodslist;

    public OrderChangeList.OrderDetail getOrder() {
        return order;
    }

    public List<GoodsItem> getGoodslist() {
        return goodslist;
    }

    /**
     * One goods row of the order.
     */
    public static class GoodsItem extends BaseEntity {
        /**
         * Every goods value is kept as a string, volume, piece and weight included, so callers
         * parse them where they need numbers.
         */
        private String name;
        private String packingName;
        private String volume;
        private String piece;
        private String weight;
        private String deliverytypename;
        private String goodsremark;

        public String getName() {
            return name;
        }

        public String getPackingName() {
            return packingName;
        }

        public String getVolume() {
            return volume;
        }

        public String getPiece() {
            return piece;
        }

        public String getWeight() {
            return weight;
        }

        public String getDeliverytypename() {
            return deliverytypename;
        }

        /**
         * Delivery type name and remark are the only goods fields that can be changed after
         * loading.
         */
        public void setDeliverytypename(String deliverytypename) {
            this.deliverytypename = deliverytypename;
        }

        public String getGoodsremark() {
            return goodsremark;
        }

        public void setGoodsremark(String goodsremark) {
            this.goodsremark = goodsremark;
        }
    }
}
