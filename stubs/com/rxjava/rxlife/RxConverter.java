// Stand-in for RxLife (written for this project).
package com.rxjava.rxlife;

import android.arch.lifecycle.LifecycleOwner;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxConverter<T> implements ObservableConverter<T, ObservableLife<T>> {
    private final LifecycleOwner owner;
    private final View view;

    RxConverter(LifecycleOwner owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public ObservableLife<T> apply(Observable<T> upstream) {
        return new ObservableLife<>(upstream.observeOn(AndroidSchedulers.mainThread()), owner, view);
    }
}
