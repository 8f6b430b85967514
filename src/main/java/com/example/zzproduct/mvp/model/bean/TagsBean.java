/*
 * A tag's id and name; the id is what the selection lists hold.
 */
package com.example.zzproduct.mvp.model.bean;

import lombok.Data;

@Data
public class TagsBean {
    private String id;
    private String name;
}
