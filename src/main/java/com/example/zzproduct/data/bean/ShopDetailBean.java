/*
 * Product detail reply for choosing a spec: the product's image and state, then its products, each
 * with an image, two prices and sale property value names.
 */
package com.example.zzproduct.data.bean;

import com.example.zzproduct.mvp.model.BaseModel;

import java.util.List;

import lombok.Data;

/**
 * 商品详情（规格选择）
 */
@Data
public class ShopDetailBean extends BaseModel {
    private DataBean data;

    @Data
    public static class DataBean {
        private ProductInfoBean productInfo;
        private List<ProductsBean> products;

        @Data
        public static class ProductInfoBean {
            private String image;
            private int productState;
        }
    }

    /**
     * Nested in ShopDetailBean rather than in DataBean, although DataBean lists it.
     */
    @Data
    public static class ProductsBean {
        private String id;
        private String image;
        private String vipPurchasePrice;
        private String purchasePrice;
        private List<String> salePropValNames;
    }
}
