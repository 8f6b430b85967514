/*
 * Binds a shopping cart grouped by room into a RecyclerView. Type-1 rows are room headers with a
 * group checkbox. Type-2 rows are product lines with an image, SKU, price, quantity stepper and
 * optional charge-unit attribute fields. Edits are written straight into each line's
 * TransferPurchaseBean objects, and the host is then told through the getTotalMoney callback so it
 * can recompute totals, for example with setItemCheckMoney. Check changes go out through
 * isHeadCheck with the row's span size as the key that setItemCheck matches, and tapping a SKU
 * fetches the product's variants and opens a dialog that holds the pick in the Atter fields until
 * commit.
 */
package com.example.zzproduct.Adapter.threeD;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zzproduct.Adapter.shopcart.OnAllCheckListenListener;
import com.example.zzproduct.BaseEntity;
import com.example.zzproduct.R;
import com.example.zzproduct.api.exception.ErrorInfo;
import com.example.zzproduct.api.exception.OnError;
import com.example.zzproduct.app.AppApplication;
import com.example.zzproduct.app.GlideApp;
import com.example.zzproduct.data.bean.ShopDetailBean;
import com.example.zzproduct.mvp.model.bean.ChargeUnitBean;
import com.example.zzproduct.mvp.model.bean.TransferPurchaseBean;
import com.example.zzproduct.mvp.model.bean.TransferPurchaseBean.DataBean.listBean.ProductBean;
import com.example.zzproduct.mvp.model.bean.TransferPurchaseBean.DataBean.listBean.ProductInfo;
import com.example.zzproduct.ui.fragment.FragmentShopCart;
import com.example.zzproduct.utils.AppUtil;
import com.example.zzproduct.utils.DecimalDigitsInputFilter;
import com.example.zzproduct.utils.EditNumberInputFilter;
import com.example.zzproduct.utils.SPUtils;
import com.example.zzproduct.utils.SoftKeyBoardListener;
import com.example.zzproduct.utils.TShow;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import org.jsoup.helper.StringUtil;

import rxhttp.wrapper.param.RxHttp;

public class AdapterThreeDShopcard extends BaseMultiItemQuickAdapter<BaseEntity, BaseViewHolder> {

    private FragmentShopCart context;
    private FragmentManager manager;
    private OnAllCheckListenListener onAllCheckListenListener;
    private HashMap<String, String> totalmoney = new HashMap<>();
    private getTotalMoney getTotalMoney;
    private isHeadCheck isHeadCheck;
    /**
     * Last value stored by setMoney from a row checkbox or a variant commit. It starts at "0", and
     * the checkbox handler compares against that exact string.
     */
    private String money = "0";
    /**
     * Variant picker state shared by the dialogs this adapter opens: id, image and SKU of the
     * tapped swatch, plus the price string chosen by getAtterMoney. All are read when commit is
     * pressed.
     */
    private String AtterId = null, AtterMoney = null, AtterImg = null, AtterSKU = null;
    public void clearMoney() {
        totalmoney.clear();
    }

    /**
     * Must be set before any row is tapped, because the stepper, checkbox, keyboard and commit
     * handlers call getMoney on this listener without a null check.
     */
    public void setGetShopcarMoney(getTotalMoney getTotalMoney) {
        this.getTotalMoney = getTotalMoney;
    }

    /**
     * Must be set before any checkbox is tapped, since both click handlers call it without a null
     * check.
     */
    public void setIsHeadCheck(isHeadCheck isHeadCheck) {
        this.isHeadCheck = isHeadCheck;
    }

    /**
     * Registers layout 1 for room headers and layout 2 for product lines. The FragmentManager is
     * kept only to host the variant dialog.
     */
    public AdapterThreeDShopcard(List<BaseEntity> data,FragmentManager manager) {
        super(data);
        this.manager = manager;
        addItemType(1, R.layout.three_d_shopcard_head);
        addItemType(2, R.layout.adapter_shopcart_mylist);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        // The item type decides both the layout and the cast of getData: a DataBean for headers, a
        // listBean for lines.
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.tv_3d_shopcard_title, ((TransferPurchaseBean.DataBean) item.getData()).getRoomName());
                CheckBox headCheck = helper.getView(R.id.cb_3d_head);
                headCheck.setChecked(item.isCheck());
                // The click flips the stored flag first and then reports the new value, with
                // isHead true and the header's span size as the group key.
                headCheck.setOnClickListener(v -> {
                    item.setCheck(!item.isCheck());
                    isHeadCheck.getHeadPosition(true,item.isCheck(),item.getSpanSize());
                });
                break;
            case 2:
                setData(helper, item);
                break;
        }
    }

    /**
     * Binds one product line from its listBean: image, title, SKU, price and unit, quantity,
     * attribute rows, and the handlers that change them. Each handler captures this line's bean
     * and writes edits directly into it.
     */
    private void setData(BaseViewHolder helper, BaseEntity item) {
        TransferPurchaseBean.DataBean.listBean validDatasBean = (TransferPurchaseBean.DataBean.listBean) item.getData();
        ProductInfo productInfo = validDatasBean.getProductInfo();
        ProductBean product = validDatasBean.getProduct();

        CheckBox checkBox = helper.getView(R.id.cb_shopcart);
        ImageView iv_goods = helper.getView(R.id.iv_goods);

        RequestOptions option = RequestOptions.bitmapTransform(new RoundedCorners(5));
        // Falls back to the product info image when the variant has no image of its own.
        if (StringUtil.isBlank(product.getImage())) {
            GlideApp.with(AppApplication.applictionContext).load(productInfo.getImage()).apply(option)
                    .into(iv_goods);
        } else {
            GlideApp.with(AppApplication.applictionContext).load(product.getImage()).apply(option)
                    .into(iv_goods);
        }
        helper.setText(R.id.tv_title, productInfo.getName());

        LinearLayout ll_left_one = helper.getView(R.id.ll_goods_param);
        LinearLayout ll_price_parent = helper.getView(R.id.ll_price_parent);
        LinearLayout ll_goods_num = helper.getView(R.id.ll_goods_num);
        TextView tv_add_shopcat_specs = helper.getView(R.id.tv_add_shopcat_specs);
        TextView tv_status_lose = helper.getView(R.id.tv_status_lose);
        TextView tv_reset = helper.getView(R.id.tv_reset);
        TextView tv_mini_sale = helper.getView(R.id.tv_mini_sale);

        // Every line is reset to the valid, editable look on each bind, because RecyclerView
        // reuses views and would otherwise keep another line's state. The entity is also marked
        // valid, with name "0".
        tv_status_lose.setVisibility(View.GONE);
        tv_reset.setVisibility(View.GONE);
        ll_price_parent.setVisibility(View.VISIBLE);
        ll_goods_num.setVisibility(View.VISIBLE);
        ll_left_one.setVisibility(View.VISIBLE);
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setChecked(item.isCheck());
        item.setInvalid(false);
        checkBox.setButtonDrawable(R.drawable.address_checkbox);
        checkBox.setEnabled(true);
        item.setName("0");
        tv_mini_sale.setVisibility(View.GONE);

        // The flag is flipped before pricing. Checking stores this line's total. Unchecking stores
        // the line's total again unless money is already "0", so money only stays "0" when it was
        // "0" before. The host is then told to recompute and given the span size as the key.
        checkBox.setOnClickListener(v -> {
            item.setCheck(!item.isCheck());
            if (item.isCheck()) {
                setMoney(getTotalMoney(validDatasBean));
            } else {
                if (!getMoney().equals("0")) {
                    setMoney(getTotalMoney(validDatasBean));
                } else {
                    setMoney("0");
                }
            }
            getTotalMoney.getMoney();
            isHeadCheck.getHeadPosition(false,item.isCheck(),item.getSpanSize());
        });

        // The specs label, which opens the variant picker, is hidden when the variant has no SKU
        // text.
        if (StringUtil.isBlank(product.getSku())) {
            tv_add_shopcat_specs.setVisibility(View.GONE);
        } else {
            tv_add_shopcat_specs.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_add_shopcat_specs, product.getSku());

        EditText tv_buyNum = helper.getView(R.id.tv_buyNum);
        tv_buyNum.setText(validDatasBean.getBuyNum());

        // Rebuilds the attribute rows and installs the keyboard-hide listeners that also save the
        // quantity typed in this field.
        addParam(ll_left_one,validDatasBean,helper.getAdapterPosition(),tv_buyNum);

        // HAS_VIP "1" shows the purchase price and "0" the VIP purchase price, the same choice
        // getTotalMoney makes. Any other stored value leaves the price text as it was.
        if (SPUtils.getString("HAS_VIP").equals("1")) {
            helper.setText(R.id.tv_shopcart_price, product.getPurchasePrice());
        } else if (SPUtils.getString("HAS_VIP").equals("0")) {
            helper.setText(R.id.tv_shopcart_price, product.getVipPurchasePrice());
        }

        helper.setText(R.id.tv_shopcart_unit, "/" + productInfo.getChargeUnit().getChargeUnitName());

        FrameLayout rl_reduce = helper.getView(R.id.rl_reduce);
        rl_reduce.setOnClickListener(view -> {
            // The count is read back from the field, not the model, so it reflects typed edits. A
            // cleared field counts from the line's quantity.
            if (StringUtil.isBlank(tv_buyNum.getText().toString())) tv_buyNum.setText(validDatasBean.getBuyNum());
            // At 1 or below, the count is forced to 1 with a toast. For example, 3 becomes 2 and 1
            // stays 1.
            if (Integer.valueOf(tv_buyNum.getText().toString()) > 1) {
                validDatasBean.setBuyNum(String.valueOf(Integer.valueOf(tv_buyNum.getText().toString()) - 1));
            } else {
                TShow.showShort("商品数量不能少于1，大于99999");
                validDatasBean.setBuyNum("1");
            }
            tv_buyNum.setText(validDatasBean.getBuyNum());
            getTotalMoney.getMoney();
        });

        FrameLayout rl_add = helper.getView(R.id.rl_add);
        rl_add.setOnClickListener(view -> {
            if (StringUtil.isBlank(tv_buyNum.getText().toString())) tv_buyNum.setText(validDatasBean.getBuyNum());
            // The ceiling is 99999. At that value the count stays the same and a toast shows.
            if (Integer.valueOf(tv_buyNum.getText().toString()) < 99999) {
                validDatasBean.setBuyNum(String.valueOf(Integer.valueOf(tv_buyNum.getText().toString()) + 1));
            } else {
                TShow.showShort("商品数量不能少于1，大于99999");
            }
            tv_buyNum.setText(validDatasBean.getBuyNum());
            getTotalMoney.getMoney();
        });

        tv_add_shopcat_specs.setOnClickListener(v -> getAtter(validDatasBean,item));
    }

    /**
     * Loads all variants for this line's product info id, observing on the main thread so the
     * dialog can be built. The picker opens only for a 200, success response whose product state
     * is 1. Other states show a removed-from-sale toast, and an unsuccessful response shows
     * nothing. Request errors go to AdapterThreeDShopcardErrorHandler.
     */
    private void getAtter(TransferPurchaseBean.DataBean.listBean validDatasBean,BaseEntity item) {
        RxHttp.get("/zwx-product/productinfo/purchase/appDetail/" + validDatasBean.getProductInfo().getId())
                .asObject(ShopDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shopDetailBean -> {
                    if (shopDetailBean.getCode() == 200 && shopDetailBean.isSuccess()) {
                        if (shopDetailBean.getData().getProductInfo().getProductState() == 1) {
                            showViewBySelected(validDatasBean,shopDetailBean,item);
                        } else {
                            TShow.showShort("商品已下架");
                        }
                    }
                }, AdapterThreeDShopcardErrorHandler.INSTANCE);
    }
    /**
     * Shows the message of an ErrorInfo as a short toast.
     */
    static void showErrorInfo(ErrorInfo errorInfo) throws Exception {
        TShow.showShort(errorInfo.getErrorMsg());
    }
    /**
     * Opens a full-width bottom dialog with the current variant's image, name and price and a list
     * of all variants. Tapping a swatch updates the preview and the Atter fields, and commit
     * copies them into the cart line.
     */
    private void showViewBySelected(TransferPurchaseBean.DataBean.listBean validDatasBean, ShopDetailBean shopDetailBean, BaseEntity item) {
        // Each picker starts with no choice, so only a swatch tapped in this dialog changes the line.
        AtterId = null;
        AtterImg = null;
        AtterSKU = null;
        new TDialog.Builder(manager)
                .setScreenWidthAspect(mContext, 1.0f)
                .setGravity(Gravity.BOTTOM)
                .setLayoutRes(R.layout.dialog_3d_atter)
                .setDimAmount(0.53f)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        // Loads the image of the variant whose id matches this line's product,
                        // falling back to the product image. If no id matches, no image is loaded.
                        for (int i = 0; i < shopDetailBean.getData().getProducts().size(); i++) {
                            if (validDatasBean.getProduct().getId().equals(shopDetailBean.getData().getProducts().get(i).getId())) {
                                if (StringUtil.isBlank(shopDetailBean.getData().getProducts().get(i).getImage())) {
                                    GlideApp.with(mContext).load(shopDetailBean.getData().getProductInfo().getImage()).placeholder(R.mipmap.bg_empty_img)
                                            .error(R.mipmap.bg_empty_img)
                                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                                            .into((ImageView) viewHolder.getView(R.id.iv_3d_atter));
                                } else {
                                    GlideApp.with(mContext).load(shopDetailBean.getData().getProducts().get(i).getImage()).placeholder(R.mipmap.bg_empty_img)
                                            .error(R.mipmap.bg_empty_img)
                                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                                            .into((ImageView) viewHolder.getView(R.id.iv_3d_atter));
                                }
                            }
                        }
                        viewHolder.setText(R.id.tv_3d_atter_name,validDatasBean.getProductInfo().getName());
                        // getAtterMoney fills the array with the parts of the price around the
                        // decimal point. It also sets AtterMoney to the full price, so a commit
                        // without a tap would keep the current price. For "12.50", the main text
                        // is "12" and the small text "50".
                        String[] split = new String[2];
                        split = getAtterMoney(validDatasBean.getProduct().getVipPurchasePrice(),validDatasBean.getProduct().getPurchasePrice(),split);

                        viewHolder.setText(R.id.tv_3d_atter_price,split[0]);
                        // A price with no decimal part leaves the second slot null, which is shown
                        // as "0".
                        viewHolder.setText(R.id.tv_3d_atter_price2,split[1] == null ? "0" : split[1]);

                        RecyclerView rv_3d_atter = viewHolder.getView(R.id.rv_3d_atter);
                        rv_3d_atter.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
                        // The current variant's id marks the selected swatch in the list.
                        AdapterThreeDAtter adapterThreeDAtter = new AdapterThreeDAtter(processData(shopDetailBean.getData().getProducts()),validDatasBean.getProduct().getId());
                        rv_3d_atter.setAdapter(adapterThreeDAtter);
                        // An effectively final copy, so the click handler can refill the same
                        // array.
                        String[] finalSplit = split;
                        adapterThreeDAtter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                ShopDetailBean.ProductsBean data = (ShopDetailBean.ProductsBean) adapterThreeDAtter.getData().get(position).getData();
                                if (view.getId() == R.id.tv_3d_atter_item) {
                                    if (StringUtil.isBlank(data.getImage())) {
                                        GlideApp.with(mContext).load(shopDetailBean.getData().getProductInfo().getImage()).placeholder(R.mipmap.bg_empty_img)
                                                .error(R.mipmap.bg_empty_img)
                                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                                                .into((ImageView) viewHolder.getView(R.id.iv_3d_atter));
                                    } else {
                                        GlideApp.with(mContext).load(data.getImage()).placeholder(R.mipmap.bg_empty_img)
                                                .error(R.mipmap.bg_empty_img)
                                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                                                .into((ImageView) viewHolder.getView(R.id.iv_3d_atter));
                                    }
                                    // Clear the previous price parts so a price without decimals shows "0"
                                    finalSplit[0] = null;
                                    finalSplit[1] = null;
                                    getAtterMoney(data.getVipPurchasePrice(),data.getPurchasePrice(),finalSplit);
                                    viewHolder.setText(R.id.tv_3d_atter_price,finalSplit[0]);
                                    viewHolder.setText(R.id.tv_3d_atter_price2,finalSplit[1] == null ? "0" : finalSplit[1]);
                                    // Remember the tapped variant for commit. The SKU text comes
                                    // from the list adapter, not from the bean.
                                    AtterId = data.getId();
                                    AtterImg = data.getImage();
                                    AtterSKU = adapterThreeDAtter.getSku(position);
                                    // Moves the selection mark to the tapped swatch and redraws
                                    // the list.
                                    adapterThreeDAtter.setId(data.getId());
                                    adapterThreeDAtter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                })
                .addOnClickListener(R.id.tv_3d_commit)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        // The dialog is always dismissed on commit. The cart line only changes if
                        // a swatch was clicked in this dialog, because AtterId is null until a
                        // swatch sets it.
                        if (view.getId() == R.id.tv_3d_commit) {
                            if (!StringUtil.isBlank(AtterId)) {
                                validDatasBean.getProduct().setId(AtterId);
                                validDatasBean.getProduct().setImage(AtterImg);
                                validDatasBean.getProduct().setSku(AtterSKU);
                                // The chosen price goes into the field the row shows: the VIP
                                // price when HAS_VIP is "0", the purchase price otherwise.
                                if (SPUtils.getString("HAS_VIP").equals("0")) {
                                    validDatasBean.getProduct().setVipPurchasePrice(AtterMoney);
                                } else {
                                    validDatasBean.getProduct().setPurchasePrice(AtterMoney);
                                }
                                // Store the edited bean, record the new line total, and let the
                                // host recompute. Then rebind every row so the line shows the new
                                // image, SKU and price.
                                item.setData(validDatasBean);
                                setMoney(getTotalMoney(validDatasBean));
                                getTotalMoney.getMoney();
                                notifyDataSetChanged();
                            }
                            tDialog.dismiss();
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Splits the price chosen by HAS_VIP ("0" picks the VIP price) on "." into split, starting at
     * slot 0, and stores the whole price in AtterMoney as a side effect. Slots with no token keep
     * their old value, which is why the swatch handler clears them first; "8" fills only slot 0.
     * The returned array is the one passed in.
     */
    public String[] getAtterMoney(String VipPurchasePrice,String PurchasePrice,String[] split) {
        if (SPUtils.getString("HAS_VIP").equals("0")) {
            StringTokenizer st = new StringTokenizer(VipPurchasePrice, ".");
            int i = 0;
            while (st.hasMoreTokens()) {
                split[i] = st.nextToken();
                i++;
            }
            AtterMoney = VipPurchasePrice;
        } else {
            StringTokenizer st = new StringTokenizer(PurchasePrice, ".");
            int i = 0;
            while (st.hasMoreTokens()) {
                split[i] = st.nextToken();
                i++;
            }
            AtterMoney = PurchasePrice;
        }
        return split;
    }
    /**
     * Rebuilds the charge-unit attribute rows of a line and wires how the quantity field is saved.
     * With attributes, each attribute field gets a keyboard-hide listener that saves both that
     * attribute and the quantity. Without attributes, only the quantity field gets one.
     */
    private void addParam(LinearLayout ll_left_one, TransferPurchaseBean.DataBean.listBean validDatasBean, int adapterPosition,EditText editText) {
        ChargeUnitBean chargeUnit = validDatasBean.getProductInfo().getChargeUnit();
        // The container is reused across lines, so old rows are removed first.
        ll_left_one.removeAllViews();
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override   //键盘里的Action按钮（下一项）按下时收起输入法
            public boolean onEditorAction(TextView tv, int i, KeyEvent keyEvent) {
                if(i == EditorInfo.IME_ACTION_NEXT){
                    AppUtil.hideSoftInput(mContext);//输入法收回
                }
                return false;
            }
        });
        if (chargeUnit.getAttrs() != null && chargeUnit.getAttrs().size() > 0) {
            // The attribute fields below handle the quantity too, so the quantity field's own
            // listener, set when this view showed a line without attributes, is silenced.
            SoftKeyBoardListener.setListener(editText, null);
            // Product of the attribute values, computed only when there are at least two. With a
            // single attribute it stays "1" and no summary row is drawn. Values 2 and 3 give 2 × 3
            // through AppUtil.doubleMult2.
            String formula = "1";
            for (int i = 0; i < chargeUnit.getAttrs().size(); i++) {
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.adapter_shopcart_params, ll_left_one, false);
                TextView tv_shopcat_param_left = view1.findViewById(R.id.tv_shopcat_param_left);
                EditText et_shopcat_param_value = view1.findViewById(R.id.et_shopcat_param_value);
                TextView tv_shopcat_param_right = view1.findViewById(R.id.tv_shopcat_param_right);
                //限制输入规则
                et_shopcat_param_value.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2),new EditNumberInputFilter(99999.0)});
                tv_shopcat_param_left.setText(chargeUnit.getAttrs().get(i).getAttrName() + "：");
                // A blank value shows as "1", and the next line writes the shown text back into
                // the model, so blanks are stored as "1" before any total is computed.
                et_shopcat_param_value.setText(StringUtil.isBlank(chargeUnit.getAttrs().get(i).getAttrVal()) ? "1" : chargeUnit.getAttrs().get(i).getAttrVal());
                tv_shopcat_param_right.setText(chargeUnit.getAttrs().get(i).getAttrUnitName());
                chargeUnit.getAttrs().get(i).setAttrVal(et_shopcat_param_value.getText().toString());
                if (chargeUnit.getAttrs().size() > 1) {
                    formula = AppUtil.doubleMult2(formula, StringUtil.isBlank(chargeUnit.getAttrs().get(i).getAttrVal()) ? "1" : chargeUnit.getAttrs().get(i).getAttrVal());
                }
                et_shopcat_param_value.setOnEditorActionListener((tv, i1, keyEvent) -> {
                    if(i1 == EditorInfo.IME_ACTION_NEXT){
                        AppUtil.hideSoftInput(mContext);//输入法收回
                    }
                    return false;
                });
                // Copy of the index for use inside the listener.
                int finalI = i;
                ll_left_one.addView(view1);
                SoftKeyBoardListener.setListener(et_shopcat_param_value, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardShow(int height) {}

                    @Override
                    public void keyBoardHide(int height) {
                        // A blank field counts as "1".
                        String val = StringUtil.isBlank(et_shopcat_param_value.getText().toString()) ? "1" : et_shopcat_param_value.getText().toString();
                        String string = editText.getText().toString().trim();
                        // Only a value that differs from the stored string replaces the attribute.
                        // A fresh AttrsBean with the same name and unit goes into the list. A
                        // blank or zero value becomes "1", and other values are stored in Double
                        // form, so "2" is saved as "2.0".
                        if (!chargeUnit.getAttrs().get(finalI).getAttrVal().equals(val)) {
                            ChargeUnitBean.AttrsBean attrsBean = new ChargeUnitBean.AttrsBean();
                            attrsBean.setAttrUnitName(chargeUnit.getAttrs().get(finalI).getAttrUnitName());
                            attrsBean.setAttrName(chargeUnit.getAttrs().get(finalI).getAttrName());
                            if (StringUtil.isBlank(et_shopcat_param_value.getText().toString()) || Double.valueOf(et_shopcat_param_value.getText().toString()) == 0) {
                                et_shopcat_param_value.setText("1");
                                attrsBean.setAttrVal("1");
                            } else {
                                et_shopcat_param_value.setText(val);
                                attrsBean.setAttrVal(Double.valueOf(val).toString());
                            }
                            chargeUnit.getAttrs().set(finalI, attrsBean);
                        }
                        // The quantity field is checked here as well, since its own listener was
                        // silenced. A value below 1, above 99999 or not a number puts the stored
                        // quantity back into the field. A valid value, such as "3", is saved as
                        // typed.
                        if (!validDatasBean.getBuyNum().equals(string)) {
                            try {
                                if (Double.valueOf(string) < 1 || Double.valueOf(string) > 99999) {
                                    TShow.showShort("商品数量不能少于1，大于99999");
                                    validDatasBean.setBuyNum(validDatasBean.getBuyNum());
                                    editText.setText(validDatasBean.getBuyNum());
                                } else {
                                    validDatasBean.setBuyNum(string);
                                }
                            } catch (Exception ex) {
                                validDatasBean.setBuyNum(validDatasBean.getBuyNum());
                                editText.setText(validDatasBean.getBuyNum());
                            }
                        }
                        // Tells the host to recompute and rebinds all rows, which redraws the
                        // summary row from the new values.
                        getTotalMoney.getMoney();
                        notifyDataSetChanged();
                    }
                });
            }
            // The summary row shows the charge way name, a colon, the product and the charge unit
            // name. It appears only when the product is not "1" and the charge unit has a formula
            // string.
            if (!"1".equals(formula) && !chargeUnit.getFormula().isEmpty()) {
                View item_shop_cart_cm = LayoutInflater.from(mContext).inflate(R.layout.item_shop_cart_cm, ll_left_one, false);
                TextView item_shop_tv_cm = item_shop_cart_cm.findViewById(R.id.item_shop_tv_cm);
                item_shop_tv_cm.setText(chargeUnit.getChargeWayName() + ": " + formula + chargeUnit.getChargeUnitName());
                ll_left_one.addView(item_shop_cart_cm);
            }
        } else {
            // Without attributes, only the quantity field saves on keyboard hide. The host is told
            // only when the text differs from the stored quantity, and no rebind follows.
            SoftKeyBoardListener.setListener(editText, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {}

                @Override
                public void keyBoardHide(int height) {
                    String string = editText.getText().toString().trim();
                    if (!validDatasBean.getBuyNum().equals(string)) {
                        try{
                            if (Double.valueOf(string) < 1 || Double.valueOf(string) > 99999) {
                                TShow.showShort("商品数量不能少于1，大于99999");
                                validDatasBean.setBuyNum(validDatasBean.getBuyNum());
                                editText.setText(validDatasBean.getBuyNum());
                            }else {
                                validDatasBean.setBuyNum(string);
                            }
                        }catch(Exception e){
                            validDatasBean.setBuyNum(validDatasBean.getBuyNum());
                            editText.setText(validDatasBean.getBuyNum());
                        }
                        getTotalMoney.getMoney();
                    }
                }
            });
        }
    }

    /**
     * Computes one line's amount as quantity × unit price × charge factor, using AppUtil's string
     * arithmetic. The price is the purchase price when HAS_VIP is "1" and the VIP price otherwise.
     * The factor is "1" without attributes; otherwise it is AppUtil.formula applied to the charge
     * unit's formula and the attribute values, with blanks read as "1". For example, quantity 2,
     * price 10 and no attributes give 2 × 10 × 1.
     */
    public String getTotalMoney(TransferPurchaseBean.DataBean.listBean validDatasBean) {
        ProductBean product = validDatasBean.getProduct();
        ProductInfo productInfo = validDatasBean.getProductInfo();
        List<String> Attrs = new ArrayList<>();
        for (int j = 0; j < productInfo.getChargeUnit().getAttrs().size(); j++) {
            Attrs.add(StringUtil.isBlank(productInfo.getChargeUnit().getAttrs().get(j).getAttrVal()) ? "1" : productInfo.getChargeUnit().getAttrs().get(j).getAttrVal());
        }
        String s = AppUtil.doubleMult(validDatasBean.getBuyNum(), AppUtil.doubleMult(SPUtils.getString("HAS_VIP").equals("1") ? product.getPurchasePrice() : product.getVipPurchasePrice(), productInfo.getChargeUnit().getAttrs().size() == 0 ? "1" : AppUtil.formula(productInfo.getChargeUnit().getFormula(), Attrs)));
        return s;
    }
    public void setMoney(String money) {
        this.money = money;
    }
    public String getMoney() {
        return money;
    }

    /**
     * Wraps each variant from the detail response in a type-1 BaseEntity for the variant list. The
     * argument must be a List of ProductsBean, as the cast assumes, and an empty list gives an
     * empty result.
     */
    public List<BaseEntity> processData(Object data) {
        List<BaseEntity> result = new ArrayList<>();
        List<ShopDetailBean.ProductsBean> products = (List<ShopDetailBean.ProductsBean>) data;
        for (int i=0;i<products.size();i++) {
            BaseEntity baseEntity = new BaseEntity(1,products.get(i));
            result.add(baseEntity);
        }
        return result;
    }

    /**
     * Sets the same flag on every entity of the given list, headers included, then redraws all
     * rows.
     */
    public void setAllCheck(List<BaseEntity> list,boolean isCheck) {
        for (BaseEntity baseEntity : list) {
            baseEntity.setCheck(isCheck);
        }
        notifyDataSetChanged();
    }

    /**
     * Rows are matched by span size, which the click handlers pass as the position. For a header,
     * every entity with that span size takes the flag. For a line, only the first entity in list
     * order with that span size does, and the method returns after one redraw. With no match, it
     * still redraws once.
     */
    public void setItemCheck(List<BaseEntity> list,int position,boolean isHead,boolean isCheck) {
        for (BaseEntity baseEntity : list) {
            if (isHead) {
                if (baseEntity.getSpanSize() == position) {
                    baseEntity.setCheck(isCheck);
                }
            } else {
                if (baseEntity.getSpanSize() == position) {
                    baseEntity.setCheck(isCheck);
                    notifyDataSetChanged();
                    return;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sums getTotalMoney over checked product lines only, skipping headers, using
     * AppUtil.doubleAdd. It starts from "0", so no checked line gives "0". The local money shadows
     * the field and leaves it unchanged.
     */
    public String setItemCheckMoney(List<BaseEntity> list) {
        String money = "0";
        for (BaseEntity baseEntity : list) {
            if (baseEntity.getItemType() == 2 && baseEntity.isCheck()) {
                TransferPurchaseBean.DataBean.listBean data = (TransferPurchaseBean.DataBean.listBean) baseEntity.getData();
                money = AppUtil.doubleAdd(money,getTotalMoney(data));
            }
        }
        return money;
    }

    /**
     * Headers count too. An empty list gives true.
     */
    public boolean isAllCheck() {
        for (BaseEntity baseEntity : getData()) {
            if (!baseEntity.isCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * True as soon as any entity, header or line, is checked. An empty list gives false.
     */
    public boolean isOneCheck() {
        for (BaseEntity baseEntity : getData()) {
            if (baseEntity.isCheck()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called after any change that can alter totals: check toggles, stepper taps, keyboard-hide
     * saves and variant commits. It carries no value, so the receiver must recompute on its own.
     */
    public interface getTotalMoney {
        void getMoney();
    }
    /**
     * isHead separates a header click from a line click. isPosition receives the clicked row's
     * span size, the same key that setItemCheck compares.
     */
    public interface isHeadCheck {
        void getHeadPosition(boolean isHead,boolean isCheck,int isPosition);
    }
}
