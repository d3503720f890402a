/*
 * Hosts a Flutter page as a tab fragment and connects it to the app's page tracking. Most methods
 * first call PatchProxy.proxy with changeQuickRedirect and their own integer. If that call reports
 * isSupported, the rest of the body is skipped. onCreate stores the top inset and links the
 * activity as the next track handler. onResume and onPause then register the fragment with
 * PageProxyFactory, rewrite the activity's page info and report visibility changes. Those changes
 * reach CommonAbility and the page_enter and tab_view events.
 */
package com.welsato.parent.module.flutter.newtabfragment

import android.app.Activity
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.flutter.vessel.route.v2.DynamicFlutterFragmentV3
import com.bytedance.flutter.vessel.route.v2.DynamicFlutterViewBuilderV2
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.track.Event
import com.welsato.common.track.IPageEventConfig
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageInfoProvider
import com.welsato.common.track.PageProxyFactory
import com.welsato.common.track.PageStack
import com.welsato.common.track.PageStack2
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.ui.utils.UIUtils
import com.welsato.parent.module.flutter.commonability.CommonAbility
import com.welsato.parent.module.flutter.core.FlutterChannelBinder
import com.welsato.parent.module.flutter.core.FlutterPageHost
import com.welsato.parent.module.flutter.core.updatePageLogParams
import com.welsato.parent.module.flutter.newtabfragment.config.FlutterTabConfig
import com.welsato.parent.module.store.sp.SpSettings
import com.welsato.parents.module.nativetabs.NativeTabsHelper
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.PluginRegistry

open class HBaseFlutterFragment : DynamicFlutterFragmentV3(), IPageEventConfig, FlutterPageHost {
    /**
     * Created once per fragment and handed out unchanged by getPageProxy.
     */
    private val pageProxy: PageStack = PageStack2.createPageStackAccessor()
    /**
     * Starts true and is cleared after the first visible transition, so only the first onResume
     * reports a first-time visibility.
     */
    private var isFirstTimeVisible: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                17333
            ).isSupported
        ) {
            return
        }
        // Set before super.onCreate, so the flag is already in place while the base class's
        // onCreate runs.
        mUsedInViewPager = true
        super.onCreate(savedInstanceState)
        activity?.let { host ->
            initFlutterHeight(host)
            // Track events that this fragment forwards go next to the host activity, but only if
            // that activity implements ITrackHandler.
            if (host is ITrackHandler) setNextHandler(host)
        }
        if (savedInstanceState == null) {
            arguments
        }
        Log.i("module-flutter", "flutterFragment on Create and uniquePageName is $mUniqueRouteName")
    }

    // Stores the status bar plus action bar height (in dp) for the Flutter side.
    private fun initFlutterHeight(activity: Activity) {
        if (PatchProxy.proxy(
                arrayOf<Any>(activity),
                this,
                changeQuickRedirect,
                false,
                17334
            ).isSupported
        ) {
            return
        }
        // Heights are summed in pixels and converted only once at the end. For example, a 72 px
        // status bar plus a 168 px action bar gives 240 px, which is then passed through
        // UIUtils.px2dp.
        var topHeight = StatusBarUtils.getStatusBarHeight(activity).toFloat()
        val theme = activity.theme
        val actionBarSize: TypedArray? = theme?.obtainStyledAttributes(
            intArrayOf(
                android.R.attr.actionBarSize
            )
        )
        if (actionBarSize != null) {
            // getDimension falls back to 0 when the theme has no actionBarSize, leaving only the
            // status bar height; the TypedArray must be recycled after use.
            topHeight += actionBarSize.getDimension(0, 0f)
            actionBarSize.recycle()
        }
        SpSettings.setTopInsetDp(UIUtils.px2dp(activity, topHeight))
    }

    override fun onResume() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                17342
            ).isSupported
        ) {
            return
        }
        Log.i(
            "module-flutter",
            "flutterFragment onResume and uniquePageName is $mUniqueRouteName"
        )
        // Order matters: page info is rewritten before registering and before page_enter is
        // logged, so those see the tab's page name; the Flutter view is made visible last.
        super.onResume()
        updateTrack()
        PageProxyFactory.register(this)
        invisibleToVisible()
        mDynamicFlutterView.visibility = View.VISIBLE
    }

    override fun onPause() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                17350
            ).isSupported
        ) {
            return
        }
        super.onPause()
        // Visibility is reported before unregistering, so the hidden state is sent while the
        // fragment is still registered.
        visibleToInvisible()
        PageProxyFactory.unregister(this)
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                17349
            ).isSupported
        ) {
            return
        }
        super.onDestroy()
        // Unregisters again here as well as in onPause.
        PageProxyFactory.unregister(this)
    }


    //<editor-fold desc="PageInfo">
    private var fromPageInfo: PageInfo? = null
    override fun getPageInfo(): PageInfo? {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            17337
        )
        if (result.isSupported) {
            return result.result as PageInfo?
        }
        // The fragment keeps no page info of its own; it returns the activity's, or null when the
        // activity is not a PageInfoProvider.
        return (activity as? PageInfoProvider)?.pageInfo
    }

    override fun setFromPageInfo(pageInfo: PageInfo?) {
        fromPageInfo = pageInfo
    }

    override fun getFromPageInfo(): PageInfo? {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            17343
        )
        if (result.isSupported) {
            return result.result as PageInfo?
        }
        // Reads from the activity, not from the fromPageInfo field set just above;
        // handleTrackEvent is the method that uses that field.
        return (activity?.let { it as? PageInfoProvider })?.getFromPageInfo()
    }

    private var curPageInfo: PageInfo? = null

    private val currentPageInfo: PageInfo?
        get() {
            val result = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                17336
            )
            if (result.isSupported) {
                return result.result as PageInfo?
            }
            // A new PageInfo is built and cached in curPageInfo on every read.
            curPageInfo = PageInfo.create(
                NativeTabsHelper.getPageName(
                    routeName
                )
            )
            return curPageInfo
        }

    override fun handleTrackEvent(event: Event) {
        if (PatchProxy.proxy(arrayOf<Any>(event), this, changeQuickRedirect, false, 17339).isSupported) return
        // Stamps each event with the activity's current page info and with the from-page info
        // stored through setFromPageInfo.
        event.addPageInfo(pageInfo)
        event.addFromPageInfo(fromPageInfo)
    }

    private var uniqueId: String = ""

    //</editor-fold>
    override fun toString(): String {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            17348
        )
        if (result.isSupported) return result.result as String
        return "HBaseFlutterFragment(id: $uniqueId, route: $mRoute)"
    }

    override fun getRootId(): String = ""
    override fun getRouteName(): String = ""
    /**
     * With no enter or stay event names and auto-send off, page_enter is logged by
     * onVisibilityChanged instead.
     */
    override fun enterEventName(): String? = null
    override fun isEnterEventAutoSend(): Boolean = false
    override fun stayEventName(): String? = null
    override fun isStayEventAutoSend(): Boolean = false
    /**
     * Does nothing here; subclasses may override it to receive results as string pairs.
     */
    open fun setResult(bundle: Map<String, String>) {
    }

    override fun finishSelf(): Unit = Unit
    override fun showScreenShotWhenHide(): Boolean = true

    override fun getNextHandler(): ITrackHandler? = nextHandler

    override fun setNextHandler(nextHandler: ITrackHandler) {
        if (PatchProxy.proxy(arrayOf<Any>(nextHandler), this, changeQuickRedirect, false, 17338)
                .isSupported
        ) return
        this.nextHandler = nextHandler
    }

    private var nextHandler: ITrackHandler? = null

    private fun invisibleToVisible() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                17331
            ).isSupported
        ) return
        // The first call passes true; every later call passes false because the flag is cleared
        // right after.
        onVisibilityChanged(true, isFirstTimeVisible)
        isFirstTimeVisible = false
    }

    private fun visibleToInvisible() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                17346
            ).isSupported
        ) return
        // Leaving is never reported as a first-time visibility.
        onVisibilityChanged(false, false)
    }

    open fun onVisibilityChanged(visible: Boolean, isFirstTimeVisible: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    (if (visible) 1 else 0).toByte(),
                    (if (isFirstTimeVisible) 1 else 0).toByte()
                ),
                this,
                changeQuickRedirect,
                false,
                17351
            ).isSupported
        ) return
        // CommonAbility is told about every change, but events are logged only when the page
        // becomes visible.
        CommonAbility.updateLifecycle(uniqueId, visible)
        if (visible) {
            Event.create("page_enter").log(this)
            Event.create("tab_view").apply {
                // Each time the tab becomes visible, tab_view carries the tab name that
                // NativeTabsHelper derives from routeName.
                params.put("tab_name", NativeTabsHelper.getTabName(routeName))
            }.log(this)
        }
    }


    override fun onRegisterPlugins(flutterEngine: FlutterEngine, pluginRegistry: PluginRegistry) {
        if (PatchProxy.proxy(
                arrayOf<Any>(flutterEngine, pluginRegistry),
                this,
                changeQuickRedirect,
                false,
                17340
            ).isSupported
        ) return
        // The channel binder is attached before the config's plugins are added to the engine's
        // plugin list.
        FlutterChannelBinder.attach(flutterEngine, pluginRegistry)
        fragmentConfig.plugins.forEach { flutterEngine.plugins.add(it) }
    }

    override fun createFlutterViewBuilder(): DynamicFlutterViewBuilderV2 {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            17347
        )
        if (result.isSupported) {
            return result.result as DynamicFlutterViewBuilderV2
        }
        return DynamicFlutterViewBuilderV2(context).apply {
            // Texture rendering is chosen only when the API level is exactly Q (29), not on later
            // versions.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                setRenderMode(FlutterView.RenderMode.texture)
            }
            // The cover is added only when SpSettings enables it, and it uses this fragment's own
            // loading view instead of the host's.
            if (SpSettings.isCoverEnabled()) {
                setCoverView(createOriginLoadingView())
                    .setUsingHostCoverView(false)
            }
        }
    }

    private fun createOriginLoadingView(): View {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            17352
        )
        if (result.isSupported) {
            return result.result as View
        }
        // Builds a white layout that fills its parent, with the loading animation centred inside
        // it.
        return LinearLayout(context).apply {
            gravity = Gravity.CENTER
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.WHITE)
            addView(SimpleDraweeView(this@HBaseFlutterFragment.context).apply {
                // The image is 45 dp square once converted to pixels; with no context it falls
                // back to WRAP_CONTENT in both directions.
                val radius = if (this@HBaseFlutterFragment.context == null) ViewGroup.LayoutParams.WRAP_CONTENT else UIUtils.dp2px(
                    requireContext(), 45f
                )
                layoutParams = LinearLayout.LayoutParams(radius, radius)
                controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(controller)
                    .setUri(UriUtil.getUriForResourceId(R.drawable.basebiz_page_loading))
                    .setAutoPlayAnimations(true)
                    .build()
            })
        }
    }

    fun updateTrack() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                17335
            ).isSupported
        ) return
        // The activity's current page info is copied into a new from-page info before that page
        // info is renamed below. This way the from info keeps the old name. For example, if the
        // activity's page is named A with some params, the new from info is also named A with the
        // same params and extras, and only then does pageInfo get the tab's page name.
        val fromProvider: PageInfoProvider? = (activity as? PageInfoProvider)
        fromProvider?.takeIf { it.pageInfo != null }?.let { provider ->
            val params = provider.pageInfo?.params
            val extras = provider.pageInfo?.extras
            // The !! holds because takeIf already checked that pageInfo is not null.
            val pageInfo = PageInfo.create(provider.pageInfo!!.pageName)
            pageInfo.params.putAllWithReplace(params)
            pageInfo.extras.putAllWithReplace(extras)
            provider.setFromPageInfo(pageInfo)
        }

        (activity as? PageInfoProvider)?.pageInfo?.apply {
            // Changes the activity's page info object in place, so anything holding that same
            // object sees the new name.
            pageName = NativeTabsHelper.getPageName(routeName)
        }
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                17353
            ).isSupported
        ) return
        super.onDestroyView()
    }

    open val fragmentConfig: FlutterTabConfig
        get() {
            val result = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                17341
            )
            if (result.isSupported) {
                return result.result as FlutterTabConfig
            }
            // Subclasses override this property to supply their own plugins. Here a fresh default
            // config is made on every read, and onRegisterPlugins reads it.
            return FlutterTabConfig.defaultConfig()
        }

    override fun getPageProxy(): PageStack = pageProxy

    override fun updatePageInfo(
        params: Map<String, Any>,
        extras: Map<String, Any>
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(params, extras),
                this,
                changeQuickRedirect,
                false,
                17345
            ).isSupported
        ) return
        // Forwards the params and extras to the updatePageLogParams extension from the flutter
        // core package.
        updatePageLogParams(params, extras)
    }

    companion object {
        /**
         * Static through JvmField and null unless assigned; every PatchProxy.proxy call in this
         * class passes it.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
