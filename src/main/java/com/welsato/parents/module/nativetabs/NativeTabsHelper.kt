package com.welsato.parents.module.nativetabs

/** The names under which the home's tabs are tracked: a tab's route is its tab and page name. */
object NativeTabsHelper {

    @JvmStatic
    fun getTabName(route: String): String = route

    @JvmStatic
    fun getPageName(route: String): String = route
}
