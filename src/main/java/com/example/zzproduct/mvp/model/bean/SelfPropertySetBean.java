package com.example.zzproduct.mvp.model.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * <pre>
 * desc   : 自营商品 商品价格管理-属性设置-Bean
 * </pre>
 */
@Data
public class SelfPropertySetBean implements Serializable {
    //属性id
    private String propertyId;
    //属性名
    private String propertyName;
    //属性现价
    private String nowPrice;
    //属性原价
    private String originalPrice;
}
