/*
 * Attaches PurchaseListActivity's seven bound fields to views found in its layout by id, and
 * clears them in unbind. Any lookup fails if its id is absent, and the error message quotes the
 * field name.
 */
package com.example.zzproduct.mvp.view.activity.purchaselist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.zzproduct.R;

public class PurchaseListActivity$$ViewBinder<T extends PurchaseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'iv_back'");
    target.iv_back = (ImageView) finder.castView(view, R.id.iv_left, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit'");
    target.tv_edit = (TextView) finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    view = finder.findRequiredView(source, R.id.rv_purchase_list, "field 'rv_purchase_list'");
    target.rv_purchase_list = (RecyclerView) finder.castView(view, R.id.rv_purchase_list, "field 'rv_purchase_list'");
    // rl_bottom is declared as a plain View, so the found view is stored without a cast; any view
    // type at rl_purchase_bottom satisfies it.
    view = finder.findRequiredView(source, R.id.rl_purchase_bottom, "field 'rl_bottom'");
    target.rl_bottom = view;
    // The select-all box has id cb_purchase_all but field cb_all, and the message quotes the field
    // name rather than the id.
    view = finder.findRequiredView(source, R.id.cb_purchase_all, "field 'cb_all'");
    target.cb_all = (CheckBox) finder.castView(view, R.id.cb_purchase_all, "field 'cb_all'");
    view = finder.findRequiredView(source, R.id.tv_purchase_delete, "field 'tv_delete'");
    target.tv_delete = (TextView) finder.castView(view, R.id.tv_purchase_delete, "field 'tv_delete'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.title = null;
    target.tv_edit = null;
    target.rv_purchase_list = null;
    target.rl_bottom = null;
    target.cb_all = null;
    target.tv_delete = null;
  }
}
