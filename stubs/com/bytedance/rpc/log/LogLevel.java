// Stand-in for the rpc client's log levels (com.bytedance.rpc.log.LogLevel), set through m.a(level).
package com.bytedance.rpc.log;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, NONE
}
