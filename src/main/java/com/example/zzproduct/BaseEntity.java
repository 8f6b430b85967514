package com.example.zzproduct;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.Data;

/**
 * A list row: its item type and data, plus the flags the adapters keep per row.
 */
@Data
public class BaseEntity implements MultiItemEntity {
    /**
     * The Lombok getter getItemType is what MultiItemEntity uses to pick the row's layout.
     */
    private int itemType;
    private Object data;
    private String id;
    private boolean check;
    /**
     * Group key: a room's head row and its lines share it.
     */
    private int spanSize;
    private boolean invalid;
    private String name;

    /**
     * id and name start null, check and invalid false, spanSize 0.
     */
    public BaseEntity(int itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }
}
