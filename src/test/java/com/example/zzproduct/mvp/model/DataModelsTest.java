package com.example.zzproduct.mvp.model;

import com.example.zzproduct.mvp.model.bean.CoupontDetailBean;
import com.example.zzproduct.mvp.model.bean.CoupontProductModel;
import com.example.zzproduct.mvp.model.bean.CreateCoupontBean;
import com.example.zzproduct.mvp.model.bean.SelfGoodsPictureBean;
import com.example.zzproduct.mvp.model.bean.SelfPropertySetBean;
import com.example.zzproduct.mvp.model.bean.SelfTagsSelectBean;
import com.example.zzproduct.mvp.model.bean.SpreadWorkerBean;
import com.example.zzproduct.mvp.model.event.SelfGoodsImageEvent;
import com.example.zzproduct.mvp.model.event.SelfPropertySelectEvent;
import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DataModelsTest {
    private final Gson gson = new Gson();

    private <T> T read(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    @Test
    public void modelsReadTheirJson() {
        CoupontDetailBean detail = read("{code:200,success:true,data:{name:'满100减10',withAmount:'100',takeStatus:1,productInfoIds:['p1'],miniProductInfos:[{}]}}", CoupontDetailBean.class);
        assertEquals(200, detail.getCode());
        assertEquals("满100减10100p11", detail.getData().getName() + detail.getData().getWithAmount()
                + detail.getData().getProductInfoIds().get(0) + detail.getData().getMiniProductInfos().size());
        assertEquals(1, detail.getData().getTakeStatus());

        CoupontProductModel coupon = read("{id:'k1',quota:50,usedDiscount:'8.5',treeNamePath:'客厅/沙发'}", CoupontProductModel.class);
        assertEquals("k18.5客厅/沙发", coupon.getId() + coupon.getUsedDiscount() + coupon.getTreeNamePath());
        assertEquals(50, coupon.getQuota());

        CreateCoupontBean created = read("{msg:'ok',data:{id:'k2',takeCount:3}}", CreateCoupontBean.class);
        assertEquals("ok k2 3", created.getMsg() + " " + created.getData().getId() + " " + created.getData().getTakeCount());

        SelfGoodsPictureBean picture = read("{url:'a.png',isFooter:true}", SelfGoodsPictureBean.class);
        assertEquals("a.png", picture.getUrl());
        assertTrue(picture.isFooter());

        SelfPropertySetBean property = read("{propertyId:'v1',propertyName:'浅灰',nowPrice:'99',originalPrice:'120'}", SelfPropertySetBean.class);
        assertEquals("v1浅灰99120", property.getPropertyId() + property.getPropertyName() + property.getNowPrice() + property.getOriginalPrice());

        SelfTagsSelectBean tags = read("{selectTopList:[{}],hashMap:{'2':[{},{}]},selectPosition:2,isEdtTag:true,selfGoodsId:'g1',productInfo:{}}", SelfTagsSelectBean.class);
        assertEquals("2 1", tags.getHashMap().get(2).size() + " " + tags.getSelectTopList().size());
        assertEquals("g1 2", tags.getSelfGoodsId() + " " + tags.getSelectPosition());
        assertTrue(tags.isEdtTag() && tags.getProductInfo() != null);

        SpreadWorkerBean spread = read("{code:200,data:{shareTitle:'师傅',styleJson:[{qrCodeLeft:12.5,backgroundImg:'bg.png'}]}}", SpreadWorkerBean.class);
        assertEquals("师傅bg.png", spread.getData().getShareTitle() + spread.getData().getStyleJson().get(0).getBackgroundImg());
        assertEquals(12.5, spread.getData().getStyleJson().get(0).getQrCodeLeft(), 0);

        SelfGoodsImageEvent image = read("{localPath:'/a.jpg',imageUrl:'u.jpg',uploadType:2,isSuccess:true}", SelfGoodsImageEvent.class);
        assertEquals("/a.jpg u.jpg 2", image.getLocalPath() + " " + image.getImageUrl() + " " + image.getUploadType());
        assertTrue(image.isSuccess());

        SelfPropertySelectEvent select = read("{setBeans:[{propertyName:'米白'}],groupBeans:[{}],propertyBeans:[],allGroupChild:[[{},{}]],products:[{}],"
                + "salePropKeyIds:['k1'],salePropKeyNames:['颜色']}", SelfPropertySelectEvent.class);
        assertEquals("米白 2 k1颜色", select.getSetBeans().get(0).getPropertyName() + " " + select.getAllGroupChild().get(0).size()
                + " " + select.getSalePropKeyIds()[0] + select.getSalePropKeyNames()[0]);
        assertEquals("1 1", select.getProducts().size() + " " + select.getGroupBeans().size());
    }
}
