/*
 * Holds one tag name, which can be read and set, so code can also build a tag outside of parsing.
 */
package com.dorderel.fivecattle.base;

import java.io.Serializable;

/**
 * A question tag (data[] of find_question/list_tag).
 */
public class ListTagBean implements Serializable {

    private String tag_name;

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
