/*
 * Tests the favourites list. Four rows load from the server; edit mode shows a checkbox per row
 * and a bottom bar. Deletes, check-all, add-to-cart and row taps are checked against the adapter,
 * the server data and the started intents. The HAS_VIP preference, set before launch, decides
 * which of two prices a row shows.
 */
package com.example.zzproduct.mvp.view.activity.purchaselist;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.zzproduct.Adapter.purchaseList.AdapterPurchaseList;
import com.example.zzproduct.AppTestCase;
import com.example.zzproduct.R;
import com.example.zzproduct.ui.activity.ShopDetail.PurchaseDetailActivity;
import com.example.zzproduct.utils.SPUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PurchaseListActivityTest extends AppTestCase {
    private PurchaseListActivity screen;
    private RecyclerView rows;

    private void open() {
        screen = launch(PurchaseListActivity.class, new Intent());
        rows = screen.findViewById(R.id.rv_purchase_list);
        await(() -> rows.getChildCount() == 4);
    }

    private View view(int position, int id) {
        // Looks rows up by adapter position rather than child index, so lookups stay right after
        // rows are removed.
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String text(int position, int id) {
        return ((TextView) view(position, id)).getText().toString();
    }

    private void edit() {
        screen.findViewById(R.id.tv_edit).performClick();
        // Edit mode counts as on once the first row's checkbox is visible.
        await(() -> view(0, R.id.cb_purchase_list_nomal).getVisibility() == View.VISIBLE);
    }

    @Test
    public void goldMemberDeletesTheCheckedAddsToCartAndOpensAProduct() {
        // With HAS_VIP "0" the first row shows 2980.00; the other test sets nothing and sees
        // 3280.00.
        SPUtils.put("HAS_VIP", "0");
        open();
        assertEquals("布艺三人沙发", text(0, R.id.tv_goods_name));
        assertEquals("2980.00", text(0, R.id.tv_goods_price));
        assertEquals(View.GONE, view(0, R.id.cb_purchase_list_nomal).getVisibility());
        edit();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_purchase_bottom).getVisibility());
        view(0, R.id.cb_purchase_list_nomal).performClick();
        view(2, R.id.cb_purchase_list_nomal).performClick();
        TextView delete = screen.findViewById(R.id.tv_purchase_delete);
        assertEquals("删除(2)", delete.getText().toString());
        delete.performClick();
        await(() -> rows.getChildCount() == 2);
        // Deleting positions 0 and 2 removes p1 and p5 on the server, leaving p3 and p6. The list
        // shrinks to 2 rows and p3 moves to position 0.
        assertEquals("[\"p3\",\"p6\"]", server.data().get("favouriteProducts").toString());
        assertEquals("遮光窗帘", text(0, R.id.tv_goods_name));

        view(0, R.id.rl_add_shopcard).performClick();
        await(() -> "加入购物车成功".equals(lastToast()));
        assertEquals("p3", server.data().getAsJsonArray("cart").get(0).getAsJsonObject().get("productInfoId").getAsString());

        // After the delete, row 1 holds p6.
        view(1, R.id.rl_purchase_list_parent).performClick();
        Intent detail = nextStarted(screen);
        assertEquals(PurchaseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p6", detail.getStringExtra("id"));
    }

    @Test
    public void memberPriceAndCheckAllFollowTheRows() {
        open();
        assertEquals("3280.00", text(0, R.id.tv_goods_price));
        edit();
        AdapterPurchaseList adapter = (AdapterPurchaseList) rows.getAdapter();
        CheckBox all = screen.findViewById(R.id.cb_purchase_all);
        all.performClick();
        // Check-all redraws the rows, so the last row's checkbox is waited for before the adapter
        // is asked.
        await(() -> ((CheckBox) view(3, R.id.cb_purchase_list_nomal)).isChecked());
        assertTrue(adapter.isAllCheck());
        assertEquals(4, adapter.checkNum());
        // getId lists the checked ids in row order.
        assertEquals(Arrays.asList("p1", "p3", "p5", "p6"), adapter.getId());

        // Unchecking p3 clears check-all, and checking it again restores it.
        view(1, R.id.cb_purchase_list_nomal).performClick();
        assertFalse(all.isChecked());
        assertFalse(adapter.isAllCheck());
        assertEquals(Arrays.asList("p1", "p5", "p6"), adapter.getId());
        assertEquals("删除(3)", ((TextView) screen.findViewById(R.id.tv_purchase_delete)).getText().toString());
        view(1, R.id.cb_purchase_list_nomal).performClick();
        assertTrue(all.isChecked());

        all.performClick();
        await(() -> !((CheckBox) view(0, R.id.cb_purchase_list_nomal)).isChecked());
        assertEquals(0, adapter.checkNum());
        assertTrue(adapter.getId().isEmpty());
        // An adapter with no rows reports itself as all checked.
        assertTrue(new AdapterPurchaseList(new ArrayList<>()).isAllCheck());
    }
}
