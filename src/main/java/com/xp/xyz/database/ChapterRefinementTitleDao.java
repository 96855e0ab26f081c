/*
 * Maps ChapterRefinementTitle objects to rows of the CHAPTER_REFINEMENT_TITLE SQLite table for
 * greenDAO's AbstractDao. AbstractDao calls back into this class to bind insert and update
 * parameters and to read rows from cursors. The key is the text column CLASS_NAME, so identity
 * comes from the entity itself and not from SQLite's row id. The questions list is kept in one
 * TEXT column: questionsConverter turns it into a string on write and back into a list on read.
 * Properties, createTable, the bind indices and the cursor offsets share one column order, so all
 * four must change together.
 */
package com.xp.xyz.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xp.xyz.entity.convert.ChapterRefinementChildConvert;
import com.xp.xyz.entity.learn.ChapterRefinementChild;
import com.xp.xyz.entity.learn.ChapterRefinementTitle;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Keys are Strings, and that type must agree with readKey, getKey, updateKeyAfterInsert and the
 * TEXT primary key column.
 */
public class ChapterRefinementTitleDao extends AbstractDao<ChapterRefinementTitle, String> {

    public static final String TABLENAME = "CHAPTER_REFINEMENT_TITLE";

    /**
     * Properties of entity ChapterRefinementTitle.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position. It equals the cursor offset used
         * in readEntity and is one less than the bind index, so IsCollapse at 3 is read at offset
         * + 3 and bound at 4. The true flag marks class_name as the key.
         */
        public final static Property Class_name = new Property(0, String.class, "class_name", true, "CLASS_NAME");
        public final static Property Class_id = new Property(1, int.class, "class_id", false, "CLASS_ID");
        public final static Property Questions = new Property(2, String.class, "questions", false, "QUESTIONS");
        public final static Property IsCollapse = new Property(3, boolean.class, "isCollapse", false, "IS_COLLAPSE");
        public final static Property Accuracy = new Property(4, int.class, "accuracy", false, "ACCURACY");
        public final static Property Count = new Property(5, int.class, "count", false, "COUNT");
        public final static Property IsSelect = new Property(6, boolean.class, "isSelect", false, "IS_SELECT");
        public final static Property DownloadState = new Property(7, int.class, "downloadState", false, "DOWNLOAD_STATE");
    }

    /**
     * One converter instance serves every bind and read of the QUESTIONS column.
     */
    private final ChapterRefinementChildConvert questionsConverter = new ChapterRefinementChildConvert();

    public ChapterRefinementTitleDao(DaoConfig config) {
        super(config);
    }

    public ChapterRefinementTitleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTER_REFINEMENT_TITLE\" (" + //
                "\"CLASS_NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: class_name
                "\"CLASS_ID\" INTEGER NOT NULL ," + // 1: class_id
                "\"QUESTIONS\" TEXT," + // 2: questions
                "\"IS_COLLAPSE\" INTEGER NOT NULL ," + // 3: isCollapse
                "\"ACCURACY\" INTEGER NOT NULL ," + // 4: accuracy
                "\"COUNT\" INTEGER NOT NULL ," + // 5: count
                "\"IS_SELECT\" INTEGER NOT NULL ," + // 6: isSelect
                "\"DOWNLOAD_STATE\" INTEGER NOT NULL );"); // 7: downloadState
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTER_REFINEMENT_TITLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChapterRefinementTitle entity) {
        // Clearing first resets every parameter to NULL, so a column skipped below is written as
        // NULL instead of keeping the value bound for the previous entity on a reused statement.
        stmt.clearBindings();

        String class_name = entity.getClass_name();
        // A null class_name stays unbound and so NULL, which the NOT NULL primary key constraint
        // rejects when the statement runs.
        if (class_name != null) {
            stmt.bindString(1, class_name);
        }
        stmt.bindLong(2, entity.getClass_id());

        List<ChapterRefinementChild> questions = entity.getQuestions();
        if (questions != null) {
            // A null list leaves QUESTIONS as NULL, while an empty list still goes through the
            // converter and is stored as its string.
            stmt.bindString(3, questionsConverter.convertToDatabaseValue(questions));
        }
        // Booleans are stored as 1 or 0 in INTEGER columns.
        stmt.bindLong(4, entity.getIsCollapse() ? 1L : 0L);
        stmt.bindLong(5, entity.getAccuracy());
        stmt.bindLong(6, entity.getCount());
        stmt.bindLong(7, entity.getIsSelect() ? 1L : 0L);
        stmt.bindLong(8, entity.getDownloadState());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChapterRefinementTitle entity) {
        // Binds the same indices as the DatabaseStatement overload, for Android's own
        // SQLiteStatement, so the two overloads must stay identical.
        stmt.clearBindings();

        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(1, class_name);
        }
        stmt.bindLong(2, entity.getClass_id());

        List<ChapterRefinementChild> questions = entity.getQuestions();
        if (questions != null) {
            stmt.bindString(3, questionsConverter.convertToDatabaseValue(questions));
        }
        stmt.bindLong(4, entity.getIsCollapse() ? 1L : 0L);
        stmt.bindLong(5, entity.getAccuracy());
        stmt.bindLong(6, entity.getCount());
        stmt.bindLong(7, entity.getIsSelect() ? 1L : 0L);
        stmt.bindLong(8, entity.getDownloadState());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so with offset 0 the key is
        // column 0. A NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ChapterRefinementTitle readEntity(Cursor cursor, int offset) {
        // Arguments must follow the constructor's parameter order. A NULL QUESTIONS column yields
        // a null list without calling the converter, and any non-zero value in IS_COLLAPSE or
        // IS_SELECT reads as true.
        ChapterRefinementTitle entity = new ChapterRefinementTitle( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // class_name
                cursor.getInt(offset + 1), // class_id
                cursor.isNull(offset + 2) ? null : questionsConverter.convertToEntityProperty(cursor.getString(offset + 2)), // questions
                cursor.getShort(offset + 3) != 0, // isCollapse
                cursor.getInt(offset + 4), // accuracy
                cursor.getInt(offset + 5), // count
                cursor.getShort(offset + 6) != 0, // isSelect
                cursor.getInt(offset + 7) // downloadState
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChapterRefinementTitle entity, int offset) {
        // Fills an existing entity from the same columns, using the same null and boolean rules as
        // the constructing readEntity.
        entity.setClass_name(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setClass_id(cursor.getInt(offset + 1));
        entity.setQuestions(cursor.isNull(offset + 2) ? null : questionsConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setIsCollapse(cursor.getShort(offset + 3) != 0);
        entity.setAccuracy(cursor.getInt(offset + 4));
        entity.setCount(cursor.getInt(offset + 5));
        entity.setIsSelect(cursor.getShort(offset + 6) != 0);
        entity.setDownloadState(cursor.getInt(offset + 7));
    }

    /**
     * The rowId is ignored because the key is the text class_name, which is not an alias of
     * SQLite's row id, so the entity's current name is returned as its key.
     */
    @Override
    protected final String updateKeyAfterInsert(ChapterRefinementTitle entity, long rowId) {
        // Unknown key property. Update manually if necessary.
        return entity.getClass_name();
    }

    @Override
    public String getKey(ChapterRefinementTitle entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getClass_name();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChapterRefinementTitle entity) {
        // Unlike getKey, this dereferences entity, so it must not be null. An entity whose
        // class_name is null counts as having no key.
        return entity.getClass_name() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that it may write values into existing entity objects.
        return true;
    }

}
