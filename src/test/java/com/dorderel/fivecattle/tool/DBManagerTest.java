/*
 * Uses DBManager's static cart calls: two carts are inserted, one is deleted by the id read back,
 * and deleteAllData empties the rest. The cart helper builds a cart for a store with one goods
 * line of count 2 and attribute 微辣, so the values read back can be checked.
 */
package com.dorderel.fivecattle.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorderel.fivecattle.AppTestBase;
import com.dorderel.fivecattle.bean.CartGoods;
import com.dorderel.fivecattle.bean.CartGoodsInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DBManagerTest extends AppTestBase {

    private static CartGoods cart(int storeId) {
        CartGoods cart = new CartGoods();
        cart.setStore_id(storeId);
        cart.setTimestamp(System.currentTimeMillis());
        // Copying the singleton list into an ArrayList gives the cart a goods list that can be
        // added to.
        cart.setList_goods(new ArrayList<>(Collections.singletonList(
                new CartGoodsInfo(101L, 2, "毛肚", "", "", "38.00", "38.00", 0, "微辣"))));
        return cart;
    }

    /** The cart lives in cart.db: inserted carts come back, one can be dropped by id, all by deleteAllData. */
    @Test
    public void cartRowsAreStoredQueriedAndDeleted() {
        appStarted();
        DBManager.insertData(cart(1));
        DBManager.insertData(cart(3));
        List<CartGoods> carts = DBManager.SearchCartGoods();
        assertEquals(2, carts.size());

        // The cart deleted is the first one read back. The test expects it to be store 1's, which
        // was inserted first, so store 3's is left.
        DBManager.deleteData(carts.get(0).getId());
        assertEquals(1, DBManager.SearchCartGoods().size());
        CartGoods left = DBManager.SearchCartGoods().get(0);
        assertEquals(3, left.getStore_id());
        assertEquals(2, left.getList_goods().get(0).getGoods_num());
        assertEquals("微辣", left.getList_goods().get(0).getGoods_attributes());

        DBManager.deleteAllData();
        assertTrue(DBManager.SearchCartGoods().isEmpty());
    }
}
