/*
 * Loads design-scheme data from the backend with RxHttp and hands the results to an
 * ExtensionPlanListView: a paged, tag-filtered recommendation list, the tag list, a design's
 * detail, a mini-program QR bitmap, favourite save and remove, and an appointment request. Each
 * method builds one request, moves callbacks onto the Android main thread, and subscribes an
 * LObserver bound to mView with status keys. Every subscription is registered through
 * addDisposable. A response counts as success only when its code is 200 and isSuccess is true;
 * other responses go to failData.
 */
package com.example.zzproduct.mvp.presenter;

import android.graphics.Bitmap;

import com.example.zzproduct.api.exception.ErrorInfo;
import com.example.zzproduct.data.bean.BaseBean2;
import com.example.zzproduct.mvp.model.bean.ExtensionDetailBean;
import com.example.zzproduct.mvp.model.bean.ExtensionPlanListBean;
import com.example.zzproduct.mvp.model.bean.ExtensionPlanTagsBean;
import com.example.zzproduct.utils.SPUtils;
import com.example.zzproduct.utils.TShow;
import com.urun.appbase.presenter.BaseImp;
import com.urun.appbase.presenter.BasePresenter;
import com.urun.appbase.presenter.observer.LObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.jsoup.helper.StringUtil;

import rxhttp.wrapper.param.RxHttp;

/**
 * mView and addDisposable are inherited from BasePresenter, and the type parameter fixes the view
 * to ExtensionPlanListView.
 */
public class ExtensionPlanListPresenter extends BasePresenter<ExtensionPlanListView, BaseImp> {
    /**
     * Joins the tag ids into one comma-separated string and requests one page of five records. For
     * example, datas ["3","7"] with page 2 sends current=2, size=5, tagIdList="3,7".
     */
    public void getData(int page, List<String> datas) {
        StringBuffer ids = new StringBuffer();
        if (datas != null && datas.size() != 0) {
            for (int i = 0; i < datas.size(); i++) {
                // The first id is appended with no leading comma, so the string has commas only
                // between ids.
                if (i == 0) {
                    ids.append(datas.get(i));
                } else {
                    ids.append(",");
                    ids.append(datas.get(i));
                }
            }
        }
        // The default is an empty string, so tagIdList is still sent when datas is null or empty.
        String sc = "";
        // isBlank also collapses a join of only blank ids, such as the single element "", to the
        // empty string.
        if (!StringUtil.isBlank(ids.toString())){
            sc = ids.toString();
        }
        RxHttp.get("/zwx-kujiale/design/recommendList")
                .add("current", page)
                .add("size", 5)
                .add("tagIdList", sc)
                .asObject(ExtensionPlanListBean.class)
                //设置观察者回调处于主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<ExtensionPlanListBean>(mView, "show_err_msg",  "show_end_stats","show_loading_shade_out") {
                    @Override
                    protected void onResult(ExtensionPlanListBean entity) {
                        // Drops the result if the view is already gone or the body failed to
                        // parse.
                        if (mView == null || entity == null) return;
                        // Both the numeric code and the success flag must agree before the data
                        // counts as loaded.
                        if (entity.getCode() == 200 && entity.isSuccess()) {
                            mView.showData(entity);
                        } else {
                            // The server's own code and message go to the view unchanged.
                            mView.failData(entity.getCode(), entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base LObserver handling runs first, then a short toast shows the
                        // message ErrorInfo derives from the throwable.
                        super.onError(e);
                        //获取错误信息
                        ErrorInfo errorInfo = new ErrorInfo(e);
                        TShow.showShort(errorInfo.getErrorMsg());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registers the subscription with the presenter's disposable collection so
                        // it is tracked with the others.
                        addDisposable(d);
                    }

                });
    }

    /**
     * Fetches the full tag list with no parameters and passes it to showTags. The observer's last
     * status key here is show_end_stats, not show_loading_shade_out.
     */
    public void getTags() {
        RxHttp.get("/zwx-kujiale/design/tagList")
                .asObject(ExtensionPlanTagsBean.class)
                //设置观察者回调处于主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<ExtensionPlanTagsBean>(mView, "show_err_msg",  "show_end_stats","show_end_stats") {
                    @Override
                    protected void onResult(ExtensionPlanTagsBean entity) {
                        if (mView == null || entity == null) return;
                        if (entity.getCode() == 200 && entity.isSuccess()) {
                            mView.showTags(entity);
                        } else {
                            mView.failData(entity.getCode(), entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //获取错误信息
                        ErrorInfo errorInfo = new ErrorInfo(e);
                        TShow.showShort(errorInfo.getErrorMsg());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                });
    }

    /**
     * Builds the mini-program page path for design id and requests its QR code as a bitmap. bean
     * is not read here; it goes back to the view with the image so the caller can match the bitmap
     * to its record.
     */
    public void getQRCode(String id,ExtensionPlanListBean.DataBean.RecordsBean bean) {
        String distributorId = "";
        // A distributor binding is appended only when SALERMAN_ID is stored and non-blank. For
        // example, id "12" with stored "88" gives path
        // pages/DesignScheme/Detail/index?id=12&bindingDistributorId=88.
        if (!StringUtil.isBlank(SPUtils.getString("SALERMAN_ID"))){
            distributorId = "&bindingDistributorId="+ SPUtils.getString("SALERMAN_ID");
        }
        // Sends a JSON body with a fixed width of 430 and both colour flags false, and decodes the
        // response body directly as a Bitmap.
        RxHttp.postJson("/zwx-product/wxQrScene/getQr")
                .add("width", 430)
                .add("path", "pages/DesignScheme/Detail/index?id="+id+distributorId)
                .add("auto_color", false)
                .add("is_hyaline", false)
                .asBitmap()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<Bitmap>(mView,"show_err_msg") {
                    @Override
                    protected void onResult(Bitmap bitmap) {
                        // There is no code/success check here because the response is an image;
                        // only a null bitmap or a detached view is skipped.
                        if (mView == null || bitmap == null) return;
                        mView.getQRCode(bitmap,bean);
                    }

                    // This observer has no onError override, so failures get only LObserver's
                    // default handling and no toast.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * Loads one design's detail by designId and passes a successful response to showDetail.
     */
    public void getDetailData(String designId) {
        RxHttp.get("/zwx-product/designTransfer/purchaseDesignDetail")
                .add("designId", designId)
                .asObject(ExtensionDetailBean.class)
                //设置观察者回调处于主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<ExtensionDetailBean>(mView, "show_err_msg",  "show_end_stats","show_loading_shade_out") {
                    @Override
                    protected void onResult(ExtensionDetailBean entity) {
                        if (mView == null || entity == null) return;
                        // The same code 200 and isSuccess rule as the list decides between
                        // showDetail and failData.
                        if (entity.getCode() == 200 && entity.isSuccess()) {
                            mView.showDetail(entity);
                        } else {
                            mView.failData(entity.getCode(), entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //获取错误信息
                        ErrorInfo errorInfo = new ErrorInfo(e);
                        TShow.showShort(errorInfo.getErrorMsg());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                });
    }

    /**
     * Saves designId as a favourite through a form POST. Only the code, success flag and message
     * of the parsed ExtensionDetailBean are read.
     */
    public void setCollection(String designId) {
        RxHttp.postForm("/zwx-kujiale/designFavourite/save")
                .add("designId", designId)
                .asObject(ExtensionDetailBean.class)
                //设置观察者回调处于主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<ExtensionDetailBean>(mView, "show_err_msg",  "show_end_stats","show_loading_shade_out") {
                    @Override
                    protected void onResult(ExtensionDetailBean entity) {
                        if (mView == null || entity == null) return;
                        if (entity.getCode() == 200 && entity.isSuccess()) {
                            // showCollection lets the view update its favourite state before the
                            // message is shown.
                            mView.showCollection();
                            // failData also carries success text: code 200 with a fixed message,
                            // so one view method shows both outcomes.
                            mView.failData(200,"收藏成功");
                        } else {
                            mView.failData(entity.getCode(), entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //获取错误信息
                        ErrorInfo errorInfo = new ErrorInfo(e);
                        TShow.showShort(errorInfo.getErrorMsg());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                });
    }

    /**
     * Removes the favourite through a DELETE with a form body. The result flow matches
     * setCollection and differs only in the success text.
     */
    public void removeCollection(String designId) {
        RxHttp.deleteForm("/zwx-kujiale/designFavourite/remove")
                .add("designId", designId)
                .asObject(ExtensionDetailBean.class)
                //设置观察者回调处于主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<ExtensionDetailBean>(mView, "show_err_msg",  "show_end_stats","show_loading_shade_out") {
                    @Override
                    protected void onResult(ExtensionDetailBean entity) {
                        if (mView == null || entity == null) return;
                        if (entity.getCode() == 200 && entity.isSuccess()) {
                            // The same view callback as saving, so the view decides the new state
                            // itself.
                            mView.showCollection();
                            mView.failData(200,"取消成功");
                        } else {
                            mView.failData(entity.getCode(), entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //获取错误信息
                        ErrorInfo errorInfo = new ErrorInfo(e);
                        TShow.showShort(errorInfo.getErrorMsg());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                });
    }

    /**
     * Submits an appointment request for the design, sending designId as kjlDesignId in a JSON
     * body and parsing the reply as BaseBean2.
     */
    public void kjlAppointmentDesign_save(String designId) {
        RxHttp.postJson("/zwx-kujiale/kjlAppointmentDesign/save")
                .add("kjlDesignId", designId)
                .asObject(BaseBean2.class)
                //设置观察者回调处于主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<BaseBean2>(mView, "show_err_msg",  "show_end_stats","show_loading_shade_out") {
                    @Override
                    protected void onResult(BaseBean2 entity) {
                        if (mView == null || entity == null) return;
                        if (entity.getCode() == 200 && entity.isSuccess()) {
                            // On success this also calls showCollection, then shows the
                            // confirmation through failData with code 200.
                            mView.showCollection();
                            mView.failData(200,"预约申请成功，设计师会尽量联系你");
                        } else {
                            mView.failData(entity.getCode(), entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //获取错误信息
                        ErrorInfo errorInfo = new ErrorInfo(e);
                        // Network or parse failures show a toast and do not call failData.
                        TShow.showShort(errorInfo.getErrorMsg());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                });
    }
}
