/*
 * A sectioned list of tag categories. Head rows show the category name, and item rows are tag
 * chips drawn by AdapterTypeSelect.bindTag against the same kind of selected-id list.
 */
package com.example.zzproduct.Adapter.threeD;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zzproduct.R;
import com.example.zzproduct.mvp.model.bean.TagsSectionBean;

import java.util.List;

/**
 * The categories after the third: a head with the category name, then its tag chips.
 */
public class AdapterTypeSelectMore extends BaseSectionQuickAdapter<TagsSectionBean, BaseViewHolder> {
    private List<String> list_tags;

    public AdapterTypeSelectMore(int layoutResId, int sectionHeadResId, List<TagsSectionBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TagsSectionBean item) {
        helper.setText(R.id.tv_type_select_more, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagsSectionBean item) {
        // item.t is the tag of a non-head row; head rows go to convertHead instead.
        AdapterTypeSelect.bindTag(helper, item.t, list_tags);
    }

    public void setList_tags(List<String> list_tags) {
        // A null list selects nothing; every row is redrawn.
        this.list_tags = list_tags;
        notifyDataSetChanged();
    }
}
