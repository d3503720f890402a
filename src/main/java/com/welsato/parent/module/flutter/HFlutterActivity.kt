/*
 * Hosts a Flutter page inside an Android activity, putting a native status-bar spacer and toolbar
 * above the Flutter view and wiring platform channels, the toolbar menu and page tracking around
 * it. Callers launch it through the companion's open or startWithNickname. These pack the route,
 * title, transparency, menu config and a nested "params" map into the intent; the map carries
 * screen sizes, tracker data and a timestamp uniqueId. onCreate reads those extras back, and
 * uniqueId then identifies this page to CommonAbilityChannel for active state and menu taps. The
 * activity registers with TrackManager in onCreate, unregisters in onDestroy, and stamps its own
 * PageInfo on every track event it handles.
 */
package com.welsato.parent.module.flutter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.routeapp.HActivity
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageTracker
import com.welsato.common.track.TrackManager
import com.welsato.common.track.TrackPage
import com.welsato.common.ui.ScreenAdapter
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.parent.module.basebiz.PageNameResolver
import com.welsato.parent.module.basebiz.ext.putIfAbsentSafe
import com.welsato.parent.module.basebiz.setting.SettingManager
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.basebiz.util.ActivityUtil
import com.welsato.parent.module.flutter.api.FlutterMenuInfo
import com.welsato.parent.module.flutter.api.MenuInfo
import com.welsato.parent.module.flutter.babylamp.BabyLampChannel
import com.welsato.parent.module.flutter.commonability.CommonAbilityChannels
import com.welsato.parent.module.flutter.messagecenter.MessageCenterChannels
import com.welsato.parent.module.flutter.questionsearch.QuestionSearchChannels
import com.welsato.parent.module.flutter.selectSchool.SelectSchoolChannels
import io.flutter.plugins.GeneratedPluginRegistrant
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * Acts as its own track handler and track page, so tracking data flows through the PageInfo built
 * from the route and the launching page.
 */
open class HFlutterActivity : HActivity(), ITrackHandler, TrackPage {
    lateinit var toolbar: CommonToolbar
    /**
     * Must be read before initStatusBar and initToolbar run, because getBarColor checks it to pick
     * white or transparent.
     */
    private var transparent = false
    /**
     * Holds the route without its first character. getPageInfo and onDestroy compare against this
     * stripped form.
     */
    private var route: String? = null
    /**
     * Set only in onCreateOptionsMenu. While null, menu taps send nothing and setMenuState does
     * nothing.
     */
    private var menuInfo: FlutterMenuInfo? = null
    private var fromPageRef: WeakReference<TrackPage>? = null
    private var title: String = ""
    /**
     * Empty when the launch params carry no uniqueId; this is the id passed to
     * CommonAbilityChannel on resume, pause and menu taps.
     */
    private var uniqueId: String = ""
    private var pageTracker = PageTracker(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.welsato.parent.module.flutter.HFlutterActivity", "onCreate", true)
        TrackManager.register(this)
        // Screen adaptation is applied before super.onCreate, and only while the setting behind
        // isImmersive is enabled.
        if (isImmersive) {
            ScreenAdapter.adapt(this, application, 375f)
        }
        // Saved state holds the intent extras copied in onSaveInstanceState. Merging it back makes
        // the extra reads below work the same after recreation.
        if (savedInstanceState != null) {
            HLogger.tag(LOG_TAG).i{ "HFlutterActivity.onCreate: restore from savedInstanceState" }
            intent.putExtras(savedInstanceState)
        }

        super.onCreate(savedInstanceState)

        // The intent's "params" is a wrapper map whose own "params" key holds the launch args, as
        // built by open and startWithNickname.
        val params = intent.getSerializableExtra("params")
        val flutterParams = params as? HashMap<*, *>
        val extras = flutterParams?.get("params") as HashMap<String, Any>?
        uniqueId = extras?.get("uniqueId") as? String ?: ""

        val flutterView = flutterView
        // The custom channels are registered only when hasPlugin returns false for the generated
        // registrant's name; registerWith below runs either way.
        if (!hasPlugin(GeneratedPluginRegistrant::class.java.canonicalName)) {
            flutterView.run {
                BabyLampChannel.register(flutterView)
                MessageCenterChannels.MessageCenterChannel.register(flutterView)
                QuestionSearchChannels.QuestionSearchChannel.register(flutterView)
                CommonAbilityChannels.CommonAbilityChannel.register(flutterView)
                SelectSchoolChannels.SelectSchoolChannel.register(flutterView)
            }
        }
        GeneratedPluginRegistrant.registerWith(this)
        transparent = intent.getBooleanExtra("transparent", false)
        title = intent.getStringExtra("title") ?: ""

        // the route extra starts with a leading character that is dropped here
        route = intent.getStringExtra("route")?.substring(1)

        // The toolbar view is added as the last child of the Flutter view's parent, so it sits on
        // top of the Flutter content.
        val container = flutterView.parent as FrameLayout
        val toolbarView = LayoutInflater.from(this).inflate(R.layout.bd, null)

        initStatusBar(toolbarView)
        initToolbar(toolbarView, extras)
        container.addView(toolbarView)
        HLogger.tag(LOG_TAG).i { "$this onCreate" }

        ActivityAgent.onTrace("com.welsato.parent.module.flutter.HFlutterActivity", "onCreate", false)
    }

    /**
     * Copies every intent extra into the saved bundle, which is the source onCreate merges back on
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        HLogger.tag(LOG_TAG).i { "$this onSaveInstanceState " }
        intent.extras?.let {
            outState.putAll(it)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        HLogger.tag(LOG_TAG).i { "$this onRestoreInstanceState" }
    }

    /**
     * Sizes the spacer view to the status bar height and gives it the same bar colour as the
     * toolbar.
     */
    private fun initStatusBar(view: View) {
        val statusBarView = view.findViewById<View>(R.id.iw)
        statusBarView.layoutParams = statusBarView.layoutParams.apply {
            height = UIUtils.getStatusBarHeight(view.context)
        }
        statusBarView.setBackgroundColor(getBarColor())
    }

    private fun initToolbar(view: View, extras: HashMap<String, Any>?) {
        toolbar = view.findViewById(R.id.a72)
        setSupportActionBar(toolbar)
        toolbar.setToolbarTitle(title)
        toolbar.setBackgroundColor(getBarColor())
        toolbar.setTitleTextBold()
        // The back arrow shows unless show_back_icon is exactly false; a missing key or null
        // extras still shows it.
        if (extras?.get("show_back_icon") != false) {
            toolbar.activateNavigationBack(this)
        }

        // The toolbar is hidden only when hide_navigation_bar is exactly true.
        if (extras?.get("hide_navigation_bar") == true){
            toolbar.visibility = View.GONE
        }
    }

    /**
     * Reads menu_button on every call; a value that is not a FlutterMenuInfo is ignored and leaves
     * menuInfo unchanged.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        intent.getSerializableExtra("menu_button")?.let { menuBtn ->
            (menuBtn as? FlutterMenuInfo)?.let {
                menuInfo = it
                updateMenu(it.getCurrentMenu())
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Text wins over icon, and an icon of -1 means none. A non-null entry still makes the item
     * visible with neither, while null hides it.
     */
    private fun updateMenu(info: MenuInfo?) {
        info?.let {
            if (!it.text.isNullOrBlank()) {
                toolbar.setMenuTitle(R.id.mu, it.text)
            } else if (it.icon != -1) {
                toolbar.addMenuItem(R.id.mu, it.icon)
            }
            toolbar.showMenu(R.id.mu, true)
        } ?: run {
            toolbar.showMenu(R.id.mu, false)
        }
    }

    /**
     * A tap on the menu item sends the current menu state, keyed by uniqueId, to the Flutter side,
     * then falls through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.mu) {
            menuInfo?.let {
                CommonAbilityChannels.CommonAbilityChannel.notifyMenuState(uniqueId, it.currentState)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Switches which menu entry the toolbar shows. It touches toolbar, so it needs onCreate to
     * have run first.
     */
    fun setMenuState(state: Int) {
        menuInfo?.let {
            it.currentState = state
            updateMenu(it.getCurrentMenu())
        }
    }

    fun setToolbarTitle(title: String) {
        toolbar.setToolbarTitle(title)
    }

    private fun getBarColor(): Int {
        return if (!transparent) resources.getColor(android.R.color.white) else Color.TRANSPARENT
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.welsato.parent.module.flutter.HFlutterActivity", "onResume", true)
        super.onResume()
        // Tracking and the channel's active flag are switched on here and off in onPause, so they
        // follow the foreground state.
        pageTracker.resume()
        CommonAbilityChannels.CommonAbilityChannel.setActive(uniqueId, true)
        HLogger.tag(LOG_TAG).i { "$this onResume" }

        // A new one-shot listener is added on each resume. It removes itself at the first layout
        // pass, then sets the light-status-bar and layout-fullscreen flags on the window.
        toolbar.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                toolbar.viewTreeObserver.removeOnGlobalLayoutListener(this)
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        })
        ActivityAgent.onTrace("com.welsato.parent.module.flutter.HFlutterActivity", "onResume", false)
    }

    override fun onPause() {
        super.onPause()
        pageTracker.pause()
        CommonAbilityChannels.CommonAbilityChannel.setActive(uniqueId, false)
        HLogger.tag(LOG_TAG).i { "$this onPause" }
    }

    override fun onDestroy() {
        super.onDestroy()
        TrackManager.unregister(this)
        // QuestionSearchChannel is reset only when this page was opened on the
        // single_out_recognize route.
        if (route == "single_out_recognize") QuestionSearchChannels.QuestionSearchChannel.reset()
        HLogger.tag(LOG_TAG).i { "$this onDestroy" }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the shared dispatcher after super has handled it.
        DedupResult.ActivityResultDispatcher.dispatch(requestCode, resultCode, data)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.welsato.parent.module.flutter.HFlutterActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * The handler chain ends here: setting a successor is ignored and none is returned.
     */
    override fun setNextHandler(nextHandler: ITrackHandler) {}
    override fun getNextHandler(): ITrackHandler? = null

    /**
     * Each event passing through gets this page's info attached.
     */
    override fun handleTrackEvent(event: Event) {
        event.addPageInfo(this)
    }

    override fun enterEventName(): String = "page_enter"
    override fun stayEventName(): String = "page_stay"
    override fun isEnterEventAutoSend(): Boolean = false
    override fun isStayEventAutoSend(): Boolean = false

    private var fromPageInfo: PageInfo? = null
    override fun getFromPageInfo(): PageInfo? = fromPageInfo
    /**
     * A PageInfo stored in the intent under key_from_page takes precedence over the value passed
     * in.
     */
    override fun setFromPageInfo(v: PageInfo?) {
        fromPageInfo = intent.getSerializableExtra("key_from_page") as? PageInfo ?: v
    }

    private var cachedPageInfo: PageInfo? = null
    /**
     * Built once from the stripped route plus the from-page extras, so later from-page changes do
     * not affect the cached value.
     */
    override fun getPageInfo(): PageInfo? {
        if (cachedPageInfo == null) {
            cachedPageInfo = PageInfo.create(PageNameResolver.resolve(route ?: ""))
                .addParams(getFromPageInfo()?.extras)
        }
        return cachedPageInfo
    }

    /**
     * Held weakly so this activity does not keep the previous page alive.
     */
    override fun getFromPage(): TrackPage? = fromPageRef?.get()
    override fun setFromPage(page: TrackPage) {
        fromPageRef = WeakReference(page)
    }

    override fun toString(): String = "HFlutterActivity(id: $uniqueId, route: $route)"

    companion object FlutterLauncher {
        private const val LOG_TAG = "module-flutter"

        /**
         * Adds device params to extraArgs in place. transparent is set only for the string "true";
         * a Boolean true yields false. The request code comes from extraArgs["requestCode"],
         * defaulting to -1.
         */
        fun open(context: Context, route: String, title: String, extraArgs: HashMap<String, Any>,
            menuInfo: FlutterMenuInfo?) {
            val intent = Intent(context, HFlutterActivity::class.java).apply {
                putExtra("route", route)
            }
            val params = HashMap<String, Any?>(2)
            putDeviceParams(extraArgs, route, context)
            params["params"] = extraArgs
            val transparent = extraArgs["transparent"] == "true"
            intent.putExtra("params", params)
            intent.putExtra("transparent", transparent)
            intent.putExtra("title", title)
            // An explicit menuInfo takes priority, because applyMenuExtras returns early once
            // menu_button is already on the intent.
            menuInfo?.let { intent.putExtra("menu_button", it as Serializable) }
            applyMenuExtras(extraArgs, intent)

            // A context that is not an Activity cannot start an activity into its own task, so a
            // new task is requested.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // startActivityForResult is used whenever the context resolves to an activity;
            // otherwise the launch is plain.
            val activity = ActivityUtil.getActivityByContext(context)
            if (activity != null) {
                activity.startActivityForResult(intent, (extraArgs["requestCode"] as? Int) ?: -1)
            } else {
                context.startActivity(intent)
            }
        }

        /**
         * Unlike open, transparent and title come from the args as a Boolean and a String, and the
         * launch always uses startActivity.
         */
        fun startWithNickname(context: Context, params: Map<String, Any>, nickname: String,
            requestCode: Int = -1) {
            val intent = Intent(context, HFlutterActivity::class.java)
            val route = params["route"].toString()
            intent.putExtra("route", route)
            val extras = HashMap<String, Any>(2)
            val extraArgs = params["params"] as HashMap<String, Any>
            applyMenuExtras(extraArgs, intent)
            val transparent = extraArgs["transparent"] as? Boolean ?: false
            val title = extraArgs["title"] as? String ?: ""
            val closeBefore = extraArgs["close_before"] as? Boolean ?: false
            // Writes into the caller's params map, as putDeviceParams does below.
            extraArgs["nick_name"] = nickname

            putDeviceParams(extraArgs, route, context)
            extras["params"] = extraArgs
            intent.putExtra("params", extras)
            intent.putExtra("transparent", transparent)
            intent.putExtra("title", title)

            context.startActivity(intent)
            // With close_before true, the calling activity finishes right after the launch.
            if (closeBefore && context is Activity) context.finish()
        }

        /**
         * Expects {"default": Int, "items": [{"text": String}]}. For example, two items with
         * default 1 give a FlutterMenuInfo of two text entries starting at index 1. An item
         * without a String "text" fails the cast.
         */
        private fun applyMenuExtras(params: Map<String, Any>, intent: Intent) {
            if (intent.hasExtra("menu_button")) return
            val menuButton = params["menu_button"] as? Map<String, Any> ?: return
            val defaultIndex = menuButton["default"] as? Int ?: 0
            val items = menuButton["items"] as? List<Map<String, Any>> ?: emptyList()
            if (items.isEmpty()) return

            val menus = ArrayList<MenuInfo>().also {
                it.addAll(items.map { MenuInfo(it["text"] as String) })
            }

            intent.putExtra("menu_button", FlutterMenuInfo(menus, defaultIndex) as Serializable)
        }

        /**
         * Overwrites any caller values for these keys. uniqueId is the launch time in milliseconds
         * and is the id onCreate reads back.
         */
        private fun putDeviceParams(extraArgs: HashMap<String, Any>, route: String, context: Context) {
            extraArgs.apply {
                put("height", DefaultSharedPs.headBarHeight)
                put("screen_height", UIUtils.px2dp(context, UIUtils.getAppScreenHeight(context)))
                put("screen_width", UIUtils.px2dp(context, UIUtils.getWindowWidth(context)))
                put("tracker", buildTrackParams(extraArgs["tracker"] as? HashMap<String, Any>, route))
                put("uniqueId", System.currentTimeMillis().toString())
            }
        }
        /**
         * The route's first character is dropped, matching onCreate. The launching page is
         * whatever TrackManager reports as current at launch time.
         */
        private fun buildTrackParams(extraMap: HashMap<String, Any>?, route: String): HashMap<String, Any> {
            val pageId = PageNameResolver.resolve(route.substring(1))
            val fromPage: TrackPage? = TrackManager.getCurrentPage()
            val fromPageInfo = fromPage?.pageInfo

            return (extraMap ?: HashMap()).apply {
                // from_page and page are added only if absent, but the from-page extras are then
                // put over any matching caller keys.
                if (fromPageInfo != null) {
                    val pageName = fromPageInfo.pageName
                    putIfAbsentSafe("from_page", pageName)
                    putIfAbsentSafe("page", pageId)
                    putAll(fromPageInfo.extras.all)
                } else {
                    putIfAbsentSafe("from_page", "")
                }
            }
        }
    }

    /**
     * Re-read from SettingManager on each access.
     */
    val isImmersive get() = SettingManager.getInstance().isScreenAdaptEnabled
    /**
     * A null id matches every instance; otherwise it must equal this page's uniqueId.
     */
    fun matchesUniqueId(uniqueId: String?) = uniqueId == null || uniqueId == this.uniqueId
}
