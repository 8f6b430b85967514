/*
 * Shows purchase-list products with one shared layout, where item type 1 shows the add-to-cart
 * area and type 2 hides it. The status_switch flag controls whether every row shows its checkbox.
 * Selection itself is kept in each BaseEntity's check flag, which setAllChecked, isAllCheck,
 * checkNum and getId read or write across the whole data list. Taps on the checkbox and the
 * add-to-cart area go through the base adapter's child-click registration, while a tap on the row
 * opens PurchaseDetailActivity with the product id.
 */
package com.example.zzproduct.Adapter.purchaseList;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zzproduct.BaseEntity;
import com.example.zzproduct.R;
import com.example.zzproduct.app.GlideApp;
import com.example.zzproduct.mvp.model.bean.PurchaseListBean;
import com.example.zzproduct.ui.activity.ShopDetail.PurchaseDetailActivity;
import com.example.zzproduct.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterPurchaseList extends BaseMultiItemQuickAdapter<BaseEntity, BaseViewHolder> {

    /**
     * Edit-mode flag: when true every row shows its checkbox; it starts hidden.
     */
    private boolean status_switch = false;

    public AdapterPurchaseList(List<BaseEntity> data) {
        super(data);
        addItemType(1, R.layout.adapter_purchase_list_nomal);
        addItemType(2, R.layout.adapter_purchase_list_nomal);


    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        if (item.getItemType() == 1) {
            helper.setVisible(R.id.rl_add_shopcard, true);
        } else if (item.getItemType() == 2) {
            helper.setVisible(R.id.rl_add_shopcard, false);
        }

        PurchaseListBean.DataBean.DatasBean bean = (PurchaseListBean.DataBean.DatasBean) item.getData();
        CheckBox cb_purchase_list_nomal = helper.getView(R.id.cb_purchase_list_nomal);
        if (status_switch) {
            cb_purchase_list_nomal.setVisibility(View.VISIBLE);
        } else {
            cb_purchase_list_nomal.setVisibility(View.GONE);
        }
        // Recycled rows keep their old checkbox state, so it is reset from the entity on every
        // bind.
        cb_purchase_list_nomal.setChecked(item.isCheck());

        // Registers these views for the base adapter's child-click callback, so the code owning
        // the adapter decides what checking or adding to cart does.
        helper.addOnClickListener(R.id.cb_purchase_list_nomal);
        helper.addOnClickListener(R.id.rl_add_shopcard);
        helper.setText(R.id.tv_goods_name, bean.getName());
        // A stored HAS_VIP value of "0" selects the minimum VIP purchase price and any other value
        // the regular minimum purchase price; the stored string must not be null.
        if (SPUtils.getString("HAS_VIP").equals("0")) {
            helper.setText(R.id.tv_goods_price, bean.getMinVipPurchasePrice());
        } else {
            helper.setText(R.id.tv_goods_price, bean.getMinPurchasePrice());
        }

        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        ImageView iv_goods = helper.getView(R.id.iv_goods);
        GlideApp.with(mContext)
                .load(bean.getImage())
                .placeholder(R.mipmap.bg_empty_img)
                .apply(requestOptions)
                .into(iv_goods);

        RelativeLayout rl_purchase_list_parent = helper.getView(R.id.rl_purchase_list_parent);
        // The lambda captures this row's bean, so a tap opens the detail page for the item bound
        // most recently to the view.
        rl_purchase_list_parent.setOnClickListener(v -> {
            PurchaseDetailActivity.start(mContext, bean.getId());
        });

    }

    /**
     * Redraws every row, because each row's checkbox visibility depends on this flag.
     */
    public void setSwitch(boolean flag) {
        this.status_switch = flag;
        notifyDataSetChanged();
    }

    public boolean getSwitch() {
        return status_switch;
    }

    /**
     * Writes the flag into each entity and then refreshes, so the next bind shows the new checked
     * state.
     */
    public void setAllChecked(boolean isChecked) {
        List<BaseEntity> list = getData();
        for (BaseEntity entity : list) {
            entity.setCheck(isChecked);
        }
        notifyDataSetChanged();

    }

    /**
     * Returns false at the first unchecked entity; an empty list leaves the loop unentered and
     * returns true.
     */
    public boolean isAllCheck() {
        boolean flag = true;
        try {
            List<BaseEntity> list = getData();
            for (BaseEntity entity : list) {
                if (!entity.isCheck()) {
                    return false;
                }
            }
        } catch (NullPointerException e) {

        }

        return flag;
    }

    /**
     * Counts checked entities in data order, for example 2 of 5 checked gives 2.
     */
    public int checkNum() {
        int num = 0;
        List<BaseEntity> list = getData();
        for (BaseEntity entity : list) {
            if(entity.isCheck()){
                num++;
            }
        }
        return num;
    }

    /**
     * Collects the product ids of checked entities in list order; each entity's data must be a
     * DatasBean.
     */
    public List<String> getId (){
        List<String> id = new ArrayList<>();
        List<BaseEntity> list = getData();
        for (BaseEntity entity : list) {
            if(entity.isCheck()){
                id.add( ((PurchaseListBean.DataBean.DatasBean) entity.getData()).getId());
            }
        }
        return id;
    }

}
