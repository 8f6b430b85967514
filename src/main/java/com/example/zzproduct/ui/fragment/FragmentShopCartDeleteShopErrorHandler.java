/*
 * Binds one FragmentShopCart to the OnError interface, so each error reported here reaches that
 * fragment's onDeleteShopError. Unlike the stateless singleton handlers, it keeps the fragment
 * given at construction.
 */
package com.example.zzproduct.ui.fragment;

import com.example.zzproduct.api.exception.ErrorInfo;
import com.example.zzproduct.api.exception.OnError;

public final class FragmentShopCartDeleteShopErrorHandler implements OnError {
    private final FragmentShopCart fragmentShopCart;

    public FragmentShopCartDeleteShopErrorHandler(FragmentShopCart fragmentShopCart) {
        this.fragmentShopCart = fragmentShopCart;
    }

    public final void onError(ErrorInfo errorInfo) {
        this.fragmentShopCart.onDeleteShopError(errorInfo);
    }
}
