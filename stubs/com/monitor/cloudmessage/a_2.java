// Stand-in for the cloud-message monitor (com.monitor.cloudmessage): the server that asks a device
// for its log files is not rebuilt; this keeps the registered log-file provider for the command.
package com.monitor.cloudmessage;

import com.monitor.cloudmessage.a.c_2;

public final class a_2 {
    private static volatile c_2 logFileProvider;

    private a_2() {
    }

    public static void a(c_2 provider) {
        logFileProvider = provider;
    }

    public static c_2 a() {
        return logFileProvider;
    }
}
