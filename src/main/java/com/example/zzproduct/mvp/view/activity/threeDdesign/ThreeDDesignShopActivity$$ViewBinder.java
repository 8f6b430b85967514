/*
 * Binds the six view fields of ThreeDDesignShopActivity from its layout by id, casting each to its
 * declared type, and nulls them in unbind. A missing or wrongly typed view makes bind fail with
 * the field's name in the message.
 */
package com.example.zzproduct.mvp.view.activity.threeDdesign;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.zzproduct.R;

public class ThreeDDesignShopActivity$$ViewBinder<T extends ThreeDDesignShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'iv_back'");
    target.iv_back = (ImageView) finder.castView(view, R.id.iv_left, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rv_3d_shop, "field 'rv_3d_shop'");
    target.rv_3d_shop = (RecyclerView) finder.castView(view, R.id.rv_3d_shop, "field 'rv_3d_shop'");
    // Here the field names differ from their ids (cb_all from cb_3d_all, tv_total from
    // tv_3d_total). Renaming either side means keeping the other and the message text in step.
    view = finder.findRequiredView(source, R.id.cb_3d_all, "field 'cb_all'");
    target.cb_all = (CheckBox) finder.castView(view, R.id.cb_3d_all, "field 'cb_all'");
    view = finder.findRequiredView(source, R.id.tv_3d_total, "field 'tv_total'");
    target.tv_total = (TextView) finder.castView(view, R.id.tv_3d_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.tv_3d_add_cart, "field 'tv_3d_add_cart'");
    target.tv_3d_add_cart = (TextView) finder.castView(view, R.id.tv_3d_add_cart, "field 'tv_3d_add_cart'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.title = null;
    target.rv_3d_shop = null;
    target.cb_all = null;
    target.tv_total = null;
    target.tv_3d_add_cart = null;
  }
}
