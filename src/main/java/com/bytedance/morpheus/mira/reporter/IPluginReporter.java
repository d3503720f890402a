package com.bytedance.morpheus.mira.reporter;

import org.json.JSONArray;

/**
 * Sink for plugin monitor events. PluginReportManager holds one instance, which defaults to
 * DefaultPluginReporter.
 */
public interface IPluginReporter {
    /**
     *
     * @param eventStatus 上报给服务器的状态码
     * @param pluginPkg 插件的包名
     * @param version 版本信息
     * @param timeCost 插件的每步耗时
     * @param netType 网络类型
     * @param throwable 异常信息
     * @param timestamp 时间戳
     */
    void reportEvent(int eventStatus, String pluginPkg, int version, long timeCost,
                     int netType, Throwable throwable, long timestamp);

    /**
     * 主动上报已安装的插件列表
     * @param pluginList 已安装的插件列表
     * @param timestamp 时间戳
     */
    void reportInstalledPlugin(JSONArray pluginList, long timestamp);

}
