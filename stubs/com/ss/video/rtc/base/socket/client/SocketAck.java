// Stand-in for the RTC SDK's socket acknowledgement (com.ss.video.rtc.base, the maker's RTC
// engine, not served): the server's answer to one signalling message.
package com.ss.video.rtc.base.socket.client;

public interface SocketAck {
    void call(Object... args);
}
