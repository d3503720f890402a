/*
 * Stores one metadata row per user in the user_meta table through Room: the constructor builds the
 * prepared-statement helpers once, and the DAO methods run them against the same database. Whole
 * entities go in through an insert-or-replace adapter inside a transaction, inbox progress is
 * changed column-wise by a reusable UPDATE statement, and reads map the first matching row back
 * into an entity. Each public method first asks PatchProxy and skips its own work, or returns the
 * proxy's result, when the proxy reports the call as supported.
 */
package com.welsato.parent.module.basebiz.store.db.usermeta;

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

public final class UserMetaDaoImpl extends UserMetaDao {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfUserMetaEntity;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserMetaEntity;
    private final SharedSQLiteStatement __updateInboxStatement;
    private final SharedSQLiteStatement __updateMessageStatement;

    public UserMetaDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfUserMetaEntity = new EntityInsertionAdapter<UserMetaEntity>(roomDatabase) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public String createQuery() {
                return "INSERT OR REPLACE INTO `user_meta`(`user_id`,`inbox_cursor`,`inbox_create_at`,`message_identity`) VALUES (?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, UserMetaEntity userMetaEntity) {
                if (!PatchProxy.proxy(new Object[]{supportSQLiteStatement, userMetaEntity}, this, changeQuickRedirect, false, 12107).isSupported) {
                    supportSQLiteStatement.bindLong(1, userMetaEntity.getUserId());
                    supportSQLiteStatement.bindLong(2, userMetaEntity.getInboxCursor());
                    supportSQLiteStatement.bindLong(3, userMetaEntity.getInboxCreateAt());
                    supportSQLiteStatement.bindLong(4, userMetaEntity.getMessageIdentity());
                }
            }
        };
        // The entity's user_id is bound twice, to the SET list and to the WHERE clause, so
        // placeholders 1 and 5 must stay in step with this query; OR ABORT rolls the statement
        // back on a constraint conflict.
        this.__updateAdapterOfUserMetaEntity = new EntityDeletionOrUpdateAdapter<UserMetaEntity>(roomDatabase) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public String createQuery() {
                return "UPDATE OR ABORT `user_meta` SET `user_id` = ?,`inbox_cursor` = ?,`inbox_create_at` = ?,`message_identity` = ? WHERE `user_id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, UserMetaEntity userMetaEntity) {
                if (!PatchProxy.proxy(new Object[]{supportSQLiteStatement, userMetaEntity}, this, changeQuickRedirect, false, 12108).isSupported) {
                    supportSQLiteStatement.bindLong(1, userMetaEntity.getUserId());
                    supportSQLiteStatement.bindLong(2, userMetaEntity.getInboxCursor());
                    supportSQLiteStatement.bindLong(3, userMetaEntity.getInboxCreateAt());
                    supportSQLiteStatement.bindLong(4, userMetaEntity.getMessageIdentity());
                    supportSQLiteStatement.bindLong(5, userMetaEntity.getUserId());
                }
            }
        };
        this.__updateMessageStatement = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "UPDATE user_meta SET message_identity = ? WHERE user_id = ?";
            }
        };
        // Parameter order is cursor, create time, then user id, which differs from the argument
        // order of saveInboxInfo; the binds there follow this query.
        this.__updateInboxStatement = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "UPDATE user_meta SET inbox_cursor = ?, inbox_create_at = ? WHERE user_id = ?";
            }
        };
    }

    @Override // com.welsato.parent.module.basebiz.store.db.usermeta.UserMetaDao
    public void insertUserMeta(UserMetaEntity userMetaEntity) {
        if (!PatchProxy.proxy(new Object[]{userMetaEntity}, this, changeQuickRedirect, false, 12110).isSupported) {
            // setTransactionSuccessful runs only after insert returns, so an exception leaves the
            // transaction unmarked and endTransaction in the finally block rolls it back.
            this.__db.beginTransaction();
            try {
                this.__insertionAdapterOfUserMetaEntity.insert(userMetaEntity);
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        }
    }

    @Override // com.welsato.parent.module.basebiz.store.db.usermeta.UserMetaDao
    public void saveInboxInfo(long userId, long inboxCursor, long inboxCreateAt) {
        if (!PatchProxy.proxy(new Object[]{new Long(userId), new Long(inboxCursor), new Long(inboxCreateAt)}, this, changeQuickRedirect, false, 12113).isSupported) {
            // The shared statement is acquired before the transaction and released last, after
            // endTransaction, so it goes back for reuse even when the update throws. When no row
            // has this user id, the update changes nothing and no row is created.
            SupportSQLiteStatement statement = this.__updateInboxStatement.acquire();
            this.__db.beginTransaction();
            try {
                statement.bindLong(1, inboxCursor);
                statement.bindLong(2, inboxCreateAt);
                statement.bindLong(3, userId);
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
                this.__updateInboxStatement.release(statement);
            }
        }
    }

    @Override // com.welsato.parent.module.basebiz.store.db.usermeta.UserMetaDao
    public UserMetaEntity queryUserMeta(long userId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(userId)}, this, changeQuickRedirect, false, 12112);
        if (proxy.isSupported) {
            return (UserMetaEntity) proxy.result;
        }
        // The second argument is the count of placeholders, one here for user_id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_meta WHERE user_id = ?", 1);
        query.bindLong(1, userId);
        Cursor cursor = this.__db.query(query);
        try {
            // Column positions are looked up by name, so the mapping does not depend on the
            // table's column order; a missing column throws here.
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("user_id");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("inbox_cursor");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("inbox_create_at");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("message_identity");
            UserMetaEntity userMetaEntity = null;
            // Only the first row is read; with no matching row the method returns null, so callers
            // must handle a user with no stored metadata.
            if (cursor.moveToFirst()) {
                userMetaEntity = new UserMetaEntity(cursor.getLong(columnIndexOrThrow), cursor.getLong(columnIndexOrThrow2), cursor.getLong(columnIndexOrThrow3), cursor.getLong(columnIndexOrThrow4));
            }
            return userMetaEntity;
        } finally {
            // The cursor is closed before the query object is released back to Room.
            cursor.close();
            query.release();
        }
    }
}
