/*
 * Only the inner RecordsBean has accessors. A record holds a product's picture, name, lowest price
 * and id.
 */
package com.example.zzproduct.data.bean;

import lombok.Data;

public class GoodHasMoreBean {
    public static class DataBean {
        @Data
        public static class RecordsBean {
            private String picUrl;
            private String productName;
            private String minPrice;
            private String productInfoId;
        }
    }
}
