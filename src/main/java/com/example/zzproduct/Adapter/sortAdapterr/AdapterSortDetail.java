/*
 * Binds product cards from three differently shaped beans into one card layout: type 1 search
 * records, type 2 product records and type 3 extension products. Types 1 and 3 choose between VIP
 * and regular purchase prices from the stored HAS_VIP preference. Type 3 also fills a
 * struck-through maximum price. Every card opens PurchaseDetailActivity with its own id, and all
 * cards share one timestamp that drops taps arriving too soon after the last accepted one.
 */
package com.example.zzproduct.Adapter.sortAdapterr;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zzproduct.BaseEntity;
import com.example.zzproduct.R;
import com.example.zzproduct.app.AppApplication;
import com.example.zzproduct.app.GlideApp;
import com.example.zzproduct.data.bean.GoodHasMoreBean;
import com.example.zzproduct.data.bean.HomePageSearchBean;
import com.example.zzproduct.mvp.model.bean.ExtensionDetailBean;
import com.example.zzproduct.ui.activity.ShopDetail.PurchaseDetailActivity;
import com.example.zzproduct.utils.SPUtils;

import java.util.List;

public class AdapterSortDetail extends BaseMultiItemQuickAdapter<BaseEntity,BaseViewHolder> {
    /**
     * Minimum gap in milliseconds between two accepted card taps.
     */
    public static final long TIME_INTERVAL = 1000L;
    /**
     * Shared by every card's listener, so a tap on any card blocks taps on all cards for the
     * interval; starting at 0 lets the first tap through.
     */
    private long mLastClickTime = 0;

    public AdapterSortDetail(List<BaseEntity> data) {
        super(data);

        addItemType(1,R.layout.item_sort_detail);
        addItemType(2,R.layout.item_sort_detail);
        addItemType(3,R.layout.item_sort_detail);

    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        // Fetched for every card, but only the type 3 branch writes to it and strikes it through.
        TextView maxPrice = helper.getView(R.id.tv_max_price);


        switch (item.getItemType()){

            case 1:
                HomePageSearchBean.DataBean.RecordsBean recordsBean = (HomePageSearchBean.DataBean.RecordsBean)item.getData();
                GlideApp.with(AppApplication.applictionContext).load(recordsBean.getImage()).into((ImageView) helper.getView(R.id.triv_sort_detail));
                helper.setText(R.id.tv_sort_detail_title,recordsBean.getName());
                // A stored HAS_VIP of "0" shows the VIP purchase price; any other value shows the
                // regular purchase price.
                if (SPUtils.getString("HAS_VIP").equals("0")){
                    helper.setText(R.id.tv_sort_detail_price,recordsBean.getMinVipPurchasePrice().toString());
                }else {
                    helper.setText(R.id.tv_sort_detail_price,recordsBean.getMinPurchasePrice().toString());
                }

                // Example: taps at 5000 ms and 5600 ms give a gap of 600, which is not over 1000,
                // so only the first opens detail; a tap at 6100 ms gives 1100 and is accepted.
                helper.getView(R.id.ll_item_sort_detail).setOnClickListener(v -> {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - mLastClickTime > TIME_INTERVAL) {
                        mLastClickTime = currentTime;
                        PurchaseDetailActivity.start(mContext,recordsBean.getId());
                    }
                });

                break;

            case 2:
                // Type 2 has its own field names and a single minimum price with no VIP branch,
                // and it opens detail by productInfoId instead of id.
                GoodHasMoreBean.DataBean.RecordsBean recordsBean1=(GoodHasMoreBean.DataBean.RecordsBean) item.getData();

                GlideApp.with(AppApplication.applictionContext).load(recordsBean1.getPicUrl()).into((ImageView) helper.getView(R.id.triv_sort_detail));
                helper.setText(R.id.tv_sort_detail_title,recordsBean1.getProductName());
                helper.setText(R.id.tv_sort_detail_price,recordsBean1.getMinPrice().toString());

                helper.getView(R.id.ll_item_sort_detail).setOnClickListener(v -> {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - mLastClickTime > TIME_INTERVAL) {
                        mLastClickTime = currentTime;
                        PurchaseDetailActivity.start(mContext,recordsBean1.getProductInfoId());
                    }
                });
                break;
            case 3:
                ExtensionDetailBean.DataBean.Product product = (ExtensionDetailBean.DataBean.Product)item.getData();
                GlideApp.with(AppApplication.applictionContext).load(product.getImage()).into((ImageView) helper.getView(R.id.triv_sort_detail));
                helper.setText(R.id.tv_sort_detail_title,product.getName());
                if (SPUtils.getString("HAS_VIP").equals("0")){
                    // The type 3 getters feed setText directly, unlike the toString calls used for
                    // type 1.
                    helper.setText(R.id.tv_sort_detail_price,product.getMinVipPurchasePrice());
                    maxPrice.setText(product.getMaxVipPurchasePrice());
                }else {
                    helper.setText(R.id.tv_sort_detail_price,product.getMinPurchasePrice());
                    maxPrice.setText(product.getMaxPurchasePrice());
                }

                // OR-ing the strike-through flag into the current flags keeps the paint's other
                // flags intact.
                maxPrice.getPaint().setFlags(maxPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // Changing paint flags does not redraw the view by itself, so the view is
                // invalidated.
                maxPrice.invalidate();
                helper.getView(R.id.ll_item_sort_detail).setOnClickListener(v -> {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - mLastClickTime > TIME_INTERVAL) {
                        mLastClickTime = currentTime;
                        PurchaseDetailActivity.start(mContext,product.getId());
                    }
                });
                break;

        }

    }


}
