/*
 * Paged reply of recommended plans. AdapterExtensionPlan draws each record, hides the 3D icon when
 * designPanoUrl is blank, and lists its tag names.
 */
package com.example.zzproduct.mvp.model.bean;

import com.example.zzproduct.mvp.model.BaseModel;

import java.util.List;

import lombok.Data;

@Data
public class ExtensionPlanListBean extends BaseModel {
    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * Page count and total over all pages.
         */
        private int pages;
        private int total;
        private List<RecordsBean> records;

        @Data
        public static class RecordsBean {
            private String designId;
            private String name;
            private String coverPic;
            private String designPanoUrl;
            private List<TagsBean> tags;
        }
    }
}
