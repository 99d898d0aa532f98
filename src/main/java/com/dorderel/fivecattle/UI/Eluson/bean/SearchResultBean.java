package com.dorderel.fivecattle.UI.Eluson.bean;

/**
 * A store found by name (LIST_STORE_SEARCH).
 */
public class SearchResultBean extends CategoryStoreBean {
}
