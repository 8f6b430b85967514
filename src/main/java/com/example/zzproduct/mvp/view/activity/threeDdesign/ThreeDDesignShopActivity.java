/*
 * Lists a design's products grouped by room and adds the checked ones to the shopping cart.
 * loadData fetches the rooms for the design id in the "data" extra. processData flattens them into
 * head rows (type 1) and product lines (type 2), which carry their room index in spanSize. Check
 * changes from heads, lines and the select-all box all end in refreshTotal, which updates
 * select-all and the total text. addCart submits one cart entry per checked line.
 */
package com.example.zzproduct.mvp.view.activity.threeDdesign;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.zzproduct.Adapter.threeD.AdapterThreeDShopcard;
import com.example.zzproduct.BaseEntity;
import com.example.zzproduct.MBaseActivity;
import com.example.zzproduct.R;
import com.example.zzproduct.api.exception.OnError;
import com.example.zzproduct.data.bean.BaseBean2;
import com.example.zzproduct.mvp.model.bean.TransferPurchaseBean;
import com.example.zzproduct.utils.TShow;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.param.RxHttp;

/**
 * 设计方案一键购买：按房间列出方案的商品，勾选后加入购物车
 */
public class ThreeDDesignShopActivity extends MBaseActivity {
    private AdapterThreeDShopcard adapter;
    @Bind(R.id.cb_3d_all)
    CheckBox cb_all;
    @Bind(R.id.tv_3d_total)
    TextView tv_total;
    @Bind(R.id.rv_3d_shop)
    RecyclerView rv_3d_shop;
    @Bind(R.id.tv_3d_add_cart)
    TextView tv_3d_add_cart;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.iv_left)
    ImageView iv_back;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_three_d_design_shop;
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        title.setText("一键购买");
        rv_3d_shop.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterThreeDShopcard(new ArrayList<>(), getSupportFragmentManager());
        rv_3d_shop.setAdapter(adapter);
        // The adapter calls refreshTotal through this hook whenever it needs the total redrawn.
        adapter.setGetShopcarMoney(this::refreshTotal);
        // A head checks its whole room; a line sets its room's head (the room's first row).
        adapter.setIsHeadCheck((isHead, isCheck, room) -> {
            // For a line, roomChecked decides the head's state. If room 1 has three lines and two
            // are checked, the head is set unchecked; once the third is checked, it becomes
            // checked.
            adapter.setItemCheck(adapter.getData(), room, isHead, isHead ? isCheck : roomChecked(room));
            refreshTotal();
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        addDisposable(RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> finish()),
                RxView.clicks(cb_all).subscribe(o -> {
                    // The click arrives after the box has toggled, so isChecked gives the state to
                    // apply to every row.
                    adapter.setAllCheck(adapter.getData(), cb_all.isChecked());
                    refreshTotal();
                }),
                RxView.clicks(tv_3d_add_cart).subscribe(o -> addCart()));
    }

    @Override
    public void loadData() {
        super.loadData();
        // The design id is read from the "data" extra the caller put into the intent.
        RxHttp.get("/zwx-product/designTransfer/transferPurchase")
                .add("designId", getIntent().getStringExtra("data"))
                .asObject(TransferPurchaseBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(bean -> {
                    if (bean.getCode() == 200 && bean.isSuccess()) {
                        adapter.setNewData(processData(bean.getData()));
                    } else {
                        TShow.showShort(bean.getMsg());
                    }
                }, (OnError) info -> TShow.showShort(info.getErrorMsg()));
    }

    /**
     * Select-all follows the adapter's all-checked test, and the total text is whatever
     * setItemCheckMoney returns for the current rows.
     */
    private void refreshTotal() {
        cb_all.setChecked(adapter.isAllCheck());
        tv_total.setText(adapter.setItemCheckMoney(adapter.getData()));
    }

    /**
     * Scans all rows but looks only at type-2 lines whose spanSize equals room. It returns true if
     * none of them is unchecked, so a room with no lines counts as checked.
     */
    private boolean roomChecked(int room) {
        for (BaseEntity entity : adapter.getData()) {
            if (entity.getItemType() == 2 && entity.getSpanSize() == room && !entity.isCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Room r gives a head row and its lines, all with spanSize r.
     */
    private List<BaseEntity> processData(List<TransferPurchaseBean.DataBean> rooms) {
        List<BaseEntity> list = new ArrayList<>();
        // The loop index r, not any server id, is the room key, and rooms keep the reply's order.
        // Two rooms with 2 and 1 lines give head(0), line(0), line(0), head(1), line(1).
        for (int r = 0; r < rooms.size(); r++) {
            list.add(row(1, rooms.get(r), r));
            for (TransferPurchaseBean.DataBean.listBean line : rooms.get(r).getList()) {
                list.add(row(2, line, r));
            }
        }
        return list;
    }

    /**
     * spanSize carries the room index here, not a grid span; roomChecked and the head and line
     * callbacks depend on it.
     */
    private static BaseEntity row(int type, Object data, int room) {
        BaseEntity entity = new BaseEntity(type, data);
        entity.setSpanSize(room);
        return entity;
    }

    private void addCart() {
        // With nothing checked, a toast is shown and no request is sent.
        if (!adapter.isOneCheck()) {
            TShow.showShort("请选择商品");
            return;
        }
        List<Map<String, Object>> carts = new ArrayList<>();
        for (BaseEntity entity : adapter.getData()) {
            // Only type-2 lines are sent, so head rows are skipped even when checked. Each entry
            // carries the product info id, the product id, the line's buy quantity and its charge
            // unit's attrs.
            if (entity.getItemType() == 2 && entity.isCheck()) {
                TransferPurchaseBean.DataBean.listBean line = (TransferPurchaseBean.DataBean.listBean) entity.getData();
                Map<String, Object> cart = new HashMap<>();
                cart.put("productInfoId", line.getProductInfo().getId());
                cart.put("productId", line.getProduct().getId());
                cart.put("buyNum", line.getBuyNum());
                cart.put("attrs", line.getProductInfo().getChargeUnit().getAttrs());
                carts.add(cart);
            }
        }
        RxHttp.postJson("/zwx-product/shoppingcart/submit")
                .add("shoppingCarts", carts)
                .asObject(BaseBean2.class)
                .as(RxLife.asOnMain(this))
                .subscribe(bean -> {
                    // On success only a toast is shown; the checks remain and the list is not
                    // reloaded.
                    if (bean.getCode() == 200 && bean.isSuccess()) {
                        TShow.showShort("加入购物车成功");
                    } else {
                        TShow.showShort(bean.getMsg());
                    }
                }, (OnError) info -> TShow.showShort(info.getErrorMsg()));
    }
}
