/*
 * Shows a paged list of recommended 3D design plans that the user can filter by tags, share, open
 * in a 3D viewer or open in detail. The injected presenter fetches plan pages and tag categories
 * and answers through showData, showTags, getQRCode and failData. The activity keeps the paging
 * counters, the committed tag-id filter and four draft selection lists as shared state. Categories
 * 0 to 2 each get a header button with its own chip popup, and every category after index 2 shares
 * one sectioned popup behind the more button. A header tap records which popup it wants in
 * tags_seleted and reloads the tags, and showTags opens that popup when the reply arrives.
 * Committing merges the drafts into tags_id and reloads from page 1.
 */
package com.example.zzproduct.mvp.view.activity.extensionPlan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zzproduct.Adapter.threeD.AdapterExtensionPlan;
import com.example.zzproduct.Adapter.threeD.AdapterItem3d;
import com.example.zzproduct.Adapter.threeD.AdapterTypeSelect;
import com.example.zzproduct.Adapter.threeD.AdapterTypeSelectMore;
import com.example.zzproduct.BaseEntity;
import com.example.zzproduct.MBaseActivity;
import com.example.zzproduct.R;
import com.example.zzproduct.app.GlideApp;
import com.example.zzproduct.mvp.model.bean.ExtensionDetailBean;
import com.example.zzproduct.mvp.model.bean.ExtensionPlanListBean;
import com.example.zzproduct.mvp.model.bean.ExtensionPlanTagsBean;
import com.example.zzproduct.mvp.model.bean.TagsBean;
import com.example.zzproduct.mvp.model.bean.TagsSectionBean;
import com.example.zzproduct.mvp.presenter.ExtensionPlanListPresenter;
import com.example.zzproduct.mvp.presenter.ExtensionPlanListView;
import com.example.zzproduct.ui.activity.ShopDetail.ThreeDActivity;
import com.example.zzproduct.utils.AnimationUtil;
import com.example.zzproduct.utils.AppUtil;
import com.example.zzproduct.utils.AutoLineFeedLayoutManager;
import com.example.zzproduct.utils.ImageUtil;
import com.example.zzproduct.utils.ShareUtil;
import com.example.zzproduct.utils.T;
import com.example.zzproduct.utils.TShow;
import com.example.zzproduct.views.Popup;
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

public class ExtensionPlanListActivity extends MBaseActivity implements ExtensionPlanListView {
    /**
     * Injected by annotation; every network request in this screen goes through it, and its
     * results come back through the ExtensionPlanListView callbacks implemented below.
     */
    @InjectPresenter
    ExtensionPlanListPresenter presenter;
    ImageView iv_back;//返回
    TextView title;//标题
    RecyclerView rv_extension_plan;//列表
    SwipeRefreshLayout srl_extension_plan;//刷新
    RelativeLayout rl_empty_extension_plan;//空白
    TextView tv_empty_coupont;//空白
    /**
     * Holds each plan record wrapped by processData as a BaseEntity of type 1; the item click
     * handler unwraps the record again with getData().
     */
    private AdapterExtensionPlan adapterExtensionPlan = null;
    /**
     * 1-based index of the page last requested. Refresh and commit reset it to 1, and showData
     * uses that value to decide between replacing and appending.
     */
    private int current = 1;
    /**
     * Page count from the latest response. Its starting value of 1 means load-more asks for
     * nothing before the first reply has arrived.
     */
    private int pages = 1;
    /**
     * Latest tag categories from showTags, and null until the first reply. Indexes 0 to 2 drive
     * the three header buttons, and any index from 3 up is listed in the more popup.
     */
    private ExtensionPlanTagsBean tagsBean = null;
    FrameLayout rl_tags_one;
    FrameLayout rl_tags_two;
    FrameLayout rl_tags_three;
    FrameLayout rl_tags_more;
    TextView tv_tags_one;
    TextView tv_tags_two;
    TextView tv_tags_three;
    TextView tv_tags_more;
    LinearLayout ll_purchase_into_top;
    LinearLayout ll_extension_type;

    /**
     * Only one tag popup is kept; PopupTags and PopupTagsMore each replace this reference with a
     * newly built window.
     */
    private Popup popup = null;
    /**
     * Up arrow while a popup is open; each dismiss listener swaps it for the down arrow.
     */
    private Drawable drawableRight = null;
    /**
     * These views live inside popup_view and are looked up again each time a popup is built, so
     * they always belong to the newest popup.
     */
    private RecyclerView recyclerView = null;
    private TextView tv_clear_selected = null;
    private TextView tv_commit_selected = null;
    /**
     * The adapter for the three header categories; clear_tags and checkSeleted redraw chip
     * selection through it.
     */
    private AdapterTypeSelect adapterTypeSelect = null;
    /**
     * The sectioned adapter for every category after index 2; its items are TagsSectionBean
     * headers and chips.
     */
    private AdapterTypeSelectMore adapterTypeSelectMore = null;
    private View popup_view = null;
    /**
     * Plays the open and close animation of the popup list; a fresh instance is made with each
     * popup.
     */
    private AnimationUtil animationUtil = null;
    /**
     * Tag ids last committed. Every page request sends them, including load-more and refresh, so
     * the filter stays in force while paging.
     */
    private List<String> tags_id = new ArrayList<>();
    /**
     * Draft selections for category 0. The lists for one, two and three match categories 0 to 2,
     * and four holds picks from all later categories together. Edits reach tags_id only on commit.
     */
    private List<String> tags_seleted_id_one = new ArrayList<>();
    private List<String> tags_seleted_id_two = new ArrayList<>();
    private List<String> tags_seleted_id_three = new ArrayList<>();
    private List<String> tags_seleted_id_four = new ArrayList<>();
    private int tags_seleted = 0;//标签分类点击选中的是哪个分类

    /**
     * Does nothing beyond the base class; setup happens in the initView, initListener and loadData
     * overrides.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this screen by the base activity.
        return R.layout.activity_extension_plan_list;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        title.setText("推荐方案");
        initRecycleView();
    }

    /**
     * Wires load-more paging, pull-to-refresh, item button clicks and the scroll listener that
     * shows or hides the back-to-top button.
     */
    private void initRecycleView() {
        adapterExtensionPlan = new AdapterExtensionPlan(new ArrayList<>());
        rv_extension_plan.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        rv_extension_plan.setAdapter(adapterExtensionPlan);
        adapterExtensionPlan.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pages are fetched while current is below pages. For example, with pages 3 and
                // current 1, two load-more events request pages 2 and 3, and the third event at
                // current 3 calls loadMoreEnd so no more requests are made.
                if (current < pages) {
                    adapterExtensionPlan.loadMoreComplete();
                    // current is raised before the request, so showData sees a value above 1 and
                    // appends the page instead of replacing the list.
                    current++;
                    presenter.getData(current, tags_id);
                } else {
                    adapterExtensionPlan.loadMoreEnd();
                }
            }
        }, rv_extension_plan);
        srl_extension_plan.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once rather than on reply. Resetting current to 1 makes
                // showData replace the list, and the filter in tags_id is kept.
                srl_extension_plan.setRefreshing(false);
                current = 1;
                presenter.getData(current, tags_id);
            }
        });
        adapterExtensionPlan.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each clicked child resolves to the plan record at that position, which every
                // branch below reads from.
                ExtensionPlanListBean.DataBean.RecordsBean one = (ExtensionPlanListBean.DataBean.RecordsBean) adapterExtensionPlan.getData().get(position).getData();
                switch (view.getId()) {
                    case R.id.tv_share://分享
                        // Share sheet: WeChat sends a mini-program card through sentMiniShop. The
                        // poster option asks the presenter for a QR code, and the reply in
                        // getQRCode opens shareHaibao.
                        new TDialog.Builder(getSupportFragmentManager())
                                .setScreenWidthAspect(ExtensionPlanListActivity.this, 1.0f)
                                .setLayoutRes(R.layout.dialog_design_plan)
                                .setCancelableOutside(false)
                                .addOnClickListener(R.id.tv_cancel,R.id.iv_webchat,R.id.iv_pyq,R.id.iv_haibao)
                                .setOnViewClickListener(new OnViewClickListener() {
                                    @Override
                                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                        switch(view.getId()){
                                            case R.id.iv_webchat:
                                                sentMiniShop(one.getCoverPic(), one.getName(), one.getDesignId());
                                                tDialog.dismiss();
                                                break;
                                            case R.id.tv_cancel:
                                                tDialog.dismiss();
                                                break;
                                            case R.id.iv_haibao:
                                                // The loading dialog opened here stays up until
                                                // getQRCode closes it.
                                                AppUtil.showLoadingDialog(ExtensionPlanListActivity.this);
                                                // The record goes along with the request and comes
                                                // back as the Object argument of getQRCode, so the
                                                // poster is built for the tapped plan.
                                                presenter.getQRCode(one.getDesignId(),one);
                                                tDialog.dismiss();
                                                break;
                                        }
                                    }
                                })
                                .create().show();

                        break;
                    case R.id.iv_3d_design://3D观看
                        // The 3D viewer gets the panorama URL under "data" and the plan name under
                        // "title".
                        Intent intent3 = new Intent(ExtensionPlanListActivity.this, ThreeDActivity.class);
                        intent3.putExtra("data", one.getDesignPanoUrl());
                        intent3.putExtra("title", one.getName());
                        startActivity(intent3);
                        break;
                    case R.id.rl_plan_item_parent:
                        // Tapping the item body opens the detail screen with the design id under
                        // the "data" extra.
                        Intent intent = new Intent(ExtensionPlanListActivity.this, ExtensionDetailActivity.class);
                        intent.putExtra("data", one.getDesignId());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }

            }
        });
        rv_extension_plan.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Uses only the sign of dy: a scroll toward the end of the list (dy above 0) shows the
            // back-to-top button, and any scroll back or zero step hides it.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取当前的RcyclerView 的layoutManager
                RecyclerView.LayoutManager layoutManager = rv_extension_plan.getLayoutManager();
                if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                    if (dy <= 0) {
                        //顶部
                        ll_purchase_into_top.setVisibility(View.GONE);
                    } else {
                        //下滑
                        ll_purchase_into_top.setVisibility(View.VISIBLE);
                    }
                }

            }
        });


    }

    /**
     * Shows a poster dialog with the cover image, plan name, tag chips and the QR code. The share
     * and save buttons capture the rl_share_haibao layout as drawn, so whatever is on screen at
     * the moment of the click is what gets shared.
     */
    private void shareHaibao(ExtensionPlanListBean.DataBean.RecordsBean recordsBean,Bitmap bitmap) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_design_haibao)
                .setScreenWidthAspect(ExtensionPlanListActivity.this, 1.0f)
                .setCancelableOutside(false)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        ImageView coverPic = viewHolder.getView(R.id.iv_coverPic);
                        // RoundedCorners takes its radius in pixels, so the cover's corners are
                        // 5px whatever the screen density.
                        GlideApp.with(ExtensionPlanListActivity.this).load(recordsBean.getCoverPic())
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                                .into(coverPic);

                        viewHolder.setText(R.id.tv_haibao_title, recordsBean.getName());
                        RecyclerView rv_design_haibao = viewHolder.getView(R.id.rv_design_haibao);
                        //解决滑动冲突
                        rv_design_haibao.setNestedScrollingEnabled(false);
                        // This layout manager lays the tag chips out in wrapping rows, and
                        // auto-measure lets the list size itself to its content inside the dialog.
                        AutoLineFeedLayoutManager manager = new AutoLineFeedLayoutManager();
                        manager.setAutoMeasureEnabled(true);

                        rv_design_haibao.setLayoutManager(manager);
                        // processHaibaoData passes only the tag names to the chip adapter.
                        rv_design_haibao.setAdapter(new AdapterItem3d(processHaibaoData(recordsBean.getTags())));
                        ImageView iv_qr_code = viewHolder.getView(R.id.iv_qr_code);
                        // The bitmap returned by the presenter is loaded as the QR image without
                        // further change.
                        GlideApp.with(ExtensionPlanListActivity.this).load(bitmap)
                                .into(iv_qr_code);



                    }
                })
                .addOnClickListener(R.id.tv_cancel,R.id.iv_webchat,R.id.iv_pyq,R.id.iv_save)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, final TDialog tDialog) {
                        // The capture is taken at click time, after binding, so images that
                        // finished loading are included.
                        RelativeLayout rl_share_haibao = viewHolder.getView(R.id.rl_share_haibao);
                        switch(view.getId()){
                            case R.id.iv_webchat:
                                // The two share buttons differ only in the boolean: false for
                                // iv_webchat and true for iv_pyq; both share the captured poster
                                // bitmap.
                                ShareUtil.getInstance(ExtensionPlanListActivity.this).sharePic(false, ImageUtil.getViewBp(rl_share_haibao));
                                tDialog.dismiss();
                                break;
                            case R.id.iv_pyq:
                                ShareUtil.getInstance(ExtensionPlanListActivity.this).sharePic(true, ImageUtil.getViewBp(rl_share_haibao));
                                tDialog.dismiss();
                                break;
                            case R.id.iv_save:
                                // Saving hands the poster view itself to ImageUtil, which does its
                                // own capture.
                                ImageUtil.downLoadSharePoster(ExtensionPlanListActivity.this, rl_share_haibao, null);
                                tDialog.dismiss();
                                break;
                            case R.id.tv_cancel:

                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }


    @Override
    public void initListener() {
        super.initListener();
        addDisposable(RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> finish()),
                RxView.clicks(rl_tags_one).subscribe(o -> {
                    // tagsBean is set only in showTags; before that, the click asks for the tags
                    // and showTags opens the popup.
                    if (tagsBean != null && (tagsBean.getData().get(0).getTags() == null || tagsBean.getData().get(0).getTags().size() == 0)) {
                        //分类为空时不反应
                        return;
                    }
                    // Closing here and toggling in setpopup make a second tap on the same header
                    // close its popup. For example, with popup 1 open, tapping header 1 dismisses
                    // it and setpopup sets tags_seleted back to 0 with no reload.
                    if (popup != null && popup.isShowing()) {
                        popup.dismiss();
                    }
                    setpopup(1);
                }),
                RxView.clicks(rl_tags_two).subscribe(o -> {
                    if (popup != null && popup.isShowing()) {
                        popup.dismiss();
                    }
                    setpopup(2);
                }), RxView.clicks(rl_tags_three).subscribe(o -> {
                    if (popup != null && popup.isShowing()) {
                        popup.dismiss();
                    }
                    setpopup(3);
                }), RxView.clicks(rl_tags_more).subscribe(o -> {
                    if (popup != null && popup.isShowing()) {
                        popup.dismiss();
                    }
                    setpopup(4);
                }), RxView.clicks(ll_purchase_into_top).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                    // Jumps straight to the first plan without a smooth scroll.
                    rv_extension_plan.scrollToPosition(0);
                })
        );
    }

    /**
     * Toggles the requested popup. From 0, a tap on header 2 sets 2 and reloads the tags, and
     * showTags then opens popup 2. A second tap on 2 sets 0 and sends nothing. A tap on 3 while 2
     * is set switches to 3 and reloads.
     */
    public void setpopup(int i) {
        if (tags_seleted == i) {
            //点击同一个
            tags_seleted = 0;
            //重置文本
            checkTagsTitle();
        } else {
            //如果切换点击，或者第一次点击
            tags_seleted = i;
            // Greys any header still showing its category name before the new popup reddens its
            // own header.
            checkTagsTitle();
            // Tags are fetched again on each open, and the popup itself is built in showTags from
            // that reply.
            presenter.getTags();

        }

    }

    /**
     * Covers only the first three headers; the more header gets its colour back in the dismiss
     * listener of PopupTagsMore.
     */
    private void checkTagsTitle() {
        // The title goes back to gray only while it still shows the category name, so a title
        // listing selected tags keeps its color. Before the tags arrive there is nothing to check.
        if (tagsBean == null) return;
        if (tv_tags_one.getText().toString().equals(tagsBean.getData().get(0).getTagCategoryName())) {
            tv_tags_one.setTextColor(getResources().getColor(R.color.gray_66));
        }
        if (tv_tags_two.getText().toString().equals(tagsBean.getData().get(1).getTagCategoryName())) {
            tv_tags_two.setTextColor(getResources().getColor(R.color.gray_66));
        }
        if (tv_tags_three.getText().toString().equals(tagsBean.getData().get(2).getTagCategoryName())) {
            tv_tags_three.setTextColor(getResources().getColor(R.color.gray_66));
        }

    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        // Only delegates to the base class; this screen reads nothing from its Intent.
        super.initVariables(savedInstanceState);
    }

    @Override
    public void loadData() {
        super.loadData();
        presenter.getData(current, tags_id);
        presenter.getTags();
    }

    @Override
    public void showData(ExtensionPlanListBean data) {
        // pages is stored first so the load-more listener uses this response's page count.
        pages = data.getData().getPages();
        if (data.getData().getTotal() == 0) {
            rl_empty_extension_plan.setVisibility(View.VISIBLE);
            rv_extension_plan.setVisibility(View.GONE);
            // A blank result, meaning no tags are selected, gives the plain no-designs message.
            // Otherwise the selected tag names are quoted in the message.
            if (StringUtil.isBlank(setEnptyContent())) {
                tv_empty_coupont.setText("没有3D设计方案");
            } else {
                SpannableStringBuilder style = new SpannableStringBuilder("没有找到“" + setEnptyContent() + "”相关结果 建议清空搜索条件后重试");
                // The prefix "没有找到“" is 5 characters long, so the span from 5 to 5 plus the name
                // length colours exactly the tag names. For example, "A,B" has length 3, so
                // characters 5 to 8 turn red.
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_440)), 5, 5 + setEnptyContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_empty_coupont.setText(style);
            }
        } else {
            rl_empty_extension_plan.setVisibility(View.GONE);
            rv_extension_plan.setVisibility(View.VISIBLE);
            // A page with no records while the total is non-zero leaves the list as it is.
            if (data.getData().getRecords().size() == 0) {
                return;
            } else {
                // Page 1 (first load, refresh or commit) replaces the list, and later pages are
                // appended.
                if (current == 1) {
                    adapterExtensionPlan.setNewData(processData(data.getData().getRecords()));
                } else {
                    adapterExtensionPlan.addData(processData(data.getData().getRecords()));
                }
            }
        }


    }

    /**
     * 设置空白页面提示
     */
    private String setEnptyContent() {
        // Joins, with commas, the names of every selected tag across all categories, in category
        // order and then in each category's tag order. Categories 0 to 2 are checked against their
        // own lists, and every later one against list four. For example, "x" picked in category 0
        // and "y" in category 4 give "x,y".
        List<String> list = new ArrayList<>();
        // The tagsBean check in the loop condition gives an empty result before the first tags
        // reply, and the inner condition skips categories whose tag list is null.
        for (int i = 0; tagsBean != null && i < tagsBean.getData().size(); i++) {
            for (int j = 0; tagsBean.getData().get(i).getTags() != null && j < tagsBean.getData().get(i).getTags().size(); j++) {
                if (i == 0) {
                    for (int k = 0; k < tags_seleted_id_one.size(); k++) {
                        if (tags_seleted_id_one.get(k).equals(tagsBean.getData().get(i).getTags().get(j).getId())) {
                            list.add(tagsBean.getData().get(i).getTags().get(j).getName());
                        }
                    }
                } else if (i == 1) {
                    for (int k = 0; k < tags_seleted_id_two.size(); k++) {
                        if (tags_seleted_id_two.get(k).equals(tagsBean.getData().get(i).getTags().get(j).getId())) {
                            list.add(tagsBean.getData().get(i).getTags().get(j).getName());
                        }
                    }

                } else if (i == 2) {
                    for (int k = 0; k < tags_seleted_id_three.size(); k++) {
                        if (tags_seleted_id_three.get(k).equals(tagsBean.getData().get(i).getTags().get(j).getId())) {
                            list.add(tagsBean.getData().get(i).getTags().get(j).getName());
                        }
                    }

                } else {
                    for (int k = 0; k < tags_seleted_id_four.size(); k++) {
                        if (tags_seleted_id_four.get(k).equals(tagsBean.getData().get(i).getTags().get(j).getId())) {
                            list.add(tagsBean.getData().get(i).getTags().get(j).getName());
                        }
                    }
                }


            }
        }
        // A comma goes before each name but the first, so a single name has no separator and no
        // names give an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                stringBuffer.append(list.get(0));
            } else {
                stringBuffer.append(",");
                stringBuffer.append(list.get(i));
            }
        }
        return stringBuffer.toString();
    }

    @Override
    public void showTags(ExtensionPlanTagsBean data) {
        tagsBean = data;
        if (data.getData().get(0) != null && tags_seleted_id_one.size() == 0) {
            tv_tags_one.setText(data.getData().get(0).getTagCategoryName());
        }
        if (data.getData().get(1) != null && tags_seleted_id_two.size() == 0) {
            tv_tags_two.setText(data.getData().get(1).getTagCategoryName());
        }
        if (data.getData().get(2) != null && tags_seleted_id_three.size() == 0) {
            tv_tags_three.setText(data.getData().get(2).getTagCategoryName());
        }
        if (data.getData().size() > 3) {
            //展示更多
            rl_tags_more.setVisibility(View.VISIBLE);
        } else {
            rl_tags_more.setVisibility(View.GONE);
        }


        // tags_seleted says which popup, if any, was asked for; 0 means this reload was only to
        // refresh the titles. A click made before the first tags arrived gets two replies, and the
        // second one's popup replaces the first one's.
        if (tags_seleted != 0 && popup != null && popup.isShowing()) popup.dismiss();
        // For 1 to 3, nothing opens when that category's tag list is null. For 4, the whole
        // category list is passed, and processData2 skips the first three.
        switch (tags_seleted) {
            case 0:
                return;
            case 1:
                //选中1
                if (data.getData().get(0).getTags() == null) {
                    //第1个分类没有标签，不dialog展示
                    return;
                }
                // Opens the chip popup for category 0, and PopupTags reads tags_seleted to choose
                // which header and list it binds to.
                PopupTags(tagsBean.getData().get(0).getTags());
                break;
            case 2:
                //选中2
                if (data.getData().get(1).getTags() == null) {
                    //如果第2个分类没有标签，不dialog展示
                    return;
                }
                PopupTags(tagsBean.getData().get(1).getTags());
                break;
            case 3:
                //选中3
                if (data.getData().get(2).getTags() == null) {
                    //第3个分类没有标签，不dialog展示
                    return;
                }
                PopupTags(tagsBean.getData().get(2).getTags());
                break;

            case 4:
                //选中更多
                if (data.getData() == null) {
                    //分类没有标签，不dialog展示
                    return;
                }
                // The whole list is passed, and processData2 keeps only the entries from index 3
                // on.
                PopupTagsMore(tagsBean.getData());
                break;
            default:
                break;

        }
    }

    @Override
    public void showDetail(ExtensionDetailBean data) {

    }

    @Override
    public void showCollection() {

    }

    @Override
    public void getQRCode(Bitmap bitmap,Object o) {
        AppUtil.dismissLoadingDialog();
        shareHaibao((ExtensionPlanListBean.DataBean.RecordsBean)o,bitmap);
    }

    @SuppressLint("ResourceAsColor")
    private void PopupTagsMore(List<ExtensionPlanTagsBean.DataBean> tags) {


        popup_view = getLayoutInflater().inflate(R.layout.type_select_layout, null);
        drawableRight = getResources().getDrawable(R.mipmap.icon_extension_up);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        tv_clear_selected = popup_view.findViewById(R.id.tv_clear_selected);
        tv_commit_selected = popup_view.findViewById(R.id.tv_commit_selected);
        recyclerView = popup_view.findViewById(R.id.rv_type_select);
        FrameLayout rl_type_select = popup_view.findViewById(R.id.rl_type_select);
        //设置body的高度166.5
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtil.dp2Px(ExtensionPlanListActivity.this, 166.5f));
        rl_type_select.setLayoutParams(layoutParams);
        // Adds spacing of 7.5dp and 9.5dp between chips, converted to pixels for this screen.
        recyclerView.addItemDecoration(new SpacingItemDecoration(AppUtil.dp2Px(this, 7.5f), AppUtil.dp2Px(this, 9.5f)));

        ChipsLayoutManager manager = ChipsLayoutManager.newBuilder(this)
                .setOrientation(1)
                .build();

        recyclerView.setLayoutManager(manager);
        adapterTypeSelectMore = new AdapterTypeSelectMore(R.layout.adapter_type_select, R.layout.adapter_type_select_more, processData2(tags));
        recyclerView.setAdapter(adapterTypeSelectMore);
        // Giving the adapter the current list makes earlier picks show as selected when the popup
        // opens.
        adapterTypeSelectMore.setList_tags(tags_seleted_id_four);
        // Header items are ignored. An empty list takes the tapped id, and a multi-select category
        // toggles the id. A single-select category treats a tap on the selected id as deselect,
        // swaps out any other selected id from the same category, and otherwise appends.
        adapterTypeSelectMore.setOnItemChildClickListener((adapter, view, position) -> {
            TagsSectionBean b = (TagsSectionBean) adapterTypeSelectMore.getData().get(position);
            if (!b.isHeader) {
                switch (view.getId()) {
                    case R.id.ll_extension_plan_tag:
                        if (tags_seleted_id_four == null || tags_seleted_id_four.size() == 0) {
                            //说明没有被选择的
                            tags_seleted_id_four.add(b.t.getId());
                        } else {
                            //选择该分类下的多个标签  //选择该分类下的一个标签   //更换标签
                            if (b.isMultipleSelected()) {
                                //多选判断
                                boolean tag = false;
                                for (int i = 0; i < tags_seleted_id_four.size(); i++) {
                                    if (tags_seleted_id_four.get(i).equals(b.t.getId())) {
                                        //说明是该分类下的被选中的标签，进行删除
                                        tags_seleted_id_four.remove(i);
                                        tag = true;
                                    }
                                }
                                if (!tag) {
                                    //如果成立 说明不是被选的标签，直接添加
                                    tags_seleted_id_four.add(b.t.getId());

                                }
                            } else {
                                //单选判断
                                for (int i = 0; i < tagsBean.getData().get(b.getNumHead()).getTags().size(); i++) {

                                    for (int j = 0; j < tags_seleted_id_four.size(); j++) {
                                        if (tags_seleted_id_four.get(j).equals(b.t.getId())) {
                                            //说明是该分类下的被选中的标签，进行删除
                                            tags_seleted_id_four.remove(j);
                                            adapterTypeSelectMore.setList_tags(tags_seleted_id_four);
                                            // Returns from the click handler, skipping the append
                                            // below, because the list was already updated and
                                            // redrawn.
                                            return;
                                            //如果该分类下已经有选中的标签，则删除已有的，添加新的
                                        } else if (tags_seleted_id_four.get(j).equals(tagsBean.getData().get(b.getNumHead()).getTags().get(i).getId())) {
                                            tags_seleted_id_four.remove(j);
                                            tags_seleted_id_four.add(b.t.getId());
                                            adapterTypeSelectMore.setList_tags(tags_seleted_id_four);
                                            return;
                                        }
                                    }

                                }
                                //该分类下没有已选标签，直接添加
                                tags_seleted_id_four.add(b.t.getId());
                            }
                        }
                        adapterTypeSelectMore.setList_tags(tags_seleted_id_four);
                        break;
                }
            }
        });
        // The header turns red with an up arrow while the popup is open, and the dismiss listener
        // restores grey and the down arrow.
        tv_tags_more.setTextColor(getResources().getColor(R.color.red));
        tv_tags_more.setCompoundDrawables(null, null, drawableRight, null);
        animationUtil = new AnimationUtil();
        // The popup fills the screen width and wraps its content, with a transparent dim colour so
        // the list underneath stays as it is.
        popup = T.createPopupWindow(popup_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,false);
        popup.setDarkColor(getResources().getColor(R.color.transparent));
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On every dismiss, whether by commit or otherwise, plays the closing animation
                // and restores the header's arrow and colour.
                animationUtil.createAnimation(false, popup_view, recyclerView, null);
                drawableRight = getResources().getDrawable(R.mipmap.icon_extension_down);  //获取Drawable对象
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                tv_tags_more.setCompoundDrawables(null, null, drawableRight, null);
                tv_tags_more.setTextColor(getResources().getColor(R.color.gray_66));
            }
        });


        // Clearing empties only the active category's draft and redraws; tags_id and the list stay
        // as they were until commit.
        tv_clear_selected.setOnClickListener(v -> {
            clear_tags();


        });
        tv_commit_selected.setOnClickListener(v -> {
            // tags_seleted goes back to 0 before dismiss, so the next tap on the same header opens
            // the popup instead of being treated as a second tap that closes it.
            tags_seleted = 0;
            commit_tags();
            popup.dismiss();


        });

        // Drops down under the tag bar, after which the opening animation runs.
        popup.showAsDropDown(ll_extension_type, 0, 0);
        animationUtil.createAnimation(true, popup_view, recyclerView, null);
    }

    @SuppressLint("ResourceAsColor")
    private void PopupTags(List<TagsBean> tags) {
        popup_view = getLayoutInflater().inflate(R.layout.type_select_layout, null);
        drawableRight = getResources().getDrawable(R.mipmap.icon_extension_up);  //获取Drawable对象
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        tv_clear_selected = popup_view.findViewById(R.id.tv_clear_selected);
        tv_commit_selected = popup_view.findViewById(R.id.tv_commit_selected);
        recyclerView = popup_view.findViewById(R.id.rv_type_select);
        ChipsLayoutManager manager = ChipsLayoutManager.newBuilder(this)
                .setOrientation(1)
                .build();
        recyclerView.addItemDecoration(new SpacingItemDecoration(AppUtil.dp2Px(this, 7.5f), AppUtil.dp2Px(this, 9.5f)));
        recyclerView.setLayoutManager(manager);
        adapterTypeSelect = new AdapterTypeSelect(processData1(tags));
        recyclerView.setAdapter(adapterTypeSelect);
        // Only the active header is reddened, and the adapter is bound to that category's draft
        // list so earlier picks show as selected.
        if (tags_seleted == 1) {
            tv_tags_one.setTextColor(getResources().getColor(R.color.red));
            tv_tags_one.setCompoundDrawables(null, null, drawableRight, null);
            adapterTypeSelect.setList_tags(tags_seleted_id_one);
        } else if (tags_seleted == 2) {
            tv_tags_two.setTextColor(getResources().getColor(R.color.red));
            tv_tags_two.setCompoundDrawables(null, null, drawableRight, null);
            adapterTypeSelect.setList_tags(tags_seleted_id_two);
        } else if (tags_seleted == 3) {
            tv_tags_three.setTextColor(getResources().getColor(R.color.red));
            tv_tags_three.setCompoundDrawables(null, null, drawableRight, null);
            adapterTypeSelect.setList_tags(tags_seleted_id_three);
        }
        adapterTypeSelect.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each chip click unwraps the TagsBean and applies the selection rules in
                // checkSeleted.
                TagsBean t = (TagsBean) adapterTypeSelect.getData().get(position).getData();
                switch (view.getId()) {
                    case R.id.ll_extension_plan_tag:
                        checkSeleted(t, adapterTypeSelect);
                        break;
                }


            }
        });
        animationUtil = new AnimationUtil();
        popup = T.createPopupWindow(popup_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,false);
        popup.setDarkColor(getResources().getColor(R.color.transparent));
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                animationUtil.createAnimation(false, popup_view, recyclerView, null);
                drawableRight = getResources().getDrawable(R.mipmap.icon_extension_down);  //获取Drawable对象
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                tv_tags_one.setCompoundDrawables(null, null, drawableRight, null);
                tv_tags_two.setCompoundDrawables(null, null, drawableRight, null);
                tv_tags_three.setCompoundDrawables(null, null, drawableRight, null);
            }
        });


        tv_clear_selected.setOnClickListener(v -> {
            clear_tags();


        });
        tv_commit_selected.setOnClickListener(v -> {

            tags_seleted = 0;
            commit_tags();
            popup.dismiss();


        });

        popup.showAsDropDown(ll_extension_type, 0, 0);
        animationUtil.createAnimation(true, popup_view, recyclerView, null);
    }

    /**
     * 提交标签
     */
    private void commit_tags() {

        List<String> tags_id_commit = new ArrayList<>();
        if (tags_seleted_id_one == null || tags_seleted_id_one.size() == 0) {
            // Needs tagsBean with at least three categories; this is only reached from a popup,
            // which showTags builds after tagsBean is set.
            tv_tags_one.setText(tagsBean.getData().get(0).getTagCategoryName());
            tv_tags_one.setTextColor(getResources().getColor(R.color.gray_66));
        } else {
            for (String tags : tags_seleted_id_one) {
                tags_id_commit.add(tags);
            }
            // A header with picks shows their names joined by commas and keeps the red colour set
            // when its popup opened.
            tv_tags_one.setText(getTagsTitle(0));
        }

        if (tags_seleted_id_two == null || tags_seleted_id_two.size() == 0) {
            tv_tags_two.setText(tagsBean.getData().get(1).getTagCategoryName());
            tv_tags_two.setTextColor(getResources().getColor(R.color.gray_66));
        } else {
            for (String tags : tags_seleted_id_two) {
                tags_id_commit.add(tags);
            }
            tv_tags_two.setText(getTagsTitle(1));
        }
        if (tags_seleted_id_three == null || tags_seleted_id_three.size() == 0) {
            tv_tags_three.setText(tagsBean.getData().get(2).getTagCategoryName());
            tv_tags_three.setTextColor(getResources().getColor(R.color.gray_66));
        } else {
            for (String tags : tags_seleted_id_three) {
                tags_id_commit.add(tags);
            }
            tv_tags_three.setText(getTagsTitle(2));
        }

        // Picks from the more popup have no header title of their own, and they affect only the
        // request and the empty-result message.
        if (tags_seleted_id_four != null && tags_seleted_id_four.size() != 0) {
            for (String tags : tags_seleted_id_four) {
                tags_id_commit.add(tags);
            }
        }
        // The stored filter is replaced, so later load-more and refresh requests keep the new
        // filter, and the request restarts at page 1.
        tags_id = tags_id_commit;
        current = 1;
        presenter.getData(current, tags_id_commit);


    }

    /**
     * Joins the names of category i's selected tags in the category's own tag order, not in the
     * order of selection. For example, tags A(1), B(2), C(3) with selection ["3","1"] give "A,C".
     * An index outside 0 to 2 gives an empty string.
     */
    private String getTagsTitle(int i) {
        List<String> list = new ArrayList<>();
        switch (i) {
            case 0:
                for (int j = 0; j < tagsBean.getData().get(0).getTags().size(); j++) {
                    for (int k = 0; k < tags_seleted_id_one.size(); k++) {
                        if (tags_seleted_id_one.get(k).equals(tagsBean.getData().get(0).getTags().get(j).getId())) {
                            list.add(tagsBean.getData().get(0).getTags().get(j).getName());
                        }
                    }
                }
                break;
            case 1:
                for (int j = 0; j < tagsBean.getData().get(1).getTags().size(); j++) {
                    for (int k = 0; k < tags_seleted_id_two.size(); k++) {
                        if (tags_seleted_id_two.get(k).equals(tagsBean.getData().get(1).getTags().get(j).getId())) {
                            list.add(tagsBean.getData().get(1).getTags().get(j).getName());
                        }
                    }
                }
                break;
            case 2:
                for (int j = 0; j < tagsBean.getData().get(2).getTags().size(); j++) {
                    for (int k = 0; k < tags_seleted_id_three.size(); k++) {
                        if (tags_seleted_id_three.get(k).equals(tagsBean.getData().get(2).getTags().get(j).getId())) {
                            list.add(tagsBean.getData().get(2).getTags().get(j).getName());
                        }
                    }
                }
                break;
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int j = 0; j < list.size(); j++) {
            if (j == 0) {
                stringBuffer.append(list.get(0));
            } else {
                stringBuffer.append(",");
                stringBuffer.append(list.get(j));
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Empties the draft of the open popup and clears the chip highlighting: the flat adapter for 1
     * to 3 and the more adapter for 4.
     */
    private void clear_tags() {
        if (tags_seleted == 1) {
            tags_seleted_id_one.clear();
            adapterTypeSelect.setList_tags(null);
        } else if (tags_seleted == 2) {
            tags_seleted_id_two.clear();
            adapterTypeSelect.setList_tags(null);
        } else if (tags_seleted == 3) {
            tags_seleted_id_three.clear();
            adapterTypeSelect.setList_tags(null);
        } else if (tags_seleted == 4) {
            tags_seleted_id_four.clear();
            adapterTypeSelectMore.setList_tags(null);
        }

    }


    /**
     * Applies tap rules to the draft list of header category tags_seleted. An empty list takes the
     * id. A multi-select category toggles it, so ["1","2"] plus a tap on 2 gives ["1"] and a tap
     * on 4 gives ["1","4"]. A single-select category replaces the choice, so ["2"] plus a tap on 3
     * gives ["3"], and a tap on 3 again gives [].
     */
    private void checkSeleted(TagsBean tags, AdapterTypeSelect adapter) {
        if (tags_seleted == 1) {
            if (tags_seleted_id_one == null || tags_seleted_id_one.size() == 0) {
                //说明没有被选择的
                tags_seleted_id_one.add(tags.getId());
            } else {
                //选择该分类下的多个标签  //选择该分类下的一个标签   //更换标签
                if (tagsBean.getData().get(0).isMultipleSelected()) {
                    //多选判断
                    boolean tag = false;
                    for (int i = 0; i < tags_seleted_id_one.size(); i++) {
                        if (tags_seleted_id_one.get(i).equals(tags.getId())) {
                            //说明是该分类下的被选中的标签，进行删除
                            tags_seleted_id_one.remove(i);
                            tag = true;
                        }
                    }
                    if (!tag) {
                        //如果成立 说明不是被选的标签，直接添加
                        tags_seleted_id_one.add(tags.getId());
                    }
                } else {
                    //单选判断
                    if (tags_seleted_id_one.size() == 1) {
                        if (tags_seleted_id_one.get(0).equals(tags.getId())) {
                            //说明是该分类下的被选中的标签，进行删除  //如果点击的就是已经选中的则取消 取消点为空
                            tags_seleted_id_one.clear();
                        } else {
                            //说明不是该分类下的标签，否则两个不相同
                            tags_seleted_id_one.clear();
                            tags_seleted_id_one.add(tags.getId());
                        }
                    } else {
                        //说明该分类选了多个标签
                        tags_seleted_id_one.clear();
                        tags_seleted_id_one.add(tags.getId());
                    }

                }
            }
            // The adapter is redrawn with the updated list after every branch.
            adapter.setList_tags(tags_seleted_id_one);
        } else if (tags_seleted == 2) {
            if (tags_seleted_id_two == null || tags_seleted_id_two.size() == 0) {
                //说明没有被选择的
                tags_seleted_id_two.add(tags.getId());
            } else {
                //选择该分类下的多个标签  //选择该分类下的一个标签   //更换标签
                if (tagsBean.getData().get(1).isMultipleSelected()) {
                    //多选判断
                    boolean tag = false;
                    for (int i = 0; i < tags_seleted_id_two.size(); i++) {
                        if (tags_seleted_id_two.get(i).equals(tags.getId())) {
                            //说明是该分类下的被选中的标签，进行删除
                            tags_seleted_id_two.remove(i);
                            tag = true;
                        }
                    }
                    if (!tag) {
                        //如果成立 说明不是被选的标签，直接添加
                        tags_seleted_id_two.add(tags.getId());
                    }
                } else {
                    //单选判断
                    if (tags_seleted_id_two.size() == 1) {
                        if (tags_seleted_id_two.get(0).equals(tags.getId())) {
                            //说明是该分类下的被选中的标签，进行删除  //如果点击的就是已经选中的则取消 取消点为空
                            tags_seleted_id_two.clear();
                        } else {
                            //说明不是该分类下的标签，否则两个不相同
                            tags_seleted_id_two.clear();
                            tags_seleted_id_two.add(tags.getId());
                        }
                    } else {
                        //说明该分类选了多个标签
                        tags_seleted_id_two.clear();
                        tags_seleted_id_two.add(tags.getId());

                    }

                }
            }
            adapter.setList_tags(tags_seleted_id_two);
        } else if (tags_seleted == 3) {
            if (tags_seleted_id_three == null || tags_seleted_id_three.size() == 0) {
                //说明没有被选择的
                tags_seleted_id_three.add(tags.getId());
            } else {
                //选择该分类下的多个标签  //选择该分类下的一个标签   //更换标签
                if (tagsBean.getData().get(2).isMultipleSelected()) {
                    //多选判断
                    boolean tag = false;
                    for (int i = 0; i < tags_seleted_id_three.size(); i++) {
                        if (tags_seleted_id_three.get(i).equals(tags.getId())) {
                            //说明是该分类下的被选中的标签，进行删除
                            tags_seleted_id_three.remove(i);
                            tag = true;
                        }
                    }
                    if (!tag) {
                        //如果成立 说明不是被选的标签，直接添加
                        tags_seleted_id_three.add(tags.getId());
                    }
                } else {
                    //单选判断
                    if (tags_seleted_id_three.size() == 1) {
                        if (tags_seleted_id_three.get(0).equals(tags.getId())) {
                            //说明是该分类下的被选中的标签，进行删除  //如果点击的就是已经选中的则取消 取消点为空
                            tags_seleted_id_three.clear();
                        } else {
                            //说明不是该分类下的标签，否则两个不相同
                            tags_seleted_id_three.clear();
                            tags_seleted_id_three.add(tags.getId());
                        }
                    } else {
                        //说明该分类选了多个标签
                        tags_seleted_id_three.clear();
                        tags_seleted_id_three.add(tags.getId());
                    }

                }

            }
            adapter.setList_tags(tags_seleted_id_three);
        }
    }


    @Override
    public void failData(int code, String msg) {
        TShow.showShort(msg);
    }


    /**
     * Wraps each plan record as a BaseEntity of type 1 for the list adapter; the argument is cast
     * without a check.
     */
    public List<BaseEntity> processData(Object o) {
        List<ExtensionPlanListBean.DataBean.RecordsBean> they = (List<ExtensionPlanListBean.DataBean.RecordsBean>) o;
        List<BaseEntity> these = new ArrayList<>();
        for (int i = 0; i < they.size(); i++) {
            these.add(new BaseEntity(1, they.get(i)));
        }
        return these;
    }
    /**
     * Same wrapping for one category's tags in the flat popup.
     */
    public List<BaseEntity> processData1(Object o) {
        List<BaseEntity> these = new ArrayList<>();
        List<TagsBean> they = (List<TagsBean>) o;
        for (int i = 0; i < they.size(); i++) {
            these.add(new BaseEntity(1, they.get(i)));
        }
        return these;
    }
    /**
     * Starts at index 3 because categories 0 to 2 have their own popups. Each category adds a
     * header with its name and multi-select flag, then one chip per tag carrying its category
     * index and that flag. For example, with five categories, where category 3 has two tags and
     * category 4 has null tags, the result is header, chip, chip, header.
     */
    public List<TagsSectionBean> processData2(Object o) {
        List<ExtensionPlanTagsBean.DataBean> they = (List<ExtensionPlanTagsBean.DataBean>) o;
        List<TagsSectionBean> these = new ArrayList<>();
        for (int i = 3; i < they.size(); i++) {
            these.add(new TagsSectionBean(true, they.get(i).getTagCategoryName(),they.get(i).isMultipleSelected()));
            for (int j = 0; they.get(i).getTags() != null && j < they.get(i).getTags().size(); j++) {
                TagsSectionBean tagsSectionBean = new TagsSectionBean(they.get(i).getTags().get(j));
                tagsSectionBean.setNumHead(i);
                tagsSectionBean.setMultipleSelected(they.get(i).isMultipleSelected());
                these.add(tagsSectionBean);
            }
        }
        return these;
    }
    /**
     * Passes only tag names to the poster chips, as BaseEntity type 1 items.
     */
    public List<BaseEntity> processHaibaoData(Object o) {
        List<TagsBean> they = (List<TagsBean>) o;
        List<BaseEntity> these = new ArrayList<>();
        for (int i = 0; i < they.size(); i++) {
            these.add(new BaseEntity(1, they.get(i).getName()));
        }
        return these;
    }

    /**
     * Loads the cover as a bitmap on a background thread, because Glide's submit().get() blocks
     * until it finishes, then shares a mini-program card on the main thread. That card carries the
     * title, the bitmap, the design id and the page path prefix shown.
     */
    public void sentMiniShop(String coverPic, String title, String designId) {
        AsyncTask<Void, Void, Bitmap> mynewtask = new AsyncTask<Void,Void, Bitmap>(){
            @Override
            protected Bitmap doInBackground(Void... voids) {
                //子线程 做数据的处理 （加载图片很慢，在这里进行加载）
                Bitmap myBitmap = null;
                try {
                    // The "?imageslim" suffix is appended to the cover URL as it stands. Any load
                    // failure is printed and leaves the bitmap null, and the share is still made.
                    myBitmap= GlideApp.with(ExtensionPlanListActivity.this).asBitmap().load(coverPic+"?imageslim").submit().get();
                } catch (Exception e){
                    e.printStackTrace();
                }
                return myBitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                //主线程 设置view
                ShareUtil.getInstance(ExtensionPlanListActivity.this).shareMiniShop(title, bitmap,designId,"pages/DesignScheme/Detail/index?id=");

            }
        };
        // Runs the task on AsyncTask's default executor.
        mynewtask.execute();



    }
}
