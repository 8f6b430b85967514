/*
 * Product list reply. Each item carries an id, a name, an image and the lowest purchase price for
 * normal and VIP buyers, with prices as Strings.
 */
package com.example.zzproduct.mvp.model.bean;

import com.example.zzproduct.mvp.model.BaseModel;

import java.util.List;

import lombok.Data;

@Data
public class PurchaseListBean extends BaseModel {

    private DataBean data;

    @Data
    public static class DataBean {
        private List<DatasBean> datas;

        @Data
        public static class DatasBean {
            private String id;
            private String name;
            private String image;
            private String minPurchasePrice;
            private String minVipPurchasePrice;
        }
    }
}
