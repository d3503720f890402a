/*
 * Lets the vessel read the host's dynamic package state, by view token or as lists of text, and
 * open host screens from a Context.
 */
package com.bytedance.flutter.vessel.host.api;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;

/**
 * The host's dynamic Flutter packages.
 */
public interface IHostDynamicService {
    JSONObject getKernelAppInfo(String viewToken);

    void startQRCodeTest(Context context, String qrCode);

    void openHomePage(Context context);

    List<String> getInstallFailReason();

    List<String> getDynamicLogs();

    List<String> getStates();

    List<String> getAllInfo();
}
