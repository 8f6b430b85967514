// Stand-in: the screen's contents are not in this repository.
package com.example.zzproduct.ui.activity.Order;

import android.content.Context;
import android.content.Intent;

import com.example.zzproduct.ui.activity.PlainActivity;

public class OrdersActivity extends PlainActivity {
    /**
     * The order status goes as an int extra under "status".
     */
    public static void start(Context context, int status) {
        context.startActivity(new Intent(context, OrdersActivity.class).putExtra("status", status));
    }
}
