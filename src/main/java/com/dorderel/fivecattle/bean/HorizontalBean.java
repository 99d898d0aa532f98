/*
 * Implements ItemValue by returning the public title field, which is null until it is assigned.
 */
package com.dorderel.fivecattle.bean;

import com.ruiwenliu.Horizontallibrary.inter.ItemValue;

public class HorizontalBean implements ItemValue {
    public String title;

    @Override
    public String getItemValue() {
        return this.title;
    }
}
