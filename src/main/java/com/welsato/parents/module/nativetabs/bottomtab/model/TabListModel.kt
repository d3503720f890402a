/*
 * Builds the bottom bar's tab entries from start-up bottom tab records. loadLocalTabs parses the
 * JSON list kept in shared preferences, and fetchRemoteTabs waits for a start-up emission that
 * carries a response. Both go through toTabs and tab, so every entry gets its tag from its type's
 * name and the same still icons, selected and unselected.
 */
package com.welsato.parents.module.nativetabs.bottomtab.model

import com.google.gson.reflect.TypeToken
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.startup.proto.PB_Startup
import com.welsato.parent.module.basebiz.store.sp.FlutterSharedPrefs
import com.welsato.parent.module.home.startup.StartUpManager
import com.welsato.parents.module.nativetabs.bean.anim.TabAnimationInfo
import com.welsato.parents.module.nativetabs.tab.NormalTabItem
import com.welsato.parents.module.nativetabs.tab.TabEntry

/**
 * The bottom bar's tabs, as the app's start-up answer lists them (visible ones, in their order):
 * locally the list that the last answer left on the device (the home tab alone before any came),
 * remotely the next answer.
 */
class TabListModel {

    fun loadLocalTabs(): List<TabEntry> {
        // Malformed JSON makes Gson throw a runtime exception, which is caught here as null;
        // toTabs then treats that null as an empty list.
        val stored: List<PB_Startup.BottomTab>? = try {
            GsonUtils.getGson().fromJson(FlutterSharedPrefs.instance.homeTabArrayString,
                object : TypeToken<List<PB_Startup.BottomTab>>() {}.type)
        } catch (e: RuntimeException) {
            null
        }
        // When nothing usable was stored, the fallback is one home tab, named from the resource
        // string.
        return toTabs(stored).ifEmpty { listOf(tab(PB_Startup.BottomTab.BottomTabType.BottomTabType_Home.value,
                NCAppContext.getAppContext().getString(R.string.nativetab_home))) }
    }

    fun fetchRemoteTabs(callback: (List<TabEntry>) -> Unit) {
        // Takes the first emission that carries a response and then stops listening; errors are
        // dropped. The subscription is in place before the request below is sent.
        StartUpManager.getStartupSubject()
            .filter { it.response != null }
            .take(1)
            .subscribe({ data ->
                val tabs = toTabs(data.response?.bottomTabs)
                // When the response yields no tabs, the callback is not called at all.
                if (tabs.isNotEmpty()) callback(tabs)
            }, {})
        StartUpManager.requestStartup()
    }

    /**
     * Visible tabs are sorted by index, and types that findByValue does not know are dropped;
     * tab() relies on this for its !!. Example: news at index 2, a hidden home tab at index 0 and
     * an unknown type at index 1 give only news.
     */
    private fun toTabs(bottomTabs: List<PB_Startup.BottomTab>?): List<TabEntry> =
        bottomTabs.orEmpty().filter { it.isVisible }.sortedBy { it.index }
            .filter { PB_Startup.BottomTab.BottomTabType.findByValue(it.bottomTabType) != null }
            .map { tab(it.bottomTabType, it.bottomTabText ?: "") }

    private fun tab(type: Int, name: String): TabEntry {
        // The tag is the type constant's name without its prefix, lowercased: BottomTabType_Home
        // becomes "home".
        val tag = PB_Startup.BottomTab.BottomTabType.findByValue(type)!!.name.removePrefix("BottomTabType_").lowercase()
        return NormalTabItem(tag, name, name,
            TabAnimationInfo(null, R.drawable.nativetab_icon_selected, 0f, 1f),
            TabAnimationInfo(null, R.drawable.nativetab_icon_unselected, 0f, 1f), false)
    }
}
