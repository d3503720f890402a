// Stand-in for the crash SDK (com.bytedance.crash): no crash server here; it keeps the registered
// SDKs and user-data providers that a crash report would read.
package com.bytedance.crash;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Npth {
    private static final Map<Integer, String> sdks = new ConcurrentHashMap<>();
    private static final List<AttachUserData> userData = new CopyOnWriteArrayList<>();

    private Npth() {
    }

    public static void registerSdk(int sdkId, String version) {
        sdks.put(sdkId, version);
    }

    public static void addAttachUserData(AttachUserData data, CrashType type) {
        userData.add(data);
    }
}
