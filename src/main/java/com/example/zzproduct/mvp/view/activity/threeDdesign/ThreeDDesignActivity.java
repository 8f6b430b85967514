/*
 * Shows a paged list of 3D design schemes and lets the user act on each row. initView sets up two
 * RecyclerViews and loads page 1 through getData. Pull-to-refresh resets current to 1, and
 * load-more raises it by one before calling getData again. getData fills the visible adapter and a
 * parallel share adapter from the same records. A tap on a row's child view is routed by view id
 * to ExtensionDetailActivity, ThreeDDesignShopActivity or a bottom share dialog. The dialog's
 * share actions capture a view from the share list at the tapped position.
 */
package com.example.zzproduct.mvp.view.activity.threeDdesign;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zzproduct.Adapter.threeD.AdapterThreeD;
import com.example.zzproduct.BaseEntity;
import com.example.zzproduct.MBaseActivity;
import com.example.zzproduct.R;
import com.example.zzproduct.api.exception.OnError;
import com.example.zzproduct.app.GlideApp;
import com.example.zzproduct.data.bean.AppDesignListBean;
import com.example.zzproduct.mvp.view.activity.extensionPlan.ExtensionDetailActivity;
import com.example.zzproduct.utils.ImageUtil;
import com.example.zzproduct.utils.OverlapManager;
import com.example.zzproduct.utils.ShareUtil;
import com.example.zzproduct.utils.TShow;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.rxjava.rxlife.RxLife;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.urun.libutil.FileUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.param.RxHttp;

public class ThreeDDesignActivity extends MBaseActivity {
    private AdapterThreeD adapterThreeD = null;
    private AdapterThreeD adapterThreeDShare = null;
    /**
     * 1-based number of the last page requested. getData compares it with its own captured copy,
     * refresh sets it to 1, and load-more raises it.
     */
    private int current = 1;
    /**
     * Page count from the latest successful reply. It starts at 1, so load-more reports the end at
     * once until a reply raises it.
     */
    private int pages = 1;
    private Bitmap bmp = null;
    @Bind(R.id.rv_3d)
    RecyclerView rv_3d;
    @Bind(R.id.rv_3d_share)
    RecyclerView rv_3d_share;
    @Bind(R.id.rl_empty_3d)
    RelativeLayout rl_empty_3d;
    @Bind(R.id.srl_3d)
    SwipeRefreshLayout srl_3d;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.iv_left)
    ImageView iv_back;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_three_d_design;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        title.setText("3D设计方案");
        // Must run before getData, because the reply handler uses both adapters that this call
        // creates.
        initRecycleView();
        getData();
    }

    /**
     * Requests page `current` with 10 records. Page 1 replaces both adapters and page 2 onward
     * appends, so the two lists always stay the same length and index i refers to the same record
     * in each. A reply for a page that a refresh has since restarted is dropped, and a failed page
     * is asked for again at the next load-more.
     */
    private void getData(){
        // Example: a request for page 3 is sent, then a pull-to-refresh sets current to 1. When
        // the page-3 reply arrives, 3 != 1, so the handler returns.
        int page = current;
        RxHttp.get("/zwx-kujiale/design/appDesignList")
                .add("current", current)
                .add("size",10)
                .asObject(AppDesignListBean.class)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .as(RxLife.asOnMain(this))
                .subscribe(bean->{
                    if (page != current) return;
                    // Runs before the success check, so the load-more footer is also released when
                    // the server returns an error code.
                    adapterThreeD.loadMoreComplete();
                    if(bean.getCode()==200&&bean.isSuccess()){
                        // Stored for the load-more listener, which compares current with it to
                        // decide between fetching and ending.
                        pages=bean.getData().getPages();
                        if(current==1){
                            // Only page 1 chooses between the empty view and the list. Later pages
                            // are simply appended.
                            if(bean.getData().getTotal()==0){
                                rl_empty_3d.setVisibility(View.VISIBLE);
                                rv_3d.setVisibility(View.GONE);
                            }else{
                                rl_empty_3d.setVisibility(View.GONE);
                                rv_3d.setVisibility(View.VISIBLE);
                                adapterThreeD.setNewData(processData(bean.getData().getRecords(),0));
                                adapterThreeDShare.setNewData(processData(bean.getData().getRecords(),1));
                            }
                        }else{
                            adapterThreeD.addData(processData(bean.getData().getRecords(),0));
                            adapterThreeDShare.addData(processData(bean.getData().getRecords(),1));
                        }
                    }else{
                        // The current > 1 guard keeps page 1 as the floor, so a failed first load
                        // leaves current at 1.
                        if (current > 1) current--;
                        TShow.showShort(bean.getMsg());
                    }
                },(OnError) error->{
                    // Only an error for the page still in progress rolls current back and releases
                    // the footer. A stale error still shows its message.
                    if (page == current) {
                        if (current > 1) current--;
                        adapterThreeD.loadMoreComplete();
                    }
                    TShow.showShort(error.getErrorMsg());
                });
    }

    private void initRecycleView(){
        // The visible list scrolls vertically. The share list below gets its own adapter over the
        // same records, so a row there matches the tapped row by position.
        rv_3d.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterThreeD=new AdapterThreeD(new ArrayList<>(),getSupportFragmentManager());
        rv_3d.setAdapter(adapterThreeD);
        rv_3d_share.setLayoutManager(new OverlapManager());
        adapterThreeDShare=new AdapterThreeD(new ArrayList<>(),getSupportFragmentManager());
        rv_3d_share.setAdapter(adapterThreeDShare);
        srl_3d.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once rather than when the reply arrives. The page-1
                // branch of getData then replaces both adapters.
                srl_3d.setRefreshing(false);
                current=1;
                getData();
            }
        });
        adapterThreeD.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with pages 3 and current 3 the last page is already loaded, so the
                // footer shows its end state instead of requesting page 4.
                if (current < pages) {
                    current++;
                    // getData marks the load complete when its reply arrives.
                    getData();
                } else {
                    adapterThreeD.loadMoreEnd();
                }
            }
        }, rv_3d);

        adapterThreeD.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // The position i indexes the visible adapter here and the share adapter in the
                // dialog below. This depends on both lists having the same length.
                AppDesignListBean.DataBean.RecordsBean data=(AppDesignListBean.DataBean.RecordsBean)adapterThreeD.getData().get(i).getData();
                switch (view.getId()){
                    case R.id.fl_three_d_parent:
                        Intent intent = new Intent(ThreeDDesignActivity.this,ExtensionDetailActivity.class);
                        intent.putExtra("data",data.getDesignId());
                        startActivity(intent);
                        break;
                    case R.id.tv_one_pay:
                        Intent intent1 = new Intent(ThreeDDesignActivity.this,ThreeDDesignShopActivity.class);
                        intent1.putExtra("data",data.getDesignId());
                        startActivity(intent1);
                        break;
                    case R.id.tv_3d_share:
                        // Full-width, full-height dialog anchored at the bottom, dimmed to 0.3,
                        // that closes on an outside tap. Only the listed ids trigger onViewClick.
                        TDialog dialog =new TDialog.Builder(getSupportFragmentManager())
                                .setLayoutRes(R.layout.dialog_share_3d)
                                .setScreenWidthAspect(ThreeDDesignActivity.this, 1.0f)
                                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                                .setOnBindViewListener(new OnBindViewListener() {
                                    @Override
                                    public void bindView(BindViewHolder viewHolder) {
                                        // The card tab starts selected, so ll_share_webchat sends
                                        // the mini-program share until tv_share_hb is chosen.
                                        viewHolder.getView(R.id.tv_share_card).setSelected(true);
                                    }
                                })
                                .setDimAmount(0.3f)
                                .setCancelableOutside(true)
                                .setGravity(Gravity.BOTTOM)
                                .addOnClickListener(R.id.tv_share_card,R.id.tv_share_hb,R.id.ll_share_webchat,
                                        R.id.ll_share_pyq,R.id.ll_share_hb,R.id.tv_share_cancel)
                                .setOnViewClickListener(new OnViewClickListener() {
                                    @Override
                                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                        LinearLayout ll = viewHolder.getView(R.id.ll_share_3d);
                                        TextView tv_content = viewHolder.getView(R.id.tv_content);
                                        RecyclerView rv_dialog_share = viewHolder.getView(R.id.rv_3d_share);
                                        switch (view.getId()){
                                            // The two tabs exclude each other. Choosing one clears
                                            // the other's selection and recolours both labels.
                                            // ll_share_hb and ll_share_pyq are shown only while
                                            // tv_share_hb is selected.
                                            case R.id.tv_share_card:
                                                viewHolder.getView(R.id.tv_share_card).setSelected(true);
                                                viewHolder.getView(R.id.tv_share_hb).setSelected(false);
                                                viewHolder.setTextColor(R.id.tv_share_card,getResources().getColor(R.color.black));
                                                viewHolder.setTextColor(R.id.tv_share_hb,getResources().getColor(R.color.gray_99));
                                                viewHolder.setVisibility(R.id.ll_share_hb, View.GONE);
                                                viewHolder.setVisibility(R.id.ll_share_pyq, View.GONE);
                                                break;
                                            case R.id.tv_share_hb:
                                                viewHolder.getView(R.id.tv_share_card).setSelected(false);
                                                viewHolder.getView(R.id.tv_share_hb).setSelected(true);
                                                viewHolder.setTextColor(R.id.tv_share_card,getResources().getColor(R.color.gray_99));
                                                viewHolder.setTextColor(R.id.tv_share_hb,getResources().getColor(R.color.black));
                                                viewHolder.setVisibility(R.id.ll_share_hb,View.VISIBLE);
                                                viewHolder.setVisibility(R.id.ll_share_pyq,View.VISIBLE);

                                                break;
                                            case R.id.ll_share_webchat:
                                                // The selected tab decides the payload. With the
                                                // card tab it sends the record's cover, name and
                                                // design id. With the hb tab it sends an image of
                                                // the share-list row.
                                                if(viewHolder.getView(R.id.tv_share_card).isSelected()){
                                                     sentMiniShop(data.getCoverPic(),data.getName(),data.getDesignId());
                                                }else if(viewHolder.getView(R.id.tv_share_hb).isSelected()){
                                                    // Captures ll_share_3d of the share-list row at
                                                    // position i through ImageUtil.getShareBP. sharePic
                                                    // receives false here and true for ll_share_pyq.
                                                    ShareUtil.getInstance(ThreeDDesignActivity.this).sharePic(false,ImageUtil.getShareBP(adapterThreeDShare.getViewByPosition(rv_3d_share,i,R.id.ll_share_3d)));
                                                }
                                                tDialog.dismiss();
                                                break;
                                            case R.id.ll_share_pyq:
                                                ShareUtil.getInstance(ThreeDDesignActivity.this).sharePic(true,ImageUtil.getShareBP(adapterThreeDShare.getViewByPosition(rv_3d_share,i,R.id.ll_share_3d)));
                                                tDialog.dismiss();
                                                break;
                                            case R.id.ll_share_hb:
                                                // Saving waits for the storage permission result,
                                                // but the dialog is dismissed right after the
                                                // request is made, without waiting for that result.
                                                new RxPermissions(ThreeDDesignActivity.this)
                                                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                                                        .subscribe(new Consumer<Boolean>() {
                                                            @Override
                                                            public void accept(Boolean granted) throws Exception {
                                                                if(granted){
                                                                    FileUtil.saveImageToGallery(ThreeDDesignActivity.this,ImageUtil.getShareBP(adapterThreeDShare.getViewByPosition(rv_3d_share,i,R.id.ll_share_3d)));
                                                                    TShow.showShort("保存成功");

                                                                }else{
                                                                    TShow.showShort("请先开启权限");
                                                                }
                                                            }
                                                        });
                                                tDialog.dismiss();

                                                break;
                                            case R.id.tv_share_cancel:
                                                tDialog.dismiss();
                                                break;
                                        }

                                    }
                                })
                                .create()
                                .show();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // throttleFirst takes only the first tap in each one-second window, so a quick double tap
        // calls finish once.
        addDisposable(RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(o->{
            finish();
        }));
    }


    @Override
    public void initVariables(Bundle savedInstanceState) {
        super.initVariables(savedInstanceState);
    }

    /**
     * Wraps each record, in its original order, in a BaseEntity. The first argument is 1 when type
     * is 0 and 2 otherwise. An empty list gives an empty result.
     */
    public List<BaseEntity> processData(Object data,int type){
        List<BaseEntity> mediaList = new ArrayList<>();
        // The cast is unchecked, so a non-list argument fails here. A null argument fails on the
        // size call below.
        List<Object> list = (List<Object>) data;
        for(int i=0;i<list.size();i++){
            // type 0 wraps items for the design list, any other type for the share list
            if(type==0){
                mediaList.add(new BaseEntity(1,list.get(i)));
            }else{
                mediaList.add(new BaseEntity(2,list.get(i)));
            }

        }
        return mediaList;
    }
    /**
     * Loads the cover image on a background thread, then passes it with the title, the id and a
     * mini-program page path to ShareUtil.shareMiniShop.
     */
    public void sentMiniShop(String url,String title,String id){
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                Bitmap b = null;
                try {
                    // The "?imageslim" suffix is appended to the url before loading.
                    // submit().get() blocks until Glide finishes, which is why it runs in
                    // doInBackground.
                    b=GlideApp.with(ThreeDDesignActivity.this).asBitmap()
                            .load(url+"?imageslim").submit().get();
                } catch (Exception e) {
                    // Any load failure leaves b null, and the share below still goes ahead with a
                    // null bitmap.
                    e.printStackTrace();
                }
                return b;
            }
            @Override
            protected void onPostExecute(final Bitmap b) {
                // Runs on the main thread once the load ends, whether or not the bitmap was
                // obtained.
                ShareUtil.getInstance(ThreeDDesignActivity.this).shareMiniShop(title,b,id,"pages/DesignScheme/Detail/index?id=");
            }
        }.execute();
    }
}
