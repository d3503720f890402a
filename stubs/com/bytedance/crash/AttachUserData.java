// Stand-in for the crash SDK's user-data provider (com.bytedance.crash): extra values for a crash report.
package com.bytedance.crash;

import java.util.Map;

public interface AttachUserData {
    Map<? extends String, ? extends String> getUserData(CrashType type);
}
