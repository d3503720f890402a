package com.bytedance.bdp.serviceapi.hostimpl.scene;

import com.bytedance.bdp.bdpbase.service.IBdpService;

/** The host's launch scenes: the scene value that a launch from the given place carries. */
public interface BdpSceneService extends IBdpService {
    String getScene(String from);
}
