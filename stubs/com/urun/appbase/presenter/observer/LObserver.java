// Stand-in for the maker's com.urun base libraries (written for this project).
package com.urun.appbase.presenter.observer;

import com.urun.appbase.view.widget.statusview.StatusView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

public abstract class LObserver<T> implements Observer<T> {
    private final StatusView view;
    private final List<String> flags;

    public LObserver(StatusView view, String... flags) {
        this.view = view;
        this.flags = Arrays.asList(flags);
    }

    protected abstract void onResult(T t);

    @Override
    public void onSubscribe(Disposable d) {
        if (flags.contains("show_loading_shade_out")) view.showLoading();
    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    @Override
    public void onError(Throwable e) {
        end();
        if (flags.contains("show_err_msg")) view.showError(e.getMessage());
    }

    @Override
    public void onComplete() {
        end();
    }

    private void end() {
        if (flags.contains("show_end_stats")) view.showContent();
    }
}
