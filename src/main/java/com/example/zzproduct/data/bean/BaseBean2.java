package com.example.zzproduct.data.bean;

import com.example.zzproduct.mvp.model.BaseModel;

/**
 * The same reply head (code, success, msg) as BaseModel, under the name the data beans use.
 */
public class BaseBean2 extends BaseModel {
}
