/*
 * Adapts the static FragmentMe.onUnReadCountError method to the OnError interface. The private
 * constructor leaves the shared INSTANCE as the object callers use, and each ErrorInfo is passed
 * on unchanged.
 */
package com.example.zzproduct.ui.fragment;

import com.example.zzproduct.api.exception.ErrorInfo;
import com.example.zzproduct.api.exception.OnError;

public final class FragmentMeUnReadCountErrorHandler implements OnError {
    public static final FragmentMeUnReadCountErrorHandler INSTANCE = new FragmentMeUnReadCountErrorHandler();

    private FragmentMeUnReadCountErrorHandler() {
    }

    public final void onError(ErrorInfo errorInfo) {
        FragmentMe.onUnReadCountError(errorInfo);
    }
}
