/*
 * Maps CompilationReadProgress objects to the three-column COMPILATION_READ_PROGRESS table for
 * greenDAO's AbstractDao, which calls these methods to bind parameters and to read rows. The key
 * is the long classId held in _id, so there is at most one row per classId. An insert returns
 * SQLite's row id, which is that same value. eventVideoConverter keeps an EventVideo object in one
 * TEXT column, and videoProgress is stored as a long beside it.
 */
package com.xp.xyz.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xp.xyz.entity.convert.EventVideoConvert;
import com.xp.xyz.entity.course.CompilationReadProgress;
import com.xp.xyz.entity.course.EventVideo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "COMPILATION_READ_PROGRESS".
*/
public class CompilationReadProgressDao extends AbstractDao<CompilationReadProgress, Long> {

    public static final String TABLENAME = "COMPILATION_READ_PROGRESS";

    /**
     * Properties of entity CompilationReadProgress.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * classId is the primary key and is stored in the column named _id, not a CLASS_ID column.
         */
        public final static Property ClassId = new Property(0, long.class, "classId", true, "_id");
        public final static Property EventVideo = new Property(1, String.class, "eventVideo", false, "EVENT_VIDEO");
        public final static Property VideoProgress = new Property(2, long.class, "videoProgress", false, "VIDEO_PROGRESS");
    };

    /**
     * Shared by both bind overloads and both readEntity methods for the EVENT_VIDEO column.
     */
    private final EventVideoConvert eventVideoConverter = new EventVideoConvert();

    public CompilationReadProgressDao(DaoConfig config) {
        super(config);
    }

    public CompilationReadProgressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMPILATION_READ_PROGRESS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: classId
                "\"EVENT_VIDEO\" TEXT," + // 1: eventVideo
                "\"VIDEO_PROGRESS\" INTEGER NOT NULL );"); // 2: videoProgress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPILATION_READ_PROGRESS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompilationReadProgress entity) {
        // Clearing first leaves EVENT_VIDEO as NULL when eventVideo is null and its bind below is
        // skipped.
        stmt.clearBindings();
        // classId is always bound, so saving a second entity with the same classId conflicts with
        // the existing row.
        stmt.bindLong(1, entity.getClassId());
 
        EventVideo eventVideo = entity.getEventVideo();
        if (eventVideo != null) {
            stmt.bindString(2, eventVideoConverter.convertToDatabaseValue(eventVideo));
        }
        stmt.bindLong(3, entity.getVideoProgress());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CompilationReadProgress entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement, so keep both in
        // step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getClassId());
 
        EventVideo eventVideo = entity.getEventVideo();
        if (eventVideo != null) {
            stmt.bindString(2, eventVideoConverter.convertToDatabaseValue(eventVideo));
        }
        stmt.bindLong(3, entity.getVideoProgress());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is NOT NULL, so it is read with no null check.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CompilationReadProgress readEntity(Cursor cursor, int offset) {
        // A NULL EVENT_VIDEO column gives a null eventVideo without calling the converter.
        // Otherwise the stored text is converted back into an EventVideo.
        CompilationReadProgress entity = new CompilationReadProgress( //
            cursor.getLong(offset + 0), // classId
            cursor.isNull(offset + 1) ? null : eventVideoConverter.convertToEntityProperty(cursor.getString(offset + 1)), // eventVideo
            cursor.getLong(offset + 2) // videoProgress
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CompilationReadProgress entity, int offset) {
        // Refreshes an existing entity from the row at offset, using the same null rule.
        entity.setClassId(cursor.getLong(offset + 0));
        entity.setEventVideo(cursor.isNull(offset + 1) ? null : eventVideoConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setVideoProgress(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CompilationReadProgress entity, long rowId) {
        // Since _id aliases the row id, rowId is the stored classId. Writing it back keeps the
        // entity's key equal to its row.
        entity.setClassId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CompilationReadProgress entity) {
        if(entity != null) {
            return entity.getClassId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CompilationReadProgress entity) {
        // classId is a primitive long and cannot be null, and calling this throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write into entity objects, such as setting classId after
        // an insert.
        return true;
    }
    
}
