// Stand-in: the screen's contents are not in this repository.
package com.example.zzproduct.ui.activity;

import android.content.Context;
import android.content.Intent;

public class ActivityShopDetail extends PlainActivity {
    /**
     * Starts the detail screen, passing name, groupId and returnType as string extras under those
     * same keys.
     */
    public static void start(Context context, String name, String groupId, String returnType) {
        context.startActivity(new Intent(context, ActivityShopDetail.class)
                .putExtra("name", name).putExtra("groupId", groupId).putExtra("returnType", returnType));
    }
}
