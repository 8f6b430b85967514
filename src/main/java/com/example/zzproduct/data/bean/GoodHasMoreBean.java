package com.example.zzproduct.data.bean;

import java.util.List;

import lombok.Data;

@Data
public class GoodHasMoreBean extends BaseBean2 {
    private DataBean data;

    @Data
    public static class DataBean {
        private List<RecordsBean> records;

        @Data
        public static class RecordsBean {
            private String picUrl;
            private String productName;
            private String minPrice;
            private String productInfoId;
        }
    }
}
