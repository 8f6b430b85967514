/*
 * Wraps one coupon record as the data payload of a BaseModel response.
 */
package com.example.zzproduct.mvp.model.bean;

import com.example.zzproduct.mvp.model.BaseModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper makes equals and hashCode also compare inherited BaseModel fields.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class CreateCoupontBean extends BaseModel {

    private CoupontProductModel data;


}
