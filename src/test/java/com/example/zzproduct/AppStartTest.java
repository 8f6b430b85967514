/*
 * Starts the real app under Robolectric through AppTestCase and checks what launch does. It covers
 * settings that start-up stores in SPUtils, a VersionEvent on RxBus each time the app comes back
 * to the foreground, and the launcher's category grid. It also covers tab switching, tab state
 * across recreation, and WeChat shares carrying the download link the server sends. Shares are
 * captured by putting a recording proxy in place of ShareUtil's private IWXAPI field.
 */
package com.example.zzproduct;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.zzproduct.api.ServerApi;
import com.example.zzproduct.app.Constant;
import com.example.zzproduct.data.sent.VersionEvent;
import com.example.zzproduct.mvp.view.activity.extensionPlan.ExtensionPlanListActivity;
import com.example.zzproduct.ui.activity.Me.AboutActivity;
import com.example.zzproduct.ui.fragment.FragmentMe;
import com.example.zzproduct.utils.RxBus;
import com.example.zzproduct.utils.SPUtils;
import com.example.zzproduct.utils.ShareUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTestCase {
    @Test
    public void storesTheManifestSettingsTrimmedWhereTheCodeTrims() {
        // Read back through SPUtils, so these are the values the application stored on start.
        assertEquals("T1001", SPUtils.getString(Constant.Tenant_Code));
        assertEquals("A2021000117600000", SPUtils.getString(Constant.ALIPAY_ID));
        assertEquals("P4008001234", SPUtils.getString(Constant.SERVICE_PHONE));
        assertEquals("Wshop_service", SPUtils.getString(Constant.SERVICE_WEBCHAT));
        assertEquals("wx1a2b3c4d5e6f7a8b", SPUtils.getString(Constant.WECHAT_ID));
        assertEquals("店铺助手", SPUtils.getString(Constant.APP_NAME));
        // UMConfigure reports that it has been initialised by the time start-up finishes.
        assertTrue(UMConfigure.getInitStatus());
    }

    @Test
    public void postsVersionEventOnlyWhenTheAppComesToTheForeground() {
        List<VersionEvent> events = new ArrayList<>();
        // Subscribed before MainActivity is built, because the PublishSubject behind RxBus does
        // not replay earlier events.
        Disposable subscription = RxBus.getDefault().toObservable(VersionEvent.class).subscribe(events::add);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // One event when the first activity reaches the foreground.
        assertEquals(1, events.size());
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).create().start();
        // About was started before Main stops, so one activity stays started and no new event is
        // posted.
        main.pause().stop();
        assertEquals(1, events.size());
        // Stopping About leaves no started activity, so starting it again counts as a return to
        // the foreground.
        about.stop();
        about.start();
        assertEquals(2, events.size());
        // Disposed so this subscriber gets no events from later tests on the shared default bus.
        subscription.dispose();
    }

    @Test
    public void launcherShowsTheCategoriesAndSwitchesTabs() {
        Context app = RuntimeEnvironment.getApplication();
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent must resolve to MainActivity before it is used to start it.
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        MainActivity main = launch(MainActivity.class, start);
        RecyclerView grid = main.findViewById(R.id.rv_right_sort);
        // Children appear only once the category data has arrived from the server and the grid has
        // laid out.
        await(() -> grid.getChildCount() > 0);

        main.findViewById(R.id.tv_main_me).performClick();
        // The wait covers both the view appearing and its text being filled.
        await(() -> main.findViewById(R.id.tv_nick_name) != null
                && ((TextView) main.findViewById(R.id.tv_nick_name)).getText().length() > 0);

        main.findViewById(R.id.tv_main_plan).performClick();
        // The plan tab is checked by the activity it starts.
        assertEquals(ExtensionPlanListActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void recreatedLauncherShowsOnlyTheOpenTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tv_main_me).performClick();
        // recreate destroys the activity and rebuilds it from its saved state, as a configuration
        // change does.
        controller.recreate();
        MainActivity main = controller.get();
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) shown.add(f);
        }
        // Exactly one fragment may be visible after recreation, and it must be the me tab's.
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof FragmentMe);
        // The tab label colours are restored as well: the selected tab red and the others gray.
        assertEquals(main.getResources().getColor(R.color.red), ((TextView) main.findViewById(R.id.tv_main_me)).getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.gray_66), ((TextView) main.findViewById(R.id.tv_main_sort)).getCurrentTextColor());
    }

    @Test
    public void sharesCarryTheDownloadLinkTheServerGivesAtStart() throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        // The expected link is taken from the server's own data, so the test follows whatever the
        // stub serves.
        String link = server.data().getAsJsonObject("newest").get("downloadLink").getAsString();
        // Waits for the start-up request that stores the link before any share reads it.
        await(() -> link.equals(SPUtils.getString(Constant.DOWNLOAD_LINE)));
        List<SendMessageToWX.Req> sent = new ArrayList<>();
        Field api = ShareUtil.class.getDeclaredField("api");
        api.setAccessible(true);
        // Every call on the proxy adds args[0] to sent, cast to SendMessageToWX.Req, and the
        // handler's return value, add's true, serves as sendReq's boolean result.
        api.set(ShareUtil.getInstance(main), Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (proxy, method, args) -> sent.add((SendMessageToWX.Req) args[0])));
        ShareUtil.getInstance(main).shareApp(false);
        ShareUtil.getInstance(main).shareMiniShop("北欧卧室", Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565), "d1", ServerApi.share_3d_design);
        // The first request is shareApp's web page and the second is shareMiniShop's card, in call
        // order.
        assertEquals(link, ((WXWebpageObject) sent.get(0).message.mediaObject).webpageUrl);
        assertEquals(link, ((WXMiniProgramObject) sent.get(1).message.mediaObject).webpageUrl);
        // checkArgs is the SDK's own check that each request is well formed.
        assertTrue(sent.get(0).checkArgs() && sent.get(1).checkArgs());
    }
}
