// Stand-in: only the types are needed here; their fields belong to screens not in this repository.
package com.example.zzproduct.mvp.model.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class SelfGoodsAddBean {

    /**
     * Serializable, so it can travel in an Intent extra or a Bundle.
     */
    @Data
    public static class ProductInfo implements Serializable {
    }

    @Data
    public static class Products implements Serializable {
    }
}
