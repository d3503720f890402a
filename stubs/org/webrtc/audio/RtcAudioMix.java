// Stand-in for WebRTC's audio mixer (org.webrtc, not served as a Java library; a device with no real media): mixes nothing; keeps its volumes and files.
package org.webrtc.audio;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Records what the mixer is asked to do but plays and mixes nothing, never calls the registered
 * observer, and returns 0 from most calls; pause and resume return -1 only when no file is set or
 * the effect is not in the playing map.
 */
public class RtcAudioMix {
    private WebRtcAudioMixObserver observer;
    private volatile String mixingFile;
    private volatile boolean mixingPaused;
    private volatile int mixingVolume = 100;
    private volatile int mixingPlayoutVolume = 100;
    private volatile int mixingPublishVolume = 100;
    private volatile int mixingPosition;
    private volatile int effectsVolume = 100;
    private final Map<Integer, String> effects = new ConcurrentHashMap<>();
    private final Map<Integer, Integer> effectVolumes = new ConcurrentHashMap<>();
    private final Map<Integer, Boolean> playing = new ConcurrentHashMap<>();

    public void init() {
    }

    public void uninit() {
        mixingFile = null;
        effects.clear();
        playing.clear();
    }

    public void registerObserver(WebRtcAudioMixObserver observer) {
        this.observer = observer;
    }

    public void unregisterObserver() {
        observer = null;
    }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        mixingFile = filePath;
        mixingPaused = false;
        mixingPosition = 0;
        return 0;
    }

    public void stopAudioMixing() {
        mixingFile = null;
    }

    public int pauseAudioMixing() {
        mixingPaused = true;
        return mixingFile == null ? -1 : 0;
    }

    public int resumeAudioMixing() {
        mixingPaused = false;
        return mixingFile == null ? -1 : 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        mixingVolume = volume;
        return 0;
    }

    public int adjustAudioMixingPlayoutVolume(int volume) {
        mixingPlayoutVolume = volume;
        return 0;
    }

    public int adjustAudioMixingPublishVolume(int volume) {
        mixingPublishVolume = volume;
        return 0;
    }

    /** No file is decoded here: no length. */
    public int getAudioMixingDuration() {
        return 0;
    }

    /**
     * The position never advances: it is 0 after a start and otherwise the last value set.
     */
    public int getAudioMixingCurrentPosition() {
        return mixingPosition;
    }

    public int setAudioMixingPosition(int position) {
        mixingPosition = position;
        return 0;
    }

    public int playEffect(int soundId, String filePath, boolean loop, int publish, int volume) {
        effects.put(soundId, filePath);
        effectVolumes.put(soundId, volume);
        playing.put(soundId, true);
        return 0;
    }

    public int preloadEffect(int soundId, String filePath) {
        effects.put(soundId, filePath);
        return 0;
    }

    public int getEffectVolume(int soundId) {
        Integer volume = effectVolumes.get(soundId);
        return volume == null ? effectsVolume : volume;
    }

    public int setVolumeOfEffect(int soundId, int volume) {
        effectVolumes.put(soundId, volume);
        return 0;
    }

    public void setEffectsVolume(int volume) {
        effectsVolume = volume;
    }

    public int unloadEffect(int soundId) {
        effects.remove(soundId);
        playing.remove(soundId);
        return 0;
    }

    public int stopEffect(int soundId) {
        playing.remove(soundId);
        return 0;
    }

    public int pauseEffect(int soundId) {
        return playing.replace(soundId, false) == null ? -1 : 0;
    }

    public int resumeEffect(int soundId) {
        return playing.replace(soundId, true) == null ? -1 : 0;
    }

    public void stopAllEffects() {
        playing.clear();
    }

    public void unloadAllEffects() {
        effects.clear();
        playing.clear();
    }

    public void pauseAllEffects() {
        playing.replaceAll((id, on) -> false);
    }

    public void resumeAllEffects() {
        playing.replaceAll((id, on) -> true);
    }
}
