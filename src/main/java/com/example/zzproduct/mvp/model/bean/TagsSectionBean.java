package com.example.zzproduct.mvp.model.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * A row of the "more" tag popup: a category head, or a tag with its category index and rule.
 */
@Getter
@Setter
public class TagsSectionBean extends SectionEntity<TagsBean> {
    /**
     * Set after construction; both constructors leave it 0.
     */
    private int numHead;
    private boolean multipleSelected;

    public TagsSectionBean(boolean isHeader, String header, boolean multipleSelected) {
        super(isHeader, header);
        this.multipleSelected = multipleSelected;
    }

    /**
     * For tag rows, header stays null and multipleSelected stays false.
     */
    public TagsSectionBean(TagsBean t) {
        super(t);
    }
}
