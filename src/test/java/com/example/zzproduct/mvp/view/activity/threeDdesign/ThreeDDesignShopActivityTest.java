/*
 * Tests the purchase screen for design d01. Its rows mix room headers and product lines; lines
 * have checkboxes, a quantity with add and reduce buttons, and a SKU picker dialog, and
 * tv_3d_total sums the checked lines. The helpers idle the main looper before reading a row by
 * adapter position, and they simulate the soft keyboard by changing the display height. Totals are
 * compared as strings, so their format is asserted too: 3280 in the total against 3280.00 on the
 * row.
 */
package com.example.zzproduct.mvp.view.activity.threeDdesign;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.zzproduct.Adapter.threeD.AdapterThreeDShopcard;
import com.example.zzproduct.AppTestCase;
import com.example.zzproduct.BaseEntity;
import com.example.zzproduct.R;
import com.example.zzproduct.mvp.model.bean.TransferPurchaseBean;
import com.example.zzproduct.utils.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.timmy.tdialog.TDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen lets all five rows lay out at once, which open() waits for.
 */
@Config(qualifiers = "h1200dp")
public class ThreeDDesignShopActivityTest extends AppTestCase {
    private ThreeDDesignShopActivity a;
    private RecyclerView rv;

    /**
     * Stores HAS_VIP, launches the screen for d01 and waits for 5 items that are all attached as
     * rows.
     */
    private void open(String hasVip) {
        SPUtils.put("HAS_VIP", hasVip);
        a = launch(ThreeDDesignShopActivity.class, new Intent().putExtra("data", "d01"));
        rv = a.findViewById(R.id.rv_3d_shop);
        await(() -> rv.getAdapter().getItemCount() == 5 && rv.getChildCount() == 5);
    }

    private View row(int i) {
        // Idling first lets a row changed by the previous click be rebound before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private String total() {
        return text(a.getWindow().getDecorView(), R.id.tv_3d_total);
    }

    @Test
    public void showsRoomsAndLinesAndTotalsTheCheckedLines() {
        open("0");
        // Positions 0 and 3 are room headers; positions 1, 2 and 4 are lines.
        assertEquals("客厅", text(row(0), R.id.tv_3d_shopcard_title));
        assertEquals("卧室", text(row(3), R.id.tv_3d_shopcard_title));
        assertEquals("布艺三人沙发", text(row(1), R.id.tv_title));
        assertEquals("2980.00", text(row(1), R.id.tv_shopcart_price));
        // Row 2 is priced by area: 6.48 ㎡ is 2.4 wide by 2.7 high. Checked at quantity 2 it totals
        // 1490.4, which is 745.2 a unit or 115 per ㎡; one more unit gives 3 × 745.2 = 2235.6.
        assertEquals("按面积: 6.48㎡", text(row(2), R.id.item_shop_tv_cm));
        row(2).findViewById(R.id.cb_shopcart).performClick();
        assertEquals("1490.4", total());
        row(2).findViewById(R.id.rl_add).performClick();
        assertEquals("3", text(row(2), R.id.tv_buyNum));
        assertEquals("2235.6", total());
    }

    @Test
    public void keepsTheQuantityWithinBoundsAndChecksRoomsAndAll() {
        // The bed line, at position 4, starts at the upper bound of 99999.
        server.data().getAsJsonArray("designs").get(0).getAsJsonObject().getAsJsonArray("rooms").get(1).getAsJsonObject()
                .getAsJsonArray("lines").get(0).getAsJsonObject().addProperty("buyNum", "99999");
        open("0");
        // Reducing a line at 1 shows the bounds toast and leaves the quantity at 1.
        row(1).findViewById(R.id.rl_reduce).performClick();
        assertEquals("商品数量不能少于1，大于99999", lastToast());
        assertEquals("1", text(row(1), R.id.tv_buyNum));
        // a cleared field counts on from the line's quantity
        ((TextView) row(1).findViewById(R.id.tv_buyNum)).setText("");
        row(1).findViewById(R.id.rl_add).performClick();
        assertEquals("2", text(row(1), R.id.tv_buyNum));
        ((TextView) row(1).findViewById(R.id.tv_buyNum)).setText("");
        row(1).findViewById(R.id.rl_reduce).performClick();
        assertEquals("1", text(row(1), R.id.tv_buyNum));
        // The toast is cleared so the next assert cannot pass on the earlier toast.
        ShadowToast.reset();
        row(4).findViewById(R.id.rl_add).performClick();
        assertEquals("商品数量不能少于1，大于99999", lastToast());
        assertEquals("99999", text(row(4), R.id.tv_buyNum));

        // Checking room 0's header checks its lines only: 2980 + 1490.4 = 4470.4.
        row(0).findViewById(R.id.cb_3d_head).performClick();
        assertTrue(((CheckBox) row(2).findViewById(R.id.cb_shopcart)).isChecked());
        assertFalse(((CheckBox) row(4).findViewById(R.id.cb_shopcart)).isChecked());
        assertEquals("4470.4", total());
        CheckBox all = a.findViewById(R.id.cb_3d_all);
        // Checking the one line of room 1 checks that room's header and, with every line now
        // checked, check-all too.
        row(4).findViewById(R.id.cb_shopcart).performClick();
        assertTrue(((CheckBox) row(3).findViewById(R.id.cb_3d_head)).isChecked());
        assertTrue(all.isChecked());
        row(4).findViewById(R.id.cb_shopcart).performClick();
        assertFalse(((CheckBox) row(3).findViewById(R.id.cb_3d_head)).isChecked());
        assertFalse(all.isChecked());
        all.performClick();
        assertTrue(((CheckBox) row(4).findViewById(R.id.cb_shopcart)).isChecked());
        // 4470.4 + 99999 × 2760 = 276001710.4, where 2760 is the bed line's unit price, as the
        // reuse test below also gives.
        assertEquals("276001710.4", total());
        AdapterThreeDShopcard adapter = (AdapterThreeDShopcard) rv.getAdapter();
        // isAllCheck reads the data, not the views: unchecking header 3 in the data alone makes it
        // false.
        adapter.getData().get(3).setCheck(false);
        assertFalse(adapter.isAllCheck());
    }

    /** Opens or closes the soft keyboard: the window's visible part loses or regains 800 px. */
    private void keyboard(boolean shown) {
        // Changes the display height and dispatches a global layout as the window would, so the
        // screen's layout listener sees the keyboard open or close.
        Display display = ShadowDisplay.getDefaultDisplay();
        shadowOf(display).setHeight(display.getHeight() + (shown ? -800 : 800));
        a.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The text is set while the keyboard is up; the quantity counts only after the keyboard
     * closes, as the totals show.
     */
    private void type(int line, String quantity) throws Exception {
        keyboard(true);
        ((TextView) row(line).findViewById(R.id.tv_buyNum)).setText(quantity);
        keyboard(false);
    }

    /**
     * Returns the total, then the buyNum of each item of type 2 (the lines), in adapter order.
     */
    private String quantities() {
        StringBuilder b = new StringBuilder(total());
        for (BaseEntity e : ((AdapterThreeDShopcard) rv.getAdapter()).getData())
            if (e.getItemType() == 2) b.append(' ').append(((TransferPurchaseBean.DataBean.listBean) e.getData()).getBuyNum());
        return b.toString();
    }

    private void scrollTo(int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "h480dp")
    public void typedQuantitiesGoToTheirOwnLineAfterRowsAreReused() throws Exception {
        server.data().getAsJsonArray("designs").get(0).getAsJsonObject().getAsJsonArray("rooms").get(1).getAsJsonObject()
                .getAsJsonArray("lines").get(0).getAsJsonObject().addProperty("buyNum", "12");
        SPUtils.put("HAS_VIP", "0");
        a = launch(ThreeDDesignShopActivity.class, new Intent().putExtra("data", "d01"));
        rv = a.findViewById(R.id.rv_3d_shop);
        // At this height only some rows are attached, so the wait asks for at least one row rather
        // than 5.
        await(() -> rv.getAdapter().getItemCount() == 5 && rv.getChildCount() > 0);
        a.findViewById(R.id.cb_3d_all).performClick();
        // Scrolling end to end three times makes row views be reused across lines; each quantity
        // must stay with its own line.
        for (int i = 0; i < 3; i++) {
            scrollTo(4);
            scrollTo(0);
        }
        // 2980 + 1490.4 + 12 × 2760 = 37590.4.
        assertEquals("37590.4 1 2 12", quantities());
        scrollTo(4);
        // 0 is below the bound: the toast shows, and the quantity and total stay as they were.
        type(4, "0");
        assertEquals("商品数量不能少于1，大于99999", lastToast());
        assertEquals("37590.4 1 2 12", quantities());
        assertEquals("12", text(row(4), R.id.tv_buyNum));
        type(4, "7");
        // 4470.4 + 7 × 2760 = 23790.4.
        assertEquals("23790.4 1 2 7", quantities());
    }

    @Test
    public void theSkuPickerChangesTheLineAndTheTotal() {
        // With HAS_VIP "1" the sofa line is priced at 3280.
        open("1");
        row(1).findViewById(R.id.cb_shopcart).performClick();
        assertEquals("3280", total());
        row(1).findViewById(R.id.tv_add_shopcat_specs).performClick();
        await(() -> a.getSupportFragmentManager().findFragmentByTag("TDialog") != null);
        View d = ((TDialog) a.getSupportFragmentManager().findFragmentByTag("TDialog")).getView();
        RecyclerView skus = d.findViewById(R.id.rv_3d_atter);
        await(() -> skus.getChildCount() == 2);
        assertEquals("3280", text(d, R.id.tv_3d_atter_price));
        // The second SKU shows 3380 in the dialog; committing copies its specs and price to the
        // row and the total.
        skus.getChildAt(1).findViewById(R.id.tv_3d_atter_item).performClick();
        assertEquals("3380", text(d, R.id.tv_3d_atter_price));
        d.findViewById(R.id.tv_3d_commit).performClick();
        assertEquals("米白,三人位", text(row(1), R.id.tv_add_shopcat_specs));
        assertEquals("3380.00", text(row(1), R.id.tv_shopcart_price));
        assertEquals("3380", total());

        // Another line's picker, committed without a choice, leaves that line as it was.
        String bed = text(row(4), R.id.tv_add_shopcat_specs);
        row(4).findViewById(R.id.tv_add_shopcat_specs).performClick();
        // Waits for a new dialog rather than the one still registered from the first picker.
        await(() -> a.getSupportFragmentManager().findFragmentByTag("TDialog") != null
                && ((TDialog) a.getSupportFragmentManager().findFragmentByTag("TDialog")).getView() != d);
        ((TDialog) a.getSupportFragmentManager().findFragmentByTag("TDialog")).getView().findViewById(R.id.tv_3d_commit).performClick();
        assertEquals(bed, text(row(4), R.id.tv_add_shopcat_specs));
        // The bed line keeps its product id p4b.
        assertEquals("p4b", ((TransferPurchaseBean.DataBean.listBean) ((AdapterThreeDShopcard) rv.getAdapter()).getData().get(4).getData()).getProduct().getId());
    }

    @Test
    public void aSkuFarDownALongPickerIsTheOneCommitted() {
        // Adds 60 copies of SKU 1 after the two originals, with ids p1-0 to p1-59 and first values
        // 色0 to 色59, so adapter position 61 holds 色59.
        JsonArray skus = server.data().getAsJsonArray("products").get(0).getAsJsonObject().getAsJsonArray("skus");
        for (int i = 0; i < 60; i++) {
            JsonObject sku = skus.get(1).getAsJsonObject().deepCopy();
            sku.addProperty("id", "p1-" + i);
            sku.getAsJsonArray("salePropValNames").set(0, new JsonPrimitive("色" + i));
            skus.add(sku);
        }
        open("1");
        row(1).findViewById(R.id.tv_add_shopcat_specs).performClick();
        await(() -> a.getSupportFragmentManager().findFragmentByTag("TDialog") != null);
        View d = ((TDialog) a.getSupportFragmentManager().findFragmentByTag("TDialog")).getView();
        RecyclerView list = d.findViewById(R.id.rv_3d_atter);
        await(() -> list.getChildCount() > 0);
        // An early choice that the far one must replace.
        list.getChildAt(1).findViewById(R.id.tv_3d_atter_item).performClick();
        list.scrollToPosition(61);
        await(() -> list.findViewHolderForAdapterPosition(61) != null);
        // The last SKU tapped is the one committed, even after scrolling has reused the picker's
        // row views.
        list.findViewHolderForAdapterPosition(61).itemView.findViewById(R.id.tv_3d_atter_item).performClick();
        d.findViewById(R.id.tv_3d_commit).performClick();
        assertEquals("色59,三人位", text(row(1), R.id.tv_add_shopcat_specs));
    }

    @Test
    public void addsOnlyCheckedLinesToTheCart() {
        open("0");
        a.findViewById(R.id.tv_3d_add_cart).performClick();
        // With nothing checked, adding to the cart only shows the prompt toast.
        assertEquals("请选择商品", lastToast());
        ((TransferPurchaseBean.DataBean.listBean) ((AdapterThreeDShopcard) rv.getAdapter()).getData().get(2).getData())
                .getProductInfo().getChargeUnit().getAttrs().get(0).setAttrVal("3.0");
        // The width edited in the data to 3.0 makes the area 3.0 × 2.7 = 8.1 ㎡; at 115 per ㎡ and
        // quantity 2 that totals 1863.
        row(2).findViewById(R.id.cb_shopcart).performClick();
        assertEquals("1863", total());
        // Checking header 3 adds the bed line, so the cart gets two entries, the first carrying
        // the edited attrs.
        row(3).findViewById(R.id.cb_3d_head).performClick();
        a.findViewById(R.id.tv_3d_add_cart).performClick();
        await(() -> server.data().getAsJsonArray("cart").size() == 2);
        JsonArray cart = server.data().getAsJsonArray("cart");
        assertEquals("[{\"attrName\":\"宽\",\"attrVal\":\"3.0\",\"attrUnitName\":\"米\"},{\"attrName\":\"高\",\"attrVal\":\"2.7\",\"attrUnitName\":\"米\"}]",
                cart.get(0).getAsJsonObject().get("attrs").toString());
        assertEquals("p4b", cart.get(1).getAsJsonObject().get("productId").getAsString());
        await(() -> "加入购物车成功".equals(lastToast()));
    }
}
