/*
 * Opens the purchase detail screen through start, passing the given id under the "id" extra.
 */
package com.example.zzproduct.ui.activity.ShopDetail;

import android.content.Context;
import android.content.Intent;

import com.example.zzproduct.ui.activity.PlainActivity;

public class PurchaseDetailActivity extends PlainActivity {
    public static void start(Context context, String id) {
        context.startActivity(new Intent(context, PurchaseDetailActivity.class).putExtra("id", id));
    }
}
