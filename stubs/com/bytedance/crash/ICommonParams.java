// Stand-in for the crash SDK's report parameters (com.bytedance.crash): what the app hands it for
// each report.
package com.bytedance.crash;

import java.util.List;
import java.util.Map;

public interface ICommonParams {
    Map<String, Object> getCommonParams();

    List<String> getPatchInfo();

    String getDeviceId();

    long getUserId();

    String getSessionId();

    Map<String, Integer> getPluginInfo();
}
