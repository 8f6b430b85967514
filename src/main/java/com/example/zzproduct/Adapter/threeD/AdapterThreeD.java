/*
 * Binds 3D design records into two layouts. Type 1 is a list card with a rounded cover, a 3D
 * viewer button, an ownership tag, wrapping tag chips and child-click targets. Type 2 is a share
 * card with the cover, a horizontal tag row and a QR code. processData turns a record's tag list
 * into entities for the nested AdapterItem3d. getQT posts the design id to the server, receives a
 * QR bitmap on the main thread and draws it circle-cropped into the given view.
 */
package com.example.zzproduct.Adapter.threeD;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zzproduct.BaseEntity;
import com.example.zzproduct.R;
import com.example.zzproduct.api.exception.ErrorInfo;
import com.example.zzproduct.api.exception.OnError;
import com.example.zzproduct.app.GlideApp;
import com.example.zzproduct.data.bean.AppDesignListBean;
import com.example.zzproduct.ui.activity.ShopDetail.ThreeDActivity;
import com.example.zzproduct.utils.AppUtil;
import com.example.zzproduct.utils.AutoLineFeedLayoutManager;
import com.example.zzproduct.utils.SPUtils;
import com.example.zzproduct.utils.TShow;
import com.example.zzproduct.views.MixtureTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

import rxhttp.wrapper.param.RxHttp;

/**
 * 3D设计adapter
 */
public class AdapterThreeD extends BaseMultiItemQuickAdapter<BaseEntity, BaseViewHolder> {
    private FragmentManager manager;
    private View view = null;
    private Bitmap bmp = null;
    public AdapterThreeD(List<BaseEntity> data,FragmentManager manager) {
        super(data);
        this.manager = manager;
        addItemType(1, R.layout.adapter_three_d);
        addItemType(2, R.layout.view_share_3d);

    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        // Read before the switch, so entities of both types must wrap a RecordsBean.
        AppDesignListBean.DataBean.RecordsBean dataBean = (AppDesignListBean.DataBean.RecordsBean) item.getData();

        switch (item.getItemType()) {


            case 1:
                // Converts 5 dp to device pixels and rounds the cover's corners by that radius.
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(AppUtil.dp2Px(mContext, 5)));

                GlideApp.with(mContext.getApplicationContext())
                        .load(dataBean.getCoverPic())
                        .placeholder(R.mipmap.bg_empty_img)
                        .apply(requestOptions)
                        .into((ImageView) helper.getView(R.id.iv_3d_head));
                ImageView iv_3d = helper.getView(R.id.iv_3d);
                // isBlank is true for null, empty or whitespace-only URLs, which hides the 3D
                // button; its listener is still attached but cannot be tapped while the button is
                // gone.
                if (StringUtil.isBlank(dataBean.getDesignPanoUrl())){
                    iv_3d.setVisibility(View.GONE);
                }else {
                    iv_3d.setVisibility(View.VISIBLE);
                }


                iv_3d.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, ThreeDActivity.class);
                    // The owner check compares the stored USER_ID with the record's appuid and
                    // picks the first tag text on a match and the second otherwise.
                    intent.putExtra("data",dataBean.getDesignPanoUrl());
                    mContext.startActivity(intent);
                });

                MixtureTextView mtv = helper.getView(R.id.mtv_3d_content);
                if (SPUtils.getString("USER_ID").equals(dataBean.getAppuid())){
                    mtv.setContentAndTag(dataBean.getName(),"原创");
                }else {
                    mtv.setContentAndTag(dataBean.getName(),"平台");
                }


                RecyclerView rvItemThree = helper.getView(R.id.rv_item_three);
                // A new wrapping layout manager and chip adapter are made on every bind, so the
                // nested list always shows the current record's tags; auto-measure lets it size to
                // its chips.
                AutoLineFeedLayoutManager autoLineFeedLayoutManager = new AutoLineFeedLayoutManager();
                autoLineFeedLayoutManager.setAutoMeasureEnabled(true);
                rvItemThree.setLayoutManager(autoLineFeedLayoutManager);
                rvItemThree.setAdapter(new AdapterItem3d(processData(dataBean.getTags())));

                // These ids become child clicks handled by the owner of this adapter.
                helper.addOnClickListener(R.id.tv_3d_share);
                helper.addOnClickListener(R.id.tv_one_pay);
                helper.addOnClickListener(R.id.fl_three_d_parent);
                break;

            case 2:
                ImageView iv_share_head = helper.getView(R.id.iv_share_head);
                TextView tv_content_parent = helper.getView(R.id.tv_content_parent);
                RecyclerView rv_3d_share = helper.getView(R.id.rv_3d_share);
                ImageView iv_qr_code = helper.getView(R.id.iv_qr_code);

                // Marking the holder non-recyclable keeps it from being rebound to another record,
                // so the QR bitmap that arrives later from getQT lands in the card that asked for
                // it.
                helper.setIsRecyclable(false);
                tv_content_parent.setText(dataBean.getName());
                rv_3d_share.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));

                rv_3d_share.setAdapter(new AdapterItem3d(processData(dataBean.getTags())));


                // A new QR request is sent each time a share card is bound.
                getQT(dataBean.getDesignId(),iv_qr_code);
                GlideApp.with(mContext.getApplicationContext())
                        .load(dataBean.getCoverPic())
                        .error(R.mipmap.bg_empty_img)
                        .into(iv_share_head);






                break;

        }

    }

    /**
     * listData must be a non-null List of TagBean, since it is cast and its size read; each tag
     * becomes a type 1 entity holding only its name, so tags named A and B give two entities, A
     * then B.
     */
    public List<BaseEntity> processData(Object listData) {
        List<AppDesignListBean.DataBean.RecordsBean.TagBean> listData1 = (List<AppDesignListBean.DataBean.RecordsBean.TagBean>) listData;
        List<BaseEntity> datas = new ArrayList<>();
        for (int i = 0; i < listData1.size(); i++) {
            BaseEntity lh = new BaseEntity(1, listData1.get(i).getName());
            datas.add(lh);
        }
        return datas;
    }

    /**
     * The optional distributor suffix is added only when a non-blank SALERMAN_ID is stored; with
     * id 42 and stored id 7 the path ends "index?id=42&bindingDistributorId=7", and with none it
     * ends "index?id=42".
     */
    public void getQT(String id,ImageView imageView){
        String url = "";
        if (!StringUtil.isBlank(SPUtils.getString("SALERMAN_ID"))){
            url = "&bindingDistributorId=" + SPUtils.getString("SALERMAN_ID");
        }

        // The JSON body asks for a 430-wide, non-transparent code without auto colour; the reply
        // is decoded as a Bitmap and observed on the main thread so Glide can touch the view.
        RxHttp.postJson("/zwx-product/wxQrScene/getQr")
                .add("width", 430)
                .add("path", "pages/DesignScheme/Detail/index?id="+id+url)
                .add("auto_color", false)
                .add("is_hyaline", false)
                .asBitmap()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    GlideApp.with(mContext.getApplicationContext())
                            .load(bitmap)
                            .apply(RequestOptions.circleCropTransform())
                            .into(imageView);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo info) {
                        // A failed request only shows its error message as a short toast; the QR
                        // view keeps whatever it held.
                        TShow.showShort(info.getErrorMsg());

                    }
                });

    }


}
