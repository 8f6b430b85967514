/*
 * Charge unit of a product: the unit and way names, a formula string, and named attribute values
 * with their units.
 */
package com.example.zzproduct.mvp.model.bean;

import java.util.List;

import lombok.Data;

/**
 * 计价单位
 */
@Data
public class ChargeUnitBean {
    private String chargeUnitName;
    private String chargeWayName;
    private String formula;
    private List<AttrsBean> attrs;

    @Data
    public static class AttrsBean {
        private String attrName;
        private String attrVal;
        private String attrUnitName;
    }
}
