/*
 * Binds one spec chip per product variant: each variant's sale property value names are joined
 * with commas, and the chip whose product id equals the stored id is drawn red, while the others
 * are gray. The text of each bound chip is kept by adapter position so the owner can read it back
 * with getSku after a chip click. Changing the id with setId only changes highlighting on the next
 * bind.
 */
package com.example.zzproduct.Adapter.threeD;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zzproduct.BaseEntity;
import com.example.zzproduct.R;
import com.example.zzproduct.data.bean.ShopDetailBean;

import java.util.ArrayList;
import java.util.List;

public class AdapterThreeDAtter extends BaseMultiItemQuickAdapter<BaseEntity,BaseViewHolder> {

    /**
     * 传进来的id，红色id
     */
    private String id;
    /**
     * The spec text of each bound chip, at its adapter position.
     */
    private List<String> sku = new ArrayList<>();

    public AdapterThreeDAtter(List<BaseEntity> data,String id) {
        super(data);
        this.id = id;
        addItemType(1,R.layout.adapter_three_d_atter);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {

        ShopDetailBean.ProductsBean productsBean = (ShopDetailBean.ProductsBean) item.getData();
        StringBuffer stringBuffer = new StringBuffer();
        TextView tv_3d_atter_item = helper.getView(R.id.tv_3d_atter_item);

        //拼接字符串规格
        for (int i = 0; i < productsBean.getSalePropValNames().size(); i++) {
            // Commas go only between names, so ["Red", "XL"] gives "Red,XL" and an empty list
            // gives an empty label.
            if (i==0){
                stringBuffer.append(productsBean.getSalePropValNames().get(i));
            }else {
                stringBuffer.append(",");
                stringBuffer.append(productsBean.getSalePropValNames().get(i));
            }
        }
        tv_3d_atter_item.setText(stringBuffer.toString());
        while (sku.size() <= helper.getAdapterPosition()) sku.add(null);
        // Pads the list with nulls up to this position so set cannot go out of range; binding
        // position 3 first leaves entries 0 to 2 null until bound.
        sku.set(helper.getAdapterPosition(), stringBuffer.toString());

        //设置默认红色
        if (id.equals(productsBean.getId())){
            tv_3d_atter_item.setBackground(mContext.getResources().getDrawable(R.drawable.round_red_white_4dp));
            tv_3d_atter_item.setTextColor(mContext.getResources().getColor(R.color.red));
        }else {
            tv_3d_atter_item.setBackground(mContext.getResources().getDrawable(R.drawable.round_white_gray_4dp));
            tv_3d_atter_item.setTextColor(mContext.getResources().getColor(R.color.gray_66));

        }

        // Chip taps are child clicks handled by the owner.
        helper.addOnClickListener(R.id.tv_3d_atter_item);

    }

    /**
     * Only the stored value changes; the owner must refresh the rows to move the red highlight.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * The spec text of the chip at position, as it was last bound.
     */
    public String getSku(int position) {
        // Returns null for a position padded but not yet bound, and throws for a position past any
        // bound chip.
        return sku.get(position);
    }
}
