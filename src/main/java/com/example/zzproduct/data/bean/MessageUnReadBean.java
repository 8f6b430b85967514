package com.example.zzproduct.data.bean;

import lombok.Data;

/**
 * 未读消息数目
 */
@Data
public class MessageUnReadBean {
    private int code;
    private boolean success;
    private String msg;
    private int data;
}
