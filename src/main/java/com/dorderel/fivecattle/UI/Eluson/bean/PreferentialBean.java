package com.dorderel.fivecattle.UI.Eluson.bean;

/**
 * A store of the member discount list (LIST_STORE_SAVE_MORE).
 */
public class PreferentialBean extends CategoryStoreBean {
}
