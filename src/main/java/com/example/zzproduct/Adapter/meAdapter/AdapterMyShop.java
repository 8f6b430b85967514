/*
 * Binds rows of type 1 to the adapter_my_shop layout and shows each row's data as the shop name.
 */
package com.example.zzproduct.Adapter.meAdapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zzproduct.BaseEntity;
import com.example.zzproduct.R;

import java.util.List;

/**
 * 我的店铺
 */
public class AdapterMyShop extends BaseMultiItemQuickAdapter<BaseEntity, BaseViewHolder> {
    public AdapterMyShop(List<BaseEntity> data) {
        super(data);
        addItemType(1, R.layout.adapter_my_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        // The row data must be a String. Taps on ll_my_shop go to the adapter's item-child click
        // listener.
        helper.setText(R.id.tv_my_shop_name, (String) item.getData()).addOnClickListener(R.id.ll_my_shop);
    }
}
