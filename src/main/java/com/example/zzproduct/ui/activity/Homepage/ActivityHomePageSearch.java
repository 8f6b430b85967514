// Stand-in: the screen's contents are not in this repository.
package com.example.zzproduct.ui.activity.Homepage;

import android.app.Activity;
import android.content.Intent;

import com.example.zzproduct.ui.activity.PlainActivity;

public class ActivityHomePageSearch extends PlainActivity {
    /**
     * Takes an Activity, not a Context. It starts the screen with no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ActivityHomePageSearch.class));
    }
}
