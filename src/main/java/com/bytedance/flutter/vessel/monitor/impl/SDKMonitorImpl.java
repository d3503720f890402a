/*
 * IMonitor backend that passes events to the SDKMonitor library. The first monitorEvent call sets
 * the library up. It builds common parameters from VesselEnvironment app info and registers config
 * and report endpoint lists chosen by IS_OVERSEA. It then initialises the monitor with the
 * application context and a callback for extra parameters, and fetches the SDKMonitor for the app
 * id. Later calls only forward events.
 */
package com.bytedance.flutter.vessel.monitor.impl;

import com.bytedance.flutter.vessel.VesselEnvironment;
import com.bytedance.flutter.vessel.VesselManager;
import com.bytedance.flutter.vessel.monitor.IMonitor;
import com.bytedance.flutter.vessel.monitor.MonitorConstants;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKMonitorImpl implements IMonitor {
    private SDKMonitor mSdkMonitor;
    /**
     * Set before any setup step runs, so setup is tried at most once per instance, even if a step
     * throws.
     */
    private boolean mIgnited = false;

    private void initSdkMonitor() {
        if (mIgnited) {
            return;
        }
        mIgnited = true;
        // Reads the keys deviceId, appId, appVersion, channel and updateVersionCode. For a missing
        // key put receives null, which org.json treats as removing that name.
        Map<String, String> commonInfoMap = VesselEnvironment.getCommonAppInfo();
        JSONObject commonParams = new JSONObject();
        try {
            commonParams.put("device_id", commonInfoMap.get("deviceId"));
            commonParams.put("host_aid", commonInfoMap.get("appId"));
            commonParams.put("app_version", commonInfoMap.get("appVersion"));
            commonParams.put("sdk_version", VesselEnvironment.getSdkVersion());
            commonParams.put("channel", commonInfoMap.get("channel"));
            commonParams.put("update_version_code",
                    commonInfoMap.get("updateVersionCode"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ArrayList<String> configUrls = new ArrayList<>();
        // The config endpoints are picked by region and registered for the app id before
        // initMonitor.
        if (VesselEnvironment.IS_OVERSEA){
            //海外配置接口
            configUrls.add("https://intl-one.example/monitor/appmonitor/v2/settings");
            configUrls.add("https://intl-two.example/monitor/appmonitor/v2/settings");
        }else{
            //国内配置接口
            configUrls.add("https://cn-one.example/monitor/appmonitor/v2/settings");
            configUrls.add("https://cn-two.example/monitor/appmonitor/v2/settings");
        }
        SDKMonitorUtils.setConfigUrl(MonitorConstants.APPID_RANGERSGP,configUrls);

        ArrayList<String> reportUrls = new ArrayList<>();
        // Report endpoints use the same region switch: two lists, one for overseas and one for
        // domestic.
        if (VesselEnvironment.IS_OVERSEA){
            //海外上报接口
            reportUrls.add("https://intl-one.example/monitor/collect/");
            reportUrls.add("https://intl-two.example/monitor/collect/");
        }else{
            //国内上报接口
            reportUrls.add("https://cn-one.example/monitor/collect/");
            reportUrls.add("https://cn-three.example/monitor/collect/");
            reportUrls.add("https://cn-four.example/monitor/collect/");
            reportUrls.add("https://cn-five.example/monitor/collect/");
        }

        SDKMonitorUtils.setDefaultReportUrl(MonitorConstants.APPID_RANGERSGP,reportUrls);

        // Uses the application context, so the library holds no reference to an activity.
        SDKMonitorUtils.initMonitor(VesselManager.getInstance().getContext().getApplicationContext(),
                MonitorConstants.APPID_RANGERSGP, commonParams, new SDKMonitor.IGetExtendParams() {
                    @Override
                    public Map<String, String> getCommonParams() {
                        // Builds a new map on each call; it holds oversea=1 only when IS_OVERSEA
                        // is set and is empty otherwise.
                        final Map<String, String> extendsParams = new HashMap<>();
                        if (VesselEnvironment.IS_OVERSEA) {
                            extendsParams.put("oversea", "1");
                        }
                        return extendsParams;
                    }

                    @Override
                    public String getSessionId() {
                        // No session id is supplied to the library.
                        return null;
                    }
                });
        mSdkMonitor = SDKMonitorUtils.getInstance(MonitorConstants.APPID_RANGERSGP);
    }

    @Override
    public void monitorEvent(String serviceName, JSONObject categoryJson, JSONObject metricJson, JSONObject extraJson) {
        initSdkMonitor();
        // If the library produced no instance, the event is dropped without error.
        if (mSdkMonitor == null) {
            return;
        }
        mSdkMonitor.monitorEvent(serviceName, categoryJson, metricJson, extraJson);
    }

}
