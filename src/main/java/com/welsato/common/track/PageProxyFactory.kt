package com.welsato.common.track

/** Keeps the open pages on the page stack (PageStack2), from their creation to their destruction. */
object PageProxyFactory {
    @JvmStatic
    fun register(page: PageTrackable) = PageStack2.pushPage(page)

    @JvmStatic
    fun unregister(page: PageTrackable) = PageStack2.popPage(page)
}
