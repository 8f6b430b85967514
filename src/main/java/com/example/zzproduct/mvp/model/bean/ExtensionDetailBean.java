/*
 * Holds one detail response as plain data: an envelope with a status code, success flag and
 * message wraps a payload of basic information, tag categories, products and a favourite flag.
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString for every class
 * here, so the fields have no hand-written logic.
 */
package com.example.zzproduct.mvp.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class ExtensionDetailBean {

    private int code;
    private boolean success;
    private String msg;
    private DataBean data;


    /**
     * DataBean and the classes nested in it are non-static inner classes, so each instance belongs
     * to an enclosing outer instance.
     */
    @Data
    public class DataBean {

        private BasicInfo basicInfo;
        private List<Tags> tags;
        private List<Product> products;
        private boolean myFavourite;

        @Data
        public class BasicInfo {

            private String designId;
            private String planId;
            private int status;
            private String commName;
            private String city;
            private String name;
            private String srcArea;
            private String specName;
            private int area;
            private String created;
            private String modifiedTime;
            private String planPic;
            private String coverPic;
            private String descrption;
            private String tagId;
            private String designPanoUrl;
        }

        @Data
        public class Tags {

            private String tagCategoryId;
            private String tagCategoryName;
            private int type;
            /**
             * Lombok drops the "is" prefix on boolean fields named this way, so the accessors are
             * isMultipleSelected() and setMultipleSelected(); isDisabled follows the same rule.
             */
            private boolean isMultipleSelected;
            private boolean isDisabled;
            private List<TagsBean> tags;
        }


        @Data
        public class Product {

            private String id;
            private String name;
            private int productState;
            private String image;
            /**
             * Price bounds are kept as strings, so comparing or summing them needs parsing first.
             */
            private String minPurchasePrice;
            private String maxPurchasePrice;
            private String minVipPurchasePrice;
            private String maxVipPurchasePrice;
            private int mini;
            private int sample;
            private int shareProfit;
            private String categoryNamePath;
            private String createTime;
            private String updateTime;
            private int serial;
            private ChargeUnitBean chargeUnit;
        }
    }
}
