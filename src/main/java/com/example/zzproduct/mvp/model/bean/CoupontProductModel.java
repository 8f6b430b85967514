/*
 * Holds one coupon record as a plain data object with no logic of its own. Lombok @Data generates
 * getters, setters, equals, hashCode and toString from these fields, and CreateCoupontBean carries
 * the record as its data payload.
 */
package com.example.zzproduct.mvp.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class CoupontProductModel {
    private String id;
    private String createUser;
    private String createDept;
    private String createTime;
    private String updateUser;
    private String updateTime;
    private int status;
    private int isDeleted;
    private String tenantCode;
    private String name;
    private int platform;
    private int used;
    private String categoryId;
    private int type;
    /**
     * Money amounts are kept as strings, so any arithmetic needs a parse first.
     */
    private String withAmount;
    private String usedAmount;
    private String usedDiscount;
    private int quota;
    private int takeCount;
    private int usedCount;
    private String takeStartTime;
    private String takeEndTime;
    private int validType;
    private String validStartTime;
    private String validEndTime;
    private int validDays;
    private int publishType;
    private int takeLimit;
    private int userType;
    private String storeId;
    private String remark;
    private List<String> productInfoIds;
    private int showStatus;
    private String categoryName;
    private int categoryGrade;
    private String treeNamePath;
    /**
     * Nested product entries use SelfGoodsListBean, alongside the plain id list above.
     */
    private List<SelfGoodsListBean> miniProductInfos;
}
