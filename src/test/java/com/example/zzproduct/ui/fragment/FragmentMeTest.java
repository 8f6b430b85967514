/*
 * Drives MainActivity's Me tab against server data that each test edits, then checks the texts and
 * visibilities it shows, the preferences it stores, the screens its entries start and the toasts
 * it raises when requests fail. setUp keeps the "me" object from the server data and launches the
 * activity. Each test edits that object before openMe clicks the tab, so the edits shape the
 * response the tab renders. shown folds several views into one string, so that one assertEquals
 * covers a whole row.
 */
package com.example.zzproduct.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zzproduct.AppTestCase;
import com.example.zzproduct.MainActivity;
import com.example.zzproduct.R;
import com.example.zzproduct.app.AppApplication;
import com.example.zzproduct.data.module.RefreshMe;
import com.example.zzproduct.mvp.view.activity.SalesOrders.SalesOrdersActivity;
import com.example.zzproduct.ui.activity.Order.OrdersActivity;
import com.example.zzproduct.utils.RxBus;
import com.google.gson.JsonObject;
import com.timmy.tdialog.TDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FragmentMeTest extends AppTestCase {
    private MainActivity main;
    private SharedPreferences prefs;
    private JsonObject me;

    @Before
    public void setUp() {
        // Mode 0 is Context.MODE_PRIVATE. The tests read back the HAS_VIP, WORKER_NAME and
        // IS_ADDRESS values that the tab stores in this "zzproduct" file.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("zzproduct", 0);
        // Gson hands back the member object itself, not a copy, so properties a test adds here are
        // seen by the later Me request.
        me = server.data().getAsJsonObject("me");
        main = launch(MainActivity.class, null);
    }

    private String shown(int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            TextView v = main.findViewById(id);
            // A view counts as its text when VISIBLE and as "-" when INVISIBLE or GONE. The parts
            // are joined by spaces and trimmed, so "1 2 - 3" means the third of four counts is
            // hidden, and a single visible view with empty text yields "".
            s.append(v.getVisibility() == View.VISIBLE ? v.getText() : "-").append(' ');
        }
        return s.toString().trim();
    }

    private RecyclerView openMe() {
        main.findViewById(R.id.tv_main_me).performClick();
        // Polls until the list exists and has at least one laid-out row, and until tv_zadou is
        // visible with its text, so the assertions that follow read a filled page.
        await(() -> main.findViewById(R.id.rv_my_shop) != null && ((RecyclerView) main.findViewById(R.id.rv_my_shop)).getChildCount() > 0
                && shown(R.id.tv_zadou).equals("我的扎豆"));
        return main.findViewById(R.id.rv_my_shop);
    }

    @Test
    public void showsTheStoreAndOpensItsScreens() {
        // The store image URL is built from the server_url meta-data plus the /img/ path, so the
        // header has an image on the same server to load.
        me.getAsJsonObject("store").addProperty("storeImgs", AppApplication.getMetaDataValue(main, "server_url") + "/img/store.png");
        RecyclerView shop = openMe();
        ImageView header = main.findViewById(R.id.iv_header);
        // A created-from resource id of -1 means the header drawable was not inflated from a
        // resource. The unread badge must be visible but show no text.
        await(() -> shown(R.id.tv_msg_round_red).equals("") && header.getDrawable() != null && shadowOf(header.getDrawable()).getCreatedFromResId() == -1);
        assertEquals("安居家居生活馆 金牌会员 VIP 会员将于2026-12-31到期 会员中心", shown(R.id.tv_nick_name, R.id.tv_identity, R.id.tv_is_vip, R.id.tv_vip_label, R.id.tv_open_vip));
        assertEquals("128.0 3560.5 2", shown(R.id.tv_zadou_value, R.id.tv_wallet_value, R.id.tv_coupont_value));
        // The third of the four order counts is hidden.
        assertEquals("1 2 - 3", shown(R.id.tv_waitPayOrderCount, R.id.tv_waitDeliveryOrderCount, R.id.tv_waitReceiveOrderCount, R.id.tv_completeOrderCount));
        // Eight entries with the distribution center eighth (index 7); the next test shows the
        // count dropping to six.
        assertEquals(8, shop.getAdapter().getItemCount());
        assertEquals("分销中心", ((TextView) shop.getChildAt(7).findViewById(R.id.tv_my_shop_name)).getText().toString());
        assertEquals("业务员中心", shown(R.id.tv_worker_center));
        // This gold member stores HAS_VIP as the string "0", where the normal member in the next
        // test stores "1". IS_ADDRESS is true here, and an empty areaName makes it false.
        assertEquals("0 业务员 true", prefs.getString("HAS_VIP", "") + " " + prefs.getString("WORKER_NAME", "") + " " + prefs.getBoolean("IS_ADDRESS", false));

        shop.getChildAt(2).findViewById(R.id.ll_my_shop).performClick();
        // nextStarted gives the intent most recently started from main; row index 2 must open
        // SalesOrdersActivity on tab 0.
        Intent next = nextStarted(main);
        assertEquals(SalesOrdersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("tab", -1));
        main.findViewById(R.id.fl_orders_wait_sent).performClick();
        next = nextStarted(main);
        assertEquals(OrdersActivity.class.getName(), next.getComponent().getClassName());
        // The wait-sent block opens OrdersActivity with status 3.
        assertEquals(3, next.getIntExtra("status", -1));

        main.findViewById(R.id.rl_share_app).performClick();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("TDialog") != null);
        TDialog dialog = (TDialog) main.getSupportFragmentManager().findFragmentByTag("TDialog");
        dialog.getView().findViewById(R.id.ll_share_webchat).performClick();
        // Choosing the WeChat entry must dismiss the share dialog, which is seen as the fragment
        // no longer being added.
        await(() -> !dialog.isAdded());
    }

    @Test
    public void normalMemberWithoutDistributorSalesmanOrAddress() {
        JsonObject store = me.getAsJsonObject("store");
        // hasVip 1 makes a normal member, and an empty areaName clears IS_ADDRESS. With both open
        // flags at 1, the shop list shrinks from eight to six entries and the worker center row is
        // GONE.
        store.addProperty("hasVip", 1);
        store.addProperty("areaName", "");
        me.addProperty("distributorOpenStatus", 1);
        me.addProperty("isOpenSalesman", 1);
        RecyclerView shop = openMe();
        // tv_is_vip is hidden, so it reads "-", and the label and button switch to the upgrade
        // offer.
        assertEquals("普通会员 - 开通金牌会员，尊享优先引流特权 立即开通", shown(R.id.tv_identity, R.id.tv_is_vip, R.id.tv_vip_label, R.id.tv_open_vip));
        assertEquals(View.GONE, main.findViewById(R.id.iv_icon_gold).getVisibility());
        assertEquals(6, shop.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.rl_worker_center).getVisibility());
        assertEquals("1 false", prefs.getString("HAS_VIP", "") + " " + prefs.getBoolean("IS_ADDRESS", true));
    }

    @Test
    public void failingRequestsShowTheirMessages() {
        // A bare number among the coupons makes the Me request fail with Gson's "Not a JSON
        // Object" error, and the toast must show that message as received.
        server.data().getAsJsonArray("coupons").add(1);
        main.findViewById(R.id.tv_main_me).performClick();
        await(() -> "java.lang.IllegalStateException: Not a JSON Object: 1".equals(lastToast()));
        // The failed response leaves the nickname visible but empty.
        assertEquals("", shown(R.id.tv_nick_name));
        server.stop();
        // With the server stopped, posting RefreshMe on RxBus makes the tab request again. The
        // connection failure is toasted with the same message ErrorInfo gives for a
        // ConnectException.
        RxBus.getDefault().post(new RefreshMe());
        await(() -> "网络不可用，请检查网络连接".equals(lastToast()));
    }
}
