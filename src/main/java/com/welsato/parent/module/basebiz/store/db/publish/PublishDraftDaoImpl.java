/*
 * Stores publish drafts in the `publish_draft` table through Room, using lesson_id as the key for
 * single-row delete, update and lookup. The constructor builds an insertion adapter, a deletion
 * adapter, an update adapter and two shared delete statements against one RoomDatabase. Each write
 * method runs one of these inside a transaction that commits only when the statement completes.
 * The two loaders map cursor rows back into PublishDraftEntity objects through the same
 * twelve-argument constructor. Every method first offers the call to PatchProxy.proxy and skips
 * its own body when a redirect handles it.
 */
package com.welsato.parent.module.basebiz.store.db.publish;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public final class PublishDraftDaoImpl extends PublishDraftDao {
    /**
     * Passed to every PatchProxy.proxy call made by this class's own methods. Each nested adapter
     * declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfPublishDraftEntity;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPublishDraftEntity;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfPublishDraftEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PublishDraftDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPublishDraftEntity = new EntityInsertionAdapter<PublishDraftEntity>(__db) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String createQuery() {
                // OR REPLACE: a draft that conflicts with a stored row on a unique or primary key
                // replaces that row instead of failing. This lets _insert overwrite rather than
                // throw.
                return "INSERT OR REPLACE INTO `publish_draft`(`lesson_id`,`program_id`,`task_id`,`task_seq`,`publish_message`,`lesson_desc`,`image_cover`,`video_cover`,`save_time`,`media_path_info`,`screen_orientation`,`visibility`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PublishDraftEntity value) {
                if (PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, 12073).isSupported) {
                    return;
                }
                // Positions 1 to 12 follow the column list above. The update adapter binds the
                // same twelve values in the same order, plus lesson_id at 13, so a column change
                // must be made in both bind methods and both queries.
                stmt.bindLong(1, value.getLessonId());
                stmt.bindLong(2, value.getProgramId());
                stmt.bindLong(3, value.getTaskId());
                stmt.bindLong(4, value.getTaskSeq());
                // Each nullable text field is bound as SQL NULL when absent. The loaders read it
                // back with getString, which returns null for NULL, so absence round-trips.
                if (value.getPublishMessage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPublishMessage());
                }
                if (value.getLessonDesc() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLessonDesc());
                }
                if (value.getImageCover() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getImageCover());
                }
                if (value.getVideoCover() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getVideoCover());
                }
                // save_time and the three ids are primitives and are always bound as numbers,
                // never as NULL.
                stmt.bindLong(9, value.getSaveTime());
                if (value.getMediaPathInfo() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getMediaPathInfo());
                }
                if (value.getScreenOrientation() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getScreenOrientation());
                }
                // visibility is an int widened to long for binding. The loaders read it back with
                // getInt.
                stmt.bindLong(12, (long) value.getVisibility());
            }
        };
        this.__deletionAdapterOfPublishDraftEntity = new EntityDeletionOrUpdateAdapter<PublishDraftEntity>(__db) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String createQuery() {
                // Only lesson_id identifies the row. For example, an entity with lesson_id 7
                // deletes the stored row with lesson_id 7 whatever its other fields hold.
                return "DELETE FROM `publish_draft` WHERE `lesson_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PublishDraftEntity value) {
                // Binds the key only when no redirect handled the call.
                if (!PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, 12074).isSupported) {
                    stmt.bindLong(1, value.getLessonId());
                }
            }
        };
        this.__updateAdapterOfPublishDraftEntity = new EntityDeletionOrUpdateAdapter<PublishDraftEntity>(__db) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String createQuery() {
                // OR ABORT: when no row has the given lesson_id, zero rows change and nothing is
                // inserted. A constraint conflict fails the statement.
                return "UPDATE OR ABORT `publish_draft` SET `lesson_id` = ?,`program_id` = ?,`task_id` = ?,`task_seq` = ?,`publish_message` = ?,`lesson_desc` = ?,`image_cover` = ?,`video_cover` = ?,`save_time` = ?,`media_path_info` = ?,`screen_orientation` = ?,`visibility` = ? WHERE `lesson_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PublishDraftEntity value) {
                if (PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, 12075).isSupported) {
                    return;
                }
                stmt.bindLong(1, value.getLessonId());
                stmt.bindLong(2, value.getProgramId());
                stmt.bindLong(3, value.getTaskId());
                stmt.bindLong(4, value.getTaskSeq());
                if (value.getPublishMessage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPublishMessage());
                }
                if (value.getLessonDesc() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLessonDesc());
                }
                if (value.getImageCover() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getImageCover());
                }
                if (value.getVideoCover() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getVideoCover());
                }
                stmt.bindLong(9, value.getSaveTime());
                if (value.getMediaPathInfo() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getMediaPathInfo());
                }
                if (value.getScreenOrientation() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getScreenOrientation());
                }
                stmt.bindLong(12, (long) value.getVisibility());
                // Position 13 selects the row by the entity's current lesson_id, and position 1
                // writes that same value back. So this update cannot move a draft to a different
                // lesson_id.
                stmt.bindLong(13, value.getLessonId());
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Acquired per call by _delete(long) and released after the transaction, so one
                // compiled statement serves repeated calls.
                return "delete from publish_draft where lesson_id = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no placeholder and removes every row of the table.
                return "delete from publish_draft";
            }
        };
    }

    @Override
    public void _insert(PublishDraftEntity draft) {
        if (!PatchProxy.proxy(new Object[]{draft}, this, changeQuickRedirect, false, 12076).isSupported) {
            // __db.setTransactionSuccessful() is reached only when the adapter call returns normally. __db.endTransaction() runs in
            // finally after an exception as well. The same bracket is used by every write method
            // below.
            this.__db.beginTransaction();
            try {
                // Any exception from the insert skips setTransactionSuccessful. endTransaction
                // then rolls the write back before the exception leaves the method.
                this.__insertionAdapterOfPublishDraftEntity.insert(draft);
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        }
    }

    /**
     * Removes the stored draft whose lesson_id matches the entity. handle returns the affected
     * count, which is discarded, so a draft that is not stored deletes nothing and raises no
     * error.
     */
    @Override
    public void _delete(PublishDraftEntity draft) {
        if (!PatchProxy.proxy(new Object[]{draft}, this, changeQuickRedirect, false, 12080).isSupported) {
            this.__db.beginTransaction();
            try {
                this.__deletionAdapterOfPublishDraftEntity.handle(draft);
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        }
    }

    /**
     * Overwrites all columns of the stored draft with the entity's values. If no row has its
     * lesson_id, the call finishes without writing anything.
     */
    @Override
    public void update(PublishDraftEntity draft) {
        if (!PatchProxy.proxy(new Object[]{draft}, this, changeQuickRedirect, false, 12081).isSupported) {
            this.__db.beginTransaction();
            try {
                this.__updateAdapterOfPublishDraftEntity.handle(draft);
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        }
    }

    /**
     * Same effect as _delete(PublishDraftEntity), but it takes only the key, so the caller needs
     * no entity.
     */
    @Override
    public void _delete(long lessonId) {
        if (!PatchProxy.proxy(new Object[]{new Long(lessonId)}, this, changeQuickRedirect, false, 12082).isSupported) {
            // The shared statement is acquired outside the try block and released in finally after
            // __db.endTransaction(), so the next caller can reuse it.
            SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
            this.__db.beginTransaction();
            try {
                _stmt.bindLong(1, lessonId);
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
                this.__preparedStmtOfDeleteById.release(_stmt);
            }
        }
    }

    /**
     * Empties the table in one statement inside a transaction. On an empty table it changes
     * nothing.
     */
    @Override
    public void _deleteAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12079).isSupported) {
            SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
                this.__preparedStmtOfDeleteAll.release(_stmt);
            }
        }
    }

    /**
     * Returns the draft with this lesson_id, or null when none is stored. If several rows matched,
     * only the first one the cursor yields would be mapped.
     */
    @Override
    public PublishDraftEntity _load(long lessonId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(lessonId)}, this, changeQuickRedirect, false, 12078);
        if (proxy.isSupported) {
            return (PublishDraftEntity) proxy.result;
        }
        // The second argument reserves one bind slot for the lesson_id. release in finally returns
        // this query object to Room's pool.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM publish_draft WHERE lesson_id = ?", 1);
        _statement.bindLong(1, lessonId);
        Cursor _cursor = this.__db.query(_statement);
        try {
            // Indexes are resolved by name rather than position, so the column order of SELECT *
            // does not matter. A missing column throws here before any row is read.
            int _cursorIndexOfLessonId = _cursor.getColumnIndexOrThrow("lesson_id");
            int _cursorIndexOfProgramId = _cursor.getColumnIndexOrThrow("program_id");
            int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("task_id");
            int _cursorIndexOfTaskSeq = _cursor.getColumnIndexOrThrow("task_seq");
            int _cursorIndexOfPublishMessage = _cursor.getColumnIndexOrThrow("publish_message");
            int _cursorIndexOfLessonDesc = _cursor.getColumnIndexOrThrow("lesson_desc");
            int _cursorIndexOfImageCover = _cursor.getColumnIndexOrThrow("image_cover");
            int _cursorIndexOfVideoCover = _cursor.getColumnIndexOrThrow("video_cover");
            int _cursorIndexOfSaveTime = _cursor.getColumnIndexOrThrow("save_time");
            int _cursorIndexOfMediaPathInfo = _cursor.getColumnIndexOrThrow("media_path_info");
            int _cursorIndexOfScreenOrientation = _cursor.getColumnIndexOrThrow("screen_orientation");
            int _cursorIndexOfVisibility = _cursor.getColumnIndexOrThrow("visibility");
            PublishDraftEntity _result = null;
            // moveToFirst is false on an empty cursor, which leaves _result null for the caller.
            if (_cursor.moveToFirst()) {
                long _tmpLessonId = _cursor.getLong(_cursorIndexOfLessonId);
                long _tmpProgramId = _cursor.getLong(_cursorIndexOfProgramId);
                long _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                int _tmpTaskSeq = _cursor.getInt(_cursorIndexOfTaskSeq);
                String _tmpPublishMessage = _cursor.getString(_cursorIndexOfPublishMessage);
                String _tmpLessonDesc = _cursor.getString(_cursorIndexOfLessonDesc);
                String _tmpImageCover = _cursor.getString(_cursorIndexOfImageCover);
                String _tmpVideoCover = _cursor.getString(_cursorIndexOfVideoCover);
                // getLong and getInt read a NULL column as 0, so numeric fields never come back
                // null.
                long _tmpSaveTime = _cursor.getLong(_cursorIndexOfSaveTime);
                String _tmpMediaPathInfo = _cursor.getString(_cursorIndexOfMediaPathInfo);
                String _tmpScreenOrientation = _cursor.getString(_cursorIndexOfScreenOrientation);
                int _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
                _result = new PublishDraftEntity(_tmpLessonId, _tmpProgramId, _tmpTaskId, _tmpTaskSeq, _tmpPublishMessage, _tmpLessonDesc, _tmpImageCover, _tmpVideoCover, _tmpSaveTime, _tmpMediaPathInfo, _tmpScreenOrientation, _tmpVisibility);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every stored draft, or an empty list when the table is empty. The query has no ORDER
     * BY, so the list order is whatever SQLite yields.
     */
    @Override
    public List<PublishDraftEntity> _loadAll() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12077);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Zero bind slots, because the query has no placeholder.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM publish_draft", 0);
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfLessonId = _cursor.getColumnIndexOrThrow("lesson_id");
            int _cursorIndexOfProgramId = _cursor.getColumnIndexOrThrow("program_id");
            int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("task_id");
            int _cursorIndexOfTaskSeq = _cursor.getColumnIndexOrThrow("task_seq");
            int _cursorIndexOfPublishMessage = _cursor.getColumnIndexOrThrow("publish_message");
            int _cursorIndexOfLessonDesc = _cursor.getColumnIndexOrThrow("lesson_desc");
            int _cursorIndexOfImageCover = _cursor.getColumnIndexOrThrow("image_cover");
            int _cursorIndexOfVideoCover = _cursor.getColumnIndexOrThrow("video_cover");
            int _cursorIndexOfSaveTime = _cursor.getColumnIndexOrThrow("save_time");
            int _cursorIndexOfMediaPathInfo = _cursor.getColumnIndexOrThrow("media_path_info");
            int _cursorIndexOfScreenOrientation = _cursor.getColumnIndexOrThrow("screen_orientation");
            int _cursorIndexOfVisibility = _cursor.getColumnIndexOrThrow("visibility");
            // Sized to the cursor's row count, so the loop adds rows without the list having to
            // grow.
            List<PublishDraftEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpLessonId = _cursor.getLong(_cursorIndexOfLessonId);
                long _tmpProgramId = _cursor.getLong(_cursorIndexOfProgramId);
                long _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                int _tmpTaskSeq = _cursor.getInt(_cursorIndexOfTaskSeq);
                String _tmpPublishMessage = _cursor.getString(_cursorIndexOfPublishMessage);
                String _tmpLessonDesc = _cursor.getString(_cursorIndexOfLessonDesc);
                String _tmpImageCover = _cursor.getString(_cursorIndexOfImageCover);
                String _tmpVideoCover = _cursor.getString(_cursorIndexOfVideoCover);
                long _tmpSaveTime = _cursor.getLong(_cursorIndexOfSaveTime);
                // The last three columns are read inline but in the same order and with the same
                // getters as in _load. Both loaders therefore build identical entities from the
                // same row.
                _result.add(new PublishDraftEntity(_tmpLessonId, _tmpProgramId, _tmpTaskId, _tmpTaskSeq, _tmpPublishMessage, _tmpLessonDesc, _tmpImageCover, _tmpVideoCover, _tmpSaveTime, _cursor.getString(_cursorIndexOfMediaPathInfo), _cursor.getString(_cursorIndexOfScreenOrientation), _cursor.getInt(_cursorIndexOfVisibility)));
            }
            return _result;
        } finally {
            // Runs on success and on failure, so the cursor is closed and the pooled query
            // released even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
