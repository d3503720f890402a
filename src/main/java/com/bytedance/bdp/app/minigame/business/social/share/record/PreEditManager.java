/*
 * Prepares a recorded game video for sharing. preEdit clips one or more time ranges from the
 * recording, picks a playback speed and transition from the "effect" entry in the A/B settings,
 * and starts an asynchronous edit that writes preEditedShareVideo.mp4 next to the input. Several
 * members hold shared state: the current task (input path and task id), its output path, its
 * listener and a waiting result callback. The edit callback, stopPreEditTask and the timeout each
 * answer the waiting callback and then clear this state through clearCurMembers. getPreEditResult
 * lets a share flow wait for a running edit behind a loading dialog, take an already finished
 * output file, or receive an empty string.
 */
package com.bytedance.bdp.app.minigame.business.social.share.record;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.bytedance.bdp.app.minigame.business.social.share.record.callback.StopCallback;
import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.context.service.ContextService;
import com.bytedance.bdp.appbase.service.protocol.path.PathService;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.defaults.ui.BdpHostBaseUIService;
import com.welsato.android.h.parent.R;
import com.tt.miniapp.ad.manager.ErrorReporter;
import com.tt.miniapp.media.callback.PreEditCallback;
import com.tt.miniapp.media.edit.MediaDurationUtils;
import com.tt.miniapp.thread.MainThreadRunner;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.analytics.AnalyticsLogger;
import com.tt.miniapphost.game.PreEditService;
import com.tt.miniapphost.util.AnimationUtils2;
import com.tt.miniapphost.util.ClockUtil;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreEditManager extends ContextService<BdpAppContext> implements PreEditService {
    /**
     * A/B settings, fetched lazily by the getters below and kept once non-null; a null fetch is
     * tried again on the next call.
     */
    private JSONObject mAbSettings;
    /**
     * Input path and task id of the running edit; null when no edit is tracked.
     */
    private Pair<String, Integer> mCurTask;
    private String mCurOutVideo;
    /**
     * Clip mode: "1" for a single range and "2" for several joined ranges; it stays "0" until
     * preEdit runs.
     */
    private String mFilterType = "0";
    /**
     * Listener of the running preEdit, used by the timeout in getPreEditResult to report failure.
     */
    public PreEditCallback mediaEditListener;
    /**
     * Result callback waiting in getPreEditResult; every path that answers it also sets it to
     * null, so it fires once.
     */
    public Callback mCallback;
    // 视频处理进度
    public float mProgress;
    // 本地处理状态
    public boolean mHasApplyFilter;
    /**
     * Dialog shown while getPreEditResult waits; replaced on each showLoading call.
     */
    public Dialog mLoadingDialog;

    public PreEditManager(BdpAppContext context) {
        super(context);
    }

    /**
     * Fails with -1006 when the settings have no effect entry and with -1001 when the input
     * duration is not positive. Any running edit for an input is cancelled first, so only one task
     * is tracked. videosRange holds [start, end] pairs in milliseconds.
     */
    public void preEdit(final String inputPath, JSONArray videosRange, final PreEditCallback listener) {
        JSONObject settings = getEffectConfig();
        if (settings == null) {
            if (listener != null) {
                listener.onFail(-1006, "effect not config,may be not the target user");
            }
            return;
        }
        if (isEditing() || isVideoEditing(inputPath)) {
            stopPreEditTask();
        }
        final int clipNum = videosRange.length();
        // 1: 单个剪辑  2: 多个连接剪辑
        if (clipNum > 1) {
            mFilterType = "2";
        } else {
            mFilterType = "1";
        }
        // Flat array of start/end pairs: clip k uses indices 2k and 2k+1.
        int[] videoRange = new int[clipNum * 2];
        int duration = MediaDurationUtils.getDuration(inputPath);
        if (duration <= 0) {
            if (listener != null) {
                listener.onFail(-1001, "invalid video file");
            }
            return;
        }
        int totalDuration = 0;
        // Each pair is clamped: a negative start becomes 0, an end of -1 or past the video becomes
        // the duration, and an end before the start is raised to it, giving an empty clip. Example
        // with a 30000 ms video: [-500, -1] becomes [0, 30000], and [20000, 10000] becomes [20000,
        // 20000].
        for (int i = 0, index = 0; index < clipNum; index++) {
            JSONArray array = videosRange.optJSONArray(index);
            int start = array.optInt(0);
            int end = array.optInt(1);
            if (start < 0) {
                start = 0;
            }
            if (end == -1 || end > duration) {
                end = duration;
            }
            if (start > end) {
                end = start;
            }
            videoRange[i++] = start;
            videoRange[i++] = end;
            AppBrandLogger.d("PreEditManager", "videoRange: " + videoRange[i-2] + " : " + videoRange[i-1]);
            totalDuration += (videoRange[i-1] - videoRange[i-2]);
        }
        String transition = settings.optString("transition");
        String speedJson = settings.optString("speed");
        float speed = 1.0f;
        try {
            // The speed setting is a JSON string of [minSeconds, maxSeconds, speed] rows. The
            // first row whose range contains the total clipped duration wins, and max -1 means no
            // upper bound. Speed stays 1.0 when no row matches or the string is not valid JSON.
            // Example: [[0,30,1.0],[30,-1,1.5]] with 45000 ms total skips the first row and gives
            // 1.5.
            JSONArray arrJson = new JSONArray(speedJson);
            for (int i = 0; i < arrJson.length(); i++) {
                JSONArray array = arrJson.optJSONArray(i);
                int min = array.optInt(0);
                int max = array.optInt(1);
                if (totalDuration >= min * 1000 && (totalDuration <= max * 1000 || max == -1)) {
                    speed = (float) array.optDouble(2);
                    break;
                }
            }
        } catch (JSONException e) {
            AppBrandLogger.eWithThrowable("PreEditManager", "", e);
        }

        AppBrandLogger.d("PreEditManager", "preEdit: source Range Total Duration: "+ totalDuration + "ms" + ", speed = " + speed + ", transition: "+transition);
        // The output name is fixed per directory, so another edit of a video in the same directory
        // writes to the same file.
        final String outputPath = createOutputPath(inputPath);
        int taskId = MediaDurationUtils.startEdit(inputPath, outputPath, videoRange, speed, transition, new PreEditCallback() {
            @Override
            public void onFail(int code, String errorMsg) {
                AppBrandLogger.d("PreEditManager", "onFail: " + errorMsg);
                MediaDurationUtils.reportResult(getAppContext(), code, 0L);
                if (listener != null) {
                    listener.onFail(code, errorMsg);
                }
                // A caller waiting in getPreEditResult gets an empty path on failure, and the
                // loading dialog is hidden.
                if (mCallback != null) {
                    mCallback.onResult("");
                    mCallback = null;
                    hideLoading();
                }
                mProgress = 0.f;
                clearCurMembers();
            }

            @Override
            public void onSuccess(String outFilePath, long outDuration) {
                AppBrandLogger.d("PreEditManager", "onSuccess: time = " + outDuration / 1000 + "s, outputPath = " + outFilePath);
                MediaDurationUtils.reportResult(getAppContext(), 0, outDuration);
                mHasApplyFilter = true;
                if (listener != null) {
                    listener.onSuccess(outFilePath, outDuration);
                }
                // A waiting caller receives the edited file directly, without checking the file on
                // disk.
                if (mCallback != null) {
                    mCallback.onResult(outFilePath);
                    mCallback = null;
                    hideLoading();
                    AppBrandLogger.d("PreEditManager", "listener process complete\uff0coutput is\uff1a" + outFilePath);
                }
                mProgress = 100.f;
                clearCurMembers();
            }

            @Override
            public void onProgress(float progress) {
                if (listener != null) {
                    listener.onProgress(progress);
                }
                mProgress = progress;
            }
        });
        // A negative task id means the edit did not start; nothing is tracked then, and
        // isVideoEditing stays false for this input.
        if (taskId >= 0) {
            mCurTask = new Pair<>(inputPath, taskId);
            mCurOutVideo = outputPath;
            mediaEditListener = listener;
        }
    }

    @Override
    public boolean stopRecord(BdpAppContext context, final ErrorReporter.Callback callback) {
        context.getService(RecordService.class).stop(new StopCallback() {
            @Override
            public void onSucceed(String file, int tempState) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(CallbackType type, String errorData) {
                callback.onFailure(type.name());
            }

            @Override
            public void onException(Throwable cause) {
                cause.printStackTrace();
                callback.onFailure(cause.getLocalizedMessage());
            }
        });
        return true;
    }

    @Override
    public void getPreEditResult(final String videoPath, Callback cb) {
        mHasApplyFilter = false;
        // ab不命中
        if (!this.isTargetUser()) {
            AppBrandLogger.d("PreEditManager", "getPreEditResult: not target user");
            cb.onResult("");
            return;
        }
        // 任务正在进行
        if (isVideoEditing(videoPath)) {
            showLoading();
            this.mCallback = cb;
            int loadingLimit = this.getLoadingLimit();
            // Runs after loadingLimit seconds. If the edit for this path is still running, the
            // listener receives -1005. If a callback is still waiting, it gets an empty path and
            // the task is cancelled.
            MainThreadRunner.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isVideoEditing(videoPath)) {
                        if (mediaEditListener != null) {
                            mediaEditListener.onFail(-1005, "preEdit timeout");
                            MediaDurationUtils.reportResult(getAppContext(), -1005, 0L);
                        }
                        if (mCallback != null) {
                            mCallback.onResult("");
                            mCallback = null;
                            hideLoading();
                            stopPreEditTask();
                        }
                        AppBrandLogger.d("PreEditManager", "getPreEditResult，timeout,cancel preprocess");
                    }
                }
            }, loadingLimit * 1000);
            return;
        }
        // Reached only when no edit for this path is running, so a non-empty output file is a
        // finished result.
        String outPath = createOutputPath(videoPath);
        File file = new File(outPath);
        // 任务已经完成
        if (file.exists() && file.length() > 0) {
            mHasApplyFilter = true;
            AppBrandLogger.d("PreEditManager", "getPreEditResult: preProcess complete = " + outPath);
            cb.onResult(outPath);
            return;
        }
        cb.onResult("");
    }

    /**
     * Succeeds only when a task is tracked and the editor accepts the cancel. Then progress
     * resets, the partial output file is deleted and a waiting callback gets an empty path.
     * Otherwise it returns false and leaves the state untouched.
     */
    public synchronized boolean stopPreEditTask() {
        if (mCurTask != null && MediaDurationUtils.cancelEdit(mCurTask.second)) {
            AppBrandLogger.d("PreEditManager", "cancel task success\uff0coldTask = " + mCurTask.first);
            mProgress = 0.f;
            if (!TextUtils.isEmpty(mCurOutVideo)) {
                File file = new File(mCurOutVideo);
                if (file.exists()) {
                    file.delete();
                }
            }
            if (mCallback != null) {
                mCallback.onResult("");
                mCallback = null;
                hideLoading();
            }
            clearCurMembers();
            return true;
        }
        return false;
    }

    // 取消进行中的任务，或删除已经生成的视频
    public void resetPreEditFile(String videoPath) {
        if (isVideoEditing(videoPath)) {
            stopPreEditTask();
        } else {
            // With no edit running, only an already generated file beside the video is removed.
            String outPath = createOutputPath(videoPath);
            File file = new File(outPath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    // no effect property in settings means it not the target user
    public boolean isTargetUser() {
        if (this.mAbSettings == null) {
            this.mAbSettings = this.getABSettings();
        }
        if (this.mAbSettings == null) {
            return false;
        }
        JSONObject effectJson = this.mAbSettings.optJSONObject("effect");
        if (effectJson == null) {
            return false;
        }
        // An effect object that serialises to "{}" counts as absent.
        return !TextUtils.isEmpty(effectJson.toString()) && !"{}".equals(effectJson.toString());
    }

    private JSONObject getEffectConfig() {
        if (this.mAbSettings == null) {
            this.mAbSettings = this.getABSettings();
        }
        if (this.mAbSettings == null) {
            return null;
        }
        // A null result makes preEdit fail with -1006.
        return this.mAbSettings.optJSONObject("effect");
    }

    private int getTimeLimit() {
        if (this.mAbSettings == null) {
            this.mAbSettings = this.getABSettings();
        }
        if (this.mAbSettings == null) {
            return 60;
        }
        // Seconds. A missing key gives 0, so isVideoTooLong then reports every video with a
        // positive duration as too long; with no settings at all the limit is 60.
        return this.mAbSettings.optInt("timeLimit");
    }

    private int getLoadingLimit() {
        if (this.mAbSettings == null) {
            this.mAbSettings = this.getABSettings();
        }
        if (this.mAbSettings == null) {
            return 10000;
        }
        // Seconds, multiplied by 1000 for the timeout delay; a missing key gives 0, so the timeout
        // check is posted with no delay.
        return this.mAbSettings.optInt("loadingLimit");
    }

    private JSONObject getABSettings() {
        return AnalyticsLogger.getAbSettings();
    }

    /**
     * Compares the duration in milliseconds against the limit in seconds. Example: a 65000 ms
     * video with a limit of 60 gives 65000 > 60000, which is too long.
     */
    public boolean isVideoTooLong(String videoPath) {
        int duration = MediaDurationUtils.getDuration(videoPath);
        return duration > this.getTimeLimit() * 1000;
    }

    public float getProgress() {
        return mProgress;
    }

    public boolean isEditing() {
        return mProgress > 0.f && mProgress < 100.f;
    }

    /**
     * Matches either the input or the output path of the tracked task, so asking about the edited
     * file also counts as editing.
     */
    public synchronized boolean isVideoEditing(String path) {
        return mCurTask != null && (TextUtils.equals(mCurTask.first, path) || TextUtils.equals(mCurOutVideo, path));
    }

    public String getCurOutVideo() {
        return mCurOutVideo;
    }

    public String getFilterType() {
        return mFilterType;
    }

    public boolean isFilterApply() {
        return mHasApplyFilter;
    }

    /**
     * Builds the path in the app's temporary directory, unlike createOutputPath, which uses the
     * input's own directory; returns an empty string when that directory is missing or cannot be
     * resolved.
     */
    public String getPreEditVideoPath() {
        try {
            File dir = getAppContext().getService(PathService.class).getCurrentContextTempDir();
            if (dir == null) {
                return "";
            }
            return dir.getCanonicalPath() + File.separator + "preEditedShareVideo.mp4";
        } catch (IOException e) {
            AppBrandLogger.stacktrace(Log.ERROR, "PreEditManager", e.getStackTrace());
            return "";
        }
    }

    /**
     * Drops the tracked task and its callbacks but leaves mProgress and mHasApplyFilter as the
     * caller set them.
     */
    public synchronized void clearCurMembers() {
        mCurTask = null;
        mCurOutVideo = null;
        mediaEditListener = null;
        mCallback = null;
    }

    /**
     * An empty input path yields ClockUtil.getDefaultPath(); otherwise the output sits beside the
     * input under a fixed name.
     */
    private String createOutputPath(String inputPath) {
        if (TextUtils.isEmpty(inputPath)) {
            return ClockUtil.getDefaultPath();
        }
        File inputFile = new File(inputPath);
        File parent = inputFile.getParentFile();
        return new File(parent, "preEditedShareVideo.mp4").getAbsolutePath();
    }

    /**
     * The dialog is built on the calling thread and shown on the main thread; nothing is shown
     * when there is no live activity.
     */
    private void showLoading() {
        mLoadingDialog = getLoadingDialog(AnimationUtils2.getResString(R.string.microapp_g_generating_share_content));
        if (mLoadingDialog != null) {
            MainThreadRunner.post(new Runnable() {
                @Override
                public void run() {
                    mLoadingDialog.show();
                }
            });
        }
    }

    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            // Dismissal is posted to the main thread; the dialog reference is kept for the next
            // check.
            MainThreadRunner.post(new Runnable() {
                @Override
                public void run() {
                    mLoadingDialog.dismiss();
                }
            });
        }
    }

    private Dialog getLoadingDialog(String message) {
        Activity activity = getAppContext().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // The dialog can be cancelled with the back key but not by touching outside it.
        Dialog loadingDialog = BdpManager.getInst().getService(BdpHostBaseUIService.class).getLoadingDialog(activity, message);
        if (loadingDialog != null) {
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        return loadingDialog;
    }

    @Override
    public void onDestroy() {

    }
}
