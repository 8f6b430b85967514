/*
 * Binds one FragmentShopCart to the OnError interface, so each error reported here reaches that
 * fragment's onRecommendDataError. It keeps the fragment given at construction rather than using a
 * shared instance.
 */
package com.example.zzproduct.ui.fragment;

import com.example.zzproduct.api.exception.ErrorInfo;
import com.example.zzproduct.api.exception.OnError;

public final class FragmentShopCartRecommendErrorHandler implements OnError {
    private final FragmentShopCart fragmentShopCart;

    public FragmentShopCartRecommendErrorHandler(FragmentShopCart fragmentShopCart) {
        this.fragmentShopCart = fragmentShopCart;
    }

    public final void onError(ErrorInfo errorInfo) {
        this.fragmentShopCart.onRecommendDataError(errorInfo);
    }
}
