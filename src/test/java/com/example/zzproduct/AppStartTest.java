package com.example.zzproduct;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.zzproduct.app.Constant;
import com.example.zzproduct.data.sent.VersionEvent;
import com.example.zzproduct.mvp.view.activity.extensionPlan.ExtensionPlanListActivity;
import com.example.zzproduct.ui.activity.Me.AboutActivity;
import com.example.zzproduct.utils.RxBus;
import com.example.zzproduct.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;

public class AppStartTest extends AppTestCase {
    @Test
    public void storesTheManifestSettingsTrimmedWhereTheCodeTrims() {
        assertEquals("T1001", SPUtils.getString(Constant.Tenant_Code));
        assertEquals("A2021000117600000", SPUtils.getString(Constant.ALIPAY_ID));
        assertEquals("P4008001234", SPUtils.getString(Constant.SERVICE_PHONE));
        assertEquals("Wshop_service", SPUtils.getString(Constant.SERVICE_WEBCHAT));
        assertEquals("wx1a2b3c4d5e6f7a8b", SPUtils.getString(Constant.WECHAT_ID));
        assertEquals("店铺助手", SPUtils.getString(Constant.APP_NAME));
    }

    @Test
    public void postsVersionEventOnlyWhenTheAppComesToTheForeground() {
        List<VersionEvent> events = new ArrayList<>();
        Disposable subscription = RxBus.getDefault().toObservable(VersionEvent.class).subscribe(events::add);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, events.size());
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).create().start();
        main.pause().stop();
        assertEquals(1, events.size());
        about.stop();
        about.start();
        assertEquals(2, events.size());
        subscription.dispose();
    }

    @Test
    public void launcherShowsTheCategoriesAndSwitchesTabs() {
        Context app = RuntimeEnvironment.getApplication();
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        MainActivity main = launch(MainActivity.class, start);
        RecyclerView grid = main.findViewById(R.id.rv_right_sort);
        await(() -> grid.getChildCount() > 0);

        main.findViewById(R.id.tv_main_me).performClick();
        await(() -> main.findViewById(R.id.tv_nick_name) != null
                && ((TextView) main.findViewById(R.id.tv_nick_name)).getText().length() > 0);

        main.findViewById(R.id.tv_main_plan).performClick();
        assertEquals(ExtensionPlanListActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
