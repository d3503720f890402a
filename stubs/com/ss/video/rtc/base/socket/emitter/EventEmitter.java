// Stand-in for the RTC SDK's event emitter (com.ss.video.rtc.base, the maker's RTC engine, not
// served): a listener for one named event of the signalling socket.
package com.ss.video.rtc.base.socket.emitter;

public class EventEmitter {
    public interface Listener {
        void call(Object... args);
    }
}
