package com.tt.miniapphost;

import com.bytedance.bdp.bdpbase.schema.SchemaInfo;
import com.tt.miniapp.event.EventBuilder;

/**
 * The open and launch results that the host's event log gets for each mini-app.
 */
public class AppLogReporter {
    private AppLogReporter() {
    }

    /** The open call's result (before a launch is started). */
    public static void reportOpenResult(SchemaInfo schemaInfo, String appId, String launchFrom, String scene,
                                        String subScene, boolean isGame, long duration, String resultType,
                                        String errMsg) {
        report("mp_open_result", schemaInfo, appId, launchFrom, scene, subScene, isGame, duration, resultType, errMsg);
    }

    /** The launch's result (the container screen started, or why not). */
    public static void reportLaunchResult(SchemaInfo schemaInfo, String appId, String launchFrom, String scene,
                                          String subScene, boolean isGame, long duration, String resultType,
                                          String errMsg) {
        report("mp_launch_result", schemaInfo, appId, launchFrom, scene, subScene, isGame, duration, resultType, errMsg);
    }

    /** Whether the app's files go to the per-user folders. */
    public static void reportUserDirSwitch(boolean userDirSwitch, boolean isGame) {
        EventBuilder.create("mp_user_dir_switch")
                .put("switch", userDirSwitch)
                .put("is_game", isGame)
                .report();
    }

    private static void report(String event, SchemaInfo schemaInfo, String appId, String launchFrom, String scene,
                               String subScene, boolean isGame, long duration, String resultType, String errMsg) {
        EventBuilder.create(event, null, schemaInfo, null)
                .put("mp_id", appId != null ? appId : (schemaInfo != null ? schemaInfo.getAppId() : ""))
                .put("launch_from", launchFrom)
                .put("scene", scene)
                .put("sub_scene", subScene)
                .put("is_game", isGame)
                .put("duration", duration)
                .put("result_type", resultType)
                .put("error_msg", errMsg)
                .report();
    }
}
