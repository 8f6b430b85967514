/*
 * Binds fourteen views from the activity's layout into its package-visible fields and clears those
 * fields again on unbind. For each field, bind looks the view up by resource id and then casts it
 * to the field's declared type. The quoted text names the field in the error that ButterKnife
 * raises when a required view is missing or has the wrong type.
 */
package com.example.zzproduct.mvp.view.activity.extensionPlan;

import android.view.View;

import butterknife.ButterKnife;

import com.example.zzproduct.R;

public class ExtensionDetailActivity$$ViewBinder<T extends ExtensionDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each found view is cast at once and stored, so the
        // local never needs to keep an earlier value.
        View view;
        // Field names need not match the ids: tv_title fills the field title, and iv_left fills
        // iv_back.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
        target.title = finder.castView(view, R.id.tv_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.iv_left, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_left, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.iv_extension_detail, "field 'iv_extension_detail'");
        target.iv_extension_detail = finder.castView(view, R.id.iv_extension_detail, "field 'iv_extension_detail'");
        view = finder.findRequiredView(source, R.id.iv_3d_design, "field 'iv_3d_design'");
        target.iv_3d_design = finder.castView(view, R.id.iv_3d_design, "field 'iv_3d_design'");
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tv_title_name'");
        target.tv_title_name = finder.castView(view, R.id.tv_title_name, "field 'tv_title_name'");
        view = finder.findRequiredView(source, R.id.fl_share, "field 'fl_share'");
        target.fl_share = finder.castView(view, R.id.fl_share, "field 'fl_share'");
        view = finder.findRequiredView(source, R.id.rv_design_tags, "field 'rv_design_tags'");
        target.rv_design_tags = finder.castView(view, R.id.rv_design_tags, "field 'rv_design_tags'");
        view = finder.findRequiredView(source, R.id.tv_produt_num, "field 'tv_produt_num'");
        target.tv_produt_num = finder.castView(view, R.id.tv_produt_num, "field 'tv_produt_num'");
        view = finder.findRequiredView(source, R.id.rv_extension, "field 'rv_extension'");
        target.rv_extension = finder.castView(view, R.id.rv_extension, "field 'rv_extension'");
        view = finder.findRequiredView(source, R.id.rl_share, "field 'rl_share'");
        target.rl_share = finder.castView(view, R.id.rl_share, "field 'rl_share'");
        view = finder.findRequiredView(source, R.id.rl_collection, "field 'rl_collection'");
        target.rl_collection = finder.castView(view, R.id.rl_collection, "field 'rl_collection'");
        view = finder.findRequiredView(source, R.id.iv_design_collection, "field 'iv_design_collection'");
        target.iv_design_collection = finder.castView(view, R.id.iv_design_collection, "field 'iv_design_collection'");
        view = finder.findRequiredView(source, R.id.tv_apply, "field 'tv_apply'");
        target.tv_apply = finder.castView(view, R.id.tv_apply, "field 'tv_apply'");
        view = finder.findRequiredView(source, R.id.tv_buy, "field 'tv_buy'");
        target.tv_buy = finder.castView(view, R.id.tv_buy, "field 'tv_buy'");
    }

    /**
     * Nulling every bound field drops the activity's references to its views. After this, any code
     * that touches these fields gets a NullPointerException until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.title = null;
        target.iv_back = null;
        target.iv_extension_detail = null;
        target.iv_3d_design = null;
        target.tv_title_name = null;
        target.fl_share = null;
        target.rv_design_tags = null;
        target.tv_produt_num = null;
        target.rv_extension = null;
        target.rl_share = null;
        target.rl_collection = null;
        target.iv_design_collection = null;
        target.tv_apply = null;
        target.tv_buy = null;
    }
}
