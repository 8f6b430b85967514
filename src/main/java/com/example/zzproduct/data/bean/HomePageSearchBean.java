/*
 * A search result record: id, name, image, and the lowest purchase price both plain and for VIPs,
 * all as Strings.
 */
package com.example.zzproduct.data.bean;

import lombok.Data;

public class HomePageSearchBean {
    public static class DataBean {
        @Data
        public static class RecordsBean {
            private String id;
            private String name;
            private String image;
            private String minPurchasePrice;
            private String minVipPurchasePrice;
        }
    }
}
