package com.welsato.parent.module.flutter.core;

import com.welsato.common.track.ITrackHandler;
import com.welsato.common.track.PageStack;
import com.welsato.common.track.PageTrackable;

import java.util.Map;

/** A fragment that shows a Flutter page: its page entries, route and track handling. */
public interface FlutterPageHost extends PageTrackable, ITrackHandler {
    void finishSelf();

    PageStack getPageProxy();

    String getRootId();

    String getRouteName();

    void updatePageInfo(Map<String, Object> params, Map<String, Object> extras);
}
