/*
 * Newest-version reply; MainActivity saves data.downloadLink when the code is 200 and success
 * holds.
 */
package com.example.zzproduct.data.bean;

import com.example.zzproduct.mvp.model.BaseModel;

import lombok.Data;

/**
 * 系统最新版本
 */
@Data
public class VersionBean extends BaseModel {
    private DataBean data;

    @Data
    public static class DataBean {
        private String downloadLink;
    }
}
