/*
 * Tests the 3D design list: paging by 10 with pull-to-refresh, the three card actions that start
 * other screens, the share dialog with its poster save, and the QR code on the poster, read back
 * from real pixels. A second test holds requests to show that binding the last row twice while the
 * next page loads asks for that page once. A third test covers the empty view.
 */
package com.example.zzproduct.mvp.view.activity.threeDdesign;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.example.zzproduct.AppTestCase;
import com.example.zzproduct.R;
import com.example.zzproduct.app.Constant;
import com.example.zzproduct.mvp.view.activity.extensionPlan.ExtensionDetailActivity;
import com.example.zzproduct.ui.activity.ShopDetail.ThreeDActivity;
import com.example.zzproduct.utils.SPUtils;
import com.google.gson.JsonArray;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.timmy.tdialog.TDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ThreeDDesignActivityTest extends AppTestCase {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xxhdpi")
    public void pagesOpensTheCardsScreensAndSharesAPoster() throws Exception {
        // The stored salesman id ends up in the QR payload as bindingDistributorId.
        SPUtils.put(Constant.SALERMAN_ID, "s-1024");
        ThreeDDesignActivity a = launch(ThreeDDesignActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.rv_3d);
        await(() -> rv.getAdapter().getItemCount() == 10);
        rv.scrollToPosition(9);
        // Scrolling to the tenth card loads the next page, which has 2 more designs, making 12.
        await(() -> rv.getAdapter().getItemCount() == 12);
        rv.scrollToPosition(0);
        // As on the other list screens, refresh is run through SwipeRefreshLayout's private
        // listener. The list then drops back to page one's 10.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(a.findViewById(R.id.srl_3d))).onRefresh();
        await(() -> rv.getAdapter().getItemCount() == 10 && rv.findViewHolderForAdapterPosition(0) != null);

        View card = rv.findViewHolderForAdapterPosition(0).itemView;
        card.performClick();
        Intent next = nextStarted(a);
        assertEquals(ExtensionDetailActivity.class.getName(), next.getComponent().getClassName());
        // The card tap and the one-pay button both pass the first design's id d01; the 3D icon
        // passes its panorama URL instead.
        assertEquals("d01", next.getStringExtra("data"));
        card.findViewById(R.id.tv_one_pay).performClick();
        next = nextStarted(a);
        assertEquals(ThreeDDesignShopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("d01", next.getStringExtra("data"));
        card.findViewById(R.id.iv_3d).performClick();
        next = nextStarted(a);
        assertEquals(ThreeDActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/img/pano-d01.png", next.getStringExtra("data"));

        card.findViewById(R.id.tv_3d_share).performClick();
        // Idling lets the share dialog fragment attach before its view is read.
        shadowOf(Looper.getMainLooper()).idle();
        View d = ((TDialog) a.getSupportFragmentManager().findFragmentByTag("TDialog")).getView();
        // The poster actions stay hidden until the poster tab is tapped, and the card tab hides
        // the row that tab showed.
        assertEquals(View.GONE, d.findViewById(R.id.ll_share_hb).getVisibility());
        d.findViewById(R.id.tv_share_hb).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_share_pyq).getVisibility());
        d.findViewById(R.id.tv_share_card).performClick();
        assertEquals(View.GONE, d.findViewById(R.id.ll_share_pyq).getVisibility());
        d.findViewById(R.id.tv_share_hb).performClick();
        // The storage permissions are granted before the save; afterwards exactly one file is in
        // the public Pictures folder.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        d.findViewById(R.id.ll_share_hb).performClick();
        assertEquals("保存成功", lastToast());
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list().length);

        // the poster's code as the app draws it on the white poster, after its round crop
        ImageView qr = ((RecyclerView) a.findViewById(R.id.rv_3d_share)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_qr_code);
        await(() -> qr.getDrawable() != null);
        // A new ARGB_8888 bitmap is transparent, and RGBLuminanceSource ignores alpha, so unfilled
        // pixels would read as black. Filling white first matches the poster.
        Bitmap b = Bitmap.createBitmap(qr.getWidth(), qr.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        qr.draw(c);
        // getPixels fills the array row by row with ARGB ints, the layout RGBLuminanceSource
        // expects.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        BinaryBitmap bb = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)));
        // TRY_HARDER lets the reader spend more effort on a code that was scaled and cropped when
        // drawn.
        assertEquals("pages/DesignScheme/Detail/index?id=d01&bindingDistributorId=s-1024",
                new QRCodeReader().decode(bb, Collections.singletonMap(DecodeHintType.TRY_HARDER, true)).getText());
    }

    /** Binds the list's last row again, as scrolling back to it does. */
    private static void rebindLast(RecyclerView rv) {
        // Scrolling to the last row and then marking it changed makes the adapter bind it again,
        // the point where the next page is asked for.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        rv.getAdapter().notifyItemChanged(rv.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPageIsAskedForOnceWhileItLoads() {
        JsonArray mine = new JsonArray();
        // The 25 ids cycle through the 12 designs (i % 12), so pages of 10, 10 and 5 are
        // available.
        for (int i = 0; i < 25; i++) mine.add(server.data().getAsJsonArray("designs").get(i % 12).getAsJsonObject().get("designId"));
        server.data().add("myDesigns", mine);
        List<Runnable> requests = holdRequests();
        ThreeDDesignActivity a = launch(ThreeDDesignActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.rv_3d);
        runAll(requests);
        await(() -> rv.getAdapter().getItemCount() == 10);
        // The second rebind happens while the first page-two request is still held.
        rebindLast(rv);
        rebindLast(rv);
        runAll(requests);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly 20 means page two was asked for once; a second request would have taken the
        // count past 20.
        assertEquals(20, rv.getAdapter().getItemCount());
    }

    @Test
    public void showsTheEmptyViewWithoutDesigns() {
        server.data().add("myDesigns", new JsonArray());
        ThreeDDesignActivity a = launch(ThreeDDesignActivity.class, new Intent());
        // With no designs, the empty view replaces the list.
        await(() -> a.findViewById(R.id.rl_empty_3d).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.rv_3d).getVisibility());
    }
}
