/*
 * Callbacks that ExtensionPlanListPresenter invokes on the main thread: loaded list, tags and
 * detail, favourite or appointment changes, QR bitmaps with their passed-through record, and
 * failData for server errors and code-200 success messages.
 */
package com.example.zzproduct.mvp.presenter;

import android.graphics.Bitmap;

import com.example.zzproduct.mvp.model.bean.ExtensionDetailBean;
import com.example.zzproduct.mvp.model.bean.ExtensionPlanListBean;
import com.example.zzproduct.mvp.model.bean.ExtensionPlanTagsBean;
import com.urun.appbase.view.widget.statusview.StatusView;

public interface ExtensionPlanListView extends StatusView {
    /**
     * 加载数据
     * @param entity
     */
    void showData(ExtensionPlanListBean entity);

    void showTags(ExtensionPlanTagsBean entity);

    void showDetail(ExtensionDetailBean entity);

    void showCollection();

    /**
     * 加载错误
     *
     * @param code
     * @param msg
     */
    void failData(int code, String msg);

    void getQRCode(Bitmap bitmap,Object o);

}
