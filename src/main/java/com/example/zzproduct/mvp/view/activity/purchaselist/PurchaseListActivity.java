package com.example.zzproduct.mvp.view.activity.purchaselist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.zzproduct.Adapter.purchaseList.AdapterPurchaseList;
import com.example.zzproduct.BaseEntity;
import com.example.zzproduct.MBaseActivity;
import com.example.zzproduct.R;
import com.example.zzproduct.api.exception.OnError;
import com.example.zzproduct.data.bean.BaseBean2;
import com.example.zzproduct.mvp.model.bean.PurchaseListBean;
import com.example.zzproduct.utils.TShow;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * 采购清单: favourite products; edit mode checks rows for deletion.
 */
public class PurchaseListActivity extends MBaseActivity {
    private AdapterPurchaseList adapter;
    private TextView tv_edit;
    private TextView tv_delete;
    private CheckBox cb_all;
    private View rl_bottom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_list;
    }

    @Override
    public void initView() {
        super.initView();
        tv_edit = findViewById(R.id.tv_edit);
        tv_delete = findViewById(R.id.tv_purchase_delete);
        cb_all = findViewById(R.id.cb_purchase_all);
        rl_bottom = findViewById(R.id.rl_purchase_bottom);
        RecyclerView rv = findViewById(R.id.rv_purchase_list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterPurchaseList(new ArrayList<>());
        rv.setAdapter(adapter);

        findViewById(R.id.iv_left).setOnClickListener(v -> finish());
        tv_edit.setOnClickListener(v -> {
            boolean edit = !adapter.getSwitch();
            adapter.setSwitch(edit);
            tv_edit.setText(edit ? "完成" : "编辑");
            rl_bottom.setVisibility(edit ? View.VISIBLE : View.GONE);
        });
        cb_all.setOnClickListener(v -> {
            adapter.setAllChecked(cb_all.isChecked());
            showChecked();
        });
        tv_delete.setOnClickListener(v -> {
            if (adapter.checkNum() == 0) return;
            send(RxHttp.deleteForm("/zwx-product/productfavourite/remove").add("ids", TextUtils.join(",", adapter.getId())), "删除成功", true);
        });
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

    private void showChecked() {
        cb_all.setChecked(adapter.checkNum() > 0 && adapter.isAllCheck());
        tv_delete.setText("删除(" + adapter.checkNum() + ")");
    }

    private void getData() {
        RxHttp.get("/zwx-product/productfavourite/list")
                .asObject(PurchaseListBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(bean -> {
                    if (bean.getCode() == 200 && bean.isSuccess()) {
                        List<BaseEntity> rows = new ArrayList<>();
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
