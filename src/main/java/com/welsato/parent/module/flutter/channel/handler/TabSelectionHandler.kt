/*
 * Relays Flutter tab events to native listeners. A tab selection change is posted as a `Bundle` on
 * the `event2` `FlutterEventBus`. A visibility change is only acknowledged. Both methods always
 * return true, whether or not anything was posted.
 */
package com.welsato.parent.module.flutter.channel.handler

import android.os.Bundle
import com.welsato.parent.module.flutter.channel.TabChangeHandler
import com.welsato.parent.module.flutter.event2.FlutterEventBus

class TabSelectionHandler : TabChangeHandler {
    override suspend fun onTabVisibleChanged(tab: String?, visible: Boolean?): Boolean {
        return true
    }

    override suspend fun onTabSelectedChanged(selectedTab: String?,
                                              previousSelectedTab: String?,
                                              currentPageName: String?,
                                              clicked: Boolean?): Boolean {
        // A null or empty selected tab posts nothing, yet the call still reports true.
        if (!selectedTab.isNullOrEmpty()) {
            FlutterEventBus.post("tab_selected_changed",Bundle().apply {
                putString("selected_tab", selectedTab)
                // A null previous tab or page name is sent as an empty string, and a null
                // `clicked` defaults to true.
                putString("previous_selected_tab", previousSelectedTab ?: "")
                putString("current_page_name", currentPageName ?: "")
                putBoolean("clicked", clicked ?: true)
            })
        }
        return true
    }

}
