/*
 * Reply head shared by the response beans: status code, success flag and message.
 */
package com.example.zzproduct.mvp.model;

import lombok.Data;

@Data
public class BaseModel {
    private int code;
    private boolean success;
    private String msg;
}
