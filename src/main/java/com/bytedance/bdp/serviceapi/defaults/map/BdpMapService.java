package com.bytedance.bdp.serviceapi.defaults.map;

import android.content.Context;

import com.bytedance.bdp.bdpbase.service.IBdpService;
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpLocator;
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpMap;

/**
 * The host's map service: a host that can locate the device registers one.
 */
public interface BdpMapService extends IBdpService {
    /** A locator of the host's location SDK, or null when it has none. */
    BdpLocator createLocateInstance(Context context);

    /** A map of the host's map SDK, or null when it has none. */
    BdpMap createMapInstance();
}
