// Stand-in for WebRTC's factory (org.webrtc, not served as a Java library; a device with no real media): peer connections, streams and tracks with no media.
package org.webrtc;

import android.content.Context;

import com.ss.video.rtc.engine.loader.NativeLibListener;
import com.ss.video.rtc.engine.loader.NativeLibraryLoader;

import org.webrtc.audio.JavaExternalAudioDeviceModule;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out connections, streams and tracks that carry no media; the builder's options, GL context
 * and audio module, and the volume, headset and loopback switches below, are kept or dropped
 * without changing any audio or video.
 */
public class PeerConnectionFactory {
    private static NativeLibListener nativeLibListener;
    private static volatile boolean initialized;
    private static final AtomicInteger trackIds = new AtomicInteger();

    private boolean localAudioEnabled = true;
    private int recordingVolume = 100;
    private int playbackVolume = 100;
    private boolean headsetConnected;
    private boolean mixLoopback;
    private boolean disposed;

    public static class Options {
        public boolean disableEncryption;
        public boolean disableNetworkMonitor;
    }

    public static class InitializationOptions {
        final Context context;
        final NativeLibraryLoader loader;

        InitializationOptions(Context context, NativeLibraryLoader loader) {
            this.context = context;
            this.loader = loader;
        }

        public static Builder builder(Context context) {
            return new Builder(context);
        }

        public static class Builder {
            private final Context context;
            private NativeLibraryLoader loader;

            Builder(Context context) {
                this.context = context;
            }

            public Builder setEnableInternalTracer(boolean enabled) {
                return this;
            }

            public Builder setNativeLibraryLoader(NativeLibraryLoader loader) {
                this.loader = loader;
                return this;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(context, loader);
            }
        }
    }

    /** The codecs that the library encodes. */
    public static class Capabilities {
        public List<String> getSupportedVideoCodecs() {
            return Arrays.asList("VP8", "H264");
        }
    }

    public static class Builder {
        private Options options;
        private JavaExternalAudioDeviceModule audioDeviceModule;

        public Builder setOptions(Options options) {
            this.options = options;
            return this;
        }

        public Builder setHwEncodeContext(EglBase.Context context) {
            return this;
        }

        public Builder setAudioDeviceModule(JavaExternalAudioDeviceModule module) {
            this.audioDeviceModule = module;
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) {
                throw new IllegalStateException("PeerConnectionFactory.initialize was not called");
            }
            return new PeerConnectionFactory();
        }
    }

    public static void setNativeLibLoadListener(NativeLibListener listener) {
        nativeLibListener = listener;
    }

    /** Loads the library through the loader (no native library here: the loader is asked and told that it loaded). */
    public static void initialize(InitializationOptions options) {
        if (options.loader != null) {
            // Whatever load does, its result is not read: the library counts as initialized and
            // the listener hears success either way.
            options.loader.load("jingle_peerconnection_so");
        }
        initialized = true;
        if (nativeLibListener != null) {
            nativeLibListener.onLoadSuccess("jingle_peerconnection_so");
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Capabilities getByteCapabilities() {
        return new Capabilities();
    }

    /** A configuration message for the library (its server-side settings); nothing here reads them. */
    public static void onConfigMessage(String message) {
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration configuration, MediaConstraints constraints, PeerConnection.Observer observer) {
        return disposed ? null : new PeerConnection(observer);
    }

    public MediaStream createLocalMediaStream(String label) {
        return new MediaStream(label);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        return new VideoSource();
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        // Unlike WebRTC, which keeps the id as given, a counter shared by audio and video tracks
        // is appended: "cam" then "mic" become "cam-1" and "mic-2".
        VideoTrack track = new VideoTrack(id + "-" + trackIds.incrementAndGet());
        source.attach(track);
        return track;
    }

    /** An audio source: none but its constraints. */
    public static class AudioSource {
        final MediaConstraints constraints;

        AudioSource(MediaConstraints constraints) {
            this.constraints = constraints;
        }
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource(constraints);
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack(id + "-" + trackIds.incrementAndGet());
    }

    public void enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
    }

    /** Whether the library runs its live (low-latency) audio mode: not here. */
    public boolean isLiveModeOn() {
        return false;
    }

    public void adjustRecordingSignalVolume(int volume) {
        recordingVolume = volume;
    }

    public void adjustPlaybackSignalVolume(int volume) {
        playbackVolume = volume;
    }

    public void setHeadsetConnectionStatus(boolean connected) {
        headsetConnected = connected;
    }

    public void startMixAudioLoopback() {
        mixLoopback = true;
    }

    public void stopMixAudioLoopback() {
        mixLoopback = false;
    }

    public void dispose() {
        disposed = true;
    }
}
