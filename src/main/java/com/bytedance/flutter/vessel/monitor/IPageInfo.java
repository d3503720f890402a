package com.bytedance.flutter.vessel.monitor;

/** What the launch monitor reports of a Flutter page: its page id and its dynamic plug-in. */
public interface IPageInfo {
    String getPageId();

    String getDillPluginName();
}
