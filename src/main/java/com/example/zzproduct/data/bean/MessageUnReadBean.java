/*
 * Reply whose data is only the unread message count.
 */
package com.example.zzproduct.data.bean;

import com.example.zzproduct.mvp.model.BaseModel;

import lombok.Data;

/**
 * 未读消息数目
 */
@Data
public class MessageUnReadBean extends BaseModel {
    private int data;
}
