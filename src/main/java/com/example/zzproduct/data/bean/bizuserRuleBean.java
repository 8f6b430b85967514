package com.example.zzproduct.data.bean;

import lombok.Data;

/**
 * 储值规则
 */
@Data
public class bizuserRuleBean {
    private int code;
    private boolean success;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private String content;
    }
}
