// Stand-in: the screen's contents are not in this repository.
package com.example.zzproduct.ui.activity;

import android.content.Context;
import android.content.Intent;

public class ActivityMessage extends PlainActivity {
    /**
     * Starts the screen with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityMessage.class));
    }
}
