/*
 * Maps CartGoodsInfo objects to and from rows of the CART_GOODS_INFO SQLite table through
 * greenDAO. createTable and dropTable manage the schema, bindValues copies an entity's nine fields
 * into statement parameters 1 to 9, and the two readEntity methods read cursor columns offset+0 to
 * offset+8 back into an entity. The Properties ordinals, the column order in createTable, the bind
 * positions and the cursor offsets must all stay in the same order. The table has no key column,
 * so readKey, getKey and hasKey report that no entity has a key.
 */
package com.dorderel.fivecattle.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CART_GOODS_INFO".
 */
public class CartGoodsInfoDao extends AbstractDao<CartGoodsInfo, Void> {

    /**
     * The same quoted name is written out again in createTable and dropTable, so renaming the
     * table means changing all three.
     */
    public static final String TABLENAME = "CART_GOODS_INFO";

    /**
     * Properties of entity CartGoodsInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position. It must equal the column's place in CREATE
         * TABLE and its cursor offset in readEntity, and the bind index is that position plus one.
         * A Long type allows null, and false marks the column as not a primary key.
         */
        public final static Property Goods_id = new Property(0, Long.class, "goods_id", false, "GOODS_ID");
        /**
         * Primitive int types such as goods_num and goods_type match NOT NULL columns and are
         * always bound and read, never checked for null.
         */
        public final static Property Goods_num = new Property(1, int.class, "goods_num", false, "GOODS_NUM");
        public final static Property Goods_name = new Property(2, String.class, "goods_name", false, "GOODS_NAME");
        public final static Property Goods_desc = new Property(3, String.class, "goods_desc", false, "GOODS_DESC");
        public final static Property Goods_pic = new Property(4, String.class, "goods_pic", false, "GOODS_PIC");
        public final static Property Goods_price = new Property(5, String.class, "goods_price", false, "GOODS_PRICE");
        public final static Property Discount_price = new Property(6, String.class, "discount_price", false, "DISCOUNT_PRICE");
        public final static Property Goods_type = new Property(7, int.class, "goods_type", false, "GOODS_TYPE");
        public final static Property Goods_attributes = new Property(8, String.class, "goods_attributes", false, "GOODS_ATTRIBUTES");
    }


    public CartGoodsInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession uses this constructor and passes itself, tying the DAO to that session.
     */
    public CartGoodsInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS "CART_GOODS_INFO"
        // (", so a second call on an existing table does nothing. With false, SQLite raises an
        // error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GOODS_ID is a plain INTEGER column with no PRIMARY KEY or UNIQUE clause, so SQLite
        // accepts several rows with the same goods_id or with a null goods_id.
        db.execSQL("CREATE TABLE " + constraint + "\"CART_GOODS_INFO\" (" +
                "\"GOODS_ID\" INTEGER," + // 0: goods_id
                "\"GOODS_NUM\" INTEGER NOT NULL ," + // 1: goods_num
                "\"GOODS_NAME\" TEXT," + // 2: goods_name
                "\"GOODS_DESC\" TEXT," + // 3: goods_desc
                "\"GOODS_PIC\" TEXT," + // 4: goods_pic
                "\"GOODS_PRICE\" TEXT," + // 5: goods_price
                "\"DISCOUNT_PRICE\" TEXT," + // 6: discount_price
                "\"GOODS_TYPE\" INTEGER NOT NULL ," + // 7: goods_type
                "\"GOODS_ATTRIBUTES\" TEXT);"); // 8: goods_attributes
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CART_GOODS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CartGoodsInfo entity) {
        // Statements can be reused for many entities, and null fields below are simply not bound.
        // Without clearing, a null field would keep the previous entity's value in its slot. After
        // clearing, an unbound parameter is written as NULL.
        stmt.clearBindings();
 
        Long goods_id = entity.getGoods_id();
        if (goods_id != null) {
            stmt.bindLong(1, goods_id);
        }
        // goods_num is a primitive int, so it is bound every time, which satisfies the NOT NULL
        // column.
        stmt.bindLong(2, entity.getGoods_num());
 
        String goods_name = entity.getGoods_name();
        if (goods_name != null) {
            stmt.bindString(3, goods_name);
        }
 
        String goods_desc = entity.getGoods_desc();
        if (goods_desc != null) {
            stmt.bindString(4, goods_desc);
        }
 
        String goods_pic = entity.getGoods_pic();
        if (goods_pic != null) {
            stmt.bindString(5, goods_pic);
        }
 
        String goods_price = entity.getGoods_price();
        if (goods_price != null) {
            stmt.bindString(6, goods_price);
        }
 
        String discount_price = entity.getDiscount_price();
        if (discount_price != null) {
            stmt.bindString(7, discount_price);
        }
        // goods_type goes to parameter 8 because its property ordinal is 7.
        stmt.bindLong(8, entity.getGoods_type());
 
        String goods_attributes = entity.getGoods_attributes();
        if (goods_attributes != null) {
            stmt.bindString(9, goods_attributes);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CartGoodsInfo entity) {
        // Does the same binding as the DatabaseStatement overload but for Android's
        // SQLiteStatement, so any column change must be made in both overloads.
        stmt.clearBindings();
 
        Long goods_id = entity.getGoods_id();
        if (goods_id != null) {
            stmt.bindLong(1, goods_id);
        }
        stmt.bindLong(2, entity.getGoods_num());
 
        String goods_name = entity.getGoods_name();
        if (goods_name != null) {
            stmt.bindString(3, goods_name);
        }
 
        String goods_desc = entity.getGoods_desc();
        if (goods_desc != null) {
            stmt.bindString(4, goods_desc);
        }
 
        String goods_pic = entity.getGoods_pic();
        if (goods_pic != null) {
            stmt.bindString(5, goods_pic);
        }
 
        String goods_price = entity.getGoods_price();
        if (goods_price != null) {
            stmt.bindString(6, goods_price);
        }
 
        String discount_price = entity.getDiscount_price();
        if (discount_price != null) {
            stmt.bindString(7, discount_price);
        }
        stmt.bindLong(8, entity.getGoods_type());
 
        String goods_attributes = entity.getGoods_attributes();
        if (goods_attributes != null) {
            stmt.bindString(9, goods_attributes);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so the result is null for any cursor or
        // offset.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CartGoodsInfo readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's columns start partway through a cursor row. With offset 3,
        // goods_id is read from column 3 and goods_attributes from column 11. Nullable columns are
        // checked with isNull so that null stays null, while the int columns are read directly.
        CartGoodsInfo entity = new CartGoodsInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // goods_id
            cursor.getInt(offset + 1), // goods_num
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // goods_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // goods_desc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // goods_pic
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // goods_price
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // discount_price
            cursor.getInt(offset + 7), // goods_type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // goods_attributes
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CartGoodsInfo entity, int offset) {
        // Refills an existing instance using the same offsets and null checks as the
        // constructor-based readEntity, so the two methods must change together.
        entity.setGoods_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoods_num(cursor.getInt(offset + 1));
        entity.setGoods_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGoods_desc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGoods_pic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGoods_price(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDiscount_price(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGoods_type(cursor.getInt(offset + 7));
        entity.setGoods_attributes(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(CartGoodsInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CartGoodsInfo entity) {
        // The entity has no key, so none is returned.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CartGoodsInfo entity) {
        // Always false, because no column serves as a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, so greenDAO does not treat these entities as read-only.
        return true;
    }
    
}
