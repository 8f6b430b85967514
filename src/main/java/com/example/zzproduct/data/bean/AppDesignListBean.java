/*
 * Reply for a paged list of 3D design plans. Each record has a cover, a name, a panorama URL, an
 * appuid and tag names.
 */
package com.example.zzproduct.data.bean;

import com.example.zzproduct.mvp.model.BaseModel;

import java.util.List;

import lombok.Data;

/**
 * 我的3D设计方案列表
 */
@Data
public class AppDesignListBean extends BaseModel {
    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * Page count and record total of the whole result, alongside this page's records.
         */
        private int pages;
        private int total;
        private List<RecordsBean> records;

        @Data
        public static class RecordsBean {
            private String designId;
            private String coverPic;
            private String name;
            private String designPanoUrl;
            private String appuid;
            private List<TagBean> tags;

            @Data
            public static class TagBean {
                private String name;
            }
        }
    }
}
