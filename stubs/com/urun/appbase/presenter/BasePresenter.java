// Stand-in for the maker's com.urun base libraries (written for this project).
package com.urun.appbase.presenter;

import com.urun.appbase.view.widget.statusview.StatusView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<V extends StatusView, M> {
    protected V mView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        disposables.clear();
        mView = null;
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
