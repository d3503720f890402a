/*
 * Hosts the coach tab as a Flutter page, taking route, viewToken and dartEntrypoint from
 * FlutterTabConfig.coachConfig() both for the arguments newInstance writes and for fragmentConfig.
 * A CoachTabServiceImpl is created and its tabController's onInit is called during construction,
 * before any lifecycle callback. The controller's onResume is then driven from this fragment's
 * onResume, right after CoachVisibilityTracker is told the tab is visible. onCreate registers a
 * listener under the "coach" key with NativeTabsManager, so clicks on the tab are handed to
 * coachTabService together with the hosting activity. Every override first asks PatchProxy.proxy
 * and, when the result isSupported, returns early or returns the result it supplies.
 */
package com.welsato.parent.module.newhome.contentFragment.coach.widget

import android.os.Bundle

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.flutter.newtabfragment.config.FlutterTabConfig
import com.welsato.parent.module.flutter.newtabfragment.HBaseFlutterFragment
import com.welsato.parent.module.newhome.contentFragment.coach.tracker.CoachVisibilityTracker
import com.welsato.parent.module.newhome.contentFragment.coach.service.api.CoachTabService
import com.welsato.parent.module.newhome.contentFragment.coach.service.impl.CoachTabServiceImpl
import com.welsato.parents.module.nativetabs.NativeTabsManager
import com.welsato.parents.module.nativetabs.service.tab.event.SwitchSource
import com.welsato.parents.module.nativetabs.service.tab.event.TabEventListener

class CoachFlutterFragment : HBaseFlutterFragment() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * The Bundle is filled only from FlutterTabConfig.coachConfig(), which is looked up once
         * per key.
         */
        fun newInstance(params: Map<String, Any?>): CoachFlutterFragment {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf(params), this, changeQuickRedirect, false, 24568
            )
            if (result.isSupported) {
                return result.result as CoachFlutterFragment
            }
            val fragment = CoachFlutterFragment()
            val args = Bundle()
            args.putString(
                "route",
                FlutterTabConfig.coachConfig().route
            )
            args.putString("viewToken", FlutterTabConfig.coachConfig().viewToken)
            args.putString("dartEntrypoint", FlutterTabConfig.coachConfig().dartEntrypoint)

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Same string as the key the tab listener is registered under in onCreate.
     */
    override fun getRouteName(): String = "coach"

    @JvmField
    var coachTabService: CoachTabService? = null

    /**
     * Runs in the constructor, including when the system recreates the fragment, so
     * tabController.onInit always comes before onCreate.
     */
    init {
        this.coachTabService = CoachTabServiceImpl()
        this.coachTabService?.tabController?.onInit()
    }

    override val fragmentConfig: FlutterTabConfig get() {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(), this, changeQuickRedirect, false, 24570
        )
        if (result.isSupported) {
            return result.result as FlutterTabConfig
        }
        return FlutterTabConfig.coachConfig()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 24572
            ).isSupported
        ) {
            return
        }
        super.onCreate(savedInstanceState)
        NativeTabsManager.getInstance()
            .addTabEventListener("coach", object : TabEventListener {
            override fun onSwitch(eventConfig: SwitchSource) {
                // Here this is the listener object, not the fragment, so it is what gets passed to
                // PatchProxy.
                if (PatchProxy.proxy(
                        arrayOf<Any>(eventConfig), this, changeQuickRedirect, false, 24569
                    ).isSupported
                ) {
                    return
                }
                // Only CLICK reaches the service; other sources such as SELECT and RESELECT are
                // ignored here.
                if (eventConfig == SwitchSource.CLICK) {
                    // activity is null while the fragment is not attached, and in that case the
                    // click is dropped.
                    val ctx = this@CoachFlutterFragment.activity
                    if (ctx != null) {
                        coachTabService?.handleTabEvent(ctx)
                    }
                }
            }
        })
    }

    override fun onResume() {
        if (PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 24573
            ).isSupported
        ) {
            return
        }
        super.onResume()
        // Within this class only onResume calls updateVisibility, and it always passes true; this
        // runs before the tab controller's onResume.
        CoachVisibilityTracker.updateVisibility(true)
        coachTabService?.tabController?.onResume()
    }

    /**
     * This override and onDestroyView only add the PatchProxy check in front of the superclass
     * behaviour.
     */
    override fun onVisibilityChanged(visible: Boolean, isFirstTimeVisible: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(visible, isFirstTimeVisible), this, changeQuickRedirect, false, 24575
            ).isSupported
        ) {
            return
        }
        super.onVisibilityChanged(visible, isFirstTimeVisible)
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 24576
            ).isSupported
        ) {
            return
        }
        super.onDestroyView()
    }
}
