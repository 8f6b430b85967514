package com.example.zzproduct.data.bean;

import java.util.List;

import lombok.Data;

@Data
public class HomePageSearchBean extends BaseBean2 {
    private DataBean data;

    @Data
    public static class DataBean {
        private List<RecordsBean> records;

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
