/*
 * Hosts two tab fragments in fl_main, shows one and hides the other, and keeps the selected index
 * across recreation. After a restart it reuses the fragments Android restored, found by their
 * index tags. A VersionEvent on RxBus triggers a request for the newest version, and its download
 * link is saved to preferences; errors show a short toast.
 */
package com.example.zzproduct;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.example.zzproduct.api.ServerApi;
import com.example.zzproduct.api.exception.OnError;
import com.example.zzproduct.app.Constant;
import com.example.zzproduct.data.bean.VersionBean;
import com.example.zzproduct.data.sent.VersionEvent;
import com.example.zzproduct.mvp.view.activity.extensionPlan.ExtensionPlanListActivity;
import com.example.zzproduct.ui.fragment.FragmentMe;
import com.example.zzproduct.ui.fragment.FragmentSort;
import com.example.zzproduct.utils.RxBus;
import com.example.zzproduct.utils.SPUtils;
import com.example.zzproduct.utils.TShow;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/**
 * The launcher: a bottom bar switching between the category and Me tabs, and opening the
 * recommended plans. It also keeps the app's download link, for shares, up to date.
 */
public class MainActivity extends BaseFragmentActivity {
    /**
     * Index 0 is the category tab and index 1 is Me. This order must match tabViews and the tags
     * that showTab uses.
     */
    private final Fragment[] tabs = {FragmentSort.newInstance(), new FragmentMe()};
    private TextView[] tabViews;
    /**
     * Index of the shown tab; it is 0 on a fresh start.
     */
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState != null) {
            // The fragments that Android restored take the place of new ones.
            for (int i = 0; i < tabs.length; i++) {
                // Tags are the tab index as text, set by showTab when a fragment is first added,
                // so "1" finds the Me fragment.
                Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
                if (restored != null) {
                    tabs[i] = restored;
                }
            }
            // A missing key reads as 0, the first tab.
            current = savedInstanceState.getInt("tab");
        }
        tabViews = new TextView[]{findViewById(R.id.tv_main_sort), findViewById(R.id.tv_main_me)};
        for (int i = 0; i < tabs.length; i++) {
            // The lambda needs a final copy of i.
            int tab = i;
            tabViews[i].setOnClickListener(v -> showTab(tab));
        }
        findViewById(R.id.tv_main_plan).setOnClickListener(v ->
                startActivity(new Intent(this, ExtensionPlanListActivity.class)));
        // RxLife ends the subscription with this activity and delivers events on the main thread.
        RxBus.getDefault().toObservable(VersionEvent.class)
                .as(RxLife.asOnMain(this))
                .subscribe(event -> getNewest(), (OnError) info -> TShow.showShort(info.getErrorMsg()));
        showTab(current);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", current);
    }

    private void showTab(int index) {
        current = index;
        Fragment fragment = tabs[index];
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : tabs) {
            // Fragments that are not yet added are skipped; only added ones are hidden.
            if (tab != fragment && tab.isAdded()) {
                transaction.hide(tab);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // The first show of a tab adds it with its index as the tag, which is the tag onCreate
            // looks up after recreation.
            transaction.add(R.id.fl_main, fragment, String.valueOf(index));
        }
        transaction.commit();
        for (int i = 0; i < tabViews.length; i++) {
            // The shown tab's label turns red and the others turn gray.
            tabViews[i].setTextColor(getResources().getColor(i == index ? R.color.red : R.color.gray_66));
        }
    }

    /**
     * 获取系统版本，保存下载链接
     */
    private void getNewest() {
        RxHttp.get(ServerApi.newest)
                .asObject(VersionBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(bean -> {
                    // Both the code 200 and the success flag must hold; otherwise the server's msg
                    // is shown.
                    if (bean.getCode() == 200 && bean.isSuccess()) {
                        SPUtils.put(Constant.DOWNLOAD_LINE, bean.getData().getDownloadLink());
                    } else {
                        TShow.showShort(bean.getMsg());
                    }
                }, (OnError) info -> TShow.showShort(info.getErrorMsg()));
    }
}
