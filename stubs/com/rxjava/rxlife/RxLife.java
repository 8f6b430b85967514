// Stand-in for RxLife (written for this project).
package com.rxjava.rxlife;

import android.arch.lifecycle.LifecycleOwner;
import android.view.View;

public final class RxLife {
    private RxLife() {
    }

    public static <T> RxConverter<T> asOnMain(LifecycleOwner owner) {
        return new RxConverter<>(owner, null);
    }

    public static <T> RxConverter<T> asOnMain(View view) {
        return new RxConverter<>(null, view);
    }
}
