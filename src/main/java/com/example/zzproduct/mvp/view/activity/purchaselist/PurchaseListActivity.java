/*
 * Lists the user's favourite products and lets them add one to the shopping cart, or, in edit
 * mode, check rows and delete them. initView builds the adapter, wires clicks on row children and
 * loads the list; initListener wires the back, edit, select-all and delete controls. Row
 * checkboxes and select-all both end in showChecked, which recomputes the footer from the
 * adapter's check state. Both request kinds go through send, and only a delete reloads the list
 * afterward.
 */
package com.example.zzproduct.mvp.view.activity.purchaselist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.zzproduct.Adapter.purchaseList.AdapterPurchaseList;
import com.example.zzproduct.BaseEntity;
import com.example.zzproduct.MBaseActivity;
import com.example.zzproduct.R;
import com.example.zzproduct.api.exception.OnError;
import com.example.zzproduct.data.bean.BaseBean2;
import com.example.zzproduct.mvp.model.bean.PurchaseListBean;
import com.example.zzproduct.utils.TShow;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.param.RxHttp;

/**
 * 采购清单: favourite products; edit mode checks rows for deletion.
 */
public class PurchaseListActivity extends MBaseActivity {
    /**
     * Holds the BaseEntity rows; each row keeps its own check state on its entity, and edit mode
     * is the adapter's switch.
     */
    private AdapterPurchaseList adapter;
    @Bind(R.id.tv_edit)
    TextView tv_edit;
    @Bind(R.id.tv_purchase_delete)
    TextView tv_delete;
    @Bind(R.id.cb_purchase_all)
    CheckBox cb_all;
    @Bind(R.id.rl_purchase_bottom)
    View rl_bottom;
    @Bind(R.id.rv_purchase_list)
    RecyclerView rv_purchase_list;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.iv_left)
    ImageView iv_back;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_list;
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        title.setText("采购清单");
        rv_purchase_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterPurchaseList(new ArrayList<>());
        rv_purchase_list.setAdapter(adapter);
        // A row checkbox click copies the box's new state into the entity before showChecked reads
        // the counts. A tap on rl_add_shopcard submits that one product with quantity 1, and
        // passes reload false because the list does not change.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            BaseEntity entity = adapter.getData().get(position);
            if (view.getId() == R.id.cb_purchase_list_nomal) {
                entity.setCheck(((CheckBox) view).isChecked());
                showChecked();
            } else if (view.getId() == R.id.rl_add_shopcard) {
                Map<String, Object> line = new HashMap<>();
                line.put("productInfoId", ((PurchaseListBean.DataBean.DatasBean) entity.getData()).getId());
                line.put("buyNum", 1);
                send(RxHttp.postJson("/zwx-product/shoppingcart/submit").add("shoppingCarts", Collections.singletonList(line)), "加入购物车成功", false);
            }
        });
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Back-button taps within one second count once; the edit, select-all and delete taps are
        // not throttled. Every subscription goes to addDisposable.
        addDisposable(RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> finish()),
                RxView.clicks(tv_edit).subscribe(o -> {
                    // The edit tap flips the adapter's switch, and the bottom bar is shown only
                    // while editing.
                    boolean edit = !adapter.getSwitch();
                    adapter.setSwitch(edit);
                    tv_edit.setText(edit ? "完成" : "编辑");
                    rl_bottom.setVisibility(edit ? View.VISIBLE : View.GONE);
                }),
                RxView.clicks(cb_all).subscribe(o -> {
                    // The box has already toggled by the time the click arrives, so isChecked
                    // gives the new state, which is pushed to every row.
                    adapter.setAllChecked(cb_all.isChecked());
                    showChecked();
                }),
                RxView.clicks(tv_delete).subscribe(o -> {
                    // With nothing checked the tap is ignored and no request goes out. Otherwise
                    // the adapter's ids are joined by commas (ids 5 and 9 become "5,9"), and a
                    // successful reply reloads the list.
                    if (adapter.checkNum() == 0) return;
                    send(RxHttp.deleteForm("/zwx-product/productfavourite/remove").add("ids", TextUtils.join(",", adapter.getId())), "删除成功", true);
                }));
    }

    private void showChecked() {
        // Select-all shows as checked only when at least one row is checked and the adapter
        // reports all checked, so an empty list leaves it unchecked even if isAllCheck returns
        // true. The label carries the count, e.g. "删除(2)".
        cb_all.setChecked(adapter.checkNum() > 0 && adapter.isAllCheck());
        tv_delete.setText("删除(" + adapter.checkNum() + ")");
    }

    private void getData() {
        RxHttp.get("/zwx-product/productfavourite/list")
                .asObject(PurchaseListBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(bean -> {
                    // A reply counts as success only when the code is 200 and the success flag is
                    // set; otherwise its message is toasted and the list stays as it was.
                    if (bean.getCode() == 200 && bean.isSuccess()) {
                        List<BaseEntity> rows = new ArrayList<>();
                        // Each favourite becomes a type-1 row. After the data is replaced,
                        // showChecked brings the footer in line with the new rows.
                        for (PurchaseListBean.DataBean.DatasBean datas : bean.getData().getDatas()) {
                            rows.add(new BaseEntity(1, datas));
                        }
                        adapter.setNewData(rows);
                        showChecked();
                    } else {
                        TShow.showShort(bean.getMsg());
                    }
                }, (OnError) info -> TShow.showShort(info.getErrorMsg()));
    }

    /**
     * Sends a delete or add-to-cart request and toasts the result; reload refreshes the list.
     */
    private void send(RxHttp request, String done, boolean reload) {
        // RxLife.asOnMain delivers the reply on the main thread and ends the subscription with the
        // activity. Transport failures go to the OnError handler, which toasts its message.
        request.asObject(BaseBean2.class)
                .as(RxLife.asOnMain(this))
                .subscribe(bean -> {
                    if (bean.getCode() == 200 && bean.isSuccess()) {
                        TShow.showShort(done);
                        if (reload) getData();
                    } else {
                        TShow.showShort(bean.getMsg());
                    }
                }, (OnError) info -> TShow.showShort(info.getErrorMsg()));
    }
}
