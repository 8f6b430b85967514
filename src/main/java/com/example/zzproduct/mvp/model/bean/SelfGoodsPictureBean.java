package com.example.zzproduct.mvp.model.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * <pre>
 * desc   : 自营商品 商品介绍-介绍图片-Bean
 * </pre>
 */
@Data
public class SelfGoodsPictureBean implements Serializable {
    //图片url
    private String url;
    //是否为末尾的“添加”按钮
    private boolean isFooter;
}
