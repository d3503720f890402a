package com.tt.miniapp.map

import android.content.Context
import com.bytedance.bdp.serviceapi.defaults.map.BdpMapService
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpLocation
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpLocator

/**
 * The host's map service for the tests (found by BdpManager through
 * src/test/resources/META-INF/services): its locator answers with the location a test sets.
 */
class TestHostMapService : BdpMapService {
    override fun createLocateInstance(context: Context): BdpLocator = BdpLocator { _, listener ->
        val current = location
        if (current == null) listener.onError(IllegalStateException("no fix")) else listener.onLocationChanged(BdpLocation(current))
    }

    companion object {
        @Volatile
        var location: BdpLocation? = null
    }
}
