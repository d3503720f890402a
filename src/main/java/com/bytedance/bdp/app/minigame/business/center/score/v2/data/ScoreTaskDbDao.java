/*
 * Stores and loads score tasks in one SQLite table, keyed by app id, encoded user id and task
 * code. Tasks of type 1 are platform tasks filed under the shared app id "all_app"; every other
 * type is filed under the caller's app id, and the combined getters read the platform rows first.
 * Writes turn a ScoreTask into ContentValues through geneContentValues, and reads rebuild it
 * through parseTaskFromDb, so the two must agree on column names and on the rewards JSON shape.
 * Every method that touches the inherited db and cursor fields is synchronized, and failures are
 * logged rather than thrown.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v2.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.bytedance.bdp.app.minigame.business.center.score.v2.ScoreTaskUtils;
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.ScoreTask;
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.TaskRewardEntity;
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.TaskRewardsInfo;
import com.bytedance.bdp.appbase.base.database.BaseDao;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.util.ClockUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds on BaseDao, whose helper, db and cursor fields and beginTrans, commit and closeCursor
 * calls are shared by every query and write here.
 */
public class ScoreTaskDbDao extends BaseDao {

    public ScoreTaskDbDao(SQLiteOpenHelper helper) {
        super(helper);
    }

    /**
     * Rebuilds one task from the cursor's current row. It returns null when the rewards or action
     * list column is empty, when JSON parsing or geneTask throws, or when checkTaskValid rejects
     * the result. The column reads sit outside the try, so a throw there reaches the calling
     * reader.
     */
    private ScoreTask parseTaskFromDb(Cursor cursor) {
        String taskCode = cursor.getString(cursor.getColumnIndex(ScoreTaskDbOpenHelper.COLUMN.COLUMN_TASK_CODE));
        String taskDesc = cursor.getString(cursor.getColumnIndex(ScoreTaskDbOpenHelper.COLUMN.COLUMN_TASK_DESC));
        String actionDesc = cursor.getString(cursor.getColumnIndex(ScoreTaskDbOpenHelper.COLUMN.COLUMN_ACTION_DESC));
        String actionDescList = cursor.getString(cursor.getColumnIndex(ScoreTaskDbOpenHelper.COLUMN.COLUMN_ACTION_DESC_LIST));
        int taskType = cursor.getInt(cursor.getColumnIndex(ScoreTaskDbOpenHelper.COLUMN.COLUMN_TASK_TYPE));
        String taskStatus = cursor.getString(cursor.getColumnIndex(ScoreTaskDbOpenHelper.COLUMN.COLUMN_STATUS));
        String refreshCycle = cursor.getString(cursor.getColumnIndex(ScoreTaskDbOpenHelper.COLUMN.COLUMN_REFRESH_CYCLE));
        String groupCode = cursor.getString(cursor.getColumnIndex(ScoreTaskDbOpenHelper.COLUMN.COLUMN_GROUP_CODE));
        String groupType = cursor.getString(cursor.getColumnIndex(ScoreTaskDbOpenHelper.COLUMN.COLUMN_GROUP_TYPE));
        long expireTime = cursor.getLong(cursor.getColumnIndex(ScoreTaskDbOpenHelper.COLUMN.COLUMN_EXPIRE_TIME));
        String rewards = cursor.getString(cursor.getColumnIndex(ScoreTaskDbOpenHelper.COLUMN.COLUMN_REWARDS));
        int rewardTime = cursor.getInt(cursor.getColumnIndex(ScoreTaskDbOpenHelper.COLUMN.COLUMN_REWARD_TIMES));
        int maxRewardTimes = cursor.getInt(cursor.getColumnIndex(ScoreTaskDbOpenHelper.COLUMN.COLUMN_MAX_REWARD_TIMES));
        String extra = cursor.getString(cursor.getColumnIndex(ScoreTaskDbOpenHelper.COLUMN.COLUMN_EXTRA));
        String transId = cursor.getString(cursor.getColumnIndex(ScoreTaskDbOpenHelper.COLUMN.COLUMN_TRANS_ID));
        long lastTime = cursor.getLong(cursor.getColumnIndex(ScoreTaskDbOpenHelper.COLUMN.COLUMN_LAST_TIME));
        int scoreType = cursor.getInt(cursor.getColumnIndex(ScoreTaskDbOpenHelper.COLUMN.COLUMN_SCORE_TYPE));

        // Both columns must hold JSON text; a row missing either is left out by the list readers
        // instead of failing them.
        if (TextUtils.isEmpty(rewards) || TextUtils.isEmpty(actionDescList)) return null;

        try {
            JSONArray array = new JSONArray(rewards);
            List<TaskRewardEntity> rewardEntities = new ArrayList<>();
            // A bad element is logged and skipped, not fatal: rewards [{"amount":5},"x"] give one
            // entity with amount 5 and empty type and desc, while "x" fails getJSONObject and is
            // dropped.
            for (int index = 0; index < array.length(); index++) {
                try {
                    JSONObject object = array.getJSONObject(index);
                    long amount = object.optLong("amount", 0);
                    String rewardDesc = object.optString("reward_desc", "");
                    String rewardType = object.optString("reward_type", "");
                    rewardEntities.add(new TaskRewardEntity(amount, rewardType, rewardDesc));
                } catch (Exception e) {
                    AppBrandLogger.e("score_v2_ScoreTaskDbDao", e);
                }
            }

            TaskRewardsInfo rewardsInfo = new TaskRewardsInfo(rewardTime, maxRewardTimes, rewardEntities);

            // actionDescList must parse as a JSON object; a JSON array or other text throws here,
            // and the row yields null.
            ScoreTask task = ScoreTaskUtils.geneTask(taskCode, taskDesc, taskType, scoreType, refreshCycle,
                    groupCode, groupType, actionDesc, taskStatus, expireTime, new JSONObject(actionDescList),
                    rewardsInfo, transId, extra, lastTime);

            // A task that fails the check falls through to the final return null.
            if (task.checkTaskValid()) {
                return task;
            }
        } catch (Throwable t) {
            AppBrandLogger.e("score_v2_ScoreTaskDbDao", t);
            return null;
        }
        return null;
    }

    /**
     * Returns every platform task of the user that parses, or an empty list for an empty user id.
     * The id goes through ClockUtil.encode before matching, the same encoding the insert methods
     * apply when they store it.
     */
    public synchronized List<ScoreTask> getPlatformTaskList(String userId) {
        List<ScoreTask> tasks = new ArrayList<>();
        if (TextUtils.isEmpty(userId)) {
            return tasks;
        }
        try {
            db = helper.getReadableDatabase();
            cursor = db.query(ScoreTaskDbOpenHelper.TABLE_NAME, null,
                    ScoreTaskDbOpenHelper.COLUMN.COLUMN_APP_ID + "= ? and " + ScoreTaskDbOpenHelper.COLUMN.COLUMN_USER_ID + "= ?",
                    new String[]{"all_app", ClockUtil.encode(userId)},
                    null, null, null);
            // Rows that parseTaskFromDb rejects are left out; an exception stops the loop, and the
            // tasks gathered before it are still returned.
            while (cursor.moveToNext()) {
                ScoreTask task = parseTaskFromDb(cursor);
                if (task != null) {
                    tasks.add(task);
                }
            }
        } catch (Throwable t) {
            AppBrandLogger.e("score_v2_ScoreTaskDbDao", t);
        } finally {
            // Runs whether the query succeeded or threw; a failure while closing is only logged.
            try {
                closeCursor();
                db.close();
            } catch (Throwable t) {
                AppBrandLogger.e("score_v2_ScoreTaskDbDao", t);
            }
        }
        return tasks;
    }

    /**
     * Same as getPlatformTaskList, but matches the given app id instead of "all_app", so only that
     * app's own tasks come back.
     */
    public synchronized List<ScoreTask> getCustomizeTaskList(String userId, String appId) {
        List<ScoreTask> tasks = new ArrayList<>();
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(appId)) {
            return tasks;
        }
        try {
            db = helper.getReadableDatabase();
            cursor = db.query(ScoreTaskDbOpenHelper.TABLE_NAME, null,
                    ScoreTaskDbOpenHelper.COLUMN.COLUMN_APP_ID + " = ? and " + ScoreTaskDbOpenHelper.COLUMN.COLUMN_USER_ID + "= ?",
                    new String[]{appId, ClockUtil.encode(userId)},
                    null, null, null);
            while (cursor.moveToNext()) {
                ScoreTask task = parseTaskFromDb(cursor);
                if (task != null) {
                    tasks.add(task);
                }
            }
        } catch (Throwable t) {
            AppBrandLogger.e("score_v2_ScoreTaskDbDao", t);
        } finally {
            try {
                closeCursor();
                db.close();
            } catch (Throwable t) {
                AppBrandLogger.e("score_v2_ScoreTaskDbDao", t);
            }
        }
        return tasks;
    }

    /**
     * Concatenates the two reads, platform tasks first. Each read locks, queries and closes on its
     * own, so the lists are not taken in one transaction. An empty app id yields only the platform
     * tasks.
     */
    public List<ScoreTask> getTaskList(String userId, String appId) {
        List<ScoreTask> tasks = new ArrayList<>();
        List<ScoreTask> platformTaskList = getPlatformTaskList(userId);
        List<ScoreTask> customizeTaskList = getCustomizeTaskList(userId, appId);
        tasks.addAll(platformTaskList);
        tasks.addAll(customizeTaskList);
        return tasks;
    }

    /**
     * Looks up one platform task by code. Only the first matching row is parsed, and the primary
     * key allows at most one. Returns null for an empty user id, no match, a rejected row or an
     * error.
     */
    public synchronized ScoreTask getPlatformTask(String userId, String taskCode) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        try {
            db = helper.getReadableDatabase();
            cursor = db.query(ScoreTaskDbOpenHelper.TABLE_NAME, null,
                    ScoreTaskDbOpenHelper.COLUMN.COLUMN_APP_ID + " = ? and " + ScoreTaskDbOpenHelper.COLUMN.COLUMN_USER_ID + "= ? and " + ScoreTaskDbOpenHelper.COLUMN.COLUMN_TASK_CODE + "=?",
                    new String[]{"all_app", ClockUtil.encode(userId), taskCode},
                    null, null, null);
            if (cursor.moveToNext()) {
                ScoreTask task = parseTaskFromDb(cursor);
                return task;
            }
        } catch (Throwable t) {
            AppBrandLogger.e("score_v2_ScoreTaskDbDao", t);
        } finally {
            // Also runs after the task is returned from inside the try, so the cursor is closed
            // once the task has been built.
            try {
                closeCursor();
                db.close();
            } catch (Throwable t) {
                AppBrandLogger.e("score_v2_ScoreTaskDbDao", t);
            }
        }
        return null;
    }

    /**
     * Same lookup under the given app id; both the user id and the app id must be non-empty.
     */
    public synchronized ScoreTask getCustomizeTask(String userId, String appId, String taskCode) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(appId)) {
            return null;
        }
        try {
            db = helper.getReadableDatabase();
            cursor = db.query(ScoreTaskDbOpenHelper.TABLE_NAME, null,
                    ScoreTaskDbOpenHelper.COLUMN.COLUMN_APP_ID + " = ? and " + ScoreTaskDbOpenHelper.COLUMN.COLUMN_USER_ID + "= ? and " + ScoreTaskDbOpenHelper.COLUMN.COLUMN_TASK_CODE + "=?",
                    new String[]{appId, ClockUtil.encode(userId), taskCode},
                    null, null, null);
            if (cursor.moveToNext()) {
                ScoreTask task = parseTaskFromDb(cursor);
                return task;
            }
        } catch (Throwable t) {
            AppBrandLogger.e("score_v2_ScoreTaskDbDao", t);
        } finally {
            try {
                closeCursor();
                db.close();
            } catch (Throwable t) {
                AppBrandLogger.e("score_v2_ScoreTaskDbDao", t);
            }
        }
        return null;
    }

    /**
     * A platform task wins when both scopes hold the same code, since the app scope is searched
     * only when the platform lookup returns null.
     */
    public ScoreTask getTask(String userId, String appId, String taskCode) {
        ScoreTask task = getPlatformTask(userId, taskCode);
        if (task != null) return task;

        return getCustomizeTask(userId, appId, taskCode);
    }

    /**
     * Flattens a task into one row. userId is stored as given, so callers pass the already encoded
     * id. Any exception, for example from a null action list or rewards info, returns null, and
     * the insert methods then write nothing for that task.
     */
    public ContentValues geneContentValues(String userId, String appId, ScoreTask task) {
        try {
            ContentValues values = new ContentValues();
            values.put(ScoreTaskDbOpenHelper.COLUMN.COLUMN_USER_ID, userId);
            values.put(ScoreTaskDbOpenHelper.COLUMN.COLUMN_APP_ID, appId);
            values.put(ScoreTaskDbOpenHelper.COLUMN.COLUMN_TASK_CODE, task.getTaskCode());
            values.put(ScoreTaskDbOpenHelper.COLUMN.COLUMN_TASK_DESC, task.getTaskDesc());
            values.put(ScoreTaskDbOpenHelper.COLUMN.COLUMN_ACTION_DESC, task.getCurActionDesc());
            values.put(ScoreTaskDbOpenHelper.COLUMN.COLUMN_ACTION_DESC_LIST, task.getActionDescList().toString());
            values.put(ScoreTaskDbOpenHelper.COLUMN.COLUMN_TASK_TYPE, task.getTaskType());
            values.put(ScoreTaskDbOpenHelper.COLUMN.COLUMN_STATUS, task.getStatus());
            values.put(ScoreTaskDbOpenHelper.COLUMN.COLUMN_REFRESH_CYCLE, task.getRefreshCycle());
            values.put(ScoreTaskDbOpenHelper.COLUMN.COLUMN_GROUP_CODE, task.getGroupCode());
            values.put(ScoreTaskDbOpenHelper.COLUMN.COLUMN_GROUP_TYPE, task.getGroupType());
            values.put(ScoreTaskDbOpenHelper.COLUMN.COLUMN_EXPIRE_TIME, task.getExpireTime());
            values.put(ScoreTaskDbOpenHelper.COLUMN.COLUMN_EXTRA, task.getExtra());
            values.put(ScoreTaskDbOpenHelper.COLUMN.COLUMN_LAST_TIME, task.getLastTime());
            values.put(ScoreTaskDbOpenHelper.COLUMN.COLUMN_MAX_REWARD_TIMES, task.getRewardsInfo().getMaxRewardTimes());
            values.put(ScoreTaskDbOpenHelper.COLUMN.COLUMN_REWARD_TIMES, task.getRewardsInfo().getRewardTimes());
            values.put(ScoreTaskDbOpenHelper.COLUMN.COLUMN_SCORE_TYPE, task.getScoreType());
            values.put(ScoreTaskDbOpenHelper.COLUMN.COLUMN_TRANS_ID, task.getTransId());

            TaskRewardsInfo rewardsInfo = task.getRewardsInfo();
            JSONArray rewardsArr = new JSONArray();
            // putOpt leaves out a null type or description, which parseTaskFromDb reads back as an
            // empty string through its optString default.
            for (TaskRewardEntity entity : rewardsInfo.getRewardEntities()) {
                JSONObject object = new JSONObject();
                object.put("amount", entity.getAmount());
                object.putOpt("reward_type", entity.getRewardType());
                object.putOpt("reward_desc", entity.getRewardDesc());
                rewardsArr.put(object);
            }
            values.put(ScoreTaskDbOpenHelper.COLUMN.COLUMN_REWARDS, rewardsArr.toString());
            return values;
        } catch (Exception e) {
            AppBrandLogger.e("score_v2_ScoreTaskDbDao", e);
            return null;
        }
    }

    /**
     * Writes a platform task; replace overwrites any row with the same app id, user id and task
     * code. When geneContentValues returns null the method returns early, yet the finally block
     * still calls commit.
     */
    public synchronized void insertPlatformTask(String userId, ScoreTask task) {
        if (TextUtils.isEmpty(userId) || task == null) return;

        try {
            beginTrans();
            // platform tasks are stored under the shared "all_app" app id
            ContentValues values = geneContentValues(ClockUtil.encode(userId), "all_app", task);
            if (values == null) return;
            db.replace(ScoreTaskDbOpenHelper.TABLE_NAME, null, values);
        } catch (Throwable t) {
            AppBrandLogger.e("score_v2_ScoreTaskDbDao", t);
        } finally {
            try {
                commit();
            } catch (Throwable t) {
                AppBrandLogger.e("score_v2_ScoreTaskDbDao", t);
            }
        }
    }

    /**
     * Writes a task under the given app id with the same replace semantics; an empty user id or
     * app id, or a null task, writes nothing.
     */
    public synchronized void insertCustomizeTask(String userId, String appId, ScoreTask task) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(appId) || task == null) return;

        try {
            beginTrans();
            ContentValues values = geneContentValues(ClockUtil.encode(userId), appId, task);
            if (values == null) return;
            db.replace(ScoreTaskDbOpenHelper.TABLE_NAME, null, values);
        } catch (Throwable t) {
            AppBrandLogger.e("score_v2_ScoreTaskDbDao", t);
        } finally {
            try {
                commit();
            } catch (Throwable t) {
                AppBrandLogger.e("score_v2_ScoreTaskDbDao", t);
            }
        }
    }

    /**
     * Routes by task type: 1 goes to the "all_app" scope, anything else to appId. The task is read
     * before any null check, so callers pass a non-null task.
     */
    public void insertOrUpdateTask(String userId, String appId, ScoreTask task) {
        if (task.getTaskType() == 1) {
            insertPlatformTask(userId, task);
        } else {
            insertCustomizeTask(userId, appId, task);
        }
    }

    /**
     * Writes the whole list inside one beginTrans and commit pair, picking the scope per task as
     * insertOrUpdateTask does. appId must be non-empty even when every task is type 1. Null tasks
     * and tasks geneContentValues cannot flatten are skipped; an exception inside the loop ends
     * it, so later tasks are not written.
     */
    public synchronized void insertTaskList(String userId, String appId, List<ScoreTask> taskList) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(appId) || taskList == null) return;

        try {
            beginTrans();
            for (ScoreTask task : taskList) {
                if (task == null) continue;

                ContentValues values = new ContentValues();
                String uid = ClockUtil.encode(userId);
                values.put(ScoreTaskDbOpenHelper.COLUMN.COLUMN_USER_ID, uid);
                ContentValues taskValues = geneContentValues(uid,
                        task.getTaskType() == 1 ? "all_app" : appId,
                        task);
                if (taskValues == null) continue;
                db.replace(ScoreTaskDbOpenHelper.TABLE_NAME, null, taskValues);
            }
        } catch (Throwable t) {
            AppBrandLogger.e("score_v2_ScoreTaskDbDao", t);
        } finally {
            try {
                commit();
            } catch (Throwable t) {
                AppBrandLogger.e("score_v2_ScoreTaskDbDao", t);
            }
        }
    }

    /**
     * Deletes the row for this task code under the given app id and encoded user id. Only the
     * task's code is used, so its other fields need not match the stored row.
     */
    public synchronized void removeCustomizeTask(String userId, String appId, ScoreTask task) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(appId) || task == null) return;
        try {
            beginTrans();

            db.delete(ScoreTaskDbOpenHelper.TABLE_NAME,
                    ScoreTaskDbOpenHelper.COLUMN.COLUMN_APP_ID + " = ? and " + ScoreTaskDbOpenHelper.COLUMN.COLUMN_USER_ID + "= ? and " + ScoreTaskDbOpenHelper.COLUMN.COLUMN_TASK_CODE + "=?",
                    new String[]{appId, ClockUtil.encode(userId), task.getTaskCode()});
        } catch (Throwable t) {
            AppBrandLogger.e("score_v2_ScoreTaskDbDao", t);
        } finally {
            try {
                commit();
            } catch (Throwable t) {
                AppBrandLogger.e("score_v2_ScoreTaskDbDao", t);
            }
        }
    }

    /**
     * Deletes the task's row from the "all_app" scope without looking at the task type; removeTask
     * makes that routing choice.
     */
    public synchronized void removePlatformTask(String userId, ScoreTask task) {
        if (TextUtils.isEmpty(userId) || task == null) return;
        try {
            beginTrans();

            db.delete(ScoreTaskDbOpenHelper.TABLE_NAME,
                    ScoreTaskDbOpenHelper.COLUMN.COLUMN_APP_ID + " = ? and " + ScoreTaskDbOpenHelper.COLUMN.COLUMN_USER_ID + "= ? and " + ScoreTaskDbOpenHelper.COLUMN.COLUMN_TASK_CODE + "=?",
                    new String[]{"all_app", ClockUtil.encode(userId), task.getTaskCode()});
        } catch (Throwable t) {
            AppBrandLogger.e("score_v2_ScoreTaskDbDao", t);
        } finally {
            try {
                commit();
            } catch (Throwable t) {
                AppBrandLogger.e("score_v2_ScoreTaskDbDao", t);
            }
        }

    }

    /**
     * Type 1 is removed from the "all_app" rows. Any other type is removed from the app's rows,
     * matching where the insert side files it.
     */
    public void removeTask(String userId, String appId, ScoreTask task) {
        // A null task returns here, before getTaskType is called.
        if (task == null) return;

        if (task.getTaskType() != 1) {
            removeCustomizeTask(userId, appId, task);
        } else {
            removePlatformTask(userId, task);
        }
    }

    /**
     * Deletes expired tasks for every user and app in one statement, comparing expire_time with
     * the current time in whole seconds.
     */
    public synchronized void deleteExpiredTask() {
        try {
            beginTrans();
            String deleteExpiredSql = String.format("delete from %s where %s<=?",
                    ScoreTaskDbOpenHelper.TABLE_NAME,
                    ScoreTaskDbOpenHelper.COLUMN.COLUMN_EXPIRE_TIME);
            // Integer division truncates: at 12,345 ms curTime is 12, so a row with expire_time 12
            // is deleted and one with 13 stays.
            long curTime = System.currentTimeMillis() / 1000;
            db.execSQL(deleteExpiredSql, new Object[]{curTime});
        } catch (Throwable t) {
            AppBrandLogger.e("score_v2_ScoreTaskDbDao", t);
        } finally {
            try {
                commit();
            } catch (Throwable t) {
                AppBrandLogger.e("score_v2_ScoreTaskDbDao", t);
            }
        }
    }
}
