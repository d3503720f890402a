/*
 * Shows the store tab as a web page at the URL passed in, with the route name "store". Resume and
 * pause register and unregister the fragment with the Flutter tab observer registry. They also
 * call onVisibilityChanged directly, so every resume logs page_enter and tab_view. curPageInfo is
 * rebuilt on each resume and keeps its earlier params and extras.
 */
package com.welsato.parent.module.newhome.contentFragment.stroe

import android.os.Bundle
import com.welsato.common.track.Event
import com.welsato.common.track.PageInfo
import com.welsato.parent.module.basebiz.webview.fragment.HBaseWebFragment
import com.welsato.parent.module.flutter.newtabfragment.observer.FlutterTabObserverRegistry
import com.welsato.parents.module.nativetabs.NativeTabsHelper
import com.welsato.parents.module.nativetabs.NativeTabsManager

class StorePageFragment : HBaseWebFragment() {

    companion object {
        fun newInstance(url:String): StorePageFragment {
            return StorePageFragment().also { fragment ->
                fragment.arguments = Bundle().apply {
                    putString("extra_content_url", url)
                    putString("routeName", "store")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on each onCreate, so every new instance adds its own listener under the
        // "store" key.
        NativeTabsManager.getInstance().addTabEventListener("store",SelectTabListener())
    }

    override fun onResume() {
        super.onResume()
        // This is read before register(this) below, so the registry's current page cannot yet be
        // this fragment.
        setFromPageInfo(FlutterTabObserverRegistry.currentPage()?.pageInfo)

        updateCurrentPageInfo()

        FlutterTabObserverRegistry.register(this)

        // Visibility is reported by hand, as visible but never as first time. This means the
        // tracking events fire again on every resume.
        onVisibilityChanged(visible = true, isFirstTimeVisible = false)
    }

    override fun onPause() {
        super.onPause()
        FlutterTabObserverRegistry.unregister(this)
        onVisibilityChanged(visible = false, isFirstTimeVisible = false)
    }

    /**
     * Makes a new PageInfo named "store" and copies in the params and extras of the previous
     * curPageInfo. Tracking data is kept across resumes while the object itself is replaced.
     */
    private fun updateCurrentPageInfo() {
        val params = curPageInfo?.params
        val extras = curPageInfo?.extras
        PageInfo.create(getPageName())
            .also {
                it.params.putAllWithReplace(params)
                it.extras.putAllWithReplace(extras)
            }
            .let {
                curPageInfo = it
            }
    }

    /**
     * Creates a bare "store" PageInfo lazily if none exists yet. Later calls return the same
     * instance until updateCurrentPageInfo replaces it.
     */
    override fun getPageInfo(): PageInfo? {
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create(getPageName())
        }
        return curPageInfo
    }

    /**
     * This override does not call super, and a hidden state logs nothing.
     */
    override fun onVisibilityChanged(visible: Boolean, isFirstTimeVisible: Boolean) {
        if (visible) {
            Event.create("page_enter").log(this)
            // 埋点上报
            Event.create("tab_view").apply {
                this.params.put("tab_name", NativeTabsHelper.getTabName(getPageName()))
            }.log(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun getPageName(): String = "store"
}
