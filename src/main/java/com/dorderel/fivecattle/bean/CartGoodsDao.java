/*
 * Maps CartGoods entities to rows of the SQLite table CART_GOODS through greenDAO's AbstractDao.
 * The ordinals in Properties, the column order in createTable, the 1-based bind indexes in
 * bindValues and the 0-based cursor offsets in readEntity all describe the same five columns, so
 * changing one means changing all four. The goods list is written as one TEXT column:
 * list_goodsConverter turns it into a string on write and back into a list on read. The key is the
 * autoincrement _id column, which is copied back into the entity after each insert.
 */
package com.dorderel.fivecattle.bean;

import java.util.List;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CART_GOODS".
 */
public class CartGoodsDao extends AbstractDao<CartGoods, Long> {

    /**
     * Must match the quoted table name in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "CART_GOODS";

    /**
     * Properties of entity CartGoods.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 lines up with cursor offset + 0 and bind index 1; the true flag marks it as
         * the primary key, stored in the column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Store_id = new Property(1, int.class, "store_id", false, "STORE_ID");
        public final static Property Discount_id = new Property(2, int.class, "discount_id", false, "DISCOUNT_ID");
        public final static Property Timestamp = new Property(3, long.class, "timestamp", false, "TIMESTAMP");
        /**
         * Declared as String because the list is kept in the database as the text made by
         * list_goodsConverter, not as a list.
         */
        public final static Property List_goods = new Property(4, String.class, "list_goods", false, "LIST_GOODS");
    }

    /**
     * One converter per DAO, shared by both bindValues overloads and both readEntity overloads, so
     * writes and reads use the same string form.
     */
    private final CartGoods.GoodsListConverter list_goodsConverter = new CartGoods.GoodsListConverter();

    public CartGoodsDao(DaoConfig config) {
        super(config);
    }

    public CartGoodsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "CART_GOODS"
        // (...), so running it against an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CART_GOODS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STORE_ID\" INTEGER NOT NULL ," + // 1: store_id
                "\"DISCOUNT_ID\" INTEGER NOT NULL ," + // 2: discount_id
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 3: timestamp
                "\"LIST_GOODS\" TEXT);"); // 4: list_goods
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, dropTable(db, true) runs DROP TABLE IF EXISTS "CART_GOODS", which does not
        // fail when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CART_GOODS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CartGoods entity) {
        // Resets every parameter to NULL, so a null id or list for this entity never keeps a value
        // bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so SQLite stores NULL and the INTEGER PRIMARY KEY AUTOINCREMENT
        // column picks a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int and long fields are NOT NULL columns and are always bound; the ints widen to
        // long for bindLong.
        stmt.bindLong(2, entity.getStore_id());
        stmt.bindLong(3, entity.getDiscount_id());
        stmt.bindLong(4, entity.getTimestamp());
 
        List<CartGoodsInfo> list_goods = entity.getList_goods();
        // A null list stays NULL in the column, and readEntity turns NULL back into null, so null
        // survives a round trip.
        if (list_goods != null) {
            stmt.bindString(5, list_goodsConverter.convertToDatabaseValue(list_goods));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CartGoods entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; both
        // must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStore_id());
        stmt.bindLong(3, entity.getDiscount_id());
        stmt.bindLong(4, entity.getTimestamp());
 
        List<CartGoodsInfo> list_goods = entity.getList_goods();
        if (list_goods != null) {
            stmt.bindString(5, list_goodsConverter.convertToDatabaseValue(list_goods));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CartGoods readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order. The offset lets the entity columns start inside
        // a wider row: with offset 3, id is read from column 3 and list_goods from column 7.
        CartGoods entity = new CartGoods( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // store_id
            cursor.getInt(offset + 2), // discount_id
            cursor.getLong(offset + 3), // timestamp
            cursor.isNull(offset + 4) ? null : list_goodsConverter.convertToEntityProperty(cursor.getString(offset + 4)) // list_goods
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CartGoods entity, int offset) {
        // Fills an existing instance instead of creating a new one, with the same column mapping
        // and null handling as the method above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStore_id(cursor.getInt(offset + 1));
        entity.setDiscount_id(cursor.getInt(offset + 2));
        entity.setTimestamp(cursor.getLong(offset + 3));
        entity.setList_goods(cursor.isNull(offset + 4) ? null : list_goodsConverter.convertToEntityProperty(cursor.getString(offset + 4)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CartGoods entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the insert's row id is the key; setting it here lets
        // later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CartGoods entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CartGoods entity) {
        // Returns true once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao's update calls on this entity type.
        return true;
    }
    
}
