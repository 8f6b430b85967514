/*
 * Shows a two-pane category browser: getData fetches the category tree and its display style,
 * keeps the response in list, and fills a left list of top-level categories and a right
 * three-column grid. In ENTIRE style the grid shows the children of the category at index under a
 * header image; in SIMPLE style the left list and image are hidden and the grid shows the
 * top-level categories themselves. Tapping a left row moves index and rebuilds the grid, and
 * tapping a grid item opens ActivityShopDetail with values taken from that item. getData relies on
 * the views and adapters that initView sets up.
 */
package com.example.zzproduct.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zzproduct.Adapter.sortAdapterr.AdapterRvLeftSort;
import com.example.zzproduct.BaseEntity;
import com.example.zzproduct.BaseFragment;
import com.example.zzproduct.R;
import com.example.zzproduct.app.GlideApp;
import com.example.zzproduct.data.bean.SortBean;
import com.example.zzproduct.ui.activity.ActivityShopDetail;
import com.example.zzproduct.ui.activity.Homepage.ActivityHomePageSearch;
import com.rxjava.rxlife.RxLife;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

import rxhttp.wrapper.param.RxHttp;

/**
 * 分类选项
 */
public class FragmentSort extends BaseFragment {

    @Bind(R.id.et_sort_search)
    EditText et_sort_search;
    @Bind(R.id.rv_left_sort)
    RecyclerView rv_left_sort;
    @Bind(R.id.rv_right_sort)
    RecyclerView rv_right_sort;
    @Bind(R.id.iv_right_sort)
    ImageView iv_right_sort;
    @Bind(R.id.srl_sort)
    SwipeRefreshLayout srl_sort;

    /**
     * left and right are the flags processData uses to choose which list to build; any other value
     * makes it return null.
     */
    private final int left = 0;
    private final int right = 1;
    AdapterRvLeftSort adapterRvLeftSort;
    AdapterRvLeftSort adapterRightSort;
    /**
     * Last response that passed every check in getData; both click listeners read it together with
     * index to find the tapped item.
     */
    SortBean list = null;


    /**
     * Position of the selected left category. It survives refreshes unless the new response has
     * fewer categories, which selects the first one.
     */
    private int index = 0;

    public static FragmentSort fragment = null;

    /**
     * Creates the fragment on the first call and keeps it in the static field, so every later call
     * returns that same object.
     */
    public static FragmentSort newInstance() {
        if (null == fragment) {
            fragment = new FragmentSort();
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        setBodyView(R.layout.fragment_fragment_sort);
        setHeaderView(R.layout.item_sort_head);
        ButterKnife.bind(this, getFragmentView());

        // With focus disabled a tap does not raise the keyboard; the click reaches onClick, which
        // opens the search screen instead.
        et_sort_search.setFocusableInTouchMode(false);
        et_sort_search.setFocusable(false);
        et_sort_search.setOnClickListener(this);

        initRecycleView();
    }

    private void initRecycleView() {
        adapterRvLeftSort = new AdapterRvLeftSort(new ArrayList<>());

        rv_left_sort.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_left_sort.setAdapter(adapterRvLeftSort);

        adapterRightSort = new AdapterRvLeftSort(new ArrayList<>());

        // The grid has three columns, so for example seven children fill two full rows and one
        // item on a third.
        rv_right_sort.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_right_sort.setAdapter(adapterRightSort);

        adapterRvLeftSort.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_left_sort) {
                    // Marks only the tapped row selected, stores its position in index and
                    // rebuilds the grid from it; for example, tapping position 2 of 4 clears rows
                    // 0, 1 and 3 and shows the children of category 2.
                    for (int i = 0; i < list.getData().getDatas().size(); i++) {
                        if (i == position) {
                            list.getData().getDatas().get(i).setSelected(true);
                            index = i;

                            adapterRightSort.setNewData(processData(list, right));
                        } else {
                            list.getData().getDatas().get(i).setSelected(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        adapterRightSort.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String groupId = null;
                String returnType = null;
                String name = null;
                // position means different things by style, matching how processData built the
                // grid: in ENTIRE it indexes the children of the category at index, in SIMPLE the
                // top-level list. Type 0 sends categoryId and name with "0", type 1 sends groupId
                // and groupName with "1", and any other type sends all three as null.
                if (list.getData().getStyle().getStyle().equals("ENTIRE")) {
                    if (list.getData().getDatas().get(index).getChildren().get(position).getCategoryType() == 0) {
                        groupId = list.getData().getDatas().get(index).getChildren().get(position).getCategoryId();
                        name = list.getData().getDatas().get(index).getChildren().get(position).getName();
                        returnType = "0";
                    } else if (list.getData().getDatas().get(index).getChildren().get(position).getCategoryType() == 1) {
                        groupId = list.getData().getDatas().get(index).getChildren().get(position).getGroupId();
                        name = list.getData().getDatas().get(index).getChildren().get(position).getGroupName();
                        returnType = "1";
                    }
                } else {
                    if (list.getData().getDatas().get(position).getCategoryType() == 0) {
                        groupId = list.getData().getDatas().get(position).getCategoryId();
                        name = list.getData().getDatas().get(position).getName();
                        returnType = "0";
                    } else if (list.getData().getDatas().get(position).getCategoryType() == 1) {
                        groupId = list.getData().getDatas().get(position).getGroupId();
                        name = list.getData().getDatas().get(position).getGroupName();
                        returnType = "1";
                    }
                }

                ActivityShopDetail.start(getContext(), name, groupId, returnType);
            }
        });

        srl_sort.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
                // Clears the spinner as soon as the request is started, not when it ends; getData
                // shows its own progress through show and dismiss.
                srl_sort.setRefreshing(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.et_sort_search:
                ActivityHomePageSearch.start(getActivity());
                break;
        }
    }

    @Override
    public void getData() {
        // tag ties the request to this fragment, and RxLife.asOnMain delivers results on the main
        // thread and ends the subscription with the fragment's lifecycle.
        RxHttp
                .get("/zwx-marketing/marketingcategory/newTreeAndStyle")
                .tag(this)
                .setAssemblyEnabled(true)
                .asObject(SortBean.class)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        show();
                    }
                })
                .as(RxLife.asOnMain(this))
                .subscribe(list -> {
                    // The response is applied only when it has categories, code 200 and a success
                    // flag; otherwise the previous list and views stay as they were. The lambda
                    // parameter list shadows the field, hence this.list below.
                    if (list.getData().getDatas().size() != 0) {
                        if (list.getCode() == 200) {
                            if (list.isSuccess()) {
                                this.list = list;
                                // Keeps the selection across refreshes unless it would be out of
                                // range; for example, index 5 with a new response of three
                                // categories resets to 0.
                                if (index >= list.getData().getDatas().size()) index = 0;
                                // A style other than ENTIRE or SIMPLE leaves both views as they
                                // were.
                                if (list.getData().getStyle().getStyle().equals("ENTIRE")) {
                                    rv_left_sort.setVisibility(View.VISIBLE);
                                    iv_right_sort.setVisibility(View.VISIBLE);
                                } else if (list.getData().getStyle().getStyle().equals("SIMPLE")) {
                                    rv_left_sort.setVisibility(View.GONE);
                                    iv_right_sort.setVisibility(View.GONE);
                                }
                                // Flags are set before the adapters receive the data, so the first
                                // draw already shows the highlighted row.
                                initLeftSelected(this.list.getData().getDatas());
                                adapterRvLeftSort.setNewData(processData(list, left));
                                // Runs after the visibility changes above because processData
                                // reads rv_left_sort's visibility to decide whether to show the
                                // header image.
                                adapterRightSort.setNewData(processData(list, right));
                            }
                        }
                    }
                    // Reached on the success path whether or not the response was applied, so the
                    // progress shown at subscription is always closed.
                    dismiss();
                }, throwable -> {
                    dismiss();
                    Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * 标记左侧当前选中项
     */
    private void initLeftSelected(List<SortBean.DataBean.DatasBean> datas) {
        // Leaves exactly one category selected, the one at index, and clears any flag left from an
        // earlier selection.
        for (int i = 0; i < datas.size(); i++) {
            if (i == index) {
                datas.get(i).setSelected(true);
            } else {
                datas.get(i).setSelected(false);
            }
        }
    }

    /**
     * 处理数据/返回list
     */
    private List<BaseEntity> processData(Object object, int flag) {
        // Left side: each top-level category becomes a type 1 entity, in response order.
        if (flag == left) {
            List<BaseEntity> manageCateInfoList;
            List<SortBean.DataBean.DatasBean> datas = ((SortBean) object).getData().getDatas();
            manageCateInfoList = new ArrayList<>();
            for (int j = 0; j < datas.size(); j++) {
                manageCateInfoList.add(new BaseEntity(1, datas.get(j)));
            }
            return manageCateInfoList;
        } else if (flag == right) {
            List<BaseEntity> manageCourseInfoList = new ArrayList<>();
            SortBean sortBean = (SortBean) object;

            /**
             * 显示标题的图片
             */
            String icon = sortBean.getData().getDatas().get(index).getIcon();

            // The icon of the category at index is read in both styles, so the response must have
            // at least one category. The image is hidden when the icon is blank or the left list
            // is hidden, which overrides the visibility getData set for ENTIRE.
            if (StringUtil.isBlank(icon) || rv_left_sort.getVisibility() == View.GONE) {
                iv_right_sort.setVisibility(View.GONE);
            } else {
                iv_right_sort.setVisibility(View.VISIBLE);
                GlideApp.with(FragmentSort.this).load(icon).placeholder(R.mipmap.bg_empty_img).into(iv_right_sort);
            }

            // When the selected category has no children, a single type 2 item with null data is
            // added. SIMPLE mode lists the top-level categories whatever their children.
            if (sortBean.getData().getDatas().get(index).getChildren() == null && !sortBean.getData().getStyle().getStyle().equals("SIMPLE")) {
                manageCourseInfoList.add(new BaseEntity(2, null));

            } else {
                // ENTIRE wraps each child of the selected category as type 2, SIMPLE wraps each
                // top-level category as type 3, and any other style with children present yields
                // an empty grid.
                if (sortBean.getData().getStyle().getStyle().equals("ENTIRE")) {
                    List<SortBean.DataBean.DatasBean.ChildrenBean> datas = sortBean.getData().getDatas().get(index).getChildren();
                    for (int j = 0; j < datas.size(); j++) {
                        manageCourseInfoList.add(new BaseEntity(2, datas.get(j)));
                    }
                } else if (sortBean.getData().getStyle().getStyle().equals("SIMPLE")) {
                    List<SortBean.DataBean.DatasBean> datas = sortBean.getData().getDatas();
                    for (int j = 0; j < datas.size(); j++) {
                        manageCourseInfoList.add(new BaseEntity(3, datas.get(j)));
                    }
                }
            }

            return manageCourseInfoList;
        } else {
            return null;
        }
    }

}
