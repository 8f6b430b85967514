/*
 * Renders each tag group of a design as one row: the category name above its tag names joined by
 * single spaces. Only view type 1 is registered, so every row must have itemType 1.
 */
package com.example.zzproduct.mvp.view.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zzproduct.BaseEntity;
import com.example.zzproduct.R;
import com.example.zzproduct.mvp.model.bean.ExtensionDetailBean;
import com.example.zzproduct.mvp.model.bean.TagsBean;

import java.util.List;

/**
 * One tag group of a design: the category name over its tag names.
 */
public class AdapterDesignTags extends BaseMultiItemQuickAdapter<BaseEntity, BaseViewHolder> {

    public AdapterDesignTags(List<BaseEntity> data) {
        super(data);
        addItemType(1, R.layout.adapter_design_tags);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        ExtensionDetailBean.DataBean.Tags group = (ExtensionDetailBean.DataBean.Tags) item.getData();
        StringBuilder names = new StringBuilder();
        for (TagsBean tag : group.getTags()) {
            // The separator is skipped before the first name, so tags A, B, C give "A B C", and an
            // empty group gives an empty string.
            names.append(names.length() == 0 ? "" : " ").append(tag.getName());
        }
        helper.setText(R.id.tv_design_tags_name, group.getTagCategoryName())
                .setText(R.id.tv_design_tags_content, names);
    }
}
