package com.dorderel.fivecattle.myInterface;

/**
 * Plus/minus buttons of a goods row in the menu.
 */
public interface onAdd_DeleteLisner {
    void onPlus(int goods_id);

    void onLess(int goods_id);
}
