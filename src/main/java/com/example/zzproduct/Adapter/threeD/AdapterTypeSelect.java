/*
 * Draws the tag chips of one category. The drawing lives in the static bindTag so that the section
 * adapter for later categories draws chips the same way. setList_tags swaps the selected ids and
 * redraws.
 */
package com.example.zzproduct.Adapter.threeD;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zzproduct.BaseEntity;
import com.example.zzproduct.R;
import com.example.zzproduct.mvp.model.bean.TagsBean;

import java.util.List;

/**
 * Tag chips of one category; a chip whose id is in list_tags is drawn selected.
 */
public class AdapterTypeSelect extends BaseMultiItemQuickAdapter<BaseEntity, BaseViewHolder> {
    /**
     * Ids of the selected tags, compared with each tag's id. It stays null until setList_tags is
     * called, so every chip is drawn unselected at first.
     */
    private List<String> list_tags;

    public AdapterTypeSelect(List<BaseEntity> data) {
        super(data);
        addItemType(1, R.layout.adapter_type_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        bindTag(helper, (TagsBean) item.getData(), list_tags);
    }

    /**
     * Null selects none.
     */
    public void setList_tags(List<String> list_tags) {
        this.list_tags = list_tags;
        // Every row is redrawn, because any chip may change state under a new list.
        notifyDataSetChanged();
    }

    /**
     * Fills one chip of adapter_type_select; shared with AdapterTypeSelectMore.
     */
    static void bindTag(BaseViewHolder helper, TagsBean tag, List<String> selected) {
        // A chip is selected when its tag id is in the list, and a null list selects nothing. For
        // example, with the list ["a"], the tag with id "a" is red with a red border and the tag
        // with id "b" is gray.
        boolean on = selected != null && selected.contains(tag.getId());
        Context context = helper.itemView.getContext();
        helper.setText(R.id.tv_extension_plan_tag, tag.getName())
                .setTextColor(R.id.tv_extension_plan_tag, context.getResources().getColor(on ? R.color.red : R.color.gray_66));
        // Taps on ll_extension_plan_tag reach the adapter's item-child click listener; this
        // adapter does not change the selection itself.
        helper.addOnClickListener(R.id.ll_extension_plan_tag);
        helper.getView(R.id.tv_extension_plan_tag).setBackgroundResource(on ? R.drawable.round_red_white_4dp : R.drawable.round_white_gray_4dp);
    }
}
