// Stand-in for the maker's com.urun base libraries (written for this project).
package com.urun.libutil;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityManagerUtils {
    private static final ActivityManagerUtils INSTANCE = new ActivityManagerUtils();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManagerUtils getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishActivity(Activity activity) {
        activities.remove(activity);
        if (!activity.isDestroyed()) activity.finish();
    }
}
