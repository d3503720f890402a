/*
 * Translates an engine error code into this layer's error code through a fixed table, with 1000
 * returned for any code not listed.
 */
package com.ss.video.rtc.oner.Byte.utils;

public class ByteRtcErrorCodeUtils {
    public static int convertErrorCode(int code){
        // The mapping is many-to-one: 1023 and -1022 both give 1002. For example, -1020 returns
        // 1401, while an unlisted code such as 0 returns 1000.
        switch (code){
            case 1023:
                return 1002;
            case -1020:
                return 1401;
            case -1021:
                return 1503;
            case -1022:
                return 1002;
            case -1050:
                return 1001;
            case -1030:
                return 1205;
            case -1003:
                return 1303;
            case -1004:
                return 1304;
            case -1000:
                return 1201;
            case -1001:
                return 1305;
            case -1002:
                return 1302;
            case -1006:
                return 1211;
            case -1040:
                return 1003;
            case -1041:
                return 1502;
            case -1060:
                return 1601;
            case -1071:
                return 1204;
            default:
                return 1000;
        }
    }
}
