/*
 * Builds an Engine for a named provider and replays stored settings onto it. createEngine rejects
 * names other than agora and byte, records the engine name in RtcInfo, loads the matching
 * implementation class by name and passes it to getEngine. getEngine calls the class's (Context,
 * String, OnerEngineHandlerProxy) constructor by reflection. Failures after the name check are
 * reported through OnerReport or the handler proxy and return null, so callers must check the
 * result. setEngineBeforeJoinChannel copies an OnerEngineData onto the engine in a fixed order,
 * and setEngineAfterJoinChannel reapplies only the speaker routing.
 */
package com.ss.video.rtc.oner.engine;

import android.content.Context;

import com.ss.video.rtc.base.info.RtcInfo;
import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.data.OnerEngineData;
import com.ss.video.rtc.oner.handler.OnerEngineHandlerProxy;
import com.ss.video.rtc.oner.report.OnerReport;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class RtcEngineFactory {

    public static Engine createEngine(Context context, OnerEngineHandlerProxy onerEngineHandlerProxy, String providerName, String appId) {
        // isValidProvider returns true for an unsupported provider
        if (RtcProvider.isValidProvider(providerName)) {
            // A null name also ends up here, since neither constant equals null, so the switch
            // below never receives null.
            throw new IllegalArgumentException("bad provider:" + providerName);
        }

        String className = null;
        switch (providerName) {
            case RtcProvider.ProviderAgora:
                // The engine name is set before the class is loaded, so it stays set even when
                // loading fails below.
                RtcInfo.getInstance().engineName = "agoraRtc";
                className = "com.ss.video.rtc.oner.Agora.engine.AgoraRtcEngine";
                break;
            case RtcProvider.ProviderByte:
                RtcInfo.getInstance().engineName = "byteRtc";
                className = "com.ss.video.rtc.oner.Byte.engine.ByteRtcEngine";
                break;
            default:
                OnerReport.error(-1, "unknown data provider: " + providerName);
                onerEngineHandlerProxy.onError(1208);
                return null;
        }

        Class<?> engineClass;
        try {
            // Because the class is loaded by its name, this code compiles without the provider's
            // implementation; a missing class is reported to the handler as error 1207.
            engineClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            onerEngineHandlerProxy.onError(1207);
            return null;
        }
        return getEngine(context, onerEngineHandlerProxy, appId, engineClass);
    }

    private static Engine getEngine(Context context, OnerEngineHandlerProxy onerEngineHandlerProxy, String appId, Class<?> engineClass) {
        Constructor<?> constructor;
        try {
            // Only a public constructor with exactly these parameter types is found, and appId is
            // the second argument, matching the order passed to newInstance below.
            constructor = engineClass.getConstructor(Context.class, String.class, OnerEngineHandlerProxy.class);
        } catch (NoSuchMethodException e) {
            OnerReport.error(-1, "cannot find constructor: " + engineClass);
            return null;
        }
        Engine engine = null;
        try {
            engine = (Engine) constructor.newInstance(context, appId, onerEngineHandlerProxy);
            return engine;
        } catch (IllegalAccessException e) {
            OnerReport.error(-1, e.getCause() == null ? e.getMessage() : e.getCause().toString());
        } catch (InstantiationException e) {
            OnerReport.error(-1, e.getCause() == null ? e.getMessage() : e.getCause().toString());
        } catch (InvocationTargetException e) {
            OnerReport.error(-1, e.getCause() == null ? e.getMessage() : e.getCause().toString());
        }
        return null;
    }

    /**
     * Null settings are skipped, which leaves the engine's defaults in place, while the enable and
     * mute booleans are always sent; after reset this actively enables video, audio, local audio
     * and local video and unmutes everything.
     */
    public static void setEngineBeforeJoinChannel(Engine rtcEngine, OnerEngineData engineData) {
        if (engineData == null || rtcEngine == null) {
            return;
        }

        if (engineData.channelProfile != null) {
            rtcEngine.setChannelProfile(engineData.channelProfile);
        }

        // Profile comes before preset, so when both are set the preset's explicit resolution is
        // the later call.
        if (engineData.videoProfile != null) {
            rtcEngine.setVideoProfile(engineData.videoProfile, engineData.swapWidthAndHeight);
        }

        if (engineData.videoPreset != null) {
            rtcEngine.setVideoResolution(engineData.videoPreset.getWidth(), engineData.videoPreset.getHeight(),
                    engineData.videoPreset.getFps(), engineData.videoPreset.getBandwidth());
        }

        if (engineData.clientRole != null) {
            rtcEngine.setClientRole(engineData.clientRole);
        }

        if (engineData.logFile != null) {
            rtcEngine.setLogFile(engineData.logFile);
        }
        if (engineData.logFilter != null) {
            rtcEngine.setLogFilter(engineData.logFilter);
        }

        // Video and audio are switched on or off before the finer local switches, canvas and
        // preview that follow.
        if (engineData.enableVideo) {
            rtcEngine.enableVideo();
        } else {
            rtcEngine.disableVideo();
        }

        if (engineData.localRenderMode != null) {
            rtcEngine.setLocalRenderMode(engineData.localRenderMode);
        }

        if (engineData.parameters != null) {
            rtcEngine.setParameters(engineData.parameters);
        }

        if (engineData.enableAudio) {
            rtcEngine.enableAudio();
        } else {
            rtcEngine.disableAudio();
        }

        rtcEngine.enableLocalAudio(engineData.enableLocalAudio);

        rtcEngine.muteLocalAudioStream(engineData.muteLocalAudio);
        rtcEngine.muteAllRemoteAudioStreams(engineData.muteAllRemoteAudio);
        rtcEngine.setDefaultMuteAllRemoteAudioStreams(engineData.defaultMuteAllRemoteAudio);

        if (engineData.volumeIndication != null) {
            rtcEngine.enableAudioVolumeIndication(engineData.volumeIndication.interval,
                    engineData.volumeIndication.smooth);
        }

        rtcEngine.enableLocalVideo(engineData.enableLocalVideo);

        rtcEngine.muteAllRemoteVideoStreams(engineData.muteAllRemoteVideo);
        rtcEngine.setDefaultMuteAllRemoteVideoStreams(engineData.defaultMuteAllRemoteVideo);

        // First pass of speaker routing; setEngineAfterJoinChannel repeats it after joining.
        redoAudioRouter(rtcEngine, engineData);

        if (engineData.externalVideoSource != null) {
            rtcEngine.setExternalVideoSource(engineData.externalVideoSource.enable,
                    engineData.externalVideoSource.useTexture,
                    engineData.externalVideoSource.pushMode, engineData.externalVideoSource.needRender);
        }

        // The local canvas is bound before the local video mute and the mirror mode, and preview
        // starts last, only if startPreview was recorded.
        if (engineData.localVideoCanvas != null) {
            rtcEngine.setupLocalVideo(engineData.localVideoCanvas);
        }

        rtcEngine.muteLocalVideoStream(engineData.muteLocalVideo);

        if (engineData.mirrorMode != OnerDefines.MirrorMode.DEFAULT_MIRROR_MODE) {
            rtcEngine.setLocalVideoMirrorMode(engineData.mirrorMode);
        }

        if (engineData.startPreview) {
            rtcEngine.startPreview();
        }
    }

    public static void setEngineAfterJoinChannel(Engine rtcEngine, OnerEngineData engineData) {
        redoAudioRouter(rtcEngine, engineData);
    }

    /**
     * Example: with enableSpeakerphone null and routeToSpeakerphone true, only
     * setDefaultAudioRoutetoSpeakerphone(true) is sent, and with both null nothing is sent. The
     * null guard matters here because setEngineAfterJoinChannel passes its arguments straight
     * through.
     */
    private static void redoAudioRouter(Engine rtcEngine, OnerEngineData engineData) {
        if (rtcEngine == null || engineData == null) {
            return;
        }

        if (engineData.enableSpeakerphone != null) {
            rtcEngine.setEnableSpeakerphone(engineData.enableSpeakerphone);
        }
        if (engineData.routeToSpeakerphone != null) {
            rtcEngine.setDefaultAudioRoutetoSpeakerphone(engineData.routeToSpeakerphone);
        }
    }
}
