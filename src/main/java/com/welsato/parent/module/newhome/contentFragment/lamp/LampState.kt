package com.welsato.parent.module.newhome.contentFragment.lamp

import com.welsato.common.utils.NetworkUtils
import com.welsato.h.startup.proto.PB_Startup

/** The lamp tab page's load: [resp] is the page shown, if any. */
sealed class LampState {
    abstract val resp: PB_Startup.HomePageRefreshResp?

    /** A load is under way; [isLoading] while nothing has loaded yet. */
    class LampErrorState(private val loading: Boolean) : LampState() {
        override val resp: PB_Startup.HomePageRefreshResp? = null

        fun isLoading(): Boolean = loading
    }

    class LampLoadedState(override val resp: PB_Startup.HomePageRefreshResp, val isAutoRefresh: Boolean) : LampState()

    /** A load failed; [resp] is the page loaded before, if any. */
    class Failure(override val resp: PB_Startup.HomePageRefreshResp?, val isAutoRefresh: Boolean) : LampState() {
        fun isNetworkGood(): Boolean = NetworkUtils.isNetworkAvailable()
    }
}
