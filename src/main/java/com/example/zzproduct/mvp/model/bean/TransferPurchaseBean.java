/*
 * Products to buy for a design plan, grouped by room. Each line has the product info with its
 * charge unit, the chosen product with its SKU and prices, and a buy count.
 */
package com.example.zzproduct.mvp.model.bean;

import com.example.zzproduct.mvp.model.BaseModel;

import java.util.List;

import lombok.Data;

/**
 * 设计方案一键购买的商品（按房间）
 */
@Data
public class TransferPurchaseBean extends BaseModel {
    private List<DataBean> data;

    @Data
    public static class DataBean {
        private String roomName;
        private List<listBean> list;

        @Data
        public static class listBean {
            private ProductInfo productInfo;
            private ProductBean product;
            /**
             * The buy count is kept as a String, like the prices.
             */
            private String buyNum;

            @Data
            public static class ProductInfo {
                private String id;
                private String name;
                private String image;
                /**
                 * Holds the unit, attributes and formula from ChargeUnitBean.
                 */
                private ChargeUnitBean chargeUnit;
            }

            @Data
            public static class ProductBean {
                private String id;
                private String image;
                private String sku;
                private String purchasePrice;
                private String vipPurchasePrice;
            }
        }
    }
}
