/*
 * Logistics reply: a list of entries, each with product images, a message type, the carrier name
 * and a list of info lines.
 */
package com.example.zzproduct.mvp.model.bean;

import com.example.zzproduct.mvp.model.BaseModel;

import java.util.List;

import lombok.Data;

@Data
public class ExpressBean extends BaseModel {

    private List<DataBean> data;

    @Data
    public static class DataBean {
        private List<ProductBean> productList;
        private String messageType;
        private String logisticsName;
        private List<String> infos;

        @Data
        public static class ProductBean {
            private String productImg;
        }
    }
}
