package com.welsato.parent.module.flutter.core;

import com.welsato.common.track.IPage;
import com.welsato.common.track.PageStack;
import com.welsato.common.track.PageTrackable;

import java.util.Map;

/** A native page that hosts a Flutter route: its names, its page stack and its log parameters. */
public interface FlutterPageHost extends IPage, PageTrackable {
    String getRootId();

    String getRouteName();

    void finishSelf();

    PageStack getPageProxy();

    void updatePageInfo(Map<String, Object> params, Map<String, Object> extras);
}
