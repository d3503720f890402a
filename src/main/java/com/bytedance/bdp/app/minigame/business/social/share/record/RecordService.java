/*
 * Exposes mini-game screen recording to callers as start, stop, pause, resume, trim and
 * elapsed-time operations, each answering through a callback object it is handed. Start and stop
 * go through the context's GameRecordManager with an IRecord listener, and each listener acts only
 * on the result method that matches its own operation. After start or stop has answered its
 * caller, PreEditManager is asked whether it treats this user as a target, and only then is
 * pre-editing stopped or launched. Trim either returns the pre-edited output or falls back to
 * clipDirectly, with PathService converting between scheme paths and real file paths.
 */
package com.bytedance.bdp.app.minigame.business.social.share.record;

import android.text.TextUtils;

import com.bytedance.bdp.app.minigame.business.social.share.record.callback.GetElapseTimeCallback;
import com.bytedance.bdp.app.minigame.business.social.share.record.callback.PauseCallback;
import com.bytedance.bdp.app.minigame.business.social.share.record.callback.RecordStateCallback;
import com.bytedance.bdp.app.minigame.business.social.share.record.callback.ResumeCallback;
import com.bytedance.bdp.app.minigame.business.social.share.record.callback.StartCallback;
import com.bytedance.bdp.app.minigame.business.social.share.record.callback.StopCallback;
import com.bytedance.bdp.app.minigame.business.social.share.record.callback.TrimCallback;
import com.bytedance.bdp.app.minigame.business.social.share.record.util.ClipUtils;
import com.bytedance.bdp.appbase.base.thread.ThreadPools;
import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.context.service.ContextService;
import com.bytedance.bdp.appbase.service.protocol.path.PathService;
import com.tt.miniapp.GameRecordVideoService;
import com.tt.miniapp.media.callback.PreEditCallback;
import com.tt.miniapp.media.util.MediaDurationUtils;
import com.tt.miniapp.async.task.TaskExecutor;
import com.tt.miniapp.async.task.TaskSupplier;
import com.tt.miniapphost.AppBrandLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordService extends ContextService<BdpAppContext> {
    public RecordService(BdpAppContext context) {
        super(context);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Needs a current activity. A missing or non-numeric "recordable" reads as 0 through optLong,
     * so it is rejected like any non-positive value. Exceptions thrown while building the request
     * reach onException here; later failures from the recorder arrive through throwException.
     */
    public void start(final JSONObject jsonObject, final StartCallback callback, final RecordStateCallback stateCallback) {
        if (getAppContext().getCurrentActivity() == null) {
            callback.onFailed(StartCallback.CallbackType.INTERNAL_ERROR, "activity is null");
            return;
        }
        try {
            long recordable = jsonObject.optLong("recordable");
            if (recordable <= 0) {
                callback.onFailed(StartCallback.CallbackType.ILLEGAL_RECORDABLE_PARAM, null);
                return;
            }

            int frameRate = jsonObject.optInt("frameRate", 29);

            // Only the value 1 keeps the mark on, so 0 or 2 both turn it off; an absent key
            // defaults to 1 and keeps it on.
            boolean isMarkOpen = 1 == jsonObject.optInt("isMarkOpen", 1);
            int locLeft = jsonObject.optInt("locLeft", -1);
            int locTop = jsonObject.optInt("locTop", -1);
            MarkArgEntity markArgEntity = new MarkArgEntity(isMarkOpen, locLeft, locTop);

            getAppContext().getService(GameRecordManager.class).startRecord(new GameRecordImpl.IRecord() {
                @Override
                public void startResult(StartCallback.CallbackType type, String filePath) {
                    if (type == StartCallback.CallbackType.SUCCESS) {
                        callback.onSucceed();
                    } else {
                        callback.onFailed(type, null);
                    }
                    // Runs after the caller has been answered, on failure as well as success, so
                    // any running pre-edit task of a target user is stopped once a start result
                    // arrives.
                    if (getAppContext().getService(PreEditManager.class).isTargetUser()) {
                        getAppContext().getService(PreEditManager.class).stopPreEditTask();
                    }
                }

                // This listener serves only start, so a stop result delivered to it is ignored.
                @Override
                public void stopResult(StopCallback.CallbackType type, String file) {
                }

                @Override
                public void throwException(Throwable e) {
                    callback.onException(e);
                }
            }, recordable, frameRate, markArgEntity, stateCallback);
        } catch (Exception e) {
            AppBrandLogger.e("RecordService", e);
            callback.onException(e);
        }
    }

    public void stop(final StopCallback callback) {
        getAppContext().getService(GameRecordManager.class).stopRecord(new GameRecordImpl.IRecord() {
            @Override
            public void startResult(StartCallback.CallbackType type, String file) {
            }

            @Override
            public void stopResult(StopCallback.CallbackType type, String file) {
                if (type == StopCallback.CallbackType.SUCCESS) {
                    try {
                        // The caller receives the scheme form of the path, while the duration is
                        // read from the real file path. If either step throws, the caller gets
                        // onException instead of onSucceed.
                        String filePathUri = getAppContext().getService(PathService.class).toSchemePath(file);
                        int duration = MediaDurationUtils.getDuration(file);
                        callback.onSucceed(filePathUri, duration);
                    } catch (Exception e) {
                        AppBrandLogger.e("RecordService", e);
                        callback.onException(e);
                    }

                } else {
                    callback.onFailed(type, null);
                }
                // Everything below runs after the caller has its answer, for failed stops as well
                // as successful ones, and only for target users.
                if (!getAppContext().getService(PreEditManager.class).isTargetUser()) {
                    return;
                }
                getAppContext().getService(PreEditManager.class).resetPreEditFile(file);
                // Videos that PreEditManager judges too long are left unedited; trim then clips
                // them directly.
                boolean isVideoTooLong = getAppContext().getService(PreEditManager.class).isVideoTooLong(file);
                if (isVideoTooLong) {
                    return;
                }
                try {
                    // One range pair, [0,-1], in the same nested-array shape that trim passes to
                    // preEdit. Its callbacks are empty, so this pre-edit reports nothing to the
                    // stop caller.
                    JSONArray array = new JSONArray("[[0,-1]]");
                    getAppContext().getService(PreEditManager.class).preEdit(file, array, new PreEditCallback() {
                        @Override
                        public void onFail(int failCode, String failMsg) {
                        }

                        @Override
                        public void onProgress(float progress) {

                        }

                        @Override
                        public void onSuccess(String outPath, long currentVideoDuration) {

                        }
                    });
                } catch (JSONException e) {
                    AppBrandLogger.e("RecordService", e);
                }
            }

            @Override
            public void throwException(Throwable e) {
                callback.onException(e);
            }
        });
    }

    /**
     * Pause passes true and resume passes false to toggleRecordState. Both report success without
     * checking whether a recording is running.
     */
    public void pause(PauseCallback callback) {
        getAppContext().getService(GameRecordManager.class).toggleRecordState(true);
        callback.onSucceed();
    }

    public void resume(ResumeCallback callback) {
        getAppContext().getService(GameRecordManager.class).toggleRecordState(false);
        callback.onSucceed();
    }

    /**
     * Only the first object in "trimParam" is read; later entries are ignored. Checks run in order
     * (array, object, path, range), and the first one that fails decides the error type.
     */
    public void trim(final JSONObject jsonObject, final TrimCallback callback) {
        JSONArray trimArrays = jsonObject.optJSONArray("trimParam");
        if (trimArrays == null || trimArrays.length() < 1) {
            callback.onFailed(TrimCallback.CallbackType.ILLEGAL_TRIM_PARAM, null);
            return;
        }
        JSONObject trimJson = trimArrays.optJSONObject(0);
        if (trimJson == null) {
            callback.onFailed(TrimCallback.CallbackType.ILLEGAL_TRIM_PARAM, null);
            return;
        }
        String srcPathUri = trimJson.optString("videoPath");
        // optString yields an empty string for a missing key, so this check catches both an absent
        // and an empty "videoPath".
        if (TextUtils.isEmpty(srcPathUri)) {
            callback.onFailed(TrimCallback.CallbackType.ILLEGAL_VIDEO_PATH_PARAM, null);
            return;
        }
        final String realSrcVideoFilePath = getAppContext().getService(PathService.class).toRealPath(srcPathUri);
        final JSONArray range = trimJson.optJSONArray("range");
        if (range == null || range.length() < 1) {
            callback.onFailed(TrimCallback.CallbackType.ILLEGAL_RANGE_PARAM, null);
            return;
        }

        // The length check is made only for target users. Non-target users, or a video judged too
        // long, go straight to clipDirectly.
        boolean isTargetUser = getAppContext().getService(PreEditManager.class).isTargetUser();
        boolean isVideoTooLong = false;
        if (isTargetUser) {
            isVideoTooLong = getAppContext().getService(PreEditManager.class).isVideoTooLong(realSrcVideoFilePath);
        }
        if (!isTargetUser || isVideoTooLong) {
            clipDirectly(realSrcVideoFilePath, range, callback);
            return;
        }
        AppBrandLogger.d("RecordService", "meet condition,execute vesdk clip. srcPath = " + realSrcVideoFilePath);
        getAppContext().getService(PreEditManager.class).preEdit(realSrcVideoFilePath, range, new PreEditCallback() {
            @Override
            public void onFail(int failCode, String failMsg) {
                // The caller is answered once, below: a pre-edit that failed before it started
                // leaves the video not editing, so it is clipped directly there.
            }

            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onSuccess(String outPath, long currentVideoDuration) {
            }
        });
        // The answer is decided synchronously, right after preEdit returns. If the file is being
        // edited, the current output video is returned as a scheme path with a null duration;
        // otherwise it is clipped directly.
        if (getAppContext().getService(PreEditManager.class).isVideoEditing(realSrcVideoFilePath)) {
            String srcPathUriRet = getAppContext().getService(PreEditManager.class).getCurOutVideo();
            srcPathUriRet = getAppContext().getService(PathService.class).toSchemePath(srcPathUriRet);
            callback.onSucceed(srcPathUriRet, null);
        } else {
            clipDirectly(realSrcVideoFilePath, range, callback);
        }

    }

    /**
     * Each range element is [startMs, endMs], and a missing value reads as 0. For example, [1500,
     * 4000] becomes startTime 1.5 and endTime 4.0 seconds. Clipping then runs on the long-IO pool,
     * and the callback is invoked from that worker thread.
     */
    public void clipDirectly(final String videoPath, final JSONArray range, final TrimCallback callback) {
        final int paramNum = range.length();
        final List<ClipUtils.ClipParams> clipParams = new ArrayList<>(paramNum);
        for (int i = 0; i < paramNum; i++) {
            JSONArray jsonArray = range.optJSONArray(i);
            int msStartTime = jsonArray.optInt(0);
            int msEndTime = jsonArray.optInt(1);
            ClipUtils.ClipParams clipParam = new ClipUtils.ClipParams();
            // Dividing by 1000f converts milliseconds to seconds before the value is stored in the
            // double field, which keeps fractions such as 0.25.
            clipParam.startTime = msStartTime / 1000f;
            clipParam.endTime = msEndTime / 1000f;
            clipParams.add(clipParam);
        }
        TaskExecutor.create(new TaskSupplier<String>() {
            @Override
            public String fun() {
                try {
                    // Output goes to the path supplied by GameRecordVideoService. The clip's
                    // duration is measured on that real path, while the caller receives its scheme
                    // form.
                    String mergeVideoFilePath = getAppContext().getService(GameRecordVideoService.class).getMergeVideoFilePath();
                    String resultPath = ClipUtils.clip(videoPath, mergeVideoFilePath, clipParams);
                    String resultPathUri = getAppContext().getService(PathService.class).toSchemePath(resultPath);

                    int duration = MediaDurationUtils.getDuration(resultPath);

                    callback.onSucceed(resultPathUri, duration);
                } catch (Exception e) {
                    AppBrandLogger.e("RecordService", "clip video error:", e);
                    callback.onException(e);
                }
                // The result has already been delivered through the callback, so the task's own
                // return value is unused.
                return null;
            }
        }).runOn(ThreadPools.longIO()).execute();
    }

    /**
     * Reads the recording duration synchronously from GameRecordManager and passes it on
     * unchanged. Any exception from the manager is logged and reported through onException.
     */
    public void getElapseTime(final GetElapseTimeCallback callback) {
        try {
            long elapseTime = getAppContext().getService(GameRecordManager.class).getRecordDuration();
            callback.onSucceed(elapseTime);
        } catch (Exception e) {
            AppBrandLogger.e("RecordService", e);
            callback.onException(e);
        }

    }


}
