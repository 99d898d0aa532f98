/*
 * Creates and holds one DAO for CartGoods and one for CartGoodsInfo on a shared Database. The
 * constructor clones each DAO's DaoConfig from the given map, sets up an identity scope of the
 * given type on each clone and registers each DAO under its entity class. clear empties both
 * identity scopes.
 */
package com.dorderel.fivecattle.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cartGoodsDaoConfig;
    private final DaoConfig cartGoodsInfoDaoConfig;

    private final CartGoodsDao cartGoodsDao;
    private final CartGoodsInfoDao cartGoodsInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The DaoConfig is cloned so the identity scope set up here belongs to this session alone
        // and not to the shared map entry. The map must contain entries for both DAO classes, or
        // get returns null and clone throws a NullPointerException.
        cartGoodsDaoConfig = daoConfigMap.get(CartGoodsDao.class).clone();
        cartGoodsDaoConfig.initIdentityScope(type);

        cartGoodsInfoDaoConfig = daoConfigMap.get(CartGoodsInfoDao.class).clone();
        cartGoodsInfoDaoConfig.initIdentityScope(type);

        cartGoodsDao = new CartGoodsDao(cartGoodsDaoConfig, this);
        cartGoodsInfoDao = new CartGoodsInfoDao(cartGoodsInfoDaoConfig, this);

        // Registering links each entity class to its DAO so the session's generic entity methods
        // can find the right DAO.
        registerDao(CartGoods.class, cartGoodsDao);
        registerDao(CartGoodsInfo.class, cartGoodsInfoDao);
    }

    public void clear() {
        cartGoodsDaoConfig.clearIdentityScope();
        cartGoodsInfoDaoConfig.clearIdentityScope();
    }

    public CartGoodsDao getCartGoodsDao() {
        return cartGoodsDao;
    }

    public CartGoodsInfoDao getCartGoodsInfoDao() {
        return cartGoodsInfoDao;
    }

}
