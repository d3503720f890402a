// Stand-in for the RTC SDK's socket events (com.ss.video.rtc.base, the maker's RTC engine, not
// served): a listener for one named event of the signalling socket.
package com.ss.video.rtc.base.socket.event;

import com.ss.video.rtc.base.socket.emitter.EventEmitter;

public class SocketEvents {
    public interface Listener extends EventEmitter.Listener {
    }
}
