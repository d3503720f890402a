package com.welsato.parents.module.nativetabs

import com.welsato.parent.module.flutter.core.RouteRegistry

/** The names that the tabs log themselves under. */
object NativeTabsHelper {
    /** A tab is tracked under its tag. */
    fun trackNameOf(tabTag: String): String = tabTag

    /** The page name of a tab's route, from the Flutter side's route table. */
    @JvmStatic
    fun getPageName(route: String): String = RouteRegistry.toRouteName(route)

    /** The tab_name of a tab's events: the page name of its route. */
    @JvmStatic
    fun getTabName(route: String): String = getPageName(route)
}
