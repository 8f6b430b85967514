// Stand-in: the screen's contents are not in this repository.
package com.example.zzproduct.mvp.view.activity.SalesOrders;

import android.content.Context;
import android.content.Intent;

import com.example.zzproduct.ui.activity.PlainActivity;

public class SalesOrdersActivity extends PlainActivity {
    /**
     * The tab index travels as the int extra "tab"; no new-task flag is set, so pass an Activity.
     */
    public static void start(Context context, int tab) {
        context.startActivity(new Intent(context, SalesOrdersActivity.class).putExtra("tab", tab));
    }
}
