/*
 * Drives the design detail screen for design d08 against the test server: it checks the header,
 * tag list and related products, taps each action, and reads back either what reached the server
 * data or which screen was started. The first test lets requests answer on their own and polls
 * with await. The second holds them with holdRequests, so the taps land before the design has
 * loaded, and then releases them with runAll.
 */
package com.example.zzproduct.mvp.view.activity.extensionPlan;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zzproduct.AppTestCase;
import com.example.zzproduct.R;
import com.example.zzproduct.app.AppApplication;
import com.example.zzproduct.mvp.view.activity.threeDdesign.ThreeDDesignShopActivity;
import com.example.zzproduct.ui.activity.ShopDetail.PurchaseDetailActivity;
import com.example.zzproduct.ui.activity.ShopDetail.ThreeDActivity;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ExtensionDetailActivityTest extends AppTestCase {
    @Test
    public void showsTheDesignTogglesTheFavouriteAndOpensItsScreens() {
        // Index 7 is the design entry the screen shows for d08. The object is kept so later
        // asserts read myFavourite as the server has changed it.
        JsonObject design = server.data().getAsJsonArray("designs").get(7).getAsJsonObject();
        // The cover URL is built from the same server_url setting the server listens on, so the
        // image loads and cover.getDrawable() becomes non-null.
        design.addProperty("coverPic", AppApplication.getMetaDataValue(RuntimeEnvironment.getApplication(), "server_url") + "/img/d08.png");
        TestScheduler clock = new TestScheduler();
        // Sends RxJava's computation timers to a virtual clock that moves only when the test
        // advances it, as in the 2-second step between the two favourite taps.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        ExtensionDetailActivity a = launch(ExtensionDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExtensionDetailActivity.class).putExtra("data", "d08"));
        TextView count = a.findViewById(R.id.tv_produt_num);
        RecyclerView tags = a.findViewById(R.id.rv_design_tags), products = a.findViewById(R.id.rv_extension);
        ImageView cover = a.findViewById(R.id.iv_extension_detail), heart = a.findViewById(R.id.iv_design_collection);
        // The three conditions arrive separately: the count label showing 4 products, at least one
        // product row attached, and the cover drawable set.
        await(() -> count.getText().toString().equals("相关商品(4)") && products.getChildCount() > 0 && cover.getDrawable() != null);
        assertEquals("奶油风三居", ((TextView) a.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals(5, tags.getAdapter().getItemCount());
        // Child 2 of the tag list is a row with a name and a space-joined content.
        assertEquals("空间", ((TextView) tags.getChildAt(2).findViewById(R.id.tv_design_tags_name)).getText().toString());
        assertEquals("客厅 餐厅", ((TextView) tags.getChildAt(2).findViewById(R.id.tv_design_tags_content)).getText().toString());

        // Child 1 is the second product; its id p2 travels as the "id" extra.
        products.getChildAt(1).performClick();
        Intent product = nextStarted(a);
        assertEquals(PurchaseDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("p2", product.getStringExtra("id"));

        a.findViewById(R.id.rl_collection).performClick();
        // The favourite state is read from the heart's tint: a SRC_ATOP filter in red_440 when on
        // and gray_e0 when off. PorterDuffColorFilter equality compares colour and mode.
        await(() -> new PorterDuffColorFilter(a.getResources().getColor(R.color.red_440), PorterDuff.Mode.SRC_ATOP).equals(heart.getColorFilter()));
        assertEquals(true, design.get("myFavourite").getAsBoolean());
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        a.findViewById(R.id.rl_collection).performClick();
        await(() -> new PorterDuffColorFilter(a.getResources().getColor(R.color.gray_e0), PorterDuff.Mode.SRC_ATOP).equals(heart.getColorFilter()));
        assertEquals(false, design.get("myFavourite").getAsBoolean());

        a.findViewById(R.id.tv_apply).performClick();
        // Apply posts one appointment to the server, and that appointment carries the design id.
        await(() -> server.data().getAsJsonArray("appointments").size() == 1);
        assertEquals("d08", server.data().getAsJsonArray("appointments").get(0).getAsJsonObject().get("kjlDesignId").getAsString());

        a.findViewById(R.id.tv_buy).performClick();
        Intent buy = nextStarted(a);
        assertEquals(ThreeDDesignShopActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("d08", buy.getStringExtra("data"));
        a.findViewById(R.id.iv_3d_design).performClick();
        Intent pano = nextStarted(a);
        assertEquals(ThreeDActivity.class.getName(), pano.getComponent().getClassName());
        assertEquals(design.get("designPanoUrl").getAsString(), pano.getStringExtra("data"));
        // The viewer is launched with the intent the tap produced, so the URL passed along is the
        // one the web view loads; getView gives the platform WebView whose shadow records it.
        ThreeDActivity viewer = launch(ThreeDActivity.class, pano);
        assertEquals("奶油风三居", ((TextView) viewer.findViewById(R.id.tv_title)).getText().toString());
        WebView web = viewer.findViewById(R.id.wv_three_d);
        assertEquals(pano.getStringExtra("data"), shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());
    }

    @Test
    public void buttonsTappedBeforeTheDesignArrivesWaitForIt() {
        // Requests are held from here, before launch, so the screen starts with no design data.
        List<Runnable> requests = holdRequests();
        ExtensionDetailActivity a = launch(ExtensionDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExtensionDetailActivity.class).putExtra("data", "d08"));
        // Every action is tapped while the design is missing, and none of them starts a screen.
        for (int id : new int[]{R.id.rl_share, R.id.rl_collection, R.id.tv_apply, R.id.tv_buy, R.id.iv_3d_design}) a.findViewById(id).performClick();
        assertNull(nextStarted(a));
        runAll(requests);
        // Once the held requests have run, the title shows the design and the buy tap passes d08.
        await(() -> "奶油风三居".equals(((TextView) a.findViewById(R.id.tv_title_name)).getText().toString()));
        a.findViewById(R.id.tv_buy).performClick();
        assertEquals("d08", nextStarted(a).getStringExtra("data"));
    }
}
