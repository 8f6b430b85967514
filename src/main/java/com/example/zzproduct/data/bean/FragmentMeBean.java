/*
 * Reply for the Me page: the store's profile and location, wallet balances, the coupon count,
 * order counts by state, and the distributor and salesman menu settings.
 */
package com.example.zzproduct.data.bean;

import com.example.zzproduct.mvp.model.BaseModel;

import lombok.Data;

/**
 * 我的
 */
@Data
public class FragmentMeBean extends BaseModel {
    private DataBean data;

    @Data
    public static class DataBean {
        private StoreBean store;
        private WalletBean wallet;
        private int couponCount;
        private OrderDataBean orderData;
        private int distributorOpenStatus;
        private String distributorMenuName;
        private int isOpenSalesman;
        private String salesmanMenuName;

        @Data
        public static class StoreBean {
            private String storeName;
            private String storeImgs;
            private int hasVip;
            private String vipExpireTime;
            private String provinceName;
            private String cityName;
            private String areaName;
        }

        @Data
        public static class WalletBean {
            /**
             * Wallet values are doubles, unlike the String prices in the other beans.
             */
            private double peas;
            private double amount;
        }

        @Data
        public static class OrderDataBean {
            /**
             * One count per order state; a count is 0 when the reply leaves it out.
             */
            private int completeOrderCount;
            private int waitPayOrderCount;
            private int waitDeliveryOrderCount;
            private int waitReceiveOrderCount;
        }
    }
}
