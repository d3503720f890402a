/*
 * Shared store of engine settings chosen by the caller, kept so they can be replayed onto an
 * engine. RtcEngineFactory.setEngineBeforeJoinChannel reads these fields; it skips nullable ones
 * that are null and always applies the plain booleans. reset returns every field except deviceId
 * to its starting value.
 */
package com.ss.video.rtc.oner.data;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.video.OnerVideoCanvas;
import com.ss.video.rtc.oner.video.OnerVideoPreset;
import com.ss.video.rtc.oner.video.OnerVideoProfile;

public class OnerEngineData {
    public String deviceId = "unknown";

    /**
     * Null means not chosen, and the factory then leaves the engine's own channel profile alone;
     * the other nullable settings work the same way.
     */
    public OnerDefines.ChannelProfile channelProfile;

    public boolean swapWidthAndHeight;

    /**
     * Both may be set; the factory applies videoProfile first and then videoPreset as width,
     * height, fps and bandwidth.
     */
    public OnerVideoProfile.VideoProfile videoProfile;
    public OnerVideoPreset videoPreset;

    public OnerDefines.ClientRole clientRole;

    public OnerVideoCanvas localVideoCanvas;

    public String logFile;
    public OnerDefines.LogFilter logFilter;

    public boolean muteAllRemoteAudio;
    public boolean defaultMuteAllRemoteAudio;
    public boolean muteAllRemoteVideo;
    public boolean defaultMuteAllRemoteVideo;

    public String optionalInfo;

    public OnerDefines.RenderMode localRenderMode;

    /**
     * Boxed so that null can mean "not set": redoAudioRouter forwards each one only when it is
     * non-null, both before and after joining.
     */
    public Boolean routeToSpeakerphone;
    public Boolean enableSpeakerphone;

    public boolean startPreview;
    public boolean muteLocalVideo = false;
    public boolean muteLocalAudio = false;
    public boolean enableLocalVideo = true;
    public boolean enableLocalAudio = true;
    public boolean enableVideo = true;
    public boolean enableAudio = true;

    /**
     * Sent to the engine only when it differs from DEFAULT_MIRROR_MODE.
     */
    public OnerDefines.MirrorMode mirrorMode = OnerDefines.MirrorMode.DEFAULT_MIRROR_MODE;

    public VolumeIndication volumeIndication;

    public ExternalVideoSource externalVideoSource;

    public String parameters;
    public Boolean enableInEarMonitoring;

    private OnerEngineData() {
    }

    public static OnerEngineData instance() {
        return SingletonHelper.INSTANCE;
    }

    /**
     * Restores the same values as the field initializers (enable flags true, mute and preview
     * flags false, mirror mode default, objects null); deviceId is left as it is.
     */
    public void reset() {
        channelProfile = null;

        swapWidthAndHeight = false;

        videoProfile = null;
        videoPreset = null;

        clientRole = null;

        localVideoCanvas = null;

        logFile = null;
        logFilter = null;

        muteAllRemoteAudio = false;
        defaultMuteAllRemoteAudio = false;
        muteAllRemoteVideo = false;
        defaultMuteAllRemoteVideo = false;
        optionalInfo = null;
        localRenderMode = null;

        routeToSpeakerphone = null;
        enableSpeakerphone = null;

        startPreview = false;

        muteLocalVideo = false;
        muteLocalAudio = false;
        enableLocalVideo = true;
        enableLocalAudio = true;
        enableVideo = true;
        enableAudio = true;

        enableInEarMonitoring = null;

        mirrorMode = OnerDefines.MirrorMode.DEFAULT_MIRROR_MODE;

        volumeIndication = null;
        externalVideoSource = null;
        parameters = null;
    }

    private static class SingletonHelper {
        public final static OnerEngineData INSTANCE = new OnerEngineData();
    }

    /**
     * Arguments for enableAudioVolumeIndication, which the factory applies only when this object
     * is non-null.
     */
    public static class VolumeIndication {
        public int interval;
        public int smooth;

        public VolumeIndication(int interval, int smooth) {
            this.interval = interval;
            this.smooth = smooth;
        }
    }

    /**
     * Arguments for setExternalVideoSource, passed through in this same order.
     */
    public static class ExternalVideoSource {
        public boolean enable;
        public boolean useTexture;
        public boolean pushMode;
        public boolean needRender;

        public ExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode, boolean needRender) {
            this.enable = enable;
            this.useTexture = useTexture;
            this.pushMode = pushMode;
            this.needRender = needRender;
        }
    }
}
