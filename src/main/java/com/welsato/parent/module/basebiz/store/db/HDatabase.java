/*
 * Room database base class. Its abstract DAO getters are implemented by Room's generated subclass.
 * The static Migration objects move an existing on-disk schema up one version at a time, from 1 to
 * 8, by running raw SQL. When they are passed to the database builder, Room chains them: a
 * version-3 file is upgraded by running 3→4, 4→5, 5→6, 6→7 and 7→8 in that order.
 */
package com.welsato.parent.module.basebiz.store.db;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.welsato.parent.module.basebiz.store.db.feed.FeedDao;
import com.welsato.parent.module.basebiz.store.db.homework.HomeworkDao;
import com.welsato.parent.module.basebiz.store.db.publish.PublishDraftDao;
import com.welsato.parent.module.basebiz.store.db.teachingvideo.TeachingVideoBookDao;
import com.welsato.parent.module.basebiz.store.db.usermeta.UserMetaDao;

public abstract class HDatabase extends RoomDatabase {

    /**
     * Creates the feed table keyed by cellId. feed_model is a required BLOB, while log_pb and
     * group_id may be null.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Create the new table
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `feed` (`cellId` INTEGER NOT NULL, `channel_id` INTEGER NOT NULL, `cell_type` INTEGER NOT NULL, `behot_time` INTEGER NOT NULL, `log_pb` TEXT, `group_id` INTEGER, `feed_model` BLOB NOT NULL, `is_read` INTEGER NOT NULL, PRIMARY KEY(`cellId`))");
            // Room compares the migrated schema against the entity definitions after migrate
            // returns, so the table and index definitions here must match them exactly.
            database.execSQL(
                    "CREATE  INDEX `index_feed_channel_id` ON `feed` (`channel_id`)");
        }
    };

    /**
     * Adds user_meta keyed by user_id. The 7→8 step alters this table, so this step must already
     * have run.
     */
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Create the new table
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `user_meta` (`user_id` INTEGER NOT NULL, `inbox_cursor` INTEGER NOT NULL, `message_identity` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        }
    };

    /**
     * The teachingvideo_book table holds only its book_id key.
     */
    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `teachingvideo_book` (`book_id` INTEGER NOT NULL, PRIMARY KEY(`book_id`))");
        }
    };
    /**
     * publish_draft is keyed by lesson_id, and every column is NOT NULL.
     */
    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `publish_draft` (`lesson_id` INTEGER NOT NULL, " +
                    "`program_id` INTEGER NOT NULL," +
                    "`task_id` INTEGER NOT NULL," +
                    "`task_seq` INTEGER NOT NULL," +
                    "`publish_message` TEXT NOT NULL," +
                    "`lesson_desc` TEXT NOT NULL," +
                    "`image_cover` TEXT NOT NULL," +
                    "`video_cover` TEXT NOT NULL," +
                    "`save_time` INTEGER NOT NULL," +
                    "`media_path_info` TEXT NOT NULL " +
                    ",PRIMARY KEY(`lesson_id`))");
        }
    };

    static final Migration MIGRATION_5_6 = new Migration(5, 6) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite requires a non-null default when adding a NOT NULL column, so existing drafts
            // receive '' for screen_orientation.
            database.execSQL("ALTER TABLE publish_draft ADD COLUMN screen_orientation TEXT NOT NULL DEFAULT ''");
        }
    };

    static final Migration MIGRATION_6_7 = new Migration(6, 7) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing drafts receive visibility 2, and rows inserted later without the column get
            // the same default.
            database.execSQL("ALTER TABLE publish_draft ADD COLUMN visibility INTEGER NOT NULL DEFAULT 2");
        }
    };

    static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing user_meta rows receive 0 for inbox_create_at.
            database.execSQL("ALTER TABLE user_meta ADD COLUMN inbox_create_at INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Room's generated subclass supplies this and the other DAO getters, each bound to this
     * database.
     */
    public abstract FeedDao feedDao();

    public abstract UserMetaDao userMetaDao();

    public abstract TeachingVideoBookDao teachingVideoDao();

    public abstract PublishDraftDao publishDraftDao();

    public abstract HomeworkDao homeworkDao();
}
