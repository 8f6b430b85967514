/*
 * Renders a list of shipment packages, each row showing a package heading, a five-column grid of
 * product images and a vertical list of tracking entries. convert casts each entity's data to
 * ExpressBean.DataBean. processData then flattens that bean into BaseEntity lists of type 1
 * (products) or type 2 (tracking entries) and hands them to new AdapterExpressContent instances,
 * which choose a layout per type. A message type of "1" selects both the heading label and whether
 * tracking entries appear as numbered, copyable items or under the logistics name.
 */
package com.example.zzproduct.Adapter.orders;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zzproduct.BaseEntity;
import com.example.zzproduct.R;
import com.example.zzproduct.app.GlideApp;
import com.example.zzproduct.mvp.model.bean.AdapterExpressModel;
import com.example.zzproduct.mvp.model.bean.ExpressBean;
import com.example.zzproduct.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class AdapterExpress extends BaseMultiItemQuickAdapter<BaseEntity, BaseViewHolder> {

    /**
     * Reassigned on every bind, so it only refers to the content adapter of the most recently
     * bound row.
     */
    private AdapterExpressContent adapterExpressContent = null;

    private AdapterExpressContent adapterExpressOrderList = null;

    public AdapterExpress(List<BaseEntity> data) {
        super(data);
        addItemType(1, R.layout.adapter_express);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        ExpressBean.DataBean dataBean = (ExpressBean.DataBean) item.getData();
        int i = helper.getAdapterPosition();
        // The adapter position is 0-based, so a first package with 3 products reads "包裹1（3件商品）".
        helper.setText(R.id.tv_express, "包裹" + (helper.getAdapterPosition()+1) + "（" + dataBean.getProductList().size() + "件商品）");
        // equals is called on the returned message type, so it must not be null.
        if (dataBean.getMessageType().equals("1")) {
            helper.setText(R.id.tv_express_type,dataBean.getLogisticsName() );
        } else {
            helper.setText(R.id.tv_express_type,"同城配送" );
        }

        RecyclerView rv_express_content = helper.getView(R.id.rv_express_content);
        rv_express_content.setLayoutManager(new GridLayoutManager(mContext, 5));
        //添加分割线
        if (rv_express_content.getItemDecorationCount() == 0) {
            rv_express_content.addItemDecoration(new SpacingItemDecoration(14, 10));
        }
        // A new adapter is built on every bind, so the inner list always mirrors the current
        // package's products.
        adapterExpressContent = new AdapterExpressContent(processData(dataBean.getProductList(), 0));
        rv_express_content.setAdapter(adapterExpressContent);
        // Turning off nested scrolling leaves the scrolling of these inner lists to the outer
        // list.
        rv_express_content.setNestedScrollingEnabled(false);

        RecyclerView rv_express_orders_list = helper.getView(R.id.rv_express_orders_list);
        rv_express_orders_list.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        adapterExpressOrderList= new AdapterExpressContent(processData(dataBean, 1));
        rv_express_orders_list.setAdapter(adapterExpressOrderList);
        rv_express_orders_list.setNestedScrollingEnabled(false);

    }

    /**
     * Type 0 expects a List of ProductBean and type 1 expects a DataBean; any other type returns
     * an empty list, and mismatched data fails at the unchecked cast.
     */
    private List<BaseEntity> processData(Object data, int type) {
        List<BaseEntity> mlist = new ArrayList<>();
        if (type == 0) {
            List<ExpressBean.DataBean.ProductBean> productBeans = (List<ExpressBean.DataBean.ProductBean>) data;
            for (int i = 0; i < productBeans.size(); i++) {
                mlist.add(new BaseEntity(1, productBeans.get(i)));
            }
        } else if (type == 1) {
            ExpressBean.DataBean dataBean = (ExpressBean.DataBean) data;
            List<String> infos = dataBean.getInfos();
            for (int i = 0; i < infos.size(); i++) {
                AdapterExpressModel adapterExpressModel = new AdapterExpressModel();
                // With message type "1" the name is empty, which the inner adapter reads as a
                // numbered, copyable entry; for example, infos ["A","B"] yield two entities with
                // ids A and B and empty names.
                if (dataBean.getMessageType().equals("1")) {
                    adapterExpressModel.setName("");
                }else{
                    adapterExpressModel.setName(dataBean.getLogisticsName());
                }
                adapterExpressModel.setId(infos.get(i));
                mlist.add(new BaseEntity(2, adapterExpressModel));
            }
        }
        return mlist;
    }

    /**
     * Non-static inner adapter whose layout per entity is chosen by item type: 1 is a product
     * image, 2 is a tracking entry.
     */
    public class AdapterExpressContent extends BaseMultiItemQuickAdapter<BaseEntity, BaseViewHolder> {
        public AdapterExpressContent(List<BaseEntity> data) {
            super(data);
            addItemType(1, R.layout.adapter_express_content);
            addItemType(2, R.layout.adapter_express_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, BaseEntity item) {
            switch (item.getItemType()) {
                case 1:
                    ExpressBean.DataBean.ProductBean productBean = (ExpressBean.DataBean.ProductBean) item.getData();
                    ImageView image = helper.getView(R.id.iv_express_good);
                    // Rounds the product image corners with radius 5; the empty-image placeholder
                    // shows while loading and on error.
                    RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(5));
                    GlideApp.with(mContext)
                            .load(productBean.getProductImg())
                            .placeholder(R.mipmap.bg_empty_img)
                            .error(R.mipmap.bg_empty_img)
                            .apply(requestOptions)
                            .into(image);
                    break;
                case 2:
                    AdapterExpressModel adapterExpressModel = (AdapterExpressModel) item.getData();
                    ImageView iv_icon_call = helper.getView(R.id.iv_icon_call);
                    // An empty name gives the label "单号" plus the 1-based position and a copy icon
                    // whose tap copies the entry id; otherwise the logistics name is shown with a
                    // call icon.
                    if (adapterExpressModel.getName().equals("")) {
                        helper.setText(R.id.tv_express_orders_name, "单号" + (helper.getAdapterPosition()+1));
                        GlideApp.with(mContext).load(R.mipmap.icon_copy).into(iv_icon_call);
                        iv_icon_call.setOnClickListener(v->{
                            AppUtil.copyString(mContext,adapterExpressModel.getId());
                        });
                    }else{
                        helper.setText(R.id.tv_express_orders_name, adapterExpressModel.getName());
                        GlideApp.with(mContext).load(R.mipmap.icon_logistics_call).into(iv_icon_call);
                    }
                    helper.setText(R.id.rv_express_orders_list, adapterExpressModel.getId());

                    break;
            }
        }
    }

}
