package com.example.zzproduct.mvp.model.event;

import java.io.Serializable;

import lombok.Data;

@Data
public class SelfGoodsImageEvent implements Serializable {

    /**
     * localPath 本地路径
     * imageUrl 远程地址
     * uploadType 上传类型
     * isSuccess 是否上传成功
     */

    private String localPath;
    private String imageUrl;
    private int uploadType;
    private boolean isSuccess;
}
