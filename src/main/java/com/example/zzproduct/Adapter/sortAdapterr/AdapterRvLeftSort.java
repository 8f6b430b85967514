/*
 * Binds a flat list of BaseEntity rows for a category screen into three row kinds: type 1 is a
 * left-column category title styled by its selected flag, and types 2 and 3 share one right-side
 * cell with an icon and a label. Type 2 cells wrap child entries and may carry no data. Type 3
 * cells wrap top-level entries. Taps are registered as child clicks on each row's container, so
 * the screen that owns the adapter handles them.
 */
package com.example.zzproduct.Adapter.sortAdapterr;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zzproduct.BaseEntity;
import com.example.zzproduct.R;
import com.example.zzproduct.app.GlideApp;
import com.example.zzproduct.data.bean.SortBean;

import java.util.List;

public class AdapterRvLeftSort extends BaseMultiItemQuickAdapter<BaseEntity,BaseViewHolder> {


    public AdapterRvLeftSort(List<BaseEntity> data) {
        super(data);

        // Types 2 and 3 inflate the same layout, so both branches below bind the same view ids.
        addItemType(1, R.layout.adapter_left_sort);
        addItemType(2,R.layout.adapter_sort_right);
        addItemType(3,R.layout.adapter_sort_right);

    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {


        switch (item.getItemType()){
            case 1:
                // Type 1 entities must wrap a DatasBean, or this cast throws.
                SortBean.DataBean.DatasBean bean = (SortBean.DataBean.DatasBean) item.getData();
                helper.setText(R.id.tv_left_sort_title, bean.getName());
                TextView viewById = helper.getView(R.id.tv_left_sort_title);
                // Both branches set the indicator line, background, weight and colour, so a
                // recycled holder never keeps the styling of the row it showed before.
                if (bean.isSelected()) {
                    helper.setVisible(R.id.v_line, true);
                    helper.setBackgroundColor(R.id.rl_left_sort, 0xffffffff);
                    viewById.getPaint().setFakeBoldText(true);
                    viewById.setTextColor(mContext.getResources().getColor(R.color.black));


                } else {
                    helper.setVisible(R.id.v_line, false);
                    helper.setBackgroundColor(R.id.rl_left_sort, mContext.getResources().getColor(R.color.white_f7));
                    viewById.getPaint().setFakeBoldText(false);
                    viewById.setTextColor(mContext.getResources().getColor(R.color.gray_33));
                }
                // Registered as a child click id, so selecting a category is decided by the
                // owner's child-click listener, not here.
                helper.addOnClickListener(R.id.rl_left_sort);
                break;
            case 2:
                SortBean.DataBean.DatasBean.ChildrenBean datasBean = (SortBean.DataBean.DatasBean.ChildrenBean) item.getData();
                ImageView iv_right_sort = helper.getView(R.id.iv_right_sort);
                // A null model makes Glide show the placeholder, which replaces any image left in
                // a recycled cell.
                GlideApp.with(mContext).load(datasBean == null ? null : datasBean.getIcon()).placeholder(R.mipmap.bg_empty_img).into(iv_right_sort);
                // FragmentSort's item for a category without children is an empty cell that opens nothing.
                if (datasBean == null) {
                    helper.setText(R.id.tv_right_sort, "");
                    // The holder may be recycled, so this clears a listener left from an earlier
                    // binding.
                    helper.getView(R.id.rl_right_sort_item).setOnClickListener(null);
                    break;
                }

                // Type 0 shows the entry's name and type 1 its group name; any other value leaves
                // the label as last set.
                if (datasBean.getCategoryType()==0){
                    helper.setText(R.id.tv_right_sort,datasBean.getName());
                }
                else if (datasBean.getCategoryType()==1){
                    helper.setText(R.id.tv_right_sort,datasBean.getGroupName());
                }
                helper.addOnClickListener(R.id.rl_right_sort_item);
                break;
            case 3:
                // Type 3 wraps the same DatasBean class as type 1, but is drawn as a right-side
                // cell, and no null check is made here.
                SortBean.DataBean.DatasBean datasBean1 = (SortBean.DataBean.DatasBean) item.getData();
                ImageView iv_right_sort1 = helper.getView(R.id.iv_right_sort);
                GlideApp.with(mContext).load(datasBean1.getIcon()).placeholder(R.mipmap.bg_empty_img).into(iv_right_sort1);

                if (datasBean1.getCategoryType()==0){
                    helper.setText(R.id.tv_right_sort,datasBean1.getName());
                }
                else if (datasBean1.getCategoryType()==1){
                    helper.setText(R.id.tv_right_sort,datasBean1.getGroupName());
                }
                helper.addOnClickListener(R.id.rl_right_sort_item);
                break;
        }
    }
}
