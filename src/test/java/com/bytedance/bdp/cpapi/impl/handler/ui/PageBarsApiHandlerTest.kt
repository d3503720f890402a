package com.bytedance.bdp.cpapi.impl.handler.ui

import com.tt.miniapp.business.PlatformBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The tab bar, navigation bar loading, pull-down and share menu calls as a launch's runtime answers
 * them: the app's config declares no tab bar, so each tab bar call says so; the page's bars need a
 * page, which a launch without its view has not; the share menu is the launch's own.
 */
@RunWith(RobolectricTestRunner::class)
class PageBarsApiHandlerTest {
    @get:Rule
    val platform = PlatformBackend()

    @Test
    fun tabBarCallsSayTheAppHasNoTabBar() {
        val item = """{"index":0,"text":"1","iconPath":"a.png","selectedIconPath":"b.png","animation":false}"""
        for (api in listOf("hideTabBar", "showTabBarRedDot", "hideTabBarRedDot", "setTabBarBadge", "removeTabBarBadge",
                "setTabBarItem", "setTabBarStyle")) {
            val json = platform.invoke("tt301", api, item)
            assertEquals("$api:fail The current app does not contain a tabbar", json.getString("errMsg"))
            assertEquals(21100, json.getInt("errNo"))
        }
    }

    @Test
    fun pageBarsNeedAPageAndTheShareMenuIsShownOrHidden() {
        for (api in listOf("showNavigationBarLoading", "hideNavigationBarLoading", "stopPullDownRefresh")) {
            assertEquals("$api:fail internal error current page is null", platform.invoke("tt302", api).getString("errMsg"))
        }
        assertEquals("hideShareMenu:ok", platform.invoke("tt302", "hideShareMenu").getString("errMsg"))
        assertEquals("showShareMenu:ok", platform.invoke("tt302", "showShareMenu").getString("errMsg"))
    }
}
