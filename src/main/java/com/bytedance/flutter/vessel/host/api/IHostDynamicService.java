package com.bytedance.flutter.vessel.host.api;

import org.json.JSONObject;

/**
 * The host's dynamic Flutter packages.
 */
public interface IHostDynamicService {
    JSONObject getKernelAppInfo(String viewToken);
}
