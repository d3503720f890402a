/*
 * Declares the Room database's upgrade path and DAO accessors: seven Migration objects each raise
 * the schema by exactly one version, from 1 to 8, by creating a table or adding a column, and
 * HDatabase_Impl supplies the abstract DAO getters. Every migrate body first asks PatchProxy
 * whether a patch handles the call, and returns without touching the database when one does. The
 * SQL therefore runs only when no patch is supported. The schema these steps build together must
 * match what HDatabase_Impl creates for a new file and checks in onValidateSchema.
 */
package com.welsato.parent.module.store.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.parent.module.store.db.feed.FeedDao;
import com.welsato.parent.module.store.db.homework.HomeworkDao;
import com.welsato.parent.module.store.db.publish.PublishDraftDao;
import com.welsato.parent.module.store.db.teachingvideo.TeachingVideoBookDao;
import com.welsato.parent.module.store.db.usermeta.UserMetaDao;

public abstract class HDatabase extends RoomDatabase {

    /**
     * Adds the feed table with the same eight columns that HDatabase_Impl creates and validates,
     * plus the non-unique channel_id index that validation also expects.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        // Hotfix hook: a loaded patch may take over the migration.
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            if (PatchProxy.proxy(new Object[]{database}, this, changeQuickRedirect, false, 28784).isSupported) {
                return;
            }
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `feed` (`cellId` INTEGER NOT NULL, `channel_id` INTEGER NOT NULL, `cell_type` INTEGER NOT NULL, `behot_time` INTEGER NOT NULL, `log_pb` TEXT, `group_id` INTEGER, `feed_model` BLOB NOT NULL, `is_read` INTEGER NOT NULL, PRIMARY KEY(`cellId`))");
            database.execSQL(
                "CREATE  INDEX `index_feed_channel_id` ON `feed` (`channel_id`)");
        }
    };

    /**
     * Creates user_meta with three columns; the fourth, inbox_create_at, arrives only in
     * MIGRATION_7_8, so an upgraded file matches the validated schema only after that last step.
     */
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            if (PatchProxy.proxy(new Object[]{database}, this, changeQuickRedirect, false, 28785).isSupported) {
                return;
            }
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `user_meta` (`user_id` INTEGER NOT NULL, `inbox_cursor` INTEGER NOT NULL, `message_identity` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        }
    };

    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            if (PatchProxy.proxy(new Object[]{database}, this, changeQuickRedirect, false, 28786).isSupported) {
                return;
            }
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `teachingvideo_book` (`book_id` INTEGER NOT NULL, PRIMARY KEY(`book_id`))");
        }
    };

    /**
     * Creates publish_draft with ten columns; screen_orientation and visibility are appended by
     * the next two migrations, giving the twelve columns checked on open.
     */
    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            if (PatchProxy.proxy(new Object[]{database}, this, changeQuickRedirect, false, 28787).isSupported) {
                return;
            }
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `publish_draft` (`lesson_id` INTEGER NOT NULL, "
                    + "`program_id` INTEGER NOT NULL,`task_id` INTEGER NOT NULL,`task_seq` INTEGER "
                    + "NOT NULL,`publish_message` TEXT NOT NULL,`lesson_desc` TEXT NOT NULL,"
                    + "`image_cover` TEXT NOT NULL,`video_cover` TEXT NOT NULL,`save_time` INTEGER NOT NULL,"
                    + "`media_path_info` TEXT NOT NULL "
                    + ",PRIMARY KEY(`lesson_id`))");
        }
    };

    static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            if (PatchProxy.proxy(new Object[]{database}, this, changeQuickRedirect, false, 28788).isSupported) {
                return;
            }
            // SQLite will not add a NOT NULL column without a non-null default, so the DEFAULT is
            // required and existing drafts get an empty string here.
            database.execSQL(
                "ALTER TABLE publish_draft ADD COLUMN screen_orientation TEXT NOT NULL DEFAULT ''");
        }
    };

    static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            if (PatchProxy.proxy(new Object[]{database}, this, changeQuickRedirect, false, 28789).isSupported) {
                return;
            }
            // Existing drafts receive visibility 2 from this default; rows in a newly created file
            // get no default from the table, because createAllTables declares none.
            database.execSQL(
                "ALTER TABLE publish_draft ADD COLUMN visibility INTEGER NOT NULL DEFAULT 2");
        }
    };

    static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            if (PatchProxy.proxy(new Object[]{database}, this, changeQuickRedirect, false, 28790).isSupported) {
                return;
            }
            // Existing rows get inbox_create_at 0, and the column lands last rather than third as
            // in a new file; validation keys columns by name, so position does not matter there.
            database.execSQL("ALTER TABLE user_meta ADD COLUMN inbox_create_at INTEGER NOT "
                + "NULL DEFAULT 0");
        }
    };

    /**
     * HDatabase_Impl builds each of these DAOs lazily and returns the same instance on later
     * calls.
     */
    public abstract HomeworkDao homeworkDao();

    public abstract FeedDao feedDao();

    public abstract UserMetaDao userMetaDao();

    public abstract TeachingVideoBookDao teachingVideoDao();

    public abstract PublishDraftDao publishDraftDao();
}
