/*
 * Connects FragmentMe's view fields to the views of its inflated layout, and later detaches them.
 * bind looks up each resource id in the source through the supplied Finder, casts the view it
 * finds to the field's declared type and stores it on the target. unbind sets the same 37 fields
 * back to null. bind has to run after the layout holding these ids exists, because every lookup is
 * required and a missing id stops binding with an exception. Both methods list the fields in the
 * same order, so a field added to one needs a matching line in the other.
 */
package com.example.zzproduct.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.zzproduct.R;

/**
 * The type parameter lets this binder serve FragmentMe or any subclass of it, because every field
 * is reached through T and the fields are package-visible in FragmentMe.
 */
public class FragmentMe$$ViewBinder<T extends FragmentMe> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how the source object is searched, and FragmentMe passes its fragment root
   * view. The first id that cannot be found or cast aborts binding, so the fields after it stay
   * unassigned.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView raises an error carrying the quoted field description if the id is absent.
    // castView then casts the view to the field's type, here RelativeLayout, and raises an error
    // with the same description if the view belongs to another class.
    target.rl_me_header = finder.castView(finder.findRequiredView(source, R.id.rl_me_header, "field 'rl_me_header'"), R.id.rl_me_header, "field 'rl_me_header'");
    target.rl_my_shop = finder.castView(finder.findRequiredView(source, R.id.rl_my_shop, "field 'rl_my_shop'"), R.id.rl_my_shop, "field 'rl_my_shop'");
    target.rl_message = finder.castView(finder.findRequiredView(source, R.id.rl_message, "field 'rl_message'"), R.id.rl_message, "field 'rl_message'");
    // This is the unread-message dot. FragmentMe shows or hides it from the unread count it
    // fetches.
    target.tv_msg_round_red = finder.castView(finder.findRequiredView(source, R.id.tv_msg_round_red, "field 'tv_msg_round_red'"), R.id.tv_msg_round_red, "field 'tv_msg_round_red'");
    // The nickname view receives the store name in FragmentMe, not a personal name.
    target.tv_nick_name = finder.castView(finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'"), R.id.tv_nick_name, "field 'tv_nick_name'");
    target.iv_icon_gold = finder.castView(finder.findRequiredView(source, R.id.iv_icon_gold, "field 'iv_icon_gold'"), R.id.iv_icon_gold, "field 'iv_icon_gold'");
    target.tv_identity = finder.castView(finder.findRequiredView(source, R.id.tv_identity, "field 'tv_identity'"), R.id.tv_identity, "field 'tv_identity'");
    target.tv_vip_label = finder.castView(finder.findRequiredView(source, R.id.tv_vip_label, "field 'tv_vip_label'"), R.id.tv_vip_label, "field 'tv_vip_label'");
    target.tv_is_vip = finder.castView(finder.findRequiredView(source, R.id.tv_is_vip, "field 'tv_is_vip'"), R.id.tv_is_vip, "field 'tv_is_vip'");
    target.tv_open_vip = finder.castView(finder.findRequiredView(source, R.id.tv_open_vip, "field 'tv_open_vip'"), R.id.tv_open_vip, "field 'tv_open_vip'");
    target.iv_me_setting = finder.castView(finder.findRequiredView(source, R.id.iv_me_setting, "field 'iv_me_setting'"), R.id.iv_me_setting, "field 'iv_me_setting'");
    // iv_header is the circular avatar that Glide loads into after each profile refresh.
    target.iv_header = finder.castView(finder.findRequiredView(source, R.id.iv_header, "field 'iv_header'"), R.id.iv_header, "field 'iv_header'");
    target.rl_zadou = finder.castView(finder.findRequiredView(source, R.id.rl_zadou, "field 'rl_zadou'"), R.id.rl_zadou, "field 'rl_zadou'");
    target.tv_zadou = finder.castView(finder.findRequiredView(source, R.id.tv_zadou, "field 'tv_zadou'"), R.id.tv_zadou, "field 'tv_zadou'");
    target.rl_wallet = finder.castView(finder.findRequiredView(source, R.id.rl_wallet, "field 'rl_wallet'"), R.id.rl_wallet, "field 'rl_wallet'");
    target.rl_coupont = finder.castView(finder.findRequiredView(source, R.id.rl_coupont, "field 'rl_coupont'"), R.id.rl_coupont, "field 'rl_coupont'");
    target.tv_order_all = finder.castView(finder.findRequiredView(source, R.id.tv_order_all, "field 'tv_order_all'"), R.id.tv_order_all, "field 'tv_order_all'");
    // Each order-status frame is followed by a count TextView. Each of the two is looked up by its
    // own id, and nothing here ties a badge to its frame.
    target.fl_orders_pay = finder.castView(finder.findRequiredView(source, R.id.fl_orders_pay, "field 'fl_orders_pay'"), R.id.fl_orders_pay, "field 'fl_orders_pay'");
    target.tv_completeOrderCount = finder.castView(finder.findRequiredView(source, R.id.tv_completeOrderCount, "field 'tv_completeOrderCount'"), R.id.tv_completeOrderCount, "field 'tv_completeOrderCount'");
    target.fl_orders_wait_sent = finder.castView(finder.findRequiredView(source, R.id.fl_orders_wait_sent, "field 'fl_orders_wait_sent'"), R.id.fl_orders_wait_sent, "field 'fl_orders_wait_sent'");
    target.tv_waitPayOrderCount = finder.castView(finder.findRequiredView(source, R.id.tv_waitPayOrderCount, "field 'tv_waitPayOrderCount'"), R.id.tv_waitPayOrderCount, "field 'tv_waitPayOrderCount'");
    target.fl_orders_wait_take = finder.castView(finder.findRequiredView(source, R.id.fl_orders_wait_take, "field 'fl_orders_wait_take'"), R.id.fl_orders_wait_take, "field 'fl_orders_wait_take'");
    target.tv_waitDeliveryOrderCount = finder.castView(finder.findRequiredView(source, R.id.tv_waitDeliveryOrderCount, "field 'tv_waitDeliveryOrderCount'"), R.id.tv_waitDeliveryOrderCount, "field 'tv_waitDeliveryOrderCount'");
    target.fl_orders_finish = finder.castView(finder.findRequiredView(source, R.id.fl_orders_finish, "field 'fl_orders_finish'"), R.id.fl_orders_finish, "field 'fl_orders_finish'");
    target.tv_waitReceiveOrderCount = finder.castView(finder.findRequiredView(source, R.id.tv_waitReceiveOrderCount, "field 'tv_waitReceiveOrderCount'"), R.id.tv_waitReceiveOrderCount, "field 'tv_waitReceiveOrderCount'");
    target.rl_purchase_list = finder.castView(finder.findRequiredView(source, R.id.rl_purchase_list, "field 'rl_purchase_list'"), R.id.rl_purchase_list, "field 'rl_purchase_list'");
    target.rl_share_app = finder.castView(finder.findRequiredView(source, R.id.rl_share_app, "field 'rl_share_app'"), R.id.rl_share_app, "field 'rl_share_app'");
    target.tv_share = finder.castView(finder.findRequiredView(source, R.id.tv_share, "field 'tv_share'"), R.id.tv_share, "field 'tv_share'");
    target.tv_about = finder.castView(finder.findRequiredView(source, R.id.tv_about, "field 'tv_about'"), R.id.tv_about, "field 'tv_about'");
    target.rl_about_me = finder.castView(finder.findRequiredView(source, R.id.rl_about_me, "field 'rl_about_me'"), R.id.rl_about_me, "field 'rl_about_me'");
    // The three value views show the balances and the coupon count. FragmentMe rewrites them on
    // every successful refresh.
    target.tv_zadou_value = finder.castView(finder.findRequiredView(source, R.id.tv_zadou_value, "field 'tv_zadou_value'"), R.id.tv_zadou_value, "field 'tv_zadou_value'");
    target.tv_wallet_value = finder.castView(finder.findRequiredView(source, R.id.tv_wallet_value, "field 'tv_wallet_value'"), R.id.tv_wallet_value, "field 'tv_wallet_value'");
    target.tv_coupont_value = finder.castView(finder.findRequiredView(source, R.id.tv_coupont_value, "field 'tv_coupont_value'"), R.id.tv_coupont_value, "field 'tv_coupont_value'");
    // The worker-center row is shown or hidden by FragmentMe according to the salesman flag in the
    // profile.
    target.rl_worker_center = finder.castView(finder.findRequiredView(source, R.id.rl_worker_center, "field 'rl_worker_center'"), R.id.rl_worker_center, "field 'rl_worker_center'");
    target.tv_worker_center = finder.castView(finder.findRequiredView(source, R.id.tv_worker_center, "field 'tv_worker_center'"), R.id.tv_worker_center, "field 'tv_worker_center'");
    target.rl_3d_design = finder.castView(finder.findRequiredView(source, R.id.rl_3d_design, "field 'rl_3d_design'"), R.id.rl_3d_design, "field 'rl_3d_design'");
    // The RecyclerView is only stored here. FragmentMe sets its grid layout manager and adapter
    // after this binding.
    target.rv_my_shop = finder.castView(finder.findRequiredView(source, R.id.rv_my_shop, "field 'rv_my_shop'"), R.id.rv_my_shop, "field 'rv_my_shop'");
  }

  /**
   * Drops every reference that bind stored, so the target no longer holds these views. After this,
   * code in the target that touches these fields without a null check throws NullPointerException.
   * The views themselves are not changed.
   */
  @Override
  public void unbind(T target) {
    target.rl_me_header = null;
    target.rl_my_shop = null;
    target.rl_message = null;
    target.tv_msg_round_red = null;
    target.tv_nick_name = null;
    target.iv_icon_gold = null;
    target.tv_identity = null;
    target.tv_vip_label = null;
    target.tv_is_vip = null;
    target.tv_open_vip = null;
    target.iv_me_setting = null;
    target.iv_header = null;
    target.rl_zadou = null;
    target.tv_zadou = null;
    target.rl_wallet = null;
    target.rl_coupont = null;
    target.tv_order_all = null;
    target.fl_orders_pay = null;
    target.tv_completeOrderCount = null;
    target.fl_orders_wait_sent = null;
    target.tv_waitPayOrderCount = null;
    target.fl_orders_wait_take = null;
    target.tv_waitDeliveryOrderCount = null;
    target.fl_orders_finish = null;
    target.tv_waitReceiveOrderCount = null;
    target.rl_purchase_list = null;
    target.rl_share_app = null;
    target.tv_share = null;
    target.tv_about = null;
    target.rl_about_me = null;
    target.tv_zadou_value = null;
    target.tv_wallet_value = null;
    target.tv_coupont_value = null;
    target.rl_worker_center = null;
    target.tv_worker_center = null;
    target.rl_3d_design = null;
    // This is the last field, the same as the last one bound. Any field added to bind needs a
    // matching reset here.
    target.rv_my_shop = null;
  }
}
