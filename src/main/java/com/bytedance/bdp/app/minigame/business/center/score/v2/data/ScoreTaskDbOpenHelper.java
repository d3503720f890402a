/*
 * Creates the SQLite database that holds score tasks, with a single table whose composite key is
 * app id, user id and task code. The COLUMN constants give the DAO its column names, and onCreate
 * runs the table SQL when the database is first made. The schema is at version 1, and onUpgrade
 * changes nothing in it.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v2.data;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tt.miniapphost.AppBrandLogger;

public class ScoreTaskDbOpenHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "DB_NAME_SCORE";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases, which as written
     * only logs, so the old table stays as it is.
     */
    private static final int DB_VERSION = 1;

    static final String TABLE_NAME = "TB_SCORE_TASK";


    /**
     * The constants are package-private for the DAO; createTable spells the same names literally,
     * so renaming one here needs the same change in its SQL.
     */
    public static class COLUMN{
        static final String COLUMN_APP_ID = "app_id";
        static final String COLUMN_USER_ID = "user_id";
        static final String COLUMN_TASK_CODE = "task_code";
        static final String COLUMN_TASK_DESC = "task_desc";
        static final String COLUMN_ACTION_DESC = "action_desc";
        static final String COLUMN_ACTION_DESC_LIST = "action_desc_list";
        static final String COLUMN_TASK_TYPE = "task_type";
        static final String COLUMN_STATUS = "status";
        static final String COLUMN_REFRESH_CYCLE = "refresh_cycle";
        static final String COLUMN_GROUP_CODE = "group_code";
        static final String COLUMN_GROUP_TYPE = "group_type";
        static final String COLUMN_EXPIRE_TIME = "expire_time";
        static final String COLUMN_TRANS_ID = "trans_id";
        static final String COLUMN_MAX_REWARD_TIMES = "max_reward_times";
        static final String COLUMN_REWARD_TIMES = "reward_times";
        static final String COLUMN_REWARDS = "rewards";
        static final String COLUMN_SCORE_TYPE = "score_type";
        static final String COLUMN_LAST_TIME = "last_time";
        static final String COLUMN_EXTRA = "extra";
    }

    public ScoreTaskDbOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only a move up to the current version logs; the table is left unchanged for any version
        // pair.
        if (oldVersion < newVersion) {
            if (DB_VERSION == newVersion) {

                AppBrandLogger.i("score_v2_ScoreTaskDbOpenHelper", "upgrade");
            }
        }
    }

    /**
     * The statement has no if-not-exists clause and runs only from onCreate, which
     * SQLiteOpenHelper calls once when the database is new.
     */
    private void createTable(SQLiteDatabase db) {
        // The composite primary key is what lets replace in the DAO overwrite a task. Textual
        // columns are declared as text so number-like values keep their exact characters.
        String createSql = String.format("create table %s(" +
                        "app_id text," +
                        "user_id text," +
                        "task_code text," +
                        "task_desc text," +
                        "action_desc text," +
                        "action_desc_list Text," +
                         "task_type int," +
                        "status text," +
                        "refresh_cycle text," +
                        "group_code text," +
                        "group_type text," +
                        "expire_time long," +
                        "trans_id text," +
                        "max_reward_times int," +
                        "reward_times int," +
                         "rewards text," +
                        "score_type int," +
                         "last_time long," +
                         "extra text" +
                        ",PRIMARY KEY(app_id,user_id,task_code));", TABLE_NAME);
        // An SQL error is logged, not thrown, so onCreate returns normally even when the table was
        // not made.
        try {
            db.execSQL(createSql);
        } catch (SQLException e) {
            AppBrandLogger.e("score_v2_ScoreTaskDbOpenHelper", e);
        }
    }
}
