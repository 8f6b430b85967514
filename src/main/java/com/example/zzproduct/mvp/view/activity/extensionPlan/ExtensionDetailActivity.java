/*
 * Shows the detail of one design plan, whose id comes from the intent extra "data". loadData asks
 * the presenter for the detail, and showDetail fills in the cover, name, favourite tint, product
 * grid and tag grid, and stores detailBean, which turns on the action buttons. Collection clicks
 * call the presenter, and showCollection then fetches the whole detail again. Sharing opens a
 * dialog that either sends a mini-program card, after loading the cover image in the background,
 * or asks the presenter for a QR code and builds a poster that can be shared or saved.
 */
package com.example.zzproduct.mvp.view.activity.extensionPlan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.zzproduct.Adapter.sortAdapterr.AdapterSortDetail;
import com.example.zzproduct.Adapter.threeD.AdapterItem3d;
import com.example.zzproduct.BaseEntity;
import com.example.zzproduct.MBaseActivity;
import com.example.zzproduct.R;
import com.example.zzproduct.app.GlideApp;
import com.example.zzproduct.mvp.model.bean.ExtensionDetailBean;
import com.example.zzproduct.mvp.model.bean.ExtensionPlanListBean;
import com.example.zzproduct.mvp.model.bean.ExtensionPlanTagsBean;
import com.example.zzproduct.mvp.model.bean.TagsBean;
import com.example.zzproduct.mvp.presenter.ExtensionPlanListPresenter;
import com.example.zzproduct.mvp.presenter.ExtensionPlanListView;
import com.example.zzproduct.mvp.view.activity.threeDdesign.ThreeDDesignShopActivity;
import com.example.zzproduct.mvp.view.adapter.AdapterDesignTags;
import com.example.zzproduct.ui.activity.ShopDetail.ThreeDActivity;
import com.example.zzproduct.utils.AppUtil;
import com.example.zzproduct.utils.AutoLineFeedLayoutManager;
import com.example.zzproduct.utils.ImageUtil;
import com.example.zzproduct.utils.ShareUtil;
import com.example.zzproduct.utils.TShow;
import com.example.zzproduct.views.RecyclerViewGridDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.urun.libmvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jsoup.helper.StringUtil;

/*
* 运营平台的方案馆的详情
* */
public class ExtensionDetailActivity extends MBaseActivity implements ExtensionPlanListView{

    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.iv_left)
    ImageView iv_back;
    @Bind(R.id.iv_extension_detail)
    ImageView iv_extension_detail;
    @Bind(R.id.iv_3d_design)
    ImageView iv_3d_design;
    @Bind(R.id.tv_title_name)
    TextView tv_title_name;
    @Bind(R.id.fl_share)
    FrameLayout fl_share;
    @Bind(R.id.rv_design_tags)
    RecyclerView rv_design_tags;
    @Bind(R.id.tv_produt_num)
    TextView tv_produt_num;
    @Bind(R.id.rv_extension)
    RecyclerView rv_extension;
    @Bind(R.id.rl_share)
    RelativeLayout rl_share;
    @Bind(R.id.rl_collection)
    RelativeLayout rl_collection;
    @Bind(R.id.iv_design_collection)
    ImageView iv_design_collection;
    @Bind(R.id.tv_apply)
    TextView tv_apply;
    @Bind(R.id.tv_buy)
    TextView tv_buy;
    /**
     * Every network request goes through this presenter, and each result comes back through the
     * ExtensionPlanListView callbacks implemented further down.
     */
    @InjectPresenter
    ExtensionPlanListPresenter presenter;
    /**
     * Read from the intent in initVariables and passed as is to getDetailData, both for the first
     * load and for each reload after a collection change. It stays null if the extra is absent.
     */
    private String id = null;
    /**
     * Stays null until showDetail runs; the collection, apply, buy, 3D and share handlers all
     * dereference it, so their clicks are filtered until the first detail response.
     */
    private ExtensionDetailBean detailBean = null;
    private AdapterSortDetail adapterSortDetail = null;  //商口类型的2级页面的adapter
    /**
     * Holds the design's tag groups, each wrapped as a type 1 entity by processTagsData.
     */
    private AdapterDesignTags adapterDesignTags = null ;

    /**
     * This layout must contain every id the ViewBinder looks up, or binding throws.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_extension_detail;
    }

    @Override
    protected void onCreate(Bundle stateBundle) {
        super.onCreate(stateBundle);


    }

    @Override
    public void initVariables(Bundle stateBundle) {
        super.initVariables(stateBundle);
        id = getIntent().getStringExtra("data");
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("方案详情");
        // Dark status-bar icons on a white bar. The window resizes when the soft keyboard opens.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        initRecycleView();
    }

    /**
     * Both lists use a two-column grid and start with empty adapters. showDetail replaces their
     * contents with setNewData. Nested scrolling is turned off on both.
     */
    private void initRecycleView(){
        rv_extension.setLayoutManager(new GridLayoutManager(this,2));
        // The count check stops a second decoration from being added if this runs again on the
        // same view, which would double the 9dp spacing.
        if (rv_extension.getItemDecorationCount()==0){
            rv_extension.addItemDecoration(new RecyclerViewGridDecoration(AppUtil.dp2Px(this,9)));
        }
        adapterSortDetail = new AdapterSortDetail(new ArrayList<>());
        rv_extension.setAdapter(adapterSortDetail);
        rv_extension.setNestedScrollingEnabled(false);
        rv_design_tags.setLayoutManager(new GridLayoutManager(this,2));
        adapterDesignTags =new AdapterDesignTags(new ArrayList<>());
        rv_design_tags.setAdapter(adapterDesignTags);
        rv_design_tags.setNestedScrollingEnabled(false);
    }

    @Override
    public void loadData() {
        super.loadData();
        // id must already be set by initVariables. A null id is sent to the presenter unchanged.
        presenter.getDetailData(id);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Every click is throttled to one per second, so a double tap cannot send two collection
        // toggles or open two screens. The design's buttons wait for the detail to arrive.
        addDisposable(
                RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> finish()),
                RxView.clicks(rl_share).filter(o -> detailBean != null).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> share()),
                RxView.clicks(fl_share).filter(o -> detailBean != null).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> share()),
                RxView.clicks(rl_collection).filter(o -> detailBean != null).throttleFirst(1, TimeUnit.SECONDS).subscribe(o ->{
                    // The current flag decides the request: a design that is already a favourite
                    // is removed, otherwise it is added. The new state only reaches the screen
                    // when showCollection reloads the detail.
                    if (detailBean.getData().isMyFavourite()){
                        presenter.removeCollection(detailBean.getData().getBasicInfo().getDesignId());
                    }else {
                        presenter.setCollection(detailBean.getData().getBasicInfo().getDesignId());
                    }
                }),
                RxView.clicks(tv_apply).filter(o -> detailBean != null).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> presenter.kjlAppointmentDesign_save(detailBean.getData().getBasicInfo().getDesignId())),
                RxView.clicks(tv_buy).filter(o -> detailBean != null).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                    // Opens the design's shop screen with the design id under the extra key
                    // "data".
                    Intent intent = new Intent(this, ThreeDDesignShopActivity.class);
                    intent.putExtra("data",detailBean.getData().getBasicInfo().getDesignId());
                    startActivity(intent);
                }),
                RxView.clicks(iv_3d_design).filter(o -> detailBean != null).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                    // Passes the panorama URL as "data" and the design name as "title". showDetail
                    // hides this button whenever the URL is blank.
                    Intent intent = new Intent(this, ThreeDActivity.class);
                    intent.putExtra("data",detailBean.getData().getBasicInfo().getDesignPanoUrl());
                    intent.putExtra("title",detailBean.getData().getBasicInfo().getName());
                    startActivity(intent);
                })
        );
    }

    public void share(){
        // Full screen width, and a tap outside does not close it. Only the four listed ids send
        // clicks to the listener below.
        new TDialog.Builder(getSupportFragmentManager())
                .setScreenWidthAspect(this,1.0f)
                .setLayoutRes(R.layout.dialog_design_plan)
                .setCancelableOutside(false)
                .addOnClickListener(R.id.tv_cancel,R.id.iv_webchat,R.id.iv_pyq,R.id.iv_haibao)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()){
                            case R.id.iv_haibao:
                                // The loading dialog is dismissed in getQRCode, or by showError
                                // when the request fails.
                                AppUtil.showLoadingDialog(ExtensionDetailActivity.this);
                                presenter.getQRCode(detailBean.getData().getBasicInfo().getDesignId(),null);
                                // The choice dialog closes right away, without waiting for the QR
                                // response.
                                tDialog.dismiss();
                                break;
                            case R.id.iv_webchat:
                                // Cover URL, name and id come from the stored detail. The cover is
                                // downloaded off the main thread before the card is shared.
                                sentMiniShop(detailBean.getData().getBasicInfo().getCoverPic(),
                                        detailBean.getData().getBasicInfo().getName(),
                                        detailBean.getData().getBasicInfo().getDesignId());
                                tDialog.dismiss();
                                break;
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                        }
                    }
                }).create().show();
    }


    @Override
    public void showData(ExtensionPlanListBean data) {

    }

    @Override
    public void showTags(ExtensionPlanTagsBean data) {

    }

    @Override
    public void showDetail(ExtensionDetailBean detailBean) {
        // Stored first, so the click filters in initListener let clicks through from now on and
        // the poster dialog can read the same detail later.
        this.detailBean = detailBean;
        GlideApp.with(this).load(detailBean.getData().getBasicInfo().getCoverPic()).centerCrop().into(iv_extension_detail);
        // jsoup's isBlank is true for null, empty and whitespace-only strings, so any of these
        // hides the 3D button.
        if (StringUtil.isBlank(detailBean.getData().getBasicInfo().getDesignPanoUrl())){
            iv_3d_design.setVisibility(View.GONE);
        }else {
            iv_3d_design.setVisibility(View.VISIBLE);
        }
        tv_title_name.setText(detailBean.getData().getBasicInfo().getName());
        // Red tint for a favourite, grey otherwise. The tint is set again on each reload, so it
        // follows the server's flag.
        if (detailBean.getData().isMyFavourite()){
            iv_design_collection.setColorFilter(getResources().getColor(R.color.red_440));
        }else {
            iv_design_collection.setColorFilter(getResources().getColor(R.color.gray_e0));
        }
        // The count is the size of the products list, so three products give "相关商品(3)".
        tv_produt_num.setText("相关商品("+detailBean.getData().getProducts().size()+")");
        // Both grids get fresh lists on every call, so a reload replaces the old items instead of
        // adding to them.
        adapterSortDetail.setNewData(processData(detailBean.getData().getProducts()));
        adapterDesignTags.setNewData(processTagsData(detailBean.getData().getTags()));
    }

    /**
     * Casts the argument to a raw List and wraps each element as a type 1… entity of type 3,
     * keeping the order: two products give two type 3 entities. A null argument throws
     * NullPointerException at size(), and anything that is not a List throws ClassCastException.
     */
    public List<BaseEntity> processData(Object item){
        List n_list = (List)item;
        List<BaseEntity> list = new ArrayList<>();
        for (int i=0;i<n_list.size();i++){
            list.add(new BaseEntity(3,n_list.get(i)));
        }
        return list;
    }

    /**
     * Wraps each tag group, not each tag name, as one type 1 entity in list order. The cast is
     * unchecked, so elements of the wrong type fail only when they are read later.
     */
    public List<BaseEntity> processTagsData(Object item){
        List<ExtensionDetailBean.DataBean.Tags> n_list = (List<ExtensionDetailBean.DataBean.Tags>)item;
        List<BaseEntity> list = new ArrayList<>();
        for (int i=0;i<n_list.size();i++){
            BaseEntity baseEntity = new BaseEntity(1,n_list.get(i));
            list.add(baseEntity);
        }
        return list;
    }

    /**
     * Joins the tag names with single spaces and no leading or trailing space, so A, B, C gives "A
     * B C". An empty list gives an empty string.
     */
    private String getTagsData(List<TagsBean> list){
        StringBuffer buffer = new StringBuffer();
        for(int i=0;i<list.size();i++){
            if (i==0){
                buffer.append(list.get(i).getName());
            }else {
                buffer.append(" ");
                buffer.append(list.get(i).getName());
            }
        }
        return buffer.toString();
    }

    /**
     * Runs after a collection add or remove. The whole detail is fetched again, so the favourite
     * flag, its tint and the next click's choice all come from the server.
     */
    @Override
    public void showCollection() {
        presenter.getDetailData(id);
    }

    @Override
    public void getQRCode(Bitmap bm, Object id) {
        // Closes the loading dialog that share opened before asking for the QR code.
        AppUtil.dismissLoadingDialog();
        shareHaibao(bm);
    }

    private void shareHaibao(Bitmap bm){
        // The poster dialog fills its views in bindView from the stored detailBean and the QR
        // bitmap passed in here.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_design_haibao)
                .setScreenWidthAspect(this,1.0f)
                .setCancelableOutside(false)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        ExtensionDetailBean.DataBean.BasicInfo basicInfo =detailBean.getData().getBasicInfo();
                        List<ExtensionDetailBean.DataBean.Tags> tags = detailBean.getData().getTags();
                        ImageView iv_coverPic = viewHolder.getView(R.id.iv_coverPic);
                        GlideApp.with(ExtensionDetailActivity.this).load(basicInfo.getCoverPic()).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(iv_coverPic);
                        viewHolder.setText(R.id.tv_haibao_title,basicInfo.getName());
                        RecyclerView recyclerView = viewHolder.getView(R.id.rv_design_haibao);
                        recyclerView.setNestedScrollingEnabled(false);
                        // Auto-measure lets the RecyclerView size itself to its tags inside the
                        // dialog layout.
                        AutoLineFeedLayoutManager autoLineFeedLayoutManager = new AutoLineFeedLayoutManager();
                        autoLineFeedLayoutManager.setAutoMeasureEnabled(true);
                        recyclerView.setLayoutManager(autoLineFeedLayoutManager);
                        // The poster shows the tag names flattened across all groups, not one
                        // entity per group as on the detail screen.
                        AdapterItem3d adapterItem3d = new AdapterItem3d(processHaibaoData(tags));
                        recyclerView.setAdapter(adapterItem3d);
                        ImageView iv_qr_code = viewHolder.getView(R.id.iv_qr_code);
                        GlideApp.with(ExtensionDetailActivity.this).load(bm).into(iv_qr_code);
                    }
                }).addOnClickListener(R.id.tv_cancel,R.id.iv_webchat, R.id.iv_pyq,R.id.iv_save)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        // The poster container is fetched on each click, so the image handed to
                        // ImageUtil is taken from the dialog's current contents. sharePic gets
                        // false for iv_webchat and true for iv_pyq.
                        RelativeLayout rl_share_haibao = viewHolder.getView(R.id.rl_share_haibao);
                        switch (view.getId()){
                            case R.id.iv_webchat:
                                ShareUtil.getInstance(ExtensionDetailActivity.this).sharePic(false, ImageUtil.getViewBp(rl_share_haibao));
                                tDialog.dismiss();
                                break;
                            case R.id.iv_pyq:
                                ShareUtil.getInstance(ExtensionDetailActivity.this).sharePic(true, ImageUtil.getViewBp(rl_share_haibao));
                                tDialog.dismiss();
                                break;
                            case R.id.iv_save:
                                ImageUtil.downLoadSharePoster(ExtensionDetailActivity.this, rl_share_haibao, null);
                                tDialog.dismiss();
                                break;
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                        }
                    }
                }).create().show();
    }

    /**
     * Flattens the nested groups into one entity of type 1 per tag name. Groups [a, b] and [c]
     * give three entities a, b, c. An empty group adds nothing.
     */
    public List<BaseEntity> processHaibaoData(Object item){
        List<ExtensionDetailBean.DataBean.Tags> n_list = (List<ExtensionDetailBean.DataBean.Tags>)item;
        List<BaseEntity> list = new ArrayList<>();
        for (int i=0;i<n_list.size();i++){
            for (int j=0;j<n_list.get(i).getTags().size();j++){
                list.add(new BaseEntity(1,n_list.get(i).getTags().get(j).getName()));
            }
        }
        return list;
    }

    public void sentMiniShop(String pic, String detailTitle, String designId) {
        // Glide's submit().get() blocks until the image arrives, so it runs in doInBackground.
        // onPostExecute then runs the share on the main thread.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                try {
                    bitmap = GlideApp.with(ExtensionDetailActivity.this)
                            .asBitmap() // 必须
                            .load(pic + "?imageslim")
                            .submit()
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // Passes the title, the downloaded cover (or null), the design id and a fixed page
                // path to ShareUtil.
                ShareUtil.getInstance(ExtensionDetailActivity.this).shareMiniShop(detailTitle, bitmap, designId, "pages/DesignScheme/Detail/index?id=");
            }
        }.execute();
    }

    /**
     * Each failure reported by the presenter is shown as a short toast with the message it gives.
     */
    @Override
    public void failData(int errorCode, String message) {
        TShow.showShort(message);
    }
}
