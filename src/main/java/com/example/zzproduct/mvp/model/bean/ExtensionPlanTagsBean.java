/*
 * Tag categories for filtering plans. Each has a name, a flag for whether several of its tags may
 * be chosen, and its tags.
 */
package com.example.zzproduct.mvp.model.bean;

import com.example.zzproduct.mvp.model.BaseModel;

import java.util.List;

import lombok.Data;

@Data
public class ExtensionPlanTagsBean extends BaseModel {
    private List<DataBean> data;

    @Data
    public static class DataBean {
        private String tagCategoryName;
        private boolean multipleSelected;
        private List<TagsBean> tags;
    }
}
