/*
 * Maps CompilationData objects to rows of COMPILATION_DATA for greenDAO's AbstractDao, which calls
 * these methods to bind insert and update parameters and to read rows back. The key is not the
 * first column: pay_money sits at position 0 and the long id, stored in _id, at position 1, so
 * every key read and bind uses that second slot. _id is an INTEGER PRIMARY KEY and stands for
 * SQLite's row id, which updateKeyAfterInsert writes back into the entity. Every field is a plain
 * String or number, with no converter.
 */
package com.xp.xyz.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xp.xyz.entity.mine.CompilationData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "COMPILATION_DATA".
*/
public class CompilationDataDao extends AbstractDao<CompilationData, Long> {

    public static final String TABLENAME = "COMPILATION_DATA";

    /**
     * Properties of entity CompilationData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each position fixes the cursor offset, and that position plus one is the bind index. Id
         * at position 1 is therefore read at offset + 1 and bound at index 2.
         */
        public final static Property Pay_money = new Property(0, String.class, "pay_money", false, "PAY_MONEY");
        public final static Property Id = new Property(1, long.class, "id", true, "_id");
        public final static Property Coll_id = new Property(2, int.class, "coll_id", false, "COLL_ID");
        public final static Property Image = new Property(3, String.class, "image", false, "IMAGE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        /**
         * create_time is a Java int. It is widened to long when bound and read back with getInt.
         */
        public final static Property Create_time = new Property(5, int.class, "create_time", false, "CREATE_TIME");
        public final static Property Order_sn = new Property(6, String.class, "order_sn", false, "ORDER_SN");
        public final static Property Coll_name = new Property(7, String.class, "coll_name", false, "COLL_NAME");
        public final static Property Description = new Property(8, String.class, "description", false, "DESCRIPTION");
    };


    public CompilationDataDao(DaoConfig config) {
        super(config);
    }

    public CompilationDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order matches Properties, so _id is the second column. The TEXT columns accept
        // NULL, while _id, COLL_ID and CREATE_TIME do not.
        db.execSQL("CREATE TABLE " + constraint + "\"COMPILATION_DATA\" (" + //
                "\"PAY_MONEY\" TEXT," + // 0: pay_money
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 1: id
                "\"COLL_ID\" INTEGER NOT NULL ," + // 2: coll_id
                "\"IMAGE\" TEXT," + // 3: image
                "\"NAME\" TEXT," + // 4: name
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 5: create_time
                "\"ORDER_SN\" TEXT," + // 6: order_sn
                "\"COLL_NAME\" TEXT," + // 7: coll_name
                "\"DESCRIPTION\" TEXT);"); // 8: description
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPILATION_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompilationData entity) {
        // Clearing resets every parameter to NULL, so each null string skipped below is stored as
        // NULL.
        stmt.clearBindings();
 
        String pay_money = entity.getPay_money();
        if (pay_money != null) {
            stmt.bindString(1, pay_money);
        }
        // The key goes to index 2 because its column is second. It is always bound, so each insert
        // supplies its own _id and a repeated id conflicts with the existing row.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getColl_id());
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindLong(6, entity.getCreate_time());
 
        String order_sn = entity.getOrder_sn();
        if (order_sn != null) {
            stmt.bindString(7, order_sn);
        }
 
        String coll_name = entity.getColl_name();
        if (coll_name != null) {
            stmt.bindString(8, coll_name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(9, description);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CompilationData entity) {
        // Binds the same indices as the DatabaseStatement overload, for Android's SQLiteStatement,
        // so any change must be made in both.
        stmt.clearBindings();
 
        String pay_money = entity.getPay_money();
        if (pay_money != null) {
            stmt.bindString(1, pay_money);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getColl_id());
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindLong(6, entity.getCreate_time());
 
        String order_sn = entity.getOrder_sn();
        if (order_sn != null) {
            stmt.bindString(7, order_sn);
        }
 
        String coll_name = entity.getColl_name();
        if (coll_name != null) {
            stmt.bindString(8, coll_name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(9, description);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from offset + 1, its second column. offset + 0 is the pay_money column,
        // not the key.
        return cursor.getLong(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public CompilationData readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order, which begins with pay_money rather than the
        // id. Each NULL TEXT column becomes a null String.
        CompilationData entity = new CompilationData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pay_money
            cursor.getLong(offset + 1), // id
            cursor.getInt(offset + 2), // coll_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // image
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.getInt(offset + 5), // create_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // order_sn
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // coll_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // description
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CompilationData entity, int offset) {
        // Overwrites every field of an existing entity from the row at offset, the id included.
        entity.setPay_money(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setColl_id(cursor.getInt(offset + 2));
        entity.setImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreate_time(cursor.getInt(offset + 5));
        entity.setOrder_sn(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setColl_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDescription(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CompilationData entity, long rowId) {
        // The insert's rowId equals the _id value because _id aliases the row id, so it is stored
        // into the entity and returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CompilationData entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CompilationData entity) {
        // The primitive long id has no null state, and calling this throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write into entity objects, as updateKeyAfterInsert does.
        return true;
    }
    
}
