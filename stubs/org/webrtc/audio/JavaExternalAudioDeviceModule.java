// Stand-in for WebRTC's external audio device (org.webrtc, not served as a Java library; a device with no real media): frames pushed are counted, frames pulled are silence.
package org.webrtc.audio;

import android.content.Context;

import java.util.Arrays;

/**
 * Stores the format it is built with but hands no audio to a device; push and pull return false
 * only when size exceeds the array, and push still adds that size to its count.
 */
public class JavaExternalAudioDeviceModule {
    private final int sampleRate;
    private final int recordChannels;
    private final int playoutChannels;
    private final AudioDeviceObserver observer;
    private long pushedBytes;

    JavaExternalAudioDeviceModule(int sampleRate, int recordChannels, int playoutChannels, AudioDeviceObserver observer) {
        this.sampleRate = sampleRate;
        this.recordChannels = recordChannels;
        this.playoutChannels = playoutChannels;
        this.observer = observer;
    }

    public static Builder builder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private int sampleRate = 48000;
        private int recordChannels = 1;
        private int playoutChannels = 1;
        private AudioDeviceObserver observer;

        public Builder setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public Builder setRecordChannelNum(int channels) {
            this.recordChannels = channels;
            return this;
        }

        public Builder setPlayoutChannelNum(int channels) {
            this.playoutChannels = channels;
            return this;
        }

        public Builder setAudioDeviceObserver(AudioDeviceObserver observer) {
            this.observer = observer;
            return this;
        }

        public JavaExternalAudioDeviceModule createExternalAudioDeviceModule() {
            return new JavaExternalAudioDeviceModule(sampleRate, recordChannels, playoutChannels, observer);
        }
    }

    /** The app's recorded audio: counted, sent nowhere. */
    public boolean pushExternalAudioFrame(byte[] data, int size) {
        pushedBytes += size;
        return size <= data.length;
    }

    /** The audio to play: silence. */
    public boolean pullExternalAudioFrame(byte[] data, int size) {
        Arrays.fill(data, 0, Math.min(size, data.length), (byte) 0);
        return size <= data.length;
    }
}
