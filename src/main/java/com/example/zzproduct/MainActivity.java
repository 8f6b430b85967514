package com.example.zzproduct;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.example.zzproduct.mvp.view.activity.extensionPlan.ExtensionPlanListActivity;
import com.example.zzproduct.ui.fragment.FragmentMe;
import com.example.zzproduct.ui.fragment.FragmentSort;

/**
 * The launcher: a bottom bar switching between the category and Me tabs, and opening the
 * recommended plans.
 */
public class MainActivity extends BaseFragmentActivity {
    private final Fragment[] tabs = {FragmentSort.newInstance(), new FragmentMe()};
    private TextView[] tabViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabViews = new TextView[]{findViewById(R.id.tv_main_sort), findViewById(R.id.tv_main_me)};
        for (int i = 0; i < tabs.length; i++) {
            int tab = i;
            tabViews[i].setOnClickListener(v -> showTab(tab));
        }
        findViewById(R.id.tv_main_plan).setOnClickListener(v ->
                startActivity(new Intent(this, ExtensionPlanListActivity.class)));
        showTab(0);
    }

    private void showTab(int index) {
        Fragment fragment = tabs[index];
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : tabs) {
            if (tab != fragment && tab.isAdded()) {
                transaction.hide(tab);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_main, fragment);
        }
        transaction.commit();
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setTextColor(getResources().getColor(i == index ? R.color.red : R.color.gray_66));
        }
    }
}
