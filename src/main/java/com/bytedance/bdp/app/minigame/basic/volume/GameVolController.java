/*
 * Keeps a cached copy of the Android music and voice-call stream volumes for a mini game and
 * writes changes back to AudioManager. Each stream lives in a VolHolder holding min, max, current,
 * step, a restore value and a stream tag. Key-style adjustments and absolute sets both clamp the
 * holder, write it to the system stream and ask GameVolUIManager to redraw. The constructor reads
 * each stream's range from AudioManager and attaches a hidden full-screen overlay that the UI
 * manager then owns. Call-stream and microphone operations act only while Helium reports RTC as
 * loaded; otherwise call adjustments fall back to the music stream.
 */
package com.bytedance.bdp.app.minigame.basic.volume;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.he.Helium;
import com.welsato.android.h.parent.R;
import com.tt.miniapp.base.MiniAppContext;
import com.tt.miniapphost.AppBrandLogger;

public class GameVolController implements IVolController {
    private final MiniAppContext mContext;
    private final GameVolUIManager mUIManager;
    private final AudioManager mAudioManager;
    private final VolHolder mSysMusic;
    private final VolHolder mSysCall;

    /**
     * context 为空或{@link MiniAppContext#getActivity}为空 ，则返回null
     */
    public static GameVolController tryNewInst(MiniAppContext context) {
        // Returns null rather than throwing when the context or its activity is missing, or when
        // the audio service lookup fails or yields null; a lookup exception is only logged.
        GameVolController result = null;
        if (context == null || context.getActivity() == null) {
            return result;
        }
        AudioManager audioManager = null;
        try {
            audioManager = (AudioManager) context.getActivity().getSystemService(Context.AUDIO_SERVICE);
        } catch (Throwable e) {
            AppBrandLogger.e("_Volume_Ctrl.G", e);
        }
        if (audioManager == null) {
            return null;
        } else {
            result = new GameVolController(context, audioManager);
        }
        return result;
    }

    private GameVolController(final MiniAppContext context, final AudioManager audioManager) {
        mContext = context;
        mAudioManager = audioManager;

        FragmentActivity activity = mContext.getActivity();
        // STREAM_MUSIC
        int min = getSystemVolume(-1, mAudioManager, AudioManager.STREAM_MUSIC, 0);
        // The defaults apply when AudioManager throws: music falls back to 0..15, and the current
        // value falls back to the min just read. Below API 28 the min query is skipped, so the
        // music min there is 0 and the call min is 1.
        int max = getSystemVolume(1, mAudioManager, AudioManager.STREAM_MUSIC, 15);
        int current = getSystemVolume(0, mAudioManager, AudioManager.STREAM_MUSIC, min);

        // 3841: 音乐音量
        mSysMusic = new VolHolder(min, max, current, 1, 3841);

        // STREAM_VOICE_CALL
        min = getSystemVolume(-1, mAudioManager, AudioManager.STREAM_VOICE_CALL, 1);
        max = getSystemVolume(1, mAudioManager, AudioManager.STREAM_VOICE_CALL, 15);
        current = getSystemVolume(0, mAudioManager, AudioManager.STREAM_VOICE_CALL, min);

        // 3842: 通话音量
        mSysCall = new VolHolder(min, max, current, 1, 3842);

        // init ui
        FrameLayout root = activity.findViewById(android.R.id.content);
        // When the content frame is not found, the overlay goes into the grandparent of the game
        // root view, which must be a FrameLayout for the cast to succeed.
        if (root == null) {
            ViewParent parent = activity.findViewById(R.id.microapp_m_game_root).getParent();
            root = (FrameLayout) parent.getParent();
        }
        FrameLayout voiceLayout = new FrameLayout(activity);
        // The overlay fills the root and starts GONE; GameVolUIManager fades it in on the first
        // key-driven change.
        root.addView(voiceLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        voiceLayout.setVisibility(View.GONE);

        mUIManager = new GameVolUIManager(this, voiceLayout);
    }

    @Override
    public void onAppReady() {
        AppBrandLogger.d("_Volume_Ctrl.G", "onAppReady isRTCLoaded:",
                Helium.isRTCLoaded());
        // nothing to do
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            // 丢失焦点
            return;
        }
        // On regaining focus the cached values are re-read from the system, so volume changes made
        // while focus was lost reach the panel; the call stream is re-read only when RTC is
        // loaded.
        syncSystemVolume(mSysMusic);
        if (Helium.isRTCLoaded()) {
            syncSystemVolume(mSysCall);
        }
    }

    @Override
    public void adjustMusicVolume(byte direction) {
        adjustVolume(direction, mSysMusic);
        // Flag 0 asks AudioManager to show no system volume panel and play no sound, leaving the
        // display to this overlay.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mSysMusic.current, 0);
    }

    @Override
    public void setMusicVolume(int vol) {
        boolean updated = setVolume(vol, mSysMusic);
        // The system stream is written only when rounding and clamping produced a new value.
        if (updated) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mSysMusic.current, 0);
        }
    }

    @Override
    public void adjustCallVolume(byte type) {
        if (!Helium.isRTCLoaded()) {
            // 当RTC未加载，操作仅作用于STREAM_MUSIC
            adjustMusicVolume(type);
            return;
        }
        adjustVolume(type, mSysCall);
        mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, mSysCall.current, 0);
    }

    @Override
    public void setCallVolume(int vol) {
        if (setVolume(vol, mSysCall)) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, mSysCall.current, 0);
        }
    }

    @Override
    public void adjustMicVolume(boolean enable) {
        if (!Helium.isRTCLoaded()) {
            //当RTC未加载，麦克风操作无效
            return;
        }
        // The flag is passed straight to setMicrophoneMute, so true mutes the microphone.
        mAudioManager.setMicrophoneMute(enable);
    }

    @Override
    public boolean isMicMute() {
        if (!Helium.isRTCLoaded()) {
            //当RTC未加载，麦克风操作无效
            return false;
        }
        return mAudioManager.isMicrophoneMute();
    }


    @Override
    public int getMusicVolume() {
        return mSysMusic.current;
    }

    @Override
    public int getMusicVolumeMin() {
        return mSysMusic.min;
    }

    @Override
    public int getMusicVolumeMax() {
        return mSysMusic.max;
    }

    @Override
    public int getCallVolume() {
        return mSysCall.current;
    }

    @Override
    public int getCallVolumeMin() {
        return mSysCall.min;
    }

    @Override
    public int getCallVolumeMax() {
        return mSysCall.max;
    }

    @Override
    public MiniAppContext getContext() {
        return mContext;
    }

    /**
     * Direction codes: 1 and -1 move by one step; -128 saves current into def and drops to min;
     * 127 restores def. For example, music at 7 with min 0: mute gives def 7 and current 0, and
     * unmute returns to 7. If setVolume had reset def to 0, unmute gives one step, 1. Any other
     * code returns before clamping and without touching the UI.
     */
    private void adjustVolume(byte direction, VolHolder holder) {
        if (1 == direction) {
            // up
            holder.current += holder.step;
        } else if (-1 == direction) {
            // down
            holder.current -= holder.step;
        } else if (-128 == direction) {
            // mute
            holder.def = holder.current;
            holder.current = holder.min;
        } else if (127 == direction) {
            // unmute
            holder.current = holder.def;
            if (holder.current <= 0) {
                holder.current = holder.step;
            }
        } else {
            return;
        }
        // Clamping comes after the arithmetic, so repeated up presses at max stay at max.
        keepCurrentValid(holder);
        mUIManager.onVolumeChangedByKey(holder.streamType, Helium.isRTCLoaded());
    }

    /**
     * 将音量校正为合法index
     *
     * @return 校正后值是否发生变化
     */
    private boolean setVolume(int vol, VolHolder holder) {
        int old = holder.current;
        holder.current = vol;
        keepCurrentValid(holder);
        // Snaps to the nearest multiple of step, with ties going up: with step 2 and vol 7, low is
        // 6 and high is 8 at equal distance, so the result is 8. Both holders are created with
        // step 1, which makes every value a multiple.
        if (holder.current % holder.step != 0) {
            int low = holder.current / holder.step * holder.step;
            int high = low + holder.step;
            if (Math.abs(low - holder.current) < Math.abs(high - holder.current)) {
                // 选择较近的步进值
                holder.current = low;
            } else {
                holder.current = high;
            }
        }
        // Clamped again because rounding up can pass max.
        keepCurrentValid(holder);
        // After this, a later unmute restores min or one step rather than a level saved before
        // this set.
        if (holder.current == holder.min) {
            // 复位静音临时变量
            holder.def = holder.min;
        }

        // ui 联动
        mUIManager.onVolumeChangeByKeepStep(holder.streamType,Helium.isRTCLoaded());

        // The panel is refreshed even when nothing changed; the return value only decides whether
        // the caller writes the system stream.
        return old != holder.current;
    }

    /**
     * 音量上下限校正
     */
    private void keepCurrentValid(VolHolder holder) {
        holder.current = Math.max(holder.min, holder.current);
        holder.current = Math.min(holder.max, holder.current);
    }

    /**
     * 对齐跟系统音量
     *
     * @param holder streamType可能是3841(音乐)或者3842(通话)
     */
    private void syncSystemVolume(VolHolder holder) {
        int val;
        // Passing holder.current as the fallback means a failed read leaves the cache unchanged
        // and skips the refresh.
        if (holder.streamType == 3841) {
            val = getSystemVolume(0, mAudioManager, AudioManager.STREAM_MUSIC, holder.current);
        } else if (holder.streamType == 3842) {
            val = getSystemVolume(0, mAudioManager, AudioManager.STREAM_VOICE_CALL, holder.current);
        } else {
            return;
        }
        if (val != holder.current) {
            // sync needed
            holder.current = val;
            mUIManager.refreshVolumeOnResume(holder.streamType,Helium.isRTCLoaded());
            AppBrandLogger.d("_Volume_Ctrl.G", "syncSystemVolume "
                    + "streamType=", holder.streamType, ",vol=", holder.current);
        }
    }

    /**
     * 获取系统值，兼容sdk
     *
     * @param type {@code 0} current, {@code -1} min, {@code 1} max
     */
    private int getSystemVolume(int type, AudioManager man, int stream, int defVal) {
        // Only RuntimeException is caught, and the caller's default is then returned; an unknown
        // type also returns the default.
        int out = defVal;
        try {
            switch (type) {
                case -1:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        out = man.getStreamMinVolume(stream);
                    }
                    break;
                case 0:
                    out = man.getStreamVolume(stream);
                    break;
                case 1:
                    out = man.getStreamMaxVolume(stream);
                    break;
                default:
                    break;
            }
        } catch (RuntimeException e) {
            AppBrandLogger.e("_Volume_Ctrl.G", "getSystemVolume type=" + type
                    + ",streamType=" + stream + " exp", e);
        }
        return out;
    }
}
