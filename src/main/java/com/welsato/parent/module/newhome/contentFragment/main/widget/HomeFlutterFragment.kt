/*
 * Hosts the Flutter home tab and shows step-by-step highlight guides over it when the Flutter side
 * asks for them. The companion builds the fragment with the home route, view token, entry point
 * and an is_device_page flag, and the instance reports the route as "lamp" or "home" from a lamp
 * state shared through the activity's view models. The instance registers a tab listener and a
 * guide-event listener in onCreate and removes them in onDestroy. A guide event carries raw maps
 * that are parsed into a sequence of highlights. Guides not yet shown stay in toBeShownUserGuides
 * and are replayed on onResume while the home tab is current.
 */
package com.welsato.parent.module.newhome.contentFragment.main.widget

import android.graphics.Rect
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.createViewModelLazy
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.extutils.dp2pxFloat
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.runtime.ext.log
import com.welsato.parent.module.basebiz.ui.guide.core.GuideContent
import com.welsato.parent.module.basebiz.ui.guide.core.GuideHighlight
import com.welsato.parent.module.basebiz.ui.guide.core.GuideTarget
import com.welsato.parent.module.basebiz.ui.guide.core.SequenceGuide
import com.welsato.parent.module.basebiz.ui.guide.core.UserGuide
import com.welsato.parent.module.flutter.newtabfragment.HBaseFlutterFragment
import com.welsato.parent.module.flutter.newtabfragment.config.FlutterTabConfig
import com.welsato.parent.module.home.helper.HomeHelper
import com.welsato.parent.module.newhome.contentFragment.main.viewmodel.HomeLampViewModel
import com.welsato.parent.module.store.sp.UserGuideSp
import com.welsato.parents.module.nativetabs.NativeTabsManager
import com.welsato.parents.module.nativetabs.service.hproject.api.HProjectService
import com.welsato.parents.module.nativetabs.service.tab.event.SwitchSource
import com.welsato.parents.module.nativetabs.service.tab.event.TabEventListener
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Each method here first calls PatchProxy.proxy. When the returned object reports isSupported, its
 * result (or a bare return) replaces the method body, so every else branch is the behaviour used
 * only when no redirect is installed.
 */
class HomeFlutterFragment : HBaseFlutterFragment() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Packs the route, viewToken and dartEntrypoint of FlutterTabConfig.home() into the
         * arguments bundle, together with the serializable map from buildParams.
         */
        fun newInstance(): HomeFlutterFragment {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25517)
            if (result.isSupported) {
                return result.result as HomeFlutterFragment
            } else {
                val baseFlutterFragment = HomeFlutterFragment()
                val bundle = Bundle()
                bundle.putString("route", FlutterTabConfig.home().route)
                bundle.putString("viewToken", FlutterTabConfig.home().viewToken)
                bundle.putString("dartEntrypoint", FlutterTabConfig.home().dartEntrypoint)
                bundle.putSerializable("params", buildParams())
                baseFlutterFragment.arguments = bundle
                return baseFlutterFragment
            }
        }

        /**
         * The flag is stored as the string "true" or "false". It is "true" only when myopia
         * prevention is open and the HProjectService is either absent or not ready. For example,
         * if prevention is open and isReady() returns false, the map is {is_device_page=true}; if
         * prevention is closed, it is always "false".
         */
        private fun buildParams(): Serializable {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25518)
            if (result.isSupported) {
                return result.result as Serializable
            } else {
                val params = HashMap<String, String>(2)
                var isDevicePage = false
                if (HomeHelper.isMyopiaPreventionOpen()) {
                    val projectService =
                        NativeTabsManager.getInstance().getService(HProjectService::class.java)
                    if (projectService == null || !projectService.isReady()) {
                        isDevicePage = true
                    }
                }
                params["is_device_page"] = isDevicePage.toString()
                return params
            }
        }
    }

    /**
     * getRouteName overwrites this on every call, so a value given to setRouteName lasts only
     * until the next getRouteName.
     */
    private var currentRouteName = "home"

    /**
     * The view model comes from the activity's viewModelStore, so this fragment sees the same
     * HomeLampViewModel instance as anything else that requests that class from the activity's
     * store.
     */
    private val homeLampViewModelDelegate =
        createViewModelLazy(HomeLampViewModel::class, { this.requireActivity().viewModelStore })
    private val homeLampViewModel: HomeLampViewModel
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25528)
            return (if (result.isSupported) result.result else homeLampViewModelDelegate.value) as HomeLampViewModel
        }
    /**
     * Both listener objects are built once per fragment, so the same instances are passed to the
     * add and remove calls in onCreate and onDestroy.
     */
    private val clickEvent = ReselectTabListener()
    private val userGuideTargetShownListener = UserGuideTargetShownListener()

    fun setRouteName(routeName: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(routeName), this, changeQuickRedirect, false, 25529).isSupported) {
            return
        } else {
            currentRouteName = routeName
        }
    }

    /**
     * Gives "lamp" only when the fragment is visible and lampState holds true. A false or null
     * lampState, or a hidden fragment, gives "home".
     */
    override fun getRouteName(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25523)
        if (result.isSupported) {
            return result.result as String
        } else {
            currentRouteName = if (isVisible && homeLampViewModel.lampState.value == true) {
                "lamp"
            } else {
                "home"
            }
            return currentRouteName
        }
    }

    override val fragmentConfig: FlutterTabConfig get() {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25531)
        return if (result.isSupported) {
            result.result as FlutterTabConfig
        } else {
            FlutterTabConfig.home()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 25527).isSupported) {
            return
        } else {
            super.onCreate(savedInstanceState)
            // The key combines "home" with this fragment's hashCode, and onDestroy builds the same
            // key to unregister, so two home fragments alive at once do not replace each other's
            // listener.
            NativeTabsManager.getInstance().addTabEventListener("home" + this.hashCode(), clickEvent)
            HEventPool.addListener("showGuideNotificationName", userGuideTargetShownListener)
        }
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25534).isSupported) {
            return
        } else {
            super.onDestroy()
            HEventPool.removeListener("showGuideNotificationName", userGuideTargetShownListener)
            NativeTabsManager.getInstance().removeTabEventListener("home" + this.hashCode(), clickEvent)
        }
    }

    /**
     * Stays null until the first guide event arrives. After that it maps each guide id to the raw
     * map it was built from, in insertion order, and ids are removed as their guides appear.
     */
    @JvmField
    var toBeShownUserGuides: MutableMap<String, Any>? = null

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25532).isSupported) {
            return
        } else {
            super.onResume()
            // Runs after super.onResume so that any guides cut off before their show callback
            // fired are offered again whenever the fragment returns to the foreground.
            showInterruptedGuide()
        }
    }

    // Shows again the guides that were queued on the home tab but not shown yet.
    private fun showInterruptedGuide() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25536).isSupported) {
            return
        } else if (NativeTabsManager.getInstance().getCurrentTab() == "home" && toBeShownUserGuides != null && toBeShownUserGuides!!.isNotEmpty()) {
            val listOfUserGuides = ArrayList<Any>()
            for ((_, userGuide) in toBeShownUserGuides!!) {
                listOfUserGuides.add(userGuide)
            }

            // The stored raw maps are passed back, so showUserGuide parses them again and re-puts
            // each one under the same id; the map keeps its entries rather than growing.
            showUserGuide(listOfUserGuides)
        }
    }

    /**
     * Converts each raw map into a UserGuide and queues it on one SequenceGuide. The guide is
     * recorded as pending before the sequence is shown, and the show callback clears it.
     */
    private fun showUserGuide(valueList: ArrayList<*>) {
        if (PatchProxy.proxy(arrayOf<Any?>(valueList), this, changeQuickRedirect, false, 25524).isSupported) {
            return
        } else {
            val sequenceGuide = SequenceGuide.builder().setContext(requireContext())

            for (o in valueList) {
                // A missing "type", a "rect" that is not an ArrayList, or a rect entry that is not
                // a Double throws ClassCastException and aborts the whole sequence.
                val map = o as HashMap<*, *>
                val type = map["type"] as String
                // rect is given as [left, top, width, height] in dp
                val rectList = map["rect"] as ArrayList<*>
                val tmpRect = Rect()
                tmpRect.left = dp2px((rectList[0] as Double).toFloat())
                tmpRect.top = dp2px((rectList[1] as Double).toFloat())
                // Width and height are added after conversion. For rect [10, 20, 100, 50], right
                // is dp2px(100) + dp2px(10) and bottom is dp2px(50) + dp2px(20).
                tmpRect.right = dp2px((rectList[2] as Double).toFloat()) + tmpRect.left
                tmpRect.bottom = dp2px((rectList[3] as Double).toFloat()) + tmpRect.top

                // Only two type strings produce a guide. Any other type yields null, so it is
                // neither queued for display nor recorded as pending.
                val userGuide = when (type) {
                    "myopiaPreventionGuide" -> {
                        buildLampControlGuide(tmpRect)
                    }
                    "updateGuide" -> {
                        buildActivityBoardGuide(tmpRect)
                    }
                    else -> {
                        null
                    }
                }

                if (userGuide != null) {
                    // The safe call does nothing while toBeShownUserGuides is null; both callers
                    // reach this point only after the map has been created.
                    toBeShownUserGuides?.put(userGuide.id, o)
                    sequenceGuide.addGuide(userGuide)
                }
            }

            // Fires once for each guide as it appears. It marks the matching preference as shown
            // and logs a module name for the two known ids. Any other id is only removed from the
            // pending map.
            sequenceGuide.setOnGuideShowListener { userGuide ->
                if (PatchProxy.proxy(arrayOf<Any?>(userGuide), this, changeQuickRedirect, false, 25520).isSupported) {
                    return@setOnGuideShowListener
                } else {
                    var moduleName: String? = null
                    when (userGuide.id) {
                        "lamp_control_v628" -> {
                            UserGuideSp.setLampControlGuideShown(true)
                            moduleName = "近视防控系统"
                        }
                        "activity_board_v628" -> {
                            UserGuideSp.setActivityBoardGuideShown(true)
                            moduleName = "学习动态"
                        }
                    }
                    if (moduleName != null) {
                        log("highlight_homepage_guide_show", "module_name" to moduleName)
                    }
                    // Removing the id here keeps showInterruptedGuide from displaying this guide
                    // again on a later resume.
                    toBeShownUserGuides?.remove(userGuide.id)
                }
            }
                .setOnGuideClickListener { userGuide ->
                    if (PatchProxy.proxy(arrayOf<Any?>(userGuide), this, changeQuickRedirect, false, 25521).isSupported) {
                        return@setOnGuideClickListener
                    } else {
                        when (userGuide.id) {
                            "lamp_control_v628" -> {
                                HEventPool.publish(HEvent("lampManagerClickedNotificationName", null))
                            }
                            "activity_board_v628" -> {
                                HEventPool.publish(HEvent("updateClickedNotificationName", null))
                            }
                        }
                    }
                }
                .setOnFinishListener {
                }
                .setCancelable(false)
                .setAutoNext(true)
                .build()
                .show()
        }
    }

    /**
     * Only the highlight follows the incoming rect, which is drawn with a dp2pxFloat(20) value.
     * The image is always 312 by 150 dp at margins 38 and 206 dp, wherever the target sits.
     * requireView throws if the fragment has no view.
     */
    private fun buildLampControlGuide(rect: Rect): UserGuide {
        val result = PatchProxy.proxy(arrayOf<Any?>(rect), this, changeQuickRedirect, false, 25525)
        if (result.isSupported) {
            return result.result as UserGuide
        } else {
            val targetViewConfig = GuideTarget(requireView(), rect)
            val maskConfig = GuideHighlight(targetViewConfig, dp2pxFloat(20.0f))

            val view = ImageView(requireContext()).apply {
                setImageResource(R.drawable.home_user_guide_lamp_control_v628)
                scaleType = ImageView.ScaleType.FIT_XY
            }

            val l = dp2px(38.0f)
            val t = dp2px(206.0f)

            val contentConfig = GuideContent(
                view, FrameLayout.LayoutParams(
                    dp2px(312.0f),
                    dp2px(150.0f)
                ).apply {
                    leftMargin = l
                    topMargin = t
                }
            )

            val ret = UserGuide("lamp_control_v628", maskConfig, contentConfig)

            return ret
        }
    }

    /**
     * Works the same way as buildLampControlGuide, but passes dp2pxFloat(12) to the highlight. Its
     * image is fixed at 285 by 167 dp with margins 74 and 328 dp.
     */
    private fun buildActivityBoardGuide(rect: Rect): UserGuide {
        val result = PatchProxy.proxy(arrayOf<Any?>(rect), this, changeQuickRedirect, false, 25535)
        if (result.isSupported) {
            return result.result as UserGuide
        } else {
            val targetViewConfig = GuideTarget(requireView(), rect)
            val maskConfig = GuideHighlight(targetViewConfig, dp2pxFloat(12.0f))

            val view = ImageView(requireContext()).apply {
                setImageResource(R.drawable.home_user_guide_activity_board_v628)
                scaleType = ImageView.ScaleType.FIT_XY
            }

            val l = dp2px(74.0f)
            val t = dp2px(328.0f)

            val contentConfig = GuideContent(
                view, FrameLayout.LayoutParams(
                    dp2px(285.0f),
                    dp2px(167.0f)
                ).apply {
                    leftMargin = l
                    topMargin = t
                }
            )

            val ret = UserGuide("activity_board_v628", maskConfig, contentConfig)

            return ret
        }
    }

    /**
     * A nested, not inner, class, so it holds no reference to the fragment. It publishes
     * "reselect_home_tab" only for RESELECT switches and ignores every other SwitchSource.
     */
    class ReselectTabListener : TabEventListener {
        override fun onSwitch(eventConfig: SwitchSource) {
            if (PatchProxy.proxy(arrayOf<Any?>(eventConfig), this, changeQuickRedirect, false, 25519).isSupported) {
                return
            } else {
                if (eventConfig == SwitchSource.RESELECT) {
                    HEventPool.publish(HEvent("reselect_home_tab", null))
                }
            }
        }
    }

    /**
     * Does nothing beyond the superclass unless a redirect is installed.
     */
    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25537).isSupported) {
            return
        } else {
            super.onDestroyView()
        }
    }

    /**
     * An inner class because it reads the fragment's view and writes toBeShownUserGuides.
     */
    inner class UserGuideTargetShownListener : HEventListener() {
        override fun callback(event: HEvent): Boolean {
            val result = PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 25522)
            if (result.isSupported) {
                return result.result as Boolean
            } else {
                val nativeEventMap = event.obj as? ArrayList<*>
                // Events whose obj is not an ArrayList, or is empty, are ignored. The view check
                // prevents requireView from throwing in the build methods when the fragment has no
                // view.
                if (view != null && nativeEventMap != null && nativeEventMap.isNotEmpty()) {
                    // A fresh map replaces any earlier one, so guides still pending from a
                    // previous event are dropped before the new list is shown.
                    toBeShownUserGuides = LinkedHashMap()
                    showUserGuide(nativeEventMap)
                }
                // Returns true for every event, including the ones it ignores.
                return true
            }
        }
    }
}
