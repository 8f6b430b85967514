/*
 * Reply carrying the stored-value rules as one content string.
 */
package com.example.zzproduct.data.bean;

import com.example.zzproduct.mvp.model.BaseModel;

import lombok.Data;

/**
 * 储值规则
 */
@Data
public class bizuserRuleBean extends BaseModel {
    private DataBean data;

    @Data
    public static class DataBean {
        private String content;
    }
}
