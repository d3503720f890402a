package com.tt.miniapp.event

import com.bytedance.bdp.appbase.context.BdpAppContext

/** Reports the steps of a launch that its failures are read against. */
object ErrorReporter {
    /** A start-up package begins to load: the container's height rate and where the packages come from. */
    @JvmStatic
    fun reportPkgLoadStart(appContext: BdpAppContext, containerHeightRate: Float, pkgCacheType: String?, pkgType: String?) {
        EventBuilder.create("mp_pkg_load_start", appContext, null, null)
            .put("container_height_rate", containerHeightRate.toDouble())
            .put("pkg_cache_type", pkgCacheType ?: "")
            .put("pkg_type", pkgType ?: "")
            .report()
    }
}
