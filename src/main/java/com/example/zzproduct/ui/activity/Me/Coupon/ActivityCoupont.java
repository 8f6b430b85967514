// Stand-in: the screen's contents are not in this repository.
package com.example.zzproduct.ui.activity.Me.Coupon;

import android.content.Context;
import android.content.Intent;

import com.example.zzproduct.ui.activity.PlainActivity;

public class ActivityCoupont extends PlainActivity {
    /**
     * Starts the coupon screen with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityCoupont.class));
    }
}
