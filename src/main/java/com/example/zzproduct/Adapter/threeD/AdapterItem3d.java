/*
 * Shows one tag name per type-1 row in adapter_item_3d; it serves as the nested tag list of each
 * plan card.
 */
package com.example.zzproduct.Adapter.threeD;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zzproduct.BaseEntity;
import com.example.zzproduct.R;

import java.util.List;

/**
 * 3D设计方案的标签
 */
public class AdapterItem3d extends BaseMultiItemQuickAdapter<BaseEntity, BaseViewHolder> {
    public AdapterItem3d(List<BaseEntity> data) {
        super(data);
        addItemType(1, R.layout.adapter_item_3d);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        // The row data must be a String, the tag's name.
        helper.setText(R.id.tv_item_3d, (String) item.getData());
    }
}
