/*
 * A plain name and id pair, with Lombok accessors.
 */
package com.example.zzproduct.mvp.model.bean;

import lombok.Data;

@Data
public class AdapterExpressModel {
    private String name;
    private String id;
}
