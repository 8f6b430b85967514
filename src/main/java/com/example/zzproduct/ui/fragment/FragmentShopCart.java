package com.example.zzproduct.ui.fragment;

import com.example.zzproduct.BaseFragment;
import com.example.zzproduct.api.exception.ErrorInfo;
import com.example.zzproduct.utils.TShow;

// Stand-in: only the members the error handlers call; the cart page itself is not in this repository.
public class FragmentShopCart extends BaseFragment {

    /**
     * Both handlers only toast the error message. Nothing is retried or reset.
     */
    void onDeleteShopError(ErrorInfo errorInfo) {
        TShow.showShort(errorInfo.getErrorMsg());
    }

    void onRecommendDataError(ErrorInfo errorInfo) {
        TShow.showShort(errorInfo.getErrorMsg());
    }
}
