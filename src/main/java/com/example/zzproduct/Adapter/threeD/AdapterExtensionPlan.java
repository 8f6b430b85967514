/*
 * Binds each plan row of type 1. It loads the cover through Glide, sets the name, shows the 3D
 * icon only when a panorama URL is present, and fills a nested tag list built from the plan's tags
 * with AdapterItem3d.
 */
package com.example.zzproduct.Adapter.threeD;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zzproduct.BaseEntity;
import com.example.zzproduct.R;
import com.example.zzproduct.app.GlideApp;
import com.example.zzproduct.mvp.model.bean.ExtensionPlanListBean;
import com.example.zzproduct.mvp.model.bean.TagsBean;
import com.example.zzproduct.utils.AutoLineFeedLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

/**
 * 推荐方案 card; the card, its 3D icon and 分享 report taps to the item-child listener.
 */
public class AdapterExtensionPlan extends BaseMultiItemQuickAdapter<BaseEntity, BaseViewHolder> {

    public AdapterExtensionPlan(List<BaseEntity> data) {
        super(data);
        addItemType(1, R.layout.adapter_extension_plan);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        // The row data must be an ExtensionPlanListBean record; any other type fails the cast.
        ExtensionPlanListBean.DataBean.RecordsBean bean = (ExtensionPlanListBean.DataBean.RecordsBean) item.getData();
        GlideApp.with(mContext).load(bean.getCoverPic()).placeholder(R.mipmap.bg_empty_img)
                .error(R.mipmap.bg_empty_img).into((ImageView) helper.getView(R.id.iv_extension_plan_cover));
        helper.setText(R.id.tv_extension_plan_name, bean.getName());
        // isBlank is true for null, empty or whitespace-only text, so such a URL hides the icon,
        // and GONE leaves no gap where it was.
        helper.getView(R.id.iv_3d_design).setVisibility(StringUtil.isBlank(bean.getDesignPanoUrl()) ? View.GONE : View.VISIBLE);
        List<BaseEntity> tags = new ArrayList<>();
        // Each tag becomes a type-1 row that holds only its name, which is the form AdapterItem3d
        // expects.
        for (TagsBean tag : bean.getTags()) {
            tags.add(new BaseEntity(1, tag.getName()));
        }
        RecyclerView rv = helper.getView(R.id.rv_extension_plan_tags);
        // A new layout manager and adapter are set on every bind, so a recycled holder does not
        // keep the previous plan's tags.
        rv.setLayoutManager(new AutoLineFeedLayoutManager());
        rv.setAdapter(new AdapterItem3d(tags));
        helper.addOnClickListener(R.id.rl_plan_item_parent, R.id.iv_3d_design, R.id.tv_share);
    }
}
