// Stand-in: the screen's contents are not in this repository.
package com.example.zzproduct.ui.activity.Me;

import android.content.Context;
import android.content.Intent;

import com.example.zzproduct.ui.activity.PlainActivity;

public class ActivityVip extends PlainActivity {
    /**
     * Starts the screen with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityVip.class));
    }
}
