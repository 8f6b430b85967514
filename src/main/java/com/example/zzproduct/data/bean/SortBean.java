/*
 * Category reply: a style string and a list of top-level categories. Each category has a name, an
 * icon, a selection flag, a type, ids, a group and its child categories.
 */
package com.example.zzproduct.data.bean;

import com.example.zzproduct.mvp.model.BaseModel;

import java.util.List;

import lombok.Data;

@Data
public class SortBean extends BaseModel {

    private DataBean data;

    @Data
    public static class DataBean {
        private StyleBean style;
        private List<DatasBean> datas;

        @Data
        public static class StyleBean {
            private String style;
        }

        @Data
        public static class DatasBean {
            private String name;
            private String icon;
            /**
             * Children lack this flag and have no children of their own, so the tree is only two
             * levels deep.
             */
            private boolean selected;
            private int categoryType;
            private String categoryId;
            private String groupId;
            private String groupName;
            private List<ChildrenBean> children;

            @Data
            public static class ChildrenBean {
                private String name;
                private String icon;
                private int categoryType;
                private String categoryId;
                private String groupId;
                private String groupName;
            }
        }
    }
}
