/*
 * Shows the community tab as a web page whose URL comes from newInstance, and reports its
 * visibility and loading delay. A listener registered in onCreate under "parents_community"
 * publishes select_community_tab on SELECT and stamps monitorTime on any switch other than
 * RESELECT. onResume then logs the gap since that stamp as community_fragment_blank_monitor and
 * restamps it. onResume and onPause register and unregister this fragment with
 * FlutterTabObserverRegistry and call onVisibilityChanged, which logs page_enter and tab_view only
 * when visible. curPageInfo is rebuilt on each resume under the fixed page name, carrying over
 * earlier params and extras, and getPageInfo creates it if it is still null.
 */
package com.welsato.parent.module.newhome.contentFragment.community

import android.os.Bundle

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.track.Event
import com.welsato.common.track.PageInfo
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.runtime.ext.log
import com.welsato.parent.module.basebiz.webview.fragment.HBaseWebFragment
import com.welsato.parent.module.flutter.newtabfragment.observer.FlutterTabObserverRegistry
import com.welsato.parents.module.nativetabs.NativeTabsHelper
import com.welsato.parents.module.nativetabs.NativeTabsManager
import com.welsato.parents.module.nativetabs.service.tab.event.SwitchSource
import com.welsato.parents.module.nativetabs.service.tab.event.TabEventListener

class CommunityPageFragment : HBaseWebFragment(){
    /**
     * A millisecond timestamp from System.currentTimeMillis(); 0 means nothing has been stamped
     * yet, and onResume skips the log in that case.
     */
    @JvmField
    var monitorTime = 0L

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * routeName is fixed to parents_community, the same key used for the tab listener and the
         * page name.
         */
        fun newInstance(url: String): CommunityPageFragment {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(url), this, changeQuickRedirect, false, 24577
            )
            if (result.isSupported) {
                return result.result as CommunityPageFragment
            }
            val fragment = CommunityPageFragment()
            val args = Bundle()
            args.putString("extra_content_url", url)
            args.putString("routeName", "parents_community")
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 24580
            ).isSupported
        ) {
            return
        }
        super.onCreate(savedInstanceState)
        NativeTabsManager.getInstance()
            .addTabEventListener("parents_community", object : TabEventListener {
            override fun onSwitch(eventConfig: SwitchSource) {
                if (PatchProxy.proxy(
                        arrayOf<Any>(eventConfig), this, changeQuickRedirect, false, 24578
                    ).isSupported
                ) {
                    return
                }
                // A SELECT both publishes the event and stamps the time, a RESELECT does neither,
                // and any other source only stamps the time.
                if (eventConfig == SwitchSource.SELECT) {
                    HEventPool.publish(HEvent("select_community_tab", null))
                }
                if (eventConfig != SwitchSource.RESELECT) {
                    monitorTime = System.currentTimeMillis()
                }
            }
        })
    }

    override fun onResume() {
        if (PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 24581
            ).isSupported
        ) {
            return
        }
        super.onResume()
        // The source page is read from the registry before register(this) runs below.
        val provider = FlutterTabObserverRegistry.currentPage()
        setFromPageInfo(provider?.pageInfo)
        updateCurrentPageInfo()
        FlutterTabObserverRegistry.register(this)
        val currentTime = System.currentTimeMillis()
        // A SELECT at 1000 ms followed by onResume at 1350 ms logs monitor_time 350. After the
        // first resume monitorTime stays nonzero, so a later resume with no switch in between logs
        // the time since the previous resume.
        if (monitorTime != 0L) {
            log("community_fragment_blank_monitor", this, Pair("monitor_time", (currentTime - monitorTime).toString()), Pair("period", "onTabSelected_onResume"))
        }
        monitorTime = currentTime
        // Resume and pause both report visibility with isFirstTimeVisible set to false every time.
        onVisibilityChanged(true, false)
    }

    override fun onPause() {
        if (PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 24584
            ).isSupported
        ) {
            return
        }
        super.onPause()
        FlutterTabObserverRegistry.unregister(this)
        onVisibilityChanged(false, false)
    }

    private fun getPageName(): String {
        return "parents_community"
    }

    /**
     * params and extras are read before curPageInfo is replaced, so values set on the old object
     * carry over to the new one; when curPageInfo is null, both are passed on as null.
     */
    private fun updateCurrentPageInfo() {
        if (PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 24587
            ).isSupported
        ) {
            return
        }
        val oldParams = curPageInfo?.params
        val oldExtras = curPageInfo?.extras
        curPageInfo =
            PageInfo.create(getPageName()).apply {
                params.putAllWithReplace(oldParams)
                extras.putAllWithReplace(oldExtras)
            }
    }

    /**
     * If onResume has not built one yet, a PageInfo without params is created on the first call,
     * and later calls return that same object.
     */
    override fun getPageInfo(): PageInfo? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 24583
        )
        if (result.isSupported) {
            return result.result as PageInfo?
        }
        if (curPageInfo == null) {
            curPageInfo =
                PageInfo.create(getPageName())
        }
        return curPageInfo
    }

    /**
     * Only the visible case logs: page_enter first, then tab_view with the tab name
     * NativeTabsHelper returns for parents_community.
     */
    override fun onVisibilityChanged(visible: Boolean, isFirstTimeVisible: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(visible, isFirstTimeVisible), this, changeQuickRedirect, false, 24585
            ).isSupported
        ) {
            return
        }
        if (visible) {
            Event.create("page_enter")
                .log(this)
            val tabViewEvent = Event.create("tab_view")
            tabViewEvent.params.put("tab_name", NativeTabsHelper.getTabName(getPageName()))
            tabViewEvent.log(this)
        }
    }

    /**
     * Adds only the PatchProxy check before the superclass behaviour.
     */
    override fun onDestroyView() {
        if (PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 24586
            ).isSupported
        ) {
            return
        }
        super.onDestroyView()
    }
}
