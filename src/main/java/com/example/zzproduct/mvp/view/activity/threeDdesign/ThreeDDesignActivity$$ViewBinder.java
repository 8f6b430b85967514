/*
 * Connects ThreeDDesignActivity's six view fields to their layout views. bind finds each id in
 * source through the Finder, casts the view to the field's type and stores it on target. unbind
 * sets the same six fields back to null, so the views are no longer held once unbinding is done.
 */
package com.example.zzproduct.mvp.view.activity.threeDdesign;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.zzproduct.R;

public class ThreeDDesignActivity$$ViewBinder<T extends ThreeDDesignActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the target field in the error that ButterKnife raises when the
    // id is missing from source or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'iv_back'");
    // The field name differs from the id here: iv_back is bound to R.id.iv_left. Tap handling in
    // the activity goes through the field.
    target.iv_back = (ImageView) finder.castView(view, R.id.iv_left, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rl_empty_3d, "field 'rl_empty_3d'");
    target.rl_empty_3d = (RelativeLayout) finder.castView(view, R.id.rl_empty_3d, "field 'rl_empty_3d'");
    view = finder.findRequiredView(source, R.id.srl_3d, "field 'srl_3d'");
    target.srl_3d = (SwipeRefreshLayout) finder.castView(view, R.id.srl_3d, "field 'srl_3d'");
    view = finder.findRequiredView(source, R.id.rv_3d, "field 'rv_3d'");
    target.rv_3d = (RecyclerView) finder.castView(view, R.id.rv_3d, "field 'rv_3d'");
    view = finder.findRequiredView(source, R.id.rv_3d_share, "field 'rv_3d_share'");
    target.rv_3d_share = (RecyclerView) finder.castView(view, R.id.rv_3d_share, "field 'rv_3d_share'");
  }

  @Override
  public void unbind(T target) {
    // After this call every bound field is null, so nothing may touch the views until bind runs
    // again.
    target.iv_back = null;
    target.title = null;
    target.rl_empty_3d = null;
    target.srl_3d = null;
    target.rv_3d = null;
    target.rv_3d_share = null;
  }
}
