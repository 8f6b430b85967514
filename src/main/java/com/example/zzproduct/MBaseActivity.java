/*
 * Sets up an MVP screen in a fixed order: initVariables, the layout, ButterKnife binding,
 * presenter injection, then initView, initListener and loadData. Injected presenters are kept in a
 * list and detached in onDestroy. The StatusView methods map loading, content and error to the
 * app's loading dialog and a short toast.
 */
package com.example.zzproduct;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.example.zzproduct.utils.AppUtil;
import com.example.zzproduct.utils.TShow;
import com.urun.appbase.presenter.BasePresenter;
import com.urun.appbase.view.widget.statusview.StatusView;
import com.urun.libmvp.presenter.InjectPresenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * An MVP screen: binds its views, creates and attaches its @InjectPresenter presenters, then runs
 * initView, initListener and loadData.
 */
public abstract class MBaseActivity extends BaseFragmentActivity implements StatusView {
    private final List<BasePresenter> presenters = new ArrayList<>();

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the fields it sets are ready for getLayoutId and every
        // later step.
        initVariables(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        injectPresenters();
        initView();
        initListener();
        loadData();
    }

    @SuppressWarnings("unchecked")
    private void injectPresenters() {
        // Only fields declared on the concrete class are scanned; fields of its superclasses are
        // not injected.
        for (Field field : getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(InjectPresenter.class)) {
                try {
                    // The field's declared type is instantiated, so it must be a concrete
                    // BasePresenter with an accessible no-arg constructor.
                    BasePresenter presenter = (BasePresenter) field.getType().newInstance();
                    presenter.attachView(this);
                    field.setAccessible(true);
                    field.set(this, presenter);
                    presenters.add(presenter);
                } catch (ReflectiveOperationException e) {
                    // Any reflection failure stops onCreate with an unchecked exception.
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public void initVariables(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void loadData() {
    }

    @Override
    public void showLoading() {
        AppUtil.showLoadingDialog(this);
    }

    @Override
    public void showContent() {
        AppUtil.dismissLoadingDialog();
    }

    @Override
    public void showError(String msg) {
        AppUtil.dismissLoadingDialog();
        TShow.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        for (BasePresenter presenter : presenters) {
            // Presenters are detached before super.onDestroy clears the subscriptions.
            presenter.detachView();
        }
        super.onDestroy();
    }
}
