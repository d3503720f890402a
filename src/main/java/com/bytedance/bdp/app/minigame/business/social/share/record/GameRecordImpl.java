/*
 * Records the running game's screen and sound into an MP4 file: native capture feeds an H.264
 * encoder through an input Surface and an AAC encoder through an AudioSampler, and a MediaMuxer
 * interleaves both outputs. start checks permission, state and path, builds the encoders and
 * muxer, and may fetch a watermark bitmap before realStartRecord posts to the platform handler to
 * begin native capture and launch a "GameRecord" thread running run(). That thread loops while
 * mRecordState is 3, flushing native capture and draining both encoders, and blocks on
 * mIsRecordPaused while paused. stop moves the state to 1, or defers through mWaitStop until both
 * tracks have written a sample, after which run finishes the streams, releases everything and
 * reports the result. The muxer starts only once both tracks are added, and video timestamps are
 * taken from the audio sampler's clock.
 */
package com.bytedance.bdp.app.minigame.business.social.share.record;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Surface;

import com.bytedance.bdp.app.minigame.business.social.share.record.callback.RecordStateCallback;
import com.bytedance.bdp.app.minigame.business.social.share.record.callback.StartCallback;
import com.bytedance.bdp.app.minigame.business.social.share.record.callback.StopCallback;
import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService;
import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission;
import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.service.protocol.path.PathService;
import com.bytedance.bdp.bdpbase.util.IOUtils;
import com.bytedance.bdp.bdpbase.util.UIUtils;
import com.he.Helium;
import com.he.HeliumApp;
import com.he.aurum.AudioSampler;
import com.tt.frontendapiinterface.ExceptionUtil;
import com.tt.miniapp.util.ScreenUtils;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.report.ApiReportHelper;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class GameRecordImpl implements Runnable {
    /**
     * Encoder names that findEncoderForFormat skips even when MediaCodecList picks them; matching
     * is exact, through TextUtils.equals.
     */
    private static final String[] ENCODER_BLACK_LIST = new String[]{"c2.android.avc.encoder"};

    private MediaCodec mVideoEncoder;

    /**
     * Created by the video encoder and handed to Helium.startRecord, so native rendering writes
     * frames directly into the encoder.
     */
    public Surface mVideoInputSurface;
    public HeliumApp mDoraPlatform;
    private MediaCodec mAudioEncoder;
    private MediaCodec.BufferInfo mVideoBufferInfo;
    private MediaCodec.BufferInfo mAudioBufferInfo;
    private MediaMuxer mMediaMuxer;

    /**
     * Both indices come from MediaMuxer.addTrack and stay -1 until that encoder reports its output
     * format.
     */
    private int mVideoTrackIndex;
    private int mAudioTrackIndex;
    /**
     * Becomes true only after both tracks are added; the write methods drop samples while it is
     * false.
     */
    private boolean mMuxerStarted;
    /**
     * Counts addTrack calls across both encoders; the muxer starts when it reaches 2.
     */
    private int mTrackCount;

    /**
     * Lifecycle: 0 idle, 2 encoders prepared and waiting for realStartRecord, 3 recording, 1
     * stopping. It is volatile because the caller's thread, the handler and the GameRecord thread
     * all read and write it.
     */
    public volatile int mRecordState = 0;
    /**
     * Saved by stop, then invoked and cleared by run once the recording loop ends.
     */
    private IRecord iGameStopRecordCallback;
    private Handler mHandler;
    public int mVideoWidth;
    public int mVideoHeight;
    private String mVideoFilePath;

    /**
     * Native capture handles; 0 means none, which the release methods check before stopping
     * capture.
     */
    public long mVideoRecordHandle;
    public long mAudioRecordHandle;
    public int mFrameRate;

    /**
     * Set when stop arrives before both tracks have written; the write that completes the pair
     * then sets state 1.
     */
    private boolean mWaitStop;
    /**
     * Kept from the sampler before it is nulled, so getRecordDuration still answers after release.
     */
    private long mLastRecordDuration = 0;
    /**
     * Last video timestamp written; -1 before the first frame, so a first timestamp of 0 passes
     * the increase check.
     */
    private long mLastVideoTimeUs = -1;

    public AudioSampler mAudioSampler;

    private final MarkHelper mMarkHelper;

    /**
     * Set once each track's first sample reaches the muxer and reset on release; stop uses the
     * pair to decide whether it can end immediately.
     */
    private boolean mAudioWrite = false;
    private boolean mVideoWrite = false;
    private RecordStateCallback mStateCallback;

    private MarkArrowHelper mMarkArrowHelper;

    /**
     * Holds the pause flag and also serves as the monitor run waits on; pause, resume and stop
     * take its lock.
     */
    private final AtomicBoolean mIsRecordPaused = new AtomicBoolean(false);
    public final BdpAppContext mContext;

    public GameRecordImpl(BdpAppContext context, HeliumApp doraPlatform, RecordStateCallback recordStateCallback) {
        mStateCallback = recordStateCallback;
        mContext = context;
        mDoraPlatform = doraPlatform;
        // realStartRecord posts to this handler, so native capture starts on the handler's thread.
        mHandler = doraPlatform.handler;
        mMarkHelper = context.getService(MarkHelper.class);
        mMarkArrowHelper = new MarkArrowHelper(context);
    }

    public void setVideoFilePath(String videoFilePath) {
        mVideoFilePath = videoFilePath;
    }

    /**
     * True in state 3 even while paused; isRecording also excludes the paused case.
     */
    public boolean isRecordStarted() {
        return mRecordState == 3;
    }

    public boolean isRecording() {
        return mRecordState == 3 && !mIsRecordPaused.get();
    }

    /**
     * Only state 0 counts as stopped; states 1 and 2 report neither stopped nor started.
     */
    public boolean isRecordStop() {
        return mRecordState == 0;
    }

    /**
     * Checks run in order: screen-record permission, idle state (any non-zero state, including
     * preparing or stopping, gives HAS_START_RECORD), then a non-empty path. It then resets
     * per-run flags, builds the encoders and muxer, and picks the watermark source before
     * recording starts.
     */
    public void start(final IRecord iRecord, final long drawLoopPtr, int frameRate, final MarkArgEntity arg) {
        boolean permission = mContext.getService(AuthorizationService.class).getAuthorizeManager().isGranted(BdpPermission.SCREEN_RECORD, true);
        if (!permission) {
            startRecordResult(iRecord, StartCallback.CallbackType.NO_RECORD_PERMISSION, "no permission to record screen");
            updateRecordState("error", "no permission to record screen");
            return;
        }
        if (mRecordState != 0) {
            startRecordResult(iRecord, StartCallback.CallbackType.HAS_START_RECORD, null);
            return;
        }

        if (TextUtils.isEmpty(mVideoFilePath)) {
            startRecordResult(iRecord, StartCallback.CallbackType.ILLEGAL_VIDEO_PATH, null);
            updateRecordState("error", "video file path illegal");
            return;
        }
        mFrameRate = frameRate;
        mWaitStop = false;
        mVideoWrite = false;
        mAudioWrite = false;
        // realStartRecord goes on only from state 2, so a state change before its posted task runs
        // yields NOT_READY_RECORD.
        mRecordState = 2;
        mTrackCount = 0;
        // Cleared so the first frame of this run is not compared with the previous run's last
        // timestamp.
        mLastVideoTimeUs = -1;
        try {
            prepareVideoEncoder();
            prepareAudioEncoder();
            initMediaMuxer();
        } catch (Exception e) {
            String stackTrace = ExceptionUtil.getStackTraceString(e);
            throwRecordException(iRecord, e);
            updateRecordState("error", "start record fail, " + stackTrace);
            AppBrandLogger.e("GameRecordImpl", "start Record fail", e);
            // Encoders already created are released and the state returns to 0, so a later start
            // is accepted.
            releaseEncoderWhenInitFail();
            mRecordState = 0;
            return;
        }
        // The arrow helper takes precedence: when it is enabled, the return below skips the
        // MarkHelper branch entirely.
        if (mMarkArrowHelper.isMarkOpen() && arg.isMarkOpen) {
            mMarkArrowHelper.fetchMarkBitMap(new MarkArrowHelper.MarkCallback() {
                @Override
                public void onFinished(Bitmap markBitmap, RectF markRect) {
                    // A custom position applies only when both coordinates are positive; the dp
                    // values become pixels and the bitmap's width and height are kept.
                    if (arg.point.x > 0 && arg.point.y > 0) {
                        Application application = mContext.getApplicationContext();
                        float markX = UIUtils.dip2Px(application, arg.point.x);
                        float markY = UIUtils.dip2Px(application, arg.point.y);
                        markRect.set(markX, markY, markX + markRect.width(), markY + markRect.height());
                    }

                    RectF realRect = new RectF();

                    int[] screenPixs = ScreenUtils.getScreenSize(mContext);
                    // Scales the screen-pixel rect to video pixels per axis and floors it; with a
                    // 1080x2340 screen and 720x1560 video, left 540 becomes floor(540 / 1080 *
                    // 720) = 360.
                    realRect.set((float) Math.floor(markRect.left / screenPixs[0] * mVideoWidth),
                            (float) Math.floor(markRect.top / screenPixs[1] * mVideoHeight),
                            (float) Math.floor(markRect.right / screenPixs[0] * mVideoWidth),
                            (float) Math.floor(markRect.bottom / screenPixs[1] * mVideoHeight));

                    realStartRecord(iRecord, drawLoopPtr, markBitmap, realRect);
                }
            });
            return;
        }

        if (mMarkHelper.isMarkOpen() && arg.isMarkOpen) {
            RectF markRect;
            // A negative coordinate means no position was passed, so MarkHelper chooses its
            // default placement.
            if (arg.point.x < 0 || arg.point.y < 0) {
                //没有传递水印位置
                markRect = mMarkHelper.getMarkRect(null);
            } else {
                markRect = mMarkHelper.getMarkRect(arg.point);
            }
            // MarkHelper's rect is treated as fractions of the frame, so each edge is multiplied
            // by the video size; left 0.5 with width 720 gives 360.
            markRect.set((float) Math.floor(markRect.left * mVideoWidth), (float) Math.floor(markRect.top * mVideoHeight),
                    (float) Math.floor(markRect.right * mVideoWidth), (float) Math.floor(markRect.bottom * mVideoHeight));
            mMarkHelper.fetchMarkBitmap(new MarkHelper.MarkCallback() {
                @Override
                public void onFinished(Bitmap markBitmap) {
                    realStartRecord(iRecord, drawLoopPtr, markBitmap, markRect);
                }
            });
        } else {
            // No watermark: native recording starts with a null bitmap and rect.
            realStartRecord(iRecord, drawLoopPtr, null, null);
        }
    }

    /**
     * Works only in state 3; otherwise NOT_START_RECORD goes straight to the given callback. A
     * null callback keeps the one already saved, which the internal stop(null) calls from the
     * drain loops rely on. If both tracks have data, state 1 ends run's loop at its next check;
     * otherwise the stop waits for the missing track.
     */
    public void stop(IRecord iGameStopRecordCallback) {
        if (mRecordState != 3) {
            stopRecordResult(iGameStopRecordCallback, StopCallback.CallbackType.NOT_START_RECORD, null);
            return;
        }
        if (iGameStopRecordCallback != null) {
            this.iGameStopRecordCallback = iGameStopRecordCallback;
        }
        if (mAudioWrite && mVideoWrite) {
            mRecordState = 1;
            AppBrandLogger.d("GameRecordImpl", "stop immediately");
        } else {
            mWaitStop = true;
            AppBrandLogger.i("GameRecordImpl", "wait stop, audioWrite = " + mAudioWrite + " videoWrite = " + mVideoWrite);
        }
        // Clears the pause and notifies, so a run loop blocked in wait wakes and sees the new
        // state.
        synchronized (mIsRecordPaused) {
            mIsRecordPaused.set(false);
            mIsRecordPaused.notify();
        }
    }

    /**
     * Milliseconds from the sampler's microsecond clock, e.g. 12,345,000 µs gives 12345; after
     * release it returns the value saved in mLastRecordDuration.
     */
    public long getRecordDuration() {
        if (mAudioSampler == null) {
            AppBrandLogger.e("GameRecordImpl", "getRecordDuration fail, audioSampler is null");
            return mLastRecordDuration;
        }
        AppBrandLogger.d("GameRecordImpl", "[getRecordDuration]:", mAudioSampler.presentationTimeUs / 1000);
        return mAudioSampler.presentationTimeUs / 1000;
    }

    /**
     * Only sets the flag; run blocks at the start of its next iteration, and nothing is reported
     * while idle.
     */
    public void pauseRecord() {
        synchronized (mIsRecordPaused) {
            mIsRecordPaused.set(true);
        }
        if (mRecordState != 0) updateRecordState("pause", null);
    }

    /**
     * Notifying under the lock wakes a run loop waiting on mIsRecordPaused.
     */
    public void resumeRecord() {
        synchronized (mIsRecordPaused) {
            mIsRecordPaused.set(false);
            mIsRecordPaused.notify();
        }
        if (mRecordState != 0) updateRecordState("resume", null);
    }

    /**
     * The posted task checks state 2 again because it runs later than start. It starts native
     * video capture into the encoder surface at mFrameRate and audio capture into the sampler,
     * then launches the draining thread.
     */
    public void realStartRecord(final IRecord iRecord, final long drawLoopPtr, final Bitmap markBitmap, final RectF rectF) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRecordState != 2) {
                    startRecordResult(iRecord, StartCallback.CallbackType.NOT_READY_RECORD, null);
                    return;
                }
                AppBrandLogger.d("GameRecordImpl", "record-mark:", rectF, markBitmap);
                mVideoRecordHandle = Helium.startRecord(
                        mDoraPlatform.ptr,
                        drawLoopPtr,
                        mVideoInputSurface,
                        mFrameRate,
                        markBitmap,
                        rectF);
                mAudioRecordHandle = Helium.startAudioCapture(
                        mDoraPlatform.ptr,
                        mAudioSampler);
                // Must be set before the thread starts, because run loops only while the state is
                // 3.
                mRecordState = 3;
                updateRecordState("start", null);
                startRecordResult(iRecord, StartCallback.CallbackType.SUCCESS, null);
                new Thread(GameRecordImpl.this, "GameRecord").start();
            }
        });
    }

    /**
     * H.264 with Surface input, a bit rate of width * height * 4 (720x1560 gives 4,492,800 bps)
     * and a key frame every second. MediaCodec requires the input surface to be created after
     * configure and before start.
     */
    private void prepareVideoEncoder() throws IOException {
        mVideoBufferInfo = new MediaCodec.BufferInfo();

        initVideoWidthAndHeight();

        MediaFormat videoFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC,
                mVideoWidth, mVideoHeight);

        videoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, mVideoWidth * mVideoHeight * 4);
        videoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 29);
        videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);

        mVideoEncoder = findEncoderForFormat(videoFormat);
        mVideoEncoder.configure(videoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mVideoInputSurface = mVideoEncoder.createInputSurface();
        mVideoEncoder.start();
    }

    /**
     * The short side is fixed at 720 and the long side follows the screen's aspect ratio; a
     * landscape 2340x1080 screen gives height 720 and width 2340 * 720 / 1080 = 1560.
     */
    private void initVideoWidthAndHeight() {
        Activity targetActivity = mContext.getCurrentActivity();

        int screenWidth = UIUtils.getScreenWidthWithNavBar(targetActivity);
        int screenHeight = UIUtils.getScreenHeightWithNavBar(targetActivity);
        if (UIUtils.isScreenOriatationPortrait(targetActivity)) {
            mVideoWidth = 720;
            mVideoHeight = (int) ((float) (screenHeight * mVideoWidth) / screenWidth);
        } else {
            mVideoHeight = 720;
            mVideoWidth = (int) ((float) (screenWidth * mVideoHeight) / screenHeight);
        }
        // Encoder dimensions must be even
        if (mVideoWidth % 2 == 1) {
            mVideoWidth += 1;
        }
        if (mVideoHeight % 2 == 1) {
            mVideoHeight += 1;
        }
    }

    /**
     * AAC-LC at 44.1 kHz stereo, 131072 bps, 32768-byte maximum input. The AudioSampler wraps this
     * encoder, and its presentationTimeUs is the clock both tracks use.
     */
    private void prepareAudioEncoder() throws IOException, IllegalStateException {

        mAudioBufferInfo = new MediaCodec.BufferInfo();

        final MediaFormat audioFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2);
        audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE,
                MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, 131072);
        audioFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 32768);

        mAudioEncoder = findEncoderForFormat(audioFormat);
        mAudioEncoder.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mAudioEncoder.start();

        mAudioSampler = new AudioSampler(mAudioEncoder);
    }

    /**
     * Above API 21 it asks MediaCodecList for a matching encoder name and skips blacklisted ones;
     * otherwise, or when no usable name is found, it creates the default encoder for the format's
     * MIME type.
     */
    private MediaCodec findEncoderForFormat(MediaFormat format) throws IOException {
        if (Build.VERSION.SDK_INT > 21) {
            MediaCodecList list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
            String encodeName = list.findEncoderForFormat(format);
            if (!TextUtils.isEmpty(encodeName) && !isInefficientEncoder(encodeName)) {
                return MediaCodec.createByCodecName(encodeName);
            }
        }
        return MediaCodec.createEncoderByType(format.getString(MediaFormat.KEY_MIME));
    }

    private boolean isInefficientEncoder(String encodeName) {
        for (String deprecateEncoder : ENCODER_BLACK_LIST) {
            if (TextUtils.equals(deprecateEncoder, encodeName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes any existing file, creates an empty one and opens an MP4 muxer on the path; starting
     * the muxer waits until both tracks are added.
     */
    private void initMediaMuxer() throws IOException {

        File file = new File(mVideoFilePath);
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();

        mMediaMuxer = new MediaMuxer(mVideoFilePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        mMuxerStarted = false;

        mVideoTrackIndex = -1;
        mAudioTrackIndex = -1;
    }

    /**
     * Runs on the GameRecord thread. The pause flag is checked again under the lock so a notify
     * between the check and the wait is not lost, and continue re-tests the state after waking, so
     * a stop while paused leaves the loop. Every path ends with state 0, so a new start is
     * accepted.
     */
    @Override
    public void run() {
        try {
            while (mRecordState == 3) {
                if (mIsRecordPaused.get()) {
                    synchronized (mIsRecordPaused) {
                        if (mIsRecordPaused.get()) {
                            try {
                                AppBrandLogger.d("GameRecordImpl", "isPaused...");
                                mIsRecordPaused.wait();
                            } catch (InterruptedException ex) {
                                AppBrandLogger.e("GameRecordImpl", "isRecordPaused.wait exception", ex);
                            }
                            continue;
                        }
                    }
                }
                Helium.flushRecord(mVideoRecordHandle, mAudioRecordHandle);
                drainVideoEncoder(false);
                drainAudioEncoder();
            }
            mRecordState = 1;
            // A Surface-input encoder gets end of input through signalEndOfInputStream rather than
            // a flagged input buffer; without it the final drain never sees end of stream.
            mVideoEncoder.signalEndOfInputStream();

            // With true, draining keeps polling past TRY_AGAIN_LATER until the end-of-stream
            // buffer appears.
            drainVideoEncoder(true);
            drainAudioEncoder();
            releaseEncoderAndMuxer();
            // Permission is checked again here; if it was revoked during recording, the file is
            // deleted and NO_RECORD_PERMISSION is reported instead of the path.
            boolean permission = mContext.getService(AuthorizationService.class).getAuthorizeManager().isGranted(BdpPermission.SCREEN_RECORD, true);
            if (!permission) {
                stopRecordResult(iGameStopRecordCallback, StopCallback.CallbackType.NO_RECORD_PERMISSION, null);
                updateRecordState("error", "no permission to record screen");
                IOUtils.deleteFile(mVideoFilePath);
            } else {
                // On success the file path travels in the serviceError argument.
                stopRecordResult(iGameStopRecordCallback, StopCallback.CallbackType.SUCCESS, mVideoFilePath);
                updateRecordState("stop", null);
            }
            iGameStopRecordCallback = null;
        } catch (Exception e) {
            AppBrandLogger.e("GameRecordImpl", "Game Record stop fail ", e.getMessage(), e);
            String stackTrace = ExceptionUtil.getStackTraceString(e);
            throwRecordException(iGameStopRecordCallback, e);
            iGameStopRecordCallback = null;
            updateRecordState("error", "stop record fail, " + stackTrace);
            releaseEncoderWhenInitFail();
        }
        mRecordState = 0;
    }


    /**
     * Polls with a zero timeout. In normal draining it returns at the first TRY_AGAIN_LATER; with
     * endOfStream it keeps looping until a buffer carries the end-of-stream flag. Other negative
     * statuses are logged and skipped.
     */
    private void drainVideoEncoder(boolean endOfStream) {
        while (true) {
            int encoderStatus = mVideoEncoder.dequeueOutputBuffer(mVideoBufferInfo, 0);

            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    break;
                }
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                resetVideoOutputFormat();
            } else if (encoderStatus < 0) {
                AppBrandLogger.i("GameRecordImpl", "unexpected result from encoder.dequeueOutputBuffer: ",
                        encoderStatus);
            } else {

                try {
                    writeVideoData(mVideoEncoder.getOutputBuffer(encoderStatus), encoderStatus);
                } catch (Exception e) {
                    AppBrandLogger.e("GameRecordImpl", "write video frame fail", e);
                    updateRecordState("error", "write video frame fail");
                    // A write failure requests a stop without a callback, so the one saved earlier
                    // is kept, and the loop exits.
                    stop(null);
                    break;
                }
                if ((mVideoBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    if (!endOfStream) {
                        AppBrandLogger.e("GameRecordImpl", "reached end of stream unexpectedly");
                    } else {
                        AppBrandLogger.d("GameRecordImpl", "end of stream reached");
                    }
                    break;
                }
            }
        }
    }

    /**
     * Codec-config buffers get size 0 and are not written, since that data reaches the muxer
     * through the format passed to addTrack. Samples that arrive before the muxer starts are
     * dropped, but every buffer is still released back to the encoder, which would otherwise run
     * out of output buffers.
     */
    private void writeVideoData(ByteBuffer encoderOutputBuffer, int bufferIndex) throws IllegalStateException {
        if (encoderOutputBuffer == null) {
            updateRecordState("error", "video encoderOutputBuffer " + bufferIndex + " was null");
            throw new RuntimeException("encoderOutputBuffer " + bufferIndex + " was null");
        }

        if ((mVideoBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            AppBrandLogger.d("GameRecordImpl", "ignoring BUFFER_FLAG_CODEC_CONFIG");
            mVideoBufferInfo.size = 0;
        }

        if (mVideoBufferInfo.size != 0 && mMuxerStarted) {
            encoderOutputBuffer.position(mVideoBufferInfo.offset);
            encoderOutputBuffer.limit(mVideoBufferInfo.offset + mVideoBufferInfo.size);

            // The video timestamp is replaced by the audio sampler's clock so both tracks share
            // one timeline.
            mVideoBufferInfo.presentationTimeUs = mAudioSampler.presentationTimeUs;

            // Keep video timestamps strictly increasing
            if (mVideoBufferInfo.presentationTimeUs <= mLastVideoTimeUs)
                mVideoBufferInfo.presentationTimeUs = mLastVideoTimeUs + 10000;
            mLastVideoTimeUs = mVideoBufferInfo.presentationTimeUs;
            mMediaMuxer.writeSampleData(mVideoTrackIndex, encoderOutputBuffer, mVideoBufferInfo);
            mVideoWrite = true;
            // Completes a stop deferred by stop() once both tracks have written.
            if (mAudioWrite && mWaitStop) {
                AppBrandLogger.i("GameRecordImpl", "ready to stop");
                mWaitStop = false;
                mRecordState = 1;
            }
        }

        mVideoEncoder.releaseOutputBuffer(bufferIndex, false);
    }

    /**
     * Each track may report its format only once before the muxer starts; a later change throws,
     * and because this call sits outside the drain's try block the exception reaches run's catch
     * and ends the recording with an error.
     */
    private void resetVideoOutputFormat() {
        if (mMuxerStarted) {
            updateRecordState("error", "video output format already changed!");
            throw new IllegalStateException("output format already changed!");
        }
        MediaFormat encoderOutputFormat = mVideoEncoder.getOutputFormat();

        AppBrandLogger.i("GameRecordImpl", "output format changed.\n new format: ", encoderOutputFormat.toString());
        mVideoTrackIndex = mMediaMuxer.addTrack(encoderOutputFormat);
        mTrackCount++;
        // The muxer starts when the second track arrives, whichever encoder reports first.
        if (mTrackCount == 2) {
            mMediaMuxer.start();
            mMuxerStarted = true;
            AppBrandLogger.d("GameRecordImpl", "started media muxer");
        }

        AppBrandLogger.d("GameRecordImpl", "videoIndex=", mVideoTrackIndex);

    }

    /**
     * Unlike the video drain, this always returns on TRY_AGAIN_LATER, so the final call in run
     * only empties the output that is ready at that moment.
     */
    private void drainAudioEncoder() {
        while (true) {
            int encoderStatus = mAudioEncoder.dequeueOutputBuffer(mAudioBufferInfo, 0);
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                break;
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                resetAudioOutputFormat();
            } else if (encoderStatus < 0) {
                AppBrandLogger.i("GameRecordImpl", "unexpected result from encoder.dequeueOutputBuffer: ",
                        encoderStatus);
            } else {
                try {
                    writeAudioData(mAudioEncoder.getOutputBuffer(encoderStatus), encoderStatus);
                } catch (Exception e) {
                    AppBrandLogger.e("GameRecordImpl", "write audio frame fail ", e);
                    updateRecordState("error", "write audio frame fail");
                    stop(null);
                    break;
                }
                if ((mAudioBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            }
        }
    }

    /**
     * Audio keeps the encoder's own timestamps, which come from the AudioSampler; only video is
     * rewritten.
     */
    private void writeAudioData(ByteBuffer encoderOutputBuffer, int bufferIndex) throws IllegalStateException {
        if (encoderOutputBuffer == null) {
            updateRecordState("error", "audio encoderOutputBuffer " + bufferIndex + " was null");
            throw new RuntimeException("encoderOutputBuffer " + bufferIndex + " was null");
        }

        if ((mAudioBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            AppBrandLogger.d("GameRecordImpl", "ignoring BUFFER_FLAG_CODEC_CONFIG");
            mAudioBufferInfo.size = 0;
        }

        if (mAudioBufferInfo.size != 0 && mMuxerStarted) {
            encoderOutputBuffer.position(mAudioBufferInfo.offset);
            encoderOutputBuffer.limit(mAudioBufferInfo.offset + mAudioBufferInfo.size);
            mMediaMuxer.writeSampleData(mAudioTrackIndex, encoderOutputBuffer, mAudioBufferInfo);
            mAudioWrite = true;
            if (mVideoWrite && mWaitStop) {
                AppBrandLogger.i("GameRecordImpl", "ready to stop");
                mWaitStop = false;
                mRecordState = 1;
            }
        }

        mAudioEncoder.releaseOutputBuffer(bufferIndex, false);
    }


    /**
     * Same track-registration rule as resetVideoOutputFormat: a second format change after the
     * muxer started throws into run's catch.
     */
    private void resetAudioOutputFormat() {
        if (mMuxerStarted) {
            updateRecordState("error", "audio output format already changed!");
            throw new RuntimeException("format changed twice");
        }
        MediaFormat newFormat = mAudioEncoder.getOutputFormat();
        AppBrandLogger.i("GameRecordImpl", "output format changed.\n new format: ", newFormat.toString());
        mAudioTrackIndex = mMediaMuxer.addTrack(newFormat);
        mTrackCount++;
        if (mTrackCount == 2) {
            mMediaMuxer.start();
            mMuxerStarted = true;
            AppBrandLogger.d("GameRecordImpl", "started media muxer");
        }

        AppBrandLogger.d("GameRecordImpl", "audioIndex = ", mAudioTrackIndex);
    }

    /**
     * Does nothing, including reporting, when no state callback was given. A scheme path to the
     * video is resolved only for stop and interrupted.
     */
    public void updateRecordState(String state, String reason) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (mStateCallback != null) {
                String videoPathSchemeUrl = null;
                if (TextUtils.equals(state, "stop") || TextUtils.equals(state, "interrupted")) {
                    videoPathSchemeUrl = mContext.getService(PathService.class).toSchemePath(mVideoFilePath);
                }
                switch (state) {
                    case "start":
                        mStateCallback.onGameRecordStateStart(state);
                        break;
                    case "stop":
                        mStateCallback.onGameRecordStateStop(state, videoPathSchemeUrl);
                        break;
                    case "interrupted":
                        mStateCallback.onGameRecordStateInterrupted(state, videoPathSchemeUrl);
                        break;
                    case "error":
                        mStateCallback.onGameRecordStateError(state, reason);
                        break;
                    case "pause":
                        mStateCallback.onGameRecordStatePause(state);
                        break;
                    case "resume":
                        mStateCallback.onGameRecordStateResume(state);
                        break;
                    default:
                        break;
                }
                jsonObject.put("state", state);
                jsonObject.put("reason", reason);
                jsonObject.put("videoPath", videoPathSchemeUrl);

                List<String> stateList = Arrays.asList("start", "stop", "interrupted", "error", "pause", "resume");
                // The report code is the state's position in the list, so "error" gives 3 and an
                // unknown state gives -1.
                ApiReportHelper.reportWithCode(mContext, null, null, "mg_game_record", stateList.indexOf(state), jsonObject);
                // Errors are also reported separately, with the reason as errMsg.
                if (TextUtils.equals(state, "error")) {
                    JSONObject errorJsonObject = new JSONObject();
                    errorJsonObject.put("errMsg", reason);
                    ApiReportHelper.report(mContext, null, null, "mg_game_record_error", null, null, errorJsonObject);
                }
            }
        } catch (JSONException e) {
            AppBrandLogger.e("GameRecordImpl", e);
        }
    }

    /**
     * Wraps release so cleanup after a failure cannot throw past the caller's own error handling.
     */
    private void releaseEncoderWhenInitFail() {
        try {
            releaseEncoderAndMuxer();
        } catch (Exception ex) {
            AppBrandLogger.e("GameRecordImpl", "releaseEncoderWhenInitFail", ex);
        }
    }

    /**
     * Releases video, then audio. MediaMuxer.stop throws on a muxer that never started, so stop
     * and release run only when mMuxerStarted is true.
     */
    private void releaseEncoderAndMuxer() {
        AppBrandLogger.d("GameRecordImpl", "releasing encoder objects");


        releaseVideoEncoder();
        releaseAudioRecord();

        if (mMediaMuxer != null && mMuxerStarted) {
            AppBrandLogger.d("GameRecordImpl", "really stop Muxer");
            mMediaMuxer.stop();
            mMediaMuxer.release();
            mMediaMuxer = null;
        }

    }

    /**
     * Each resource is checked before release and then nulled or zeroed, so a second call skips
     * it.
     */
    private void releaseVideoEncoder() {
        if (mVideoEncoder != null) {
            mVideoEncoder.stop();
            mVideoEncoder.release();
            mVideoEncoder = null;
        }

        if (mVideoRecordHandle != 0) {
            Helium.stopRecord(mDoraPlatform.ptr, mVideoRecordHandle);
            mVideoRecordHandle = 0;
        }

        if (mVideoInputSurface != null && mVideoInputSurface.isValid()) {
            mVideoInputSurface.release();
        }
        mVideoWrite = false;
    }

    /**
     * The duration is read before the sampler is nulled, so getRecordDuration keeps returning it
     * after release.
     */
    private void releaseAudioRecord() {
        if (mAudioEncoder != null) {
            mAudioEncoder.stop();
            mAudioEncoder.release();
            mAudioEncoder = null;
        }

        mLastRecordDuration = getRecordDuration();
        mAudioSampler = null;
        if (mAudioRecordHandle != 0) {
            Helium.stopAudioCapture(mAudioRecordHandle);
            mAudioRecordHandle = 0;
        }
        mAudioWrite = false;
    }

    /**
     * Each result helper ignores a null callback, so internal calls may pass null.
     */
    public void startRecordResult(IRecord iGameStartRecordCallback, StartCallback.CallbackType callbackType, String serviceError) {
        if (iGameStartRecordCallback != null)
            iGameStartRecordCallback.startResult(callbackType, serviceError);
    }

    private void stopRecordResult(IRecord iGameStopRecordCallback, StopCallback.CallbackType callbackType, String serviceError) {
        if (iGameStopRecordCallback != null)
            iGameStopRecordCallback.stopResult(callbackType, serviceError);
    }

    private void throwRecordException(IRecord iGameRecordCallback, Throwable e) {
        if (iGameRecordCallback != null)
            iGameRecordCallback.throwException(e);
    }

    /**
     * Callbacks for the start outcome, the stop outcome (on success the path arrives as
     * serviceError) and any exception from start or from the recording thread.
     */
    public interface IRecord {

        void startResult(StartCallback.CallbackType callbackType, String serviceError);

        void stopResult(StopCallback.CallbackType callbackType, String serviceError);

        void throwException(Throwable throwable);

    }

}
