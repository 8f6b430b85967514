/*
 * Holds a coupon-detail response as a BaseModel subclass whose single payload field wraps one
 * coupon record, including its claim and validity windows, limits, category path and linked
 * product lists.
 */
package com.example.zzproduct.mvp.model.bean;

import com.example.zzproduct.mvp.model.BaseModel;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates the getter, setter, equals, hashCode and toString for data at compile time.
 */
@Data
public class CoupontDetailBean extends BaseModel {

    private DataBean data;



    /**
     * DataBean is a non-static inner class, so each instance belongs to an enclosing
     * CoupontDetailBean.
     */
    @NoArgsConstructor
    @Data
    public class DataBean {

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
         * Amounts, quota and counts are stored as text, so callers must parse them before doing
         * arithmetic.
         */
        private String withAmount;
        private String usedAmount;
        private String usedDiscount;
        private String quota;
        private String takeCount;
        private String usedCount;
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
        private int takeStatus;
        private List<SelfGoodsListBean> miniProductInfos;
    }


}
