/*
 * Owns one lazily created GameRecordImpl for this app context and routes start, stop, pause and
 * resume requests to it. On its first use, startRecord builds the recorder with the platform set
 * through setDoraPlatform and the state callback passed in. It then points the recorder at the
 * video path from GameRecordVideoService before each start. The background and foreground hooks
 * share a flag, so only a recording paused by going to the background is resumed on return. Start
 * and stop are synchronized on this manager; the other methods are not.
 */
package com.bytedance.bdp.app.minigame.business.social.share.record;

import com.bytedance.bdp.app.minigame.business.social.share.record.callback.RecordStateCallback;
import com.bytedance.bdp.app.minigame.business.social.share.record.callback.StartCallback;
import com.bytedance.bdp.app.minigame.business.social.share.record.callback.StopCallback;
import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.context.service.ContextService;
import com.bytedance.bdp.bdpbase.util.IOUtils;
import com.he.HeliumApp;
import com.tt.miniapp.GameRecordVideoService;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.game.GameRecordContract;

import java.io.File;

public class GameRecordManager extends ContextService<BdpAppContext> implements GameRecordContract {

    private GameRecordImpl mGameRecordImpl;
    /**
     * Set only when onEnterBackground pauses a recording that was running, and cleared by
     * onEnterForeground, so a pause the game asked for is not undone on return.
     */
    private boolean mNeedAutoResumeRecordWhenEnterForeground = false;
    private HeliumApp mDoraPlatform;

    public GameRecordManager(BdpAppContext context) {
        super(context);
    }


    /**
     * Read only when startRecord first creates the recorder; setting it afterwards does not reach
     * an existing recorder.
     */
    public void setDoraPlatform(HeliumApp doraPlatform) {
        mDoraPlatform = doraPlatform;
    }

    /**
     * The state callback is used only by the call that builds the recorder. A call made while a
     * recording is not stopped reports HAS_START_RECORD and leaves that recording running.
     */
    public synchronized void startRecord(GameRecordImpl.IRecord callback, long duration, int fps, MarkArgEntity markArgEntity, RecordStateCallback onRecordStateCallback) {
        if (mGameRecordImpl == null) {
            mGameRecordImpl = new GameRecordImpl(getAppContext(), mDoraPlatform, onRecordStateCallback);
        }
        if (!mGameRecordImpl.isRecordStop()) {
            if (callback != null) {
                callback.startResult(StartCallback.CallbackType.HAS_START_RECORD, null);
            }
            return;
        }
        // The video path is fetched again on every start that goes ahead, not only when the
        // recorder is created.
        mGameRecordImpl.setVideoFilePath(getAppContext().getService(GameRecordVideoService.class).getVideoFilePath());
        mGameRecordImpl.start(callback, duration, fps, markArgEntity);
    }

    /**
     * Reports NOT_START_RECORD instead of stopping when no recorder exists or the recorder says it
     * has not started.
     */
    public synchronized void stopRecord(GameRecordImpl.IRecord callback) {
        if (mGameRecordImpl == null
                || !mGameRecordImpl.isRecordStarted()) {
            if (callback != null) {
                callback.stopResult(StopCallback.CallbackType.NOT_START_RECORD, null);
            }
            return;
        }
        mGameRecordImpl.stop(callback);
    }

    public void toggleRecordState(boolean isPause) {
        AppBrandLogger.i("GameRecordManager", "[toggleRecordState]:", isPause);
        if (mGameRecordImpl != null) {
            if (isPause) {
                mGameRecordImpl.pauseRecord();
            } else {
                mGameRecordImpl.resumeRecord();
            }
        }
    }

    public long getRecordDuration() {
        if (mGameRecordImpl != null) {
            return mGameRecordImpl.getRecordDuration();
        }
        // Zero until the first recording has been started.
        return 0;
    }

    public void onEnterForeground() {
        AppBrandLogger.i("GameRecordManager", "[onEnterForeground]:");
        if (mGameRecordImpl != null && mNeedAutoResumeRecordWhenEnterForeground) {
            mNeedAutoResumeRecordWhenEnterForeground = false;
            mGameRecordImpl.resumeRecord();
        }
    }

    public void onEnterBackground() {
        AppBrandLogger.i("GameRecordManager", "[onEnterBackground]:");
        if (mGameRecordImpl != null && mGameRecordImpl.isRecording()) {
            mNeedAutoResumeRecordWhenEnterForeground = true;
            mGameRecordImpl.pauseRecord();
        }
    }

    @Override
    public void deleteVideo(String filePath) {
        File file = new File(filePath);
        // A path that does not exist is ignored rather than treated as an error.
        if (file.exists()) {
            IOUtils.delete(file);
        }
    }

    @Override
    public void onDestroy() {

    }
}
