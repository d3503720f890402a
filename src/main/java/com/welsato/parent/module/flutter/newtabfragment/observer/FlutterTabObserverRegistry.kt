package com.welsato.parent.module.flutter.newtabfragment.observer

import com.welsato.common.track.IPage

/**
 * The home tab page that is resumed now: a tab page registers on resume and unregisters on pause,
 * and the next one reads the current one as the page it came from.
 */
object FlutterTabObserverRegistry {
    private var current: IPage? = null

    @JvmStatic
    fun currentPage(): IPage? = current

    @JvmStatic
    fun register(page: IPage) {
        current = page
    }

    @JvmStatic
    fun unregister(page: IPage) {
        if (current === page) current = null
    }
}
