/*
 * Reacts to telephony call-state changes by disabling the engine's audio while a phone call is
 * active and restoring it afterwards with a chosen speaker route. Ringing saves the current
 * speakerphone state, offhook disables audio and marks a call as answered, and idle re-enables
 * audio only when that mark is set. The speaker choice after a call prefers the forced setting,
 * then the default route, then the saved state. It is applied 1.5 seconds later on a looper
 * thread. register posts a runnable to a looper chosen the same way.
 */
package com.ss.video.rtc.oner.utils;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.ss.video.rtc.oner.OnerEngine;

public class RtcPhoneStateListener extends PhoneStateListener {

    private OnerEngine mEngine;

    private Context applicationContext;

    private boolean isSpeakerphoneOn = false;

    private boolean hasAnsweredCall = false;

    /**
     * Boxed so that null means "never set", letting onCallEnd fall through to
     * defaultRouter2Speaker and then to the saved state.
     */
    private Boolean forceEnableSpeaker;

    private Boolean defaultRouter2Speaker;

    public RtcPhoneStateListener(Context context, OnerEngine engine) {
        applicationContext = context.getApplicationContext();
        mEngine = engine;
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        super.onServiceStateChanged(serviceState);
        Log.d("RtcPhoneStateListener", "CustomPhoneStateListener onServiceStateChanged: " + serviceState);
    }

    @Override
    public void onCallStateChanged(int state, String number) {
        Log.d("RtcPhoneStateListener", "CustomPhoneStateListener state: " + state + " incomingNumber: " + number);
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                onCallEnd();
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                onCallRinging();
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                onCallStart();
                break;
            default:
                break;
        }
    }

    public void setSpeakerphoneOn(boolean enabled) {
        forceEnableSpeaker = enabled;
    }

    public void setDefaultRouter2Speaker(boolean isSpeaker2Default) {
        defaultRouter2Speaker = isSpeaker2Default;
    }

    private void onCallStart() {
        hasAnsweredCall = true;
        Log.d("RtcPhoneStateListener", "CustomPhoneStateListener onCallStateChanged StartCall");
        if (mEngine != null) {
            mEngine.disableAudio();
        }
    }

    private void onCallRinging() {
        Log.d("RtcPhoneStateListener", "CustomPhoneStateListener onCallStateChanged RING");
        // Saves the speaker state only when no answered call is in progress and no headset is
        // connected. A second call ringing during an answered call therefore leaves the first
        // saved value in place.
        if (mEngine != null && !hasAnsweredCall) {
            if (isHeadsetOn()) {
                return;
            }
            isSpeakerphoneOn = mEngine.isSpeakerphoneEnabled();
        }
    }

    private void onCallEnd() {
        // An idle state with no earlier offhook, such as a ring that was never answered, is
        // ignored, so audio is re-enabled only after a call was actually taken.
        if (mEngine == null || !hasAnsweredCall) return;
        Log.d("RtcPhoneStateListener", "CustomPhoneStateListener onCallStateChanged END");
        hasAnsweredCall = false;
        mEngine.enableAudio();
        if (!isHeadsetOn()) {
            // Example: if the saved state is false, forceEnableSpeaker is null and
            // defaultRouter2Speaker is true, the speaker is enabled. A non-null forceEnableSpeaker
            // always wins over both other sources.
            boolean enableSpeaker = isSpeakerphoneOn;
            if (null != forceEnableSpeaker) {
                enableSpeaker = forceEnableSpeaker;
            } else if (null != defaultRouter2Speaker) {
                enableSpeaker = defaultRouter2Speaker;
            }

            // Copied into an effectively final local so the lambda can capture it.
            boolean enable = enableSpeaker;
            postDelay(() -> mEngine.setEnableSpeakerphone(enable), 1500);
        }
    }

    private boolean isHeadsetOn() {
        AudioManager audioManager = getAudioManager();
        if (audioManager == null) {
            return false;
        }
        return audioManager.isBluetoothScoOn() || audioManager.isWiredHeadsetOn();
    }

    private AudioManager getAudioManager() {
        return (AudioManager) applicationContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public static void register(Runnable network) {
        Looper looper = null;
        if (Looper.myLooper() != null) {
            looper = Looper.myLooper();
        }
        // Whenever a main looper exists it replaces the caller's looper, so myLooper decides only
        // when there is no main looper. The runnable then runs asynchronously on that looper's
        // thread.
        if (Looper.getMainLooper() != null) {
            looper = Looper.getMainLooper();
        }
        if (looper == null) {
            return;
        }
        new PhoneCallHandler(looper).doExec(network);
    }

    /**
     * Chooses its looper the same way as register and makes a new Handler for each call.
     */
    private static void postDelay(Runnable r, int delayMillis) {
        Looper looper = null;
        if (Looper.myLooper() != null) {
            looper = Looper.myLooper();
        }
        if (Looper.getMainLooper() != null) {
            looper = Looper.getMainLooper();
        }
        if (looper == null) {
            return;
        }
        new PhoneCallHandler(looper).postDelayed(r, delayMillis);
    }

    private static class PhoneCallHandler extends Handler {

        private PhoneCallHandler(Looper mainLooper) {
            super(mainLooper);
        }

        public void doExec(Runnable r) {
            post(r);
        }

    }
}
