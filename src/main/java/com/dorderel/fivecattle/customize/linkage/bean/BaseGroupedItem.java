package com.dorderel.fivecattle.customize.linkage.bean;

import java.io.Serializable;

/**
 * One row of the linkage list: a group header (header, headerDesc) or an item carrying info.
 */
public class BaseGroupedItem<T extends BaseGroupedItem.ItemInfo> implements Serializable {
    public boolean isHeader;
    public String header;
    public String headerDesc;
    public T info;

    public BaseGroupedItem(boolean isHeader, String header, String headerDesc) {
        this.isHeader = isHeader;
        this.header = header;
        this.headerDesc = headerDesc;
    }

    public BaseGroupedItem(T info) {
        this.isHeader = false;
        this.info = info;
    }

    /**
     * An item's group (the header it belongs under), title and content.
     */
    public static class ItemInfo implements Serializable {
        private String group;
        private String title;
        private String content;

        public ItemInfo(String group, String title, String content) {
            this.group = group;
            this.title = title;
            this.content = content;
        }

        public String getGroup() {
            return group;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
