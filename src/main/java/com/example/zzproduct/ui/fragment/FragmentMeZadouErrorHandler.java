/*
 * Adapts the static FragmentMe.onZadouError method to the OnError interface through the shared
 * INSTANCE, which the private constructor leaves as the only way in; errors pass through
 * unchanged.
 */
package com.example.zzproduct.ui.fragment;

import com.example.zzproduct.api.exception.ErrorInfo;
import com.example.zzproduct.api.exception.OnError;

public final class FragmentMeZadouErrorHandler implements OnError {
    public static final FragmentMeZadouErrorHandler INSTANCE = new FragmentMeZadouErrorHandler();

    private FragmentMeZadouErrorHandler() {
    }

    public final void onError(ErrorInfo errorInfo) {
        FragmentMe.onZadouError(errorInfo);
    }
}
