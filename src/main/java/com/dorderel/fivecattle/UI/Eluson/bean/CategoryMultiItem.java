/*
 * List entry for a category screen with two row kinds: a heading with text and an icon URL, or a
 * content row carrying a list of second-level categories.
 */
package com.dorderel.fivecattle.UI.Eluson.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CategoryMultiItem implements MultiItemEntity {
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_CONTENT = 2;

    private int itemType;
    private String headText;
    private String icon_url;
    private List<CategoryBean.ListSecondBean> list;

    /**
     * Heading row; its list stays null.
     */
    public CategoryMultiItem(String headText, String icon_url) {
        itemType = TYPE_HEAD;
        this.headText = headText;
        this.icon_url = icon_url;
    }

    /**
     * Content row; its heading text and icon URL stay null.
     */
    public CategoryMultiItem(List<CategoryBean.ListSecondBean> list) {
        itemType = TYPE_CONTENT;
        this.list = list;
    }

    public String getHeadText() {
        return headText;
    }

    public void setHeadText(String headText) {
        this.headText = headText;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public List<CategoryBean.ListSecondBean> getList() {
        return list;
    }

    public void setList(List<CategoryBean.ListSecondBean> list) {
        this.list = list;
    }

    /**
     * Fixed by whichever constructor was used. A multi-type adapter reads it to pick the row
     * layout, and it returns TYPE_HEAD (1) or TYPE_CONTENT (2).
     */
    @Override
    public int getItemType() {
        return itemType;
    }


}
