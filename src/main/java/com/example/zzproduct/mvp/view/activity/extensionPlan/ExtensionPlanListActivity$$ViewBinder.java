/*
 * Connects an ExtensionPlanListActivity to the views in its layout, then detaches them again. bind
 * looks up each required view by resource id in the given source, casts it to the field's declared
 * widget type and stores it in the target. unbind sets the same sixteen fields back to null. The
 * two methods must stay in step: a field bound here but left out of unbind keeps its view
 * referenced. The quoted "field '…'" text names the target field in the error the finder raises
 * for an absent or wrongly typed view.
 */
package com.example.zzproduct.mvp.view.activity.extensionPlan;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.zzproduct.R;

public class ExtensionPlanListActivity$$ViewBinder<T extends ExtensionPlanListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines first finds the view, then casts
    // and assigns it, so a missing id fails at the find step before any cast.
    View view;
    // The header's back button comes from id iv_left but goes into field iv_back, so the id and
    // the field name in the message differ; keep both in step when renaming either.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'iv_back'");
    target.iv_back = (ImageView) finder.castView(view, R.id.iv_left, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rv_extension_plan, "field 'rv_extension_plan'");
    target.rv_extension_plan = (RecyclerView) finder.castView(view, R.id.rv_extension_plan, "field 'rv_extension_plan'");
    view = finder.findRequiredView(source, R.id.srl_extension_plan, "field 'srl_extension_plan'");
    target.srl_extension_plan = (SwipeRefreshLayout) finder.castView(view, R.id.srl_extension_plan, "field 'srl_extension_plan'");
    view = finder.findRequiredView(source, R.id.rl_empty_extension_plan, "field 'rl_empty_extension_plan'");
    target.rl_empty_extension_plan = (RelativeLayout) finder.castView(view, R.id.rl_empty_extension_plan, "field 'rl_empty_extension_plan'");
    view = finder.findRequiredView(source, R.id.tv_empty_coupont, "field 'tv_empty_coupont'");
    target.tv_empty_coupont = (TextView) finder.castView(view, R.id.tv_empty_coupont, "field 'tv_empty_coupont'");
    // The four tag slots are bound as FrameLayout containers (rl_tags_*) paired with TextView
    // labels (tv_tags_*). The layout must hold views of the cast type, whatever the rl_ prefix
    // suggests, or castView fails.
    view = finder.findRequiredView(source, R.id.rl_tags_one, "field 'rl_tags_one'");
    target.rl_tags_one = (FrameLayout) finder.castView(view, R.id.rl_tags_one, "field 'rl_tags_one'");
    view = finder.findRequiredView(source, R.id.rl_tags_two, "field 'rl_tags_two'");
    target.rl_tags_two = (FrameLayout) finder.castView(view, R.id.rl_tags_two, "field 'rl_tags_two'");
    view = finder.findRequiredView(source, R.id.rl_tags_three, "field 'rl_tags_three'");
    target.rl_tags_three = (FrameLayout) finder.castView(view, R.id.rl_tags_three, "field 'rl_tags_three'");
    view = finder.findRequiredView(source, R.id.rl_tags_more, "field 'rl_tags_more'");
    target.rl_tags_more = (FrameLayout) finder.castView(view, R.id.rl_tags_more, "field 'rl_tags_more'");
    view = finder.findRequiredView(source, R.id.tv_tags_one, "field 'tv_tags_one'");
    target.tv_tags_one = (TextView) finder.castView(view, R.id.tv_tags_one, "field 'tv_tags_one'");
    view = finder.findRequiredView(source, R.id.tv_tags_two, "field 'tv_tags_two'");
    target.tv_tags_two = (TextView) finder.castView(view, R.id.tv_tags_two, "field 'tv_tags_two'");
    view = finder.findRequiredView(source, R.id.tv_tags_three, "field 'tv_tags_three'");
    target.tv_tags_three = (TextView) finder.castView(view, R.id.tv_tags_three, "field 'tv_tags_three'");
    view = finder.findRequiredView(source, R.id.tv_tags_more, "field 'tv_tags_more'");
    target.tv_tags_more = (TextView) finder.castView(view, R.id.tv_tags_more, "field 'tv_tags_more'");
    view = finder.findRequiredView(source, R.id.ll_extension_type, "field 'll_extension_type'");
    target.ll_extension_type = (LinearLayout) finder.castView(view, R.id.ll_extension_type, "field 'll_extension_type'");
    view = finder.findRequiredView(source, R.id.ll_purchase_into_top, "field 'll_purchase_into_top'");
    target.ll_purchase_into_top = (LinearLayout) finder.castView(view, R.id.ll_purchase_into_top, "field 'll_purchase_into_top'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the activity's references to its views; the fields stay null
    // until bind runs again.
    target.iv_back = null;
    target.title = null;
    target.rv_extension_plan = null;
    target.srl_extension_plan = null;
    target.rl_empty_extension_plan = null;
    target.tv_empty_coupont = null;
    target.rl_tags_one = null;
    target.rl_tags_two = null;
    target.rl_tags_three = null;
    target.rl_tags_more = null;
    target.tv_tags_one = null;
    target.tv_tags_two = null;
    target.tv_tags_three = null;
    target.tv_tags_more = null;
    target.ll_extension_type = null;
    target.ll_purchase_into_top = null;
  }
}
