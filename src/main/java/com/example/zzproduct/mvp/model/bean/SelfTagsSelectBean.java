package com.example.zzproduct.mvp.model.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import lombok.Data;

/**
 * <pre>
 * desc   : 自营商品 标签设置页面
 * </pre>
 */
@Data
public class SelfTagsSelectBean implements Serializable {

    /**
     * 已选标签list
     */
    private List<SelfGoodsTagBean> selectTopList;

    /**
     * 标签集合 hashMap
     */
    private HashMap<Integer, List<SelfGoodsTagBean>> hashMap;

    /**
     * 标签选择下标
     */
    private int selectPosition;

    /**
     * 是否是编辑状态进入编辑标签
     */
    private boolean isEdtTag;

    /**
     * 编辑标签商品id
     */
    private String selfGoodsId;

    /**
     * 编辑标签商品信息
     */
    private SelfGoodsAddBean.ProductInfo productInfo;
}
