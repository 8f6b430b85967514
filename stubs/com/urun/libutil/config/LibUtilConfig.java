// Stand-in for the maker's com.urun base libraries (written for this project).
package com.urun.libutil.config;

import android.app.Application;

public class LibUtilConfig {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
