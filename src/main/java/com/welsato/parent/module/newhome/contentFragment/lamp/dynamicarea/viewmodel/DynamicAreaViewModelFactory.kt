/*
 * Builds the DynamicAreaViewModel from the LampViewModel's current UI state whenever a
 * ViewModelProvider asks this factory for a view model. create hands off to createViewModel, which
 * reads the refresh response once. When a response is present, it assembles a dashboard status, a
 * highlight list and a fast-entrance list from it; otherwise it returns a view model built with no
 * arguments. Each method first calls PatchProxy.proxy with the companion's shared
 * changeQuickRedirect field, and returns the proxy's result instead of running its own body when
 * isSupported is true.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.h.startup.proto.PB_Startup
import com.welsato.parent.module.newhome.contentFragment.lamp.LampViewModel
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.model.DashBoardStatus
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.model.FastEntranceItem
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.model.HighLightItem

/**
 * lampViewModel is read only inside createViewModel, so the new view model gets the uiState as it
 * stood at creation; this factory passes on no later change.
 */
class DynamicAreaViewModelFactory(private val lampViewModel: LampViewModel) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(model: Class<T>): T {
        // The requested class is only forwarded to PatchProxy; the normal path builds a
        // DynamicAreaViewModel whatever class is asked for and casts it to T.
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(model), this, changeQuickRedirect, false, 24975)
        if (proxyResult.isSupported) {
            return proxyResult.result as T
        }
        return createViewModel(lampViewModel) as T
    }

    private fun createViewModel(lampViewModel: LampViewModel): DynamicAreaViewModel {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(lampViewModel), this, changeQuickRedirect, false, 24978)
        if (proxyResult.isSupported) {
            return proxyResult.result as DynamicAreaViewModel
        }
        // A null state and a state whose resp is null take the same path: both end in the
        // no-argument constructor below.
        val lampState = lampViewModel.uiState.value
        val refreshResp = lampState?.resp

        return if (refreshResp != null) {
            // build data
            val dashBoardStatus = DashBoardStatus(
                refreshResp.title,
                refreshResp.hightlightSubPageSchema,
            )

            // Highlights and fast entrances are built from the same response snapshot as the
            // dashboard status, so all three parts describe one refresh.
            val highLightData = buildHighLightList(refreshResp)

            val fastEntranceList = buildFastEntranceList(refreshResp)

            DynamicAreaViewModel(
                dashBoardStatus,
                highLightData,
                fastEntranceList
            )
        } else {
            // This branch is used when no refresh response is available yet, so the view model
            // starts with whatever defaults its constructor provides.
            DynamicAreaViewModel()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun buildHighLightList(refreshResp: PB_Startup.HomePageRefreshResp): List<HighLightItem> {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(refreshResp), this, changeQuickRedirect, false, 24977)
        if (proxyResult.isSupported) {
            return proxyResult.result as List<HighLightItem>
        }
        val highLights = mutableListOf<HighLightItem>()
        // An empty learningEvents gives exactly one fallback item, built from learningEventText
        // with event type -1, so this list is never empty. For example, zero events yield one item
        // and three events yield three items in their original order.
        if (refreshResp.learningEvents.size == 0) {
            val item = HighLightItem(refreshResp.learningEventText, -1)
            highLights.add(item)
        } else {
            refreshResp.learningEvents.forEach {
                val item = HighLightItem(it.learningContent, it.eventType)
                highLights.add(item)
            }
        }
        return highLights
    }

    @Suppress("UNCHECKED_CAST")
    private fun buildFastEntranceList(refreshResp: PB_Startup.HomePageRefreshResp): List<FastEntranceItem> {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(refreshResp), this, changeQuickRedirect, false, 24976)
        if (proxyResult.isSupported) {
            return proxyResult.result as List<FastEntranceItem>
        }
        val list = mutableListOf<FastEntranceItem>()
        // There is one FastEntranceItem per jinGangPos entry, in the same order, and an empty
        // jinGangPos yields an empty list with no fallback.
        refreshResp.jinGangPos.forEach {
            val item = FastEntranceItem(
                it.imageUrl,
                it.title,
                it.schema,
                it.redDotContent,
                it.cornerMark,
                it.type,
                it.materialId
            )
            list.add(item)
        }
        return list
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
