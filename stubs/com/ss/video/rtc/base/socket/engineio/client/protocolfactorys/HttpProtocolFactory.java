// Stand-in for the RTC SDK's http protocol factory (com.ss.video.rtc.base, the maker's RTC engine,
// not served): the stand-in socket opens no connection, so the factory makes none.
package com.ss.video.rtc.base.socket.engineio.client.protocolfactorys;

public class HttpProtocolFactory {
    public static class Factory {
    }
}
