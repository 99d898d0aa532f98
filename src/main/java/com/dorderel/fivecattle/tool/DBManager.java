/*
 * Wraps the CartGoodsDao from MyApplication's DAO session in static calls: insert a row, delete
 * one by key or by entity, delete all rows, or load every row. The DAO is looked up again on each
 * call.
 */
package com.dorderel.fivecattle.tool;

import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.bean.CartGoods;
import com.dorderel.fivecattle.bean.CartGoodsDao;

import java.util.List;

/**
 * 购物车数据库 cart.db 的增删查 (MyApplication.initSDK 打开数据库之后使用)。
 */
public class DBManager {

    private static CartGoodsDao dao() {
        return MyApplication.getDaoInstant().getCartGoodsDao();
    }

    public static void insertData(CartGoods cartGoods) {
        dao().insert(cartGoods);
    }

    public static void deleteData(Long id) {
        dao().deleteByKey(id);
    }

    public static void deleteData(CartGoods cartGoods) {
        dao().delete(cartGoods);
    }

    public static void deleteAllData() {
        dao().deleteAll();
    }

    public static List<CartGoods> SearchCartGoods() {
        return dao().loadAll();
    }
}
