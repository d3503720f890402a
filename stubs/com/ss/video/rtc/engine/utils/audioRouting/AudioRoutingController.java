// Stand-in for the RTC SDK's audio route controller (com.ss.video.rtc.engine, the maker's RTC SDK, not served; a device): keeps the options it is set and the route.
package com.ss.video.rtc.engine.utils.audioRouting;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AudioRoutingController {
    public interface AudioRoutingListener {
        void onAudioRouteChanged2(int audioRouteOption);
    }

    private final AudioRoutingListener listener;
    private final Map<Integer, Integer> options = new ConcurrentHashMap<>();
    private volatile boolean inEar;
    private volatile boolean released;

    public AudioRoutingController(Context context, AudioRoutingListener listener) {
        this.listener = listener;
    }

    public int init() {
        return 0;
    }

    /** An option of the route by number; the default route (10) is told to the listener as the route. */
    public void setOption(int option, int value) {
        options.put(option, value);
        if (option == 10 && !released) {
            listener.onAudioRouteChanged2(value);
        }
    }

    public void enableInEar() {
        inEar = true;
    }

    public void disableInEar() {
        inEar = false;
    }

    public void release() {
        released = true;
    }
}
