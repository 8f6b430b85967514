package com.example.zzproduct;

import android.support.v4.app.FragmentActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every screen: subscriptions handed to addDisposable end with the screen.
 */
public class BaseFragmentActivity extends FragmentActivity {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void addDisposable(Disposable... disposable) {
        disposables.addAll(disposable);
    }

    @Override
    protected void onDestroy() {
        // clear disposes every subscription but keeps the container usable, and it runs before
        // super.onDestroy.
        disposables.clear();
        super.onDestroy();
    }
}
