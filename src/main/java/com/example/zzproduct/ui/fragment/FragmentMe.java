/*
 * Shows the store owner's profile page: store name and avatar, membership state, balances, order
 * counts, an unread-message dot and a grid of store tools, and opens a matching screen for each
 * tap. initView inflates the layout, binds the views, wires the click streams and sets up the
 * empty grid adapter. onResume then calls getData, which fetches the profile, fills the views,
 * saves a few flags in SPUtils, rebuilds the grid and also starts the unread-count and label
 * requests. list_myshop holds the grid titles until addMyshop pairs each title with the id at the
 * same index of MY_SHOP_IDS, and the click handler dispatches on that id. A RefreshMe event on
 * RxBus reloads everything, while an EventMsgIsRead event on EventBus reloads only the unread dot.
 */
package com.example.zzproduct.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zzproduct.Adapter.meAdapter.AdapterMyShop;
import com.example.zzproduct.BaseEntity;
import com.example.zzproduct.BaseFragment;
import com.example.zzproduct.BaseFragmentActivity;
import com.example.zzproduct.R;
import com.example.zzproduct.api.exception.ErrorInfo;
import com.example.zzproduct.api.exception.OnError;
import com.example.zzproduct.app.GlideApp;
import com.example.zzproduct.data.bean.FragmentMeBean;
import com.example.zzproduct.data.bean.MessageUnReadBean;
import com.example.zzproduct.data.bean.bizuserRuleBean;
import com.example.zzproduct.data.module.RefreshMe;
import com.example.zzproduct.data.sent.EventMsgIsRead;
import com.example.zzproduct.mvp.view.activity.Coupont.CoupontActivity;
import com.example.zzproduct.mvp.view.activity.SalesOrders.SalesOrdersActivity;
import com.example.zzproduct.mvp.view.activity.ShopCard.ShopCardActivity;
import com.example.zzproduct.mvp.view.activity.SubSetting.SubSettingActivity;
import com.example.zzproduct.mvp.view.activity.print.MyPrinterActivity;
import com.example.zzproduct.mvp.view.activity.purchaselist.PurchaseListActivity;
import com.example.zzproduct.mvp.view.activity.selfgoods.SelfGoodsActivity;
import com.example.zzproduct.mvp.view.activity.shopUpLoad.ShopUpLoadActivity;
import com.example.zzproduct.mvp.view.activity.threeDdesign.ThreeDDesignActivity;
import com.example.zzproduct.mvp.view.activity.workercenter.WorkerCenterActivity;
import com.example.zzproduct.ui.activity.ActivityMessage;
import com.example.zzproduct.ui.activity.Me.AboutActivity;
import com.example.zzproduct.ui.activity.Me.ActivityMeSetting;
import com.example.zzproduct.ui.activity.Me.ActivityMyZaDou;
import com.example.zzproduct.ui.activity.Me.ActivityVip;
import com.example.zzproduct.ui.activity.Me.Coupon.ActivityCoupont;
import com.example.zzproduct.ui.activity.Me.wallet.ActivityMyWallet;
import com.example.zzproduct.ui.activity.Order.OrdersActivity;
import com.example.zzproduct.utils.DateUtil;
import com.example.zzproduct.utils.RxBus;
import com.example.zzproduct.utils.SPUtils;
import com.example.zzproduct.utils.ShareUtil;
import com.example.zzproduct.utils.TShow;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.rxjava.rxlife.RxLife;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

import rxhttp.wrapper.param.RxHttp;

/**
 * 我的
 */

public class FragmentMe extends BaseFragment {
    /**
     * The fields from here to rl_3d_design are filled by FragmentMe$$ViewBinder during
     * ButterKnife.bind in initView, and they are null before that call.
     */
    RelativeLayout rl_me_header;
    RelativeLayout rl_my_shop;
    FrameLayout rl_message;
    TextView tv_msg_round_red;

    TextView tv_nick_name;
    ImageView iv_icon_gold;
    TextView tv_identity;
    TextView tv_vip_label;
    TextView tv_is_vip;
    TextView tv_open_vip;
    ImageView iv_me_setting;
    ImageView iv_header;
    RelativeLayout rl_zadou;
    TextView tv_zadou;
    RelativeLayout rl_wallet;
    RelativeLayout rl_coupont;

    TextView tv_order_all;
    FrameLayout fl_orders_pay;
    TextView tv_completeOrderCount;
    FrameLayout fl_orders_wait_sent;
    TextView tv_waitPayOrderCount;
    FrameLayout fl_orders_wait_take;
    TextView tv_waitDeliveryOrderCount;
    FrameLayout fl_orders_finish;
    TextView tv_waitReceiveOrderCount;


    RelativeLayout rl_purchase_list;
    RelativeLayout rl_share_app;
    TextView tv_share;
    TextView tv_about;
    RelativeLayout rl_about_me;
    TextView tv_zadou_value;
    TextView tv_wallet_value;
    TextView tv_coupont_value;
    RecyclerView rv_my_shop;
    RelativeLayout rl_worker_center;
    TextView tv_worker_center;
    RelativeLayout rl_3d_design;
    FrameLayout my_shop_print_setting;
    /**
     * Holds the grid titles for the current profile. It is cleared and refilled on each successful
     * getData, so it holds either six or eight entries.
     */
    private List<String> list_myshop = new ArrayList<>();
    /**
     * Gives each grid entry its id by position: addMyshop hands entry i the id at index i. The
     * order here must therefore match the order in which getData adds titles, and the array must
     * have at least as many ids as there are titles. The last two ids belong to the two entries
     * that are added only when distribution is open.
     */
    private static final String[] MY_SHOP_IDS = {"item_my_selft", "item_shop_upload", "item_sales_order", "item_print_setting", "item_extension", "item_shop_card", "item_sub_setting", "item_distribution_center"};

    /**
     * Created in initView with an empty list. getData replaces its data through setNewData.
     */
    private AdapterMyShop adapterMyShop = null;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }
    @Override
    public void initView() {
        super.initView();
        // The layout must be set before ButterKnife.bind below, because binding looks the ids up
        // in getFragmentView().
        setBodyView(R.layout.fragment_fragment_me);
        hideHead();
        ImmersionBar.with(this).reset().transparentBar().statusBarDarkFont(true).fullScreen(true).init();
        ButterKnife.bind(this, getFragmentView());
        // initClick subscribes to clicks on the bound views, so it must run after bind.
        initClick();
        // Both labels append the app name stored in SPUtils under APP_NAME.
        tv_share.setText("分享"+SPUtils.getString("APP_NAME"));
        tv_about.setText("关于"+SPUtils.getString("APP_NAME"));
        adapterMyShop = new AdapterMyShop(new ArrayList<>());
        // Four columns per row: eight entries fill two rows, and six entries fill one row plus
        // half of a second.
        rv_my_shop.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rv_my_shop.setAdapter(adapterMyShop);
        //点击recyclerview中的区域
        adapterMyShop.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the id that addMyshop assigned rather than on the title, because
                // the last title is built from a menu name supplied by the server. An id not
                // listed here does nothing.
                switch (((BaseEntity)adapter.getData().get(position)).getId()){
                    case "item_my_selft":
                        //自营商品
                        SelfGoodsActivity.start(getActivity());
                        break;
                    case "item_shop_upload":
                        //商品上样
                        startActivity(new Intent(getActivity(), ShopUpLoadActivity.class));
                        break;
                    case "item_sales_order":
                        //销售订单
                        SalesOrdersActivity.start(getActivity(),0);
                        break;
                    case "item_print_setting":
                        //打印设置
                        startActivity(new Intent(getActivity(), MyPrinterActivity.class));
                        break;
                    case "item_extension":
                        //优惠劵
                        startActivity(new Intent(getActivity(), CoupontActivity.class));
                        break;
                    case "item_shop_card":
                        //店铺名片
                        startActivity(new Intent(getActivity(), ShopCardActivity.class));
                        break;
                    case "item_sub_setting":
                        //佣金设置
                        startActivity(new Intent(getActivity(), SubSettingActivity.class));
                        break;
                    case "item_distribution_center":
                        //分销中心
                        ShareUtil.getInstance(getActivity()).GoMiniApp();
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in the screens opened from here show up on
        // return.
        getData();
    }

    @Override
    public void getData() {
        dismiss();
        RxHttp.get("/zwx-user/info/my")
                .asObject(FragmentMeBean.class).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).as(RxLife.asOnMain(this)).subscribe(bean -> {
            // Only code 200 together with the success flag counts as success. Any other reply
            // shows the server message and leaves the views as they were.
            if (bean.getCode() == 200 && bean.isSuccess()) {
                // Cleared first so that repeated refreshes (resume, RefreshMe) do not append
                // duplicate titles.
                list_myshop.clear();
                tv_nick_name.setText(bean.getData().getStore().getStoreName());
                // Falls back to the default person icon when the image cannot be loaded, and crops
                // the result to a circle.
                GlideApp.with(this).load(bean.getData().getStore().getStoreImgs()).error(R.mipmap.icon_default_person).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_header);
                // A hasVip of 0 is treated as gold membership, and any other value falls to the
                // ordinary branch. Both branches set the same views, so no state from an earlier
                // refresh is left behind.
                if (bean.getData().getStore().getHasVip()==0){//金牌会员
                    // The expiry string is parsed to a Calendar by DateUtil and reformatted as
                    // yyyy-MM-dd.
                    tv_vip_label.setText("会员将于"+ DateUtil.date2Str(DateUtil.str2Calendar(bean.getData().getStore().getVipExpireTime()), "yyyy-MM-dd")+"到期");
                    tv_identity.setText("金牌会员");
                    tv_open_vip.setText("会员中心");
                    iv_icon_gold.setVisibility(View.VISIBLE);
                    tv_is_vip.setVisibility(View.VISIBLE);
                    rl_me_header.setBackgroundResource(R.drawable.gradient_home_me);
                }else{//普通会员
                    iv_icon_gold.setVisibility(View.GONE);
                    tv_is_vip.setVisibility(View.GONE);
                    tv_vip_label.setText("开通金牌会员，尊享优先引流特权");
                    tv_identity.setText("普通会员");
                    tv_open_vip.setText("立即开通");
                    rl_me_header.setBackgroundResource(R.drawable.gradient_gray);
                }
                // Peas and amount are divided by 100.0 for display: 1250 shows as 12.5 and 100
                // shows as 1.0, while exactly zero shows as 0 instead of 0.0.
                tv_zadou_value.setText(bean.getData().getWallet().getPeas()==0.0?"0":String.valueOf(bean.getData().getWallet().getPeas() / 100.0));
                tv_wallet_value.setText(bean.getData().getWallet().getAmount()==0.0? "0":String.valueOf(bean.getData().getWallet().getAmount() / 100.0));
                tv_coupont_value.setText(String.valueOf(bean.getData().getCouponCount()));
                // Each count badge is hidden at zero and otherwise shows the count as plain
                // digits.
                if (bean.getData().getOrderData().getCompleteOrderCount()==0){
                    tv_completeOrderCount.setVisibility(View.GONE);
                }else{
                    tv_completeOrderCount.setVisibility(View.VISIBLE);
                    tv_completeOrderCount.setText(String.valueOf(bean.getData().getOrderData().getCompleteOrderCount()));
                }
                list_myshop.add("自营商品");
                list_myshop.add("商品上样");
                list_myshop.add("销售订单");
                list_myshop.add("打印设置");
                list_myshop.add("优惠劵");
                list_myshop.add("店铺名片");
                // A distributor status of 0 adds the commission and distribution entries, giving
                // eight titles. Any other value leaves six.
                if (bean.getData().getDistributorOpenStatus() == 0){
                    list_myshop.add("佣金设置");
                    list_myshop.add(bean.getData().getDistributorMenuName()+"中心");
                }
                if (bean.getData().getOrderData().getWaitPayOrderCount()==0){
                    tv_waitPayOrderCount.setVisibility(View.GONE);
                }else{
                    tv_waitPayOrderCount.setVisibility(View.VISIBLE);
                    tv_waitPayOrderCount.setText(String.valueOf(bean.getData().getOrderData().getWaitPayOrderCount()));
                }
                if (bean.getData().getOrderData().getWaitDeliveryOrderCount()==0){
                    tv_waitDeliveryOrderCount.setVisibility(View.GONE);
                }else{
                    tv_waitDeliveryOrderCount.setVisibility(View.VISIBLE);
                    tv_waitDeliveryOrderCount.setText(String.valueOf(bean.getData().getOrderData().getWaitDeliveryOrderCount()));
                }
                if (bean.getData().getOrderData().getWaitReceiveOrderCount()==0){
                    tv_waitReceiveOrderCount.setVisibility(View.GONE);
                }else{
                    tv_waitReceiveOrderCount.setVisibility(View.VISIBLE);
                    tv_waitReceiveOrderCount.setText(String.valueOf(bean.getData().getOrderData().getWaitReceiveOrderCount()));
                }
                // HAS_VIP is stored as the string form of the number, so 0 is saved as "0".
                SPUtils.put("HAS_VIP",String.valueOf(bean.getData().getStore().getHasVip()));
                // The menu name is written to SPUtils and read straight back for the label, so the
                // label matches the stored value.
                SPUtils.put("WORKER_NAME",bean.getData().getSalesmanMenuName());
                tv_worker_center.setText(SPUtils.getString("WORKER_NAME")+"中心");
                // An isOpenSalesman of 0 shows the worker-center entry, and any other value hides
                // it.
                if (bean.getData().getIsOpenSalesman() == 0){//业务员入口
                    rl_worker_center.setVisibility(View.VISIBLE);
                }else{
                    rl_worker_center.setVisibility(View.GONE);
                }
                FragmentMeBean.DataBean.StoreBean store = bean.getData().getStore();
                // IS_ADDRESS is true only when province, city and area are all non-blank. jsoup's
                // isBlank counts null and whitespace-only text as blank.
                if (StringUtil.isBlank(store.getProvinceName())||StringUtil.isBlank(store.getCityName())||StringUtil.isBlank(store.getAreaName())){
                    SPUtils.put("IS_ADDRESS",false);
                }else {
                    SPUtils.put("IS_ADDRESS",true);
                }
                // Built only after list_myshop is complete. setNewData replaces the whole grid
                // contents.
                adapterMyShop.setNewData(addMyshop());
            } else {
                TShow.showShort(bean.getMsg());
            }
        }, (OnError) info -> {
            TShow.showShort(info.getErrorMsg());
        });
        // These two requests start right after the profile request is subscribed, without waiting
        // for its result. The three responses can therefore arrive in any order, and each one
        // updates different views.
        getUnReadCount();
        getZadou();
    }
    /**
     * Turns each title into a BaseEntity of type 1 and gives it the id at the same index in
     * MY_SHOP_IDS. With eight titles, the eighth one (menu name plus 中心) gets
     * item_distribution_center. The title list must not be longer than MY_SHOP_IDS.
     */
    private List<BaseEntity> addMyshop() {
        List<BaseEntity> list = new ArrayList<>();
        for (int i=0;i < list_myshop.size();i++){
            list.add(new BaseEntity(1,list_myshop.get(i)));
            list.get(i).setId(MY_SHOP_IDS[i]);
        }
        return list;
    }

    /**
     * Fetches the stored-value rule and uses its content text as the label after 我的. A reply that
     * is not a success shows the server message and keeps the old label.
     */
    private void getZadou() {
        RxHttp.get("/zwx-payment/stored/value/rule/detail")
                .asObject(bizuserRuleBean.class).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).as(RxLife.asOnMain(this)).subscribe(bean -> {
            if (bean.getCode() == 200 && bean.isSuccess()) {
                tv_zadou.setText("我的"+bean.getData().getContent());
            } else {
                TShow.showShort(bean.getMsg());
            }
        }, FragmentMeZadouErrorHandler.INSTANCE);

    }

    /**
     * Shows the error text as a short toast. Being static and package-visible, it can be called
     * without a fragment reference.
     */
    static void onZadouError(ErrorInfo info) {
        TShow.showShort(info.getErrorMsg());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Without it, EventBus would keep a reference to
        // the destroyed fragment and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it may touch the views. It refreshes only the unread dot,
     * not the whole profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgIsReadEvent(EventMsgIsRead event) {
        getUnReadCount();
    }

    /**
     * All subscriptions are passed to the host's addDisposable, so they are held by the activity
     * rather than by this fragment. The host must be a BaseFragmentActivity, or the cast fails.
     */
    private void initClick() {

        ((BaseFragmentActivity) getActivity()).addDisposable(
                RxBus.getDefault().toObservable(RefreshMe.class).subscribe(event -> {
                    // Any RefreshMe posted on RxBus reloads the profile in the same way onResume
                    // does.
                    getData();
                })
                , RxView.clicks(rl_message).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                    // throttleFirst lets the first click through and drops further clicks for one
                    // second, so a quick double tap opens only one screen.
                    ActivityMessage.start(getActivity());
                }), RxView.clicks(tv_open_vip).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                    ActivityVip.start(getActivity());
                }), RxView.clicks(iv_me_setting).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                    ActivityMeSetting.start(getActivity());
                }), RxView.clicks(rl_zadou).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                    ActivityMyZaDou.start(getActivity());
                }), RxView.clicks(rl_wallet).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                    ActivityMyWallet.start(getActivity());
                }), RxView.clicks(rl_coupont).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                    ActivityCoupont.start(getActivity());
                }),RxView.clicks(tv_order_all).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                    // OrdersActivity receives a different integer for each entry: 0 for all
                    // orders, then 1, 3, 5 and 6 for the four status frames.
                    OrdersActivity.start(getContext(),0);
                }),RxView.clicks(fl_orders_pay).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                    OrdersActivity.start(getContext(),1);
                }),
                RxView.clicks(fl_orders_wait_sent).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                    OrdersActivity.start(getContext(),3);
                }),RxView.clicks(fl_orders_wait_take).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                    OrdersActivity.start(getContext(),5);
                }),RxView.clicks(fl_orders_finish).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                    OrdersActivity.start(getContext(),6);
                }),RxView.clicks(rl_share_app).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                    // Opens a full-width sheet at the bottom of the screen with 0.3 dimming, which
                    // can be closed by tapping outside it.
                    new TDialog.Builder(getFragmentManager())
                            .setLayoutRes(R.layout.dialog_share)
                            .setScreenWidthAspect(getActivity(), 1f) //宽度比例
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                            .setDimAmount(0.3f)
                            .setCancelableOutside(true)
                            .setGravity(Gravity.BOTTOM)
                            .addOnClickListener(R.id.ll_share_webchat, R.id.ll_share_pyq, R.id.tv_share_cancel)
                            .setOnViewClickListener(new OnViewClickListener() {
                                @Override
                                public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                    // Both share buttons go through ShareUtil.shareApp and differ
                                    // only in the boolean passed. Every button closes the dialog.
                                    switch (view.getId()) {
                                        case R.id.ll_share_webchat:
                                            ShareUtil.getInstance(getActivity()).shareApp(false);
                                            tDialog.dismiss();
                                            break;
                                        case R.id.ll_share_pyq:
                                            ShareUtil.getInstance(getActivity()).shareApp(true);
                                            tDialog.dismiss();
                                            break;
                                        case R.id.tv_share_cancel:
                                            tDialog.dismiss();
                                            break;
                                    }
                                }
                            })
                            .create()
                            .show();
                }),RxView.clicks(rl_about_me).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                    startActivity(new Intent(getActivity(), AboutActivity.class));
                }),RxView.clicks(rl_purchase_list).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                    startActivity(new Intent(getActivity(), PurchaseListActivity.class));
                }),RxView.clicks(rl_worker_center).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                    startActivity(new Intent(getActivity(), WorkerCenterActivity.class));
                }),RxView.clicks(rl_3d_design).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                    startActivity(new Intent(getActivity(), ThreeDDesignActivity.class));
                })
        );
    }

    /**
     * 获取未读消息数目
     */
    private void getUnReadCount() {
        // Tied to rl_message through RxLife rather than to the fragment, so delivery follows that
        // view's lifecycle on the main thread.
        RxHttp.get("/zwx-message/message/countUnRead")
                .asObject(MessageUnReadBean.class).as(RxLife.asOnMain(rl_message)).subscribe(bean -> {
                    if (bean.getCode() == 200 && bean.isSuccess()) {
                        // The dot shows for any count above zero and hides at zero.
                        tv_msg_round_red.setVisibility(bean.getData() > 0 ? View.VISIBLE : View.GONE);
                    } else {
                        TShow.showShort(bean.getMsg());
                    }
                }, FragmentMeUnReadCountErrorHandler.INSTANCE);
    }

    /**
     * Shows the error text as a short toast. Being static and package-visible, it can be called
     * without a fragment reference.
     */
    static void onUnReadCountError(ErrorInfo info) {
        TShow.showShort(info.getErrorMsg());
    }

}
