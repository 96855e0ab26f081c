/*
 * Maps CollectTopic objects to rows of the COLLECT_TOPIC table for greenDAO's AbstractDao, which
 * calls these methods to bind statement parameters and to build or refresh entities from cursor
 * rows. The key is a primitive long stored in _id. Because _id is an INTEGER PRIMARY KEY, SQLite
 * treats it as the row id, and the id assigned on insert is set back on the entity.
 * topicListConverter flattens the topic list into one TEXT column and rebuilds it on read. Column
 * positions in Properties, createTable, the bind indices and the cursor offsets must stay aligned.
 */
package com.xp.xyz.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xp.xyz.entity.convert.TopicConvert;
import com.xp.xyz.entity.learn.CollectTopic;
import com.xp.xyz.entity.learn.Topic;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLLECT_TOPIC".
 */
public class CollectTopicDao extends AbstractDao<CollectTopic, Long> {

    public static final String TABLENAME = "COLLECT_TOPIC";

    /**
     * Properties of entity CollectTopic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Position 0 and the true flag make id the key. Its column is named _id, unlike the
         * upper-case names of the other columns.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Subject_name = new Property(1, String.class, "subject_name", false, "SUBJECT_NAME");
        public final static Property Createtime = new Property(2, long.class, "createtime", false, "CREATETIME");
        public final static Property Deletetime = new Property(3, long.class, "deletetime", false, "DELETETIME");
        public final static Property Class_id = new Property(4, int.class, "class_id", false, "CLASS_ID");
        public final static Property Count = new Property(5, int.class, "count", false, "COUNT");
        public final static Property TopicList = new Property(6, String.class, "topicList", false, "TOPIC_LIST");
    }

    /**
     * A single converter instance handles both directions for TOPIC_LIST.
     */
    private final TopicConvert topicListConverter = new TopicConvert();

    public CollectTopicDao(DaoConfig config) {
        super(config);
    }

    public CollectTopicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only SUBJECT_NAME and TOPIC_LIST accept NULL. Every numeric column is NOT NULL, matching
        // primitive getters that cannot return null.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECT_TOPIC\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"SUBJECT_NAME\" TEXT," + // 1: subject_name
                "\"CREATETIME\" INTEGER NOT NULL ," + // 2: createtime
                "\"DELETETIME\" INTEGER NOT NULL ," + // 3: deletetime
                "\"CLASS_ID\" INTEGER NOT NULL ," + // 4: class_id
                "\"COUNT\" INTEGER NOT NULL ," + // 5: count
                "\"TOPIC_LIST\" TEXT);"); // 6: topicList
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECT_TOPIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectTopic entity) {
        // Clearing resets all parameters to NULL, which is what a skipped subject_name or
        // topicList is stored as.
        stmt.clearBindings();

        // The id is a primitive and is always bound, so every insert supplies an explicit _id, and
        // a repeated id conflicts with the existing row.
        stmt.bindLong(1, entity.getId());

        String subject_name = entity.getSubject_name();
        if (subject_name != null) {
            stmt.bindString(2, subject_name);
        }
        stmt.bindLong(3, entity.getCreatetime());
        stmt.bindLong(4, entity.getDeletetime());
        stmt.bindLong(5, entity.getClass_id());
        stmt.bindLong(6, entity.getCount());

        // A null list leaves TOPIC_LIST as NULL; otherwise the converter's string is stored.
        List<Topic> topicList = entity.getTopicList();
        if (topicList != null) {
            stmt.bindString(7, topicListConverter.convertToDatabaseValue(topicList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectTopic entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement, and both must bind
        // the same indices.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getId());

        String subject_name = entity.getSubject_name();
        if (subject_name != null) {
            stmt.bindString(2, subject_name);
        }
        stmt.bindLong(3, entity.getCreatetime());
        stmt.bindLong(4, entity.getDeletetime());
        stmt.bindLong(5, entity.getClass_id());
        stmt.bindLong(6, entity.getCount());

        List<Topic> topicList = entity.getTopicList();
        if (topicList != null) {
            stmt.bindString(7, topicListConverter.convertToDatabaseValue(topicList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is NOT NULL, so it is read directly with no null check.
        return cursor.getLong(offset + 0);
    }

    @Override
    public CollectTopic readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order. Only subject_name and topicList can come back
        // null, and a NULL TOPIC_LIST skips the converter.
        CollectTopic entity = new CollectTopic( //
                cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // subject_name
                cursor.getLong(offset + 2), // createtime
                cursor.getLong(offset + 3), // deletetime
                cursor.getInt(offset + 4), // class_id
                cursor.getInt(offset + 5), // count
                cursor.isNull(offset + 6) ? null : topicListConverter.convertToEntityProperty(cursor.getString(offset + 6)) // topicList
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CollectTopic entity, int offset) {
        // Refreshes an existing object from the row at offset, with the same null handling as the
        // constructing readEntity.
        entity.setId(cursor.getLong(offset + 0));
        entity.setSubject_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreatetime(cursor.getLong(offset + 2));
        entity.setDeletetime(cursor.getLong(offset + 3));
        entity.setClass_id(cursor.getInt(offset + 4));
        entity.setCount(cursor.getInt(offset + 5));
        entity.setTopicList(cursor.isNull(offset + 6) ? null : topicListConverter.convertToEntityProperty(cursor.getString(offset + 6)));
    }

    @Override
    protected final Long updateKeyAfterInsert(CollectTopic entity, long rowId) {
        // Because _id aliases SQLite's row id, the rowId returned by the insert is the stored key.
        // Writing it into the entity keeps the object matched to its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CollectTopic entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The key is a primitive long and cannot be null, so there is no missing-key state to report,
     * and calling this throws UnsupportedOperationException.
     */
    @Override
    public boolean hasKey(CollectTopic entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write into entity objects, as updateKeyAfterInsert does
        // with setId.
        return true;
    }

}
