/*
 * Supplies the Room insertion adapter for the teachingvideo_book table, built once in the
 * constructor from the given database and kept with it in final fields; each record is written as
 * one row holding only its book id.
 */
package com.welsato.parent.module.basebiz.store.db.teachingvideo;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class TeachingVideoBookDaoImpl extends TeachingVideoBookDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfTeachingVideoBookRecord;

    public TeachingVideoBookDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // INSERT OR REPLACE makes a conflicting book_id overwrite the stored row instead of
        // failing the insert.
        this.__insertionAdapterOfTeachingVideoBookRecord = new EntityInsertionAdapter<TeachingVideoBookRecord>(roomDatabase) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public String createQuery() {
                return "INSERT OR REPLACE INTO `teachingvideo_book`(`book_id`) VALUES (?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, TeachingVideoBookRecord teachingVideoBookRecord) {
                // When PatchProxy reports this call as supported, nothing is bound; otherwise the
                // id goes into the one placeholder, at index 1 since SQLite parameters start at 1.
                if (!PatchProxy.proxy(new Object[]{supportSQLiteStatement, teachingVideoBookRecord}, this, changeQuickRedirect, false, 12097).isSupported) {
                    supportSQLiteStatement.bindLong(1, teachingVideoBookRecord.getBookId());
                }
            }
        };
    }
}
