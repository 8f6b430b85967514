/*
 * Serializable value object that carries a goods item's property selection between screens. Lombok
 * @Data generates its getters, setters, equals, hashCode and toString, so the class holds no logic
 * of its own.
 */
package com.example.zzproduct.mvp.model.event;

import com.example.zzproduct.mvp.model.bean.SelfGoodsAddBean;
import com.example.zzproduct.mvp.model.bean.SelfPropValsBean;
import com.example.zzproduct.mvp.model.bean.SelfPropertyParameterBean;
import com.example.zzproduct.mvp.model.bean.SelfPropertySetBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SelfPropertySelectEvent implements Serializable {

    private List<SelfPropertySetBean> setBeans;
    private List<SelfPropertyParameterBean> groupBeans;
    private List<SelfPropertyParameterBean> propertyBeans;
    //  List<SelfPropValsBean> 是SKU相关信息  List<List<SelfPropValsBean>>  是SKU所有信息
    private List<List<SelfPropValsBean>> allGroupChild;
    private List<SelfGoodsAddBean.Products> products;
    /**
     * These are plain arrays, and nothing in this class ties their lengths or order together.
     */
    private String[] salePropKeyIds;
    private String[] salePropKeyNames;

}
