/*
 * Builds the two Room adapters for the `homework` table against the given RoomDatabase. One
 * inserts an entity's hid and its two status values. The other rewrites those three columns on the
 * row that has the entity's hid. Both use OR ABORT, so a constraint conflict fails the statement
 * rather than replacing or skipping the row.
 */
package com.welsato.parent.module.basebiz.store.db.homework;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class HomeworkDaoImpl implements HomeworkDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfHomeworkEntity;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfHomeworkEntity;

    public HomeworkDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHomeworkEntity = new EntityInsertionAdapter<HomeworkEntity>(__db) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `homework`(`hid`,`all_right_status`,`right_rate_status`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HomeworkEntity value) {
                // When a redirect handles the call, the three placeholders are not bound here.
                if (PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, 12051).isSupported) {
                    return;
                }
                stmt.bindLong(1, value.getHid());
                stmt.bindLong(2, (long) value.getAllRightStatus());
                stmt.bindLong(3, (long) value.getRightRateStatus());
            }
        };
        this.__updateAdapterOfHomeworkEntity = new EntityDeletionOrUpdateAdapter<HomeworkEntity>(__db) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `homework` SET `hid` = ?,`all_right_status` = ?,`right_rate_status` = ? WHERE `hid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HomeworkEntity value) {
                if (PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, 12052).isSupported) {
                    return;
                }
                // hid is bound twice. Position 1 sets the column and position 4 selects the row,
                // so the row is found by the entity's own hid. For example, hid 42 updates only
                // the row whose hid is 42 and leaves that hid unchanged.
                stmt.bindLong(1, value.getHid());
                stmt.bindLong(2, (long) value.getAllRightStatus());
                stmt.bindLong(3, (long) value.getRightRateStatus());
                stmt.bindLong(4, value.getHid());
            }
        };
    }
}
