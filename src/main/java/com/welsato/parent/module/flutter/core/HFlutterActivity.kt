/*
 * Hosts one Flutter route inside an Android activity, built from an intent that the companion's
 * launch assembles. launch stores the route, the title and the menu, wraps the caller's arguments
 * under a nested "params" key, and starts the activity. onCreate reads those values back to set
 * transparency, uniqueId and the route, and to decide whether to add a native toolbar over the
 * content frame. The activity sits on two page stacks from onCreate until onDestroy. It reports
 * visibility to CommonAbility and keeps BaseActivity's shared start counter so foreground and
 * background changes are signalled. Menu clicks return to Flutter through every UikitChannel, and
 * track events take page info from this activity's own page stack.
 */
package com.welsato.parent.module.flutter.core

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.flutter.vessel.route.v2.DynamicFlutterFragmentActivity
import com.bytedance.flutter.vessel.route.v2.DynamicFlutterViewBuilder
import com.bytedance.flutter.vessel.utils.FlutterHelper
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.base.npth.PageNameProvider
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageStack
import com.welsato.common.track.PageStack2
import com.welsato.common.ui.DensityHelper
import com.welsato.common.ui.base.activity.BaseActivity
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.parent.module.basebiz.RouteWhitelist
import com.welsato.parent.module.basebiz.ext.putIfAbsentSafe
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.basebiz.util.ActivityUtil
import com.welsato.parent.module.flutter.FlutterModule
import com.welsato.parent.module.flutter.api.FlutterMenuInfo
import com.welsato.parent.module.flutter.api.MenuInfo
import com.welsato.parent.module.flutter.channel.UikitChannel
import com.welsato.parent.module.flutter.channel.ServiceRegistry
import com.welsato.parent.module.flutter.commonability.CommonAbility
import com.ss.android.common.app.AppStateMonitor
import com.welsato.parent.module.flutter.core.PageStack as FlutterPageStack

import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.PluginRegistry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class HFlutterActivity : DynamicFlutterFragmentActivity(), PageNameProvider, ITrackHandler, FlutterPage {
  /**
   * Set in onCreate from the "transparent" param, where Boolean true, "true" or "1" count as true.
   * It decides whether guideTag is transparent or white.
   */
  private var transparent = false
  private var menuInfo: FlutterMenuInfo? = null
  private var toolbar: CommonToolbar? = null
  private var title: String = ""
  override var uniqueId = ""
  /**
   * The android.R.id.content frame, looked up only on first use, which comes after super.onCreate.
   */
  private val contentLazy = lazy {
    findViewById<FrameLayout>(android.R.id.content)
  }
  /**
   * This activity's own page stack, exposed as pageStack and read by getPageInfo and
   * getFromPageInfo.
   */
  private val pageProxyImpl = PageStack2.createPageStackAccessor()

  override fun getResources(): Resources {
    // 忽略字体放大
    val res = super.getResources()
    // Every resource lookup forces fontScale back to 1, so the system font size does not enlarge
    // the UI. For example, a user scale of 1.3 is reset to 1, while a scale of exactly 1 leaves
    // the configuration untouched.
    if (res.configuration.fontScale != 1.0f) {
      res.configuration.apply {
        fontScale = 1f
        res.updateConfiguration(this, res.displayMetrics)
      }
    }
    return res
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    ActivityAgent.onTrace("com.welsato.parent.module.flutter.core.HFlutterActivity", "onCreate", true);
    // With the screen adaptation setting on, density is rescaled against a 375 design width before
    // super.onCreate builds the Flutter view.
    if (isCustomDensity()) {
      DensityHelper.setCustomDensity(this, application, 375f)
      HLogger.tag("module-flutter").i { "HFlutterActivity.onCreate: setCustomDensity" }
    }
    savedInstanceState?.let {
      HLogger.tag("module-flutter").i { "HFlutterActivity.onCreate: restore from savedInstanceState" }
      // Saved extras are merged back into the intent, so the reads below see the route, title and
      // params that onSaveInstanceState copied out.
      intent.putExtras(it)
    }
    @Suppress("UNCHECKED_CAST")
    val params = intent.getSerializableExtra("params") as? HashMap<String, Any>
    @Suppress("UNCHECKED_CAST")
    val paramsMap = params?.get("params") as HashMap<String, Any>?
    uniqueId = paramsMap?.get("uniqueId") as? String ?: ""
    val trans = paramsMap?.get("transparent")
    transparent = (trans != null && (trans == true || trans == "true" || trans == "1"))
    title = intent.getStringExtra("title") ?: ""
    val hideBar = paramsMap?.get("hide_navigation_bar")
    // The route is assigned before super.onCreate runs and before getRouteName is used for the
    // toolbar decision.
    mRoute = intent.getStringExtra("route")
    FlutterHelper.updateDisplayMode(this)
    super.onCreate(savedInstanceState)
    // The page goes on both stacks only after super.onCreate, and onDestroy removes it from both.
    PageStack2.pushPage(this)
    FlutterPageStack.pushPage(this)
    // With hide_navigation_bar absent, the bar is inflated only on secondary routes. With true,
    // "true" or "1" it is hidden. Any other value shows the bar, so "0" shows it on any route.
    val loadTag = if (hideBar == null && !RouteWhitelist.isSecondaryRoute(getRouteName())) {
      // 没有设置参数，同时不是二级页面，不展示
      toolbar = null
      null
    } else if (hideBar == true || hideBar == "1" || hideBar == "true") {
      toolbar = null
      null
    } else {
      val barView = LayoutInflater.from(this).inflate(R.layout.basebiz_layout_headbar, null)
      adjustStatusBar(barView)
      setupToolbar(barView, paramsMap)
      barView
    }
    // The bar is added as the last child of the content frame, so it draws over the Flutter view.
    loadTag?.let { finishGuideLoading().addView(it) }
    HLogger.tag("module-flutter").i { "$this onCreate" }
    ActivityAgent.onTrace("com.welsato.parent.module.flutter.core.HFlutterActivity", "onCreate", false);
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    HLogger.tag("module-flutter").i { "$this onSaveInstanceState " }
    // All intent extras go into the saved state, so a recreated onCreate can read the same values
    // again.
    intent.extras?.let {
      outState.putAll(it)
    }
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
    super.onRestoreInstanceState(savedInstanceState)
    HLogger.tag("module-flutter").i { "$this onRestoreInstanceState" }
  }

  private fun adjustStatusBar(view: View) {
    val id = R.id.fake_status_bar
    // The fake status bar is sized to the real status bar height and tinted like the toolbar.
    val statusBar = view.findViewById<View>(id)
    val params = statusBar.layoutParams
    params.height = UIUtils.getStatusBarHeight(view.context)
    statusBar.layoutParams = params
    statusBar.setBackgroundColor(guideTag)
  }

  private fun setupToolbar(view: View, params: HashMap<String, Any>?) {
    toolbar = view.findViewById(R.id.toolbar)
    setSupportActionBar(toolbar)
    (intent.getSerializableExtra("menu_button") as? FlutterMenuInfo)?.let {
      menuInfo = it
      updateMenu(it.getCurrentMenu())
    }
    toolbar?.apply {
      setToolbarTitle(this@HFlutterActivity.title)
      setBackgroundColor(guideTag)
      setTitleTextBold()
      val showBack = params?.get("show_back_icon")
      // The back icon is hidden only for Boolean false; the string "false" still shows it.
      if (showBack != false) {
        activateNavigationBack(this@HFlutterActivity)
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    (intent.getSerializableExtra("menu_button") as? FlutterMenuInfo)?.let {
      menuInfo = it
      updateMenu(it.getCurrentMenu())
    }
    return super.onCreateOptionsMenu(menu)
  }

  private fun updateMenu(it: MenuInfo?) {
    toolbar?.let { bar ->
      if (it != null) {
        if (!it.text.isNullOrBlank()) {
          bar.setMenuTitle(R.id.flutter_menu, it.text)
        } else if (it.icon != -1) {
          bar.addMenuItem(R.id.flutter_menu, it.icon)
        }
        bar.showMenu(R.id.flutter_menu, true)
      } else {
        bar.showMenu(R.id.flutter_menu, false)
      }
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.flutter_menu) {
      menuInfo?.let {
        // The click is sent on the main thread to every registered UikitChannel, together with
        // this page's uniqueId and the current menu state.
        CoroutineScope(Dispatchers.Main).launch {
          ServiceRegistry.getServicesInstance<UikitChannel>().forEach { c ->
            c.clickMenu(uniqueId, it.currentState)
          }
        }
      }
    }
    // Super is still called, so the default handling of other items such as navigation back still
    // runs.
    return super.onOptionsItemSelected(item)
  }

  /**
   * Sets the current menu state and redraws the item from it. Without menu info it does nothing.
   */
  fun setMenuState(newState: Int) {
    menuInfo?.apply {
      currentState = newState
      updateMenu(getCurrentMenu())
    }
  }

  fun setPageTitle(title: String) {
    toolbar?.setToolbarTitle(title)
  }

  private val guideTag: Int
    get() {
      return if (transparent) Color.TRANSPARENT else resources.getColor(android.R.color.white)
    }

  override fun onResume() {
    ActivityAgent.onTrace("com.welsato.parent.module.flutter.core.HFlutterActivity", "onResume", true);
    super.onResume()
    // Reports this page as visible (true) or hidden (false) to CommonAbility under its uniqueId;
    // onPause sends false.
    CommonAbility.updateLifecycle(uniqueId, true)
    HLogger.tag("module-flutter").i { "$this onResume" }
    ActivityAgent.onTrace("com.welsato.parent.module.flutter.core.HFlutterActivity", "onResume", false);
  }

  override fun onPause() {
    super.onPause()
    CommonAbility.updateLifecycle(uniqueId, false)
    HLogger.tag("module-flutter").i { "$this onPause" }
  }

  override fun onDestroy() {
    super.onDestroy()
    PageStack2.popPage(this)
    FlutterPageStack.removePage(this)
    HLogger.tag("module-flutter").i { "$this onDestroy" }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    FlutterModule.onActivityResult(requestCode, resultCode, data)
  }

  override fun onRegisterPlugins(flutterEngine: FlutterEngine, pluginRegistry: PluginRegistry) {
    // Flutter channels are bound to the engine when it registers plugins.
    FlutterChannelBinder.attach(flutterEngine, pluginRegistry)
  }

  fun isCustomDensity() = HSettings.commonSetting().openScreenAdaptation

  fun getRouteName(): String = mRoute

  override val route: String?
    get() = mRoute

  override fun closePage() {
    finish()
  }

  override val pageStack: PageStack
    get() = pageProxyImpl

  override fun getPageInfo(): PageInfo? {
    // An empty stack is seeded with one page for this route, so the first lookup returns page info
    // instead of null.
    if (pageStack.getPageCount() == 0) {
      pageStack.enterPage(uniqueId, PageInfo.create(RouteRegistry.toRouteName(mRoute)), "")
    }
    return pageStack.getTopPageInfo()
  }

  override fun getFromPageInfo(): PageInfo? {
    return pageStack.getTopFromPageInfo()
  }

  override fun setFromPageInfo(pageInfo: PageInfo) {
    val info = intent.getSerializableExtra("key_from_page") as? PageInfo
    // A from-page passed in the intent under "key_from_page" takes precedence over the supplied
    // pageInfo.
    pageStack.setDefaultFromPageInfo(info ?: pageInfo)
  }

  override fun updateLogParams(params: Map<String, Any?>, extras: Map<String, Any?>) {
    @Suppress("UNCHECKED_CAST")
    updatePageLogParams(params as Map<String, Any>, extras as Map<String, Any>)
  }

  open fun updatePageLogParams(params: Map<String, Any>, extras: Map<String, Any>) {
    (this as FlutterPage).updatePageLogParams(params, extras)
  }

  override fun handleTrackEvent(event: Event) {
    // Every track event is tagged with this page and the page it was opened from.
    event.addPageInfo(pageInfo)
    event.addFromPageInfo(fromPageInfo)
  }

  override fun toString() = "HFlutterActivity(id: $uniqueId, route: $mRoute)"

  override fun createFlutterViewBuilder(): DynamicFlutterViewBuilder {
    // Texture render mode is used for the Flutter view.
    return DynamicFlutterViewBuilder(this).setRenderMode(FlutterView.RenderMode.texture)
  }

  override fun getPageName(): String {
    return javaClass.name + "($mRoute)"
  }

  override fun onStart() {
    ActivityAgent.onTrace("com.welsato.parent.module.flutter.core.HFlutterActivity", "onStart", true);
    super.onStart()
    // sStartNum counts started activities across BaseActivity and this class. Going from 0 to 1
    // signals foreground, and onStop dropping it to 0 signals background. With two pages started,
    // stopping one leaves 1 and signals nothing.
    if (BaseActivity.sStartNum == 0) {
      AppStateMonitor.getStateListener()?.onStateChanged(false, false)
    }
    BaseActivity.sStartNum++
    ActivityAgent.onTrace("com.welsato.parent.module.flutter.core.HFlutterActivity", "onStart", false);
  }

  override fun onStop() {
    super.onStop()
    BaseActivity.sStartNum--
    if (BaseActivity.sStartNum == 0) {
      AppStateMonitor.getStateListener()?.onStateChanged(true, false)
    }
  }

  /**
   * Returns the content frame that the toolbar is added to.
   */
  private fun finishGuideLoading(): ViewGroup {
    return contentLazy.value
  }

  /**
   * Enter and stay events have no names here and are not sent automatically.
   */
  override fun enterEventName(): String? = null

  override fun stayEventName(): String? = null

  override fun isEnterEventAutoSend(): Boolean = false

  override fun isStayEventAutoSend(): Boolean = false

  override fun showScreenShotWhenPaused(): Boolean = true

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    ActivityAgent.onTrace("com.welsato.parent.module.flutter.core.HFlutterActivity", "onWindowFocusChanged", true);
    super.onWindowFocusChanged(hasFocus)
  }

  /**
   * ITrackHandler
   */
  override fun getNextHandler(): ITrackHandler? = null

  /**
   * This handler ends the track chain, so a handler set here is ignored.
   */
  override fun setNextHandler(nextHandler: ITrackHandler) {}

  companion object {
    /**
     * Builds the intent and starts the page, for a result when the context resolves to an
     * activity.
     */
    fun launch(
      context: Context,
      route: String,
      title: String,
      extraArgs: HashMap<String, Any>,
      menuInfo: FlutterMenuInfo?
    ) {
      val intent = Intent(context, HFlutterActivity::class.java)
      intent.putExtra("title", title)
      putMenuInfo(extraArgs, intent, menuInfo)
      fillIntent(intent, route, extraArgs)
      // With close_before true, the calling activity finishes right after starting this one.
      val closeBefore = extraArgs["close_before"] as? Boolean ?: false
      ActivityUtil.getActivityByContext(context)?.run {
        // The request code defaults to -1; on Android a negative code delivers no result.
        startActivityForResult(intent, extraArgs.get("requestCode") as? Int ?: -1)
        if (closeBefore) {
          finish()
        }
      } ?: run {
        // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
      }
    }

    /**
     * extraArgs is changed in place by putParams before it is wrapped.
     */
    fun fillIntent(intent: Intent, route: String, extraArgs: HashMap<String, Any>) {
      intent.putExtra("route", route)
      intent.putExtra("viewToken", "main_engine")
      // The wrapper puts extraArgs under "params", matching the two-level read in onCreate.
      val finalParams = HashMap<String, Any>(2)
      putParams(extraArgs, route)
      finalParams["params"] = extraArgs
      intent.putExtra("params", finalParams)
    }

    /**
     * Sets from_page to the top page's name, or to an empty string when there is no page. An
     * existing from_page is kept.
     */
    private fun addFromPage(params: HashMap<String, Any>?): HashMap<String, Any> {
      val peek = PageStack2.peekPage()
      val fromPage = peek?.pageInfo
      val trackerMap = params ?: HashMap()
      if (fromPage != null) {
        trackerMap.putIfAbsentSafe("from_page", fromPage.pageName)
      } else {
        trackerMap.putIfAbsentSafe("from_page", "")
      }
      return trackerMap
    }

    private fun putParams(params: HashMap<String, Any>, route: String) {
      val headBarHeight = DefaultSharedPs.getHeadBarHeight()
      params["height"] = headBarHeight
      @Suppress("UNCHECKED_CAST")
      params["tracker"] = addFromPage(params["tracker"] as? HashMap<String, Any>)
      // Overwrites any caller uniqueId with route plus current milliseconds, e.g. route "/home" at
      // 1234 gives "/home1234".
      params["uniqueId"] = route + System.currentTimeMillis()
    }

    private fun putMenuInfo(params: Map<String, Any>, intent: Intent, menuInfo: FlutterMenuInfo?) {
      // An explicit menuInfo takes precedence. Otherwise a "menu_button" map is converted, using
      // its "default" index (0 when absent) and the "text" of each item.
      if (menuInfo != null) {
        intent.putExtra("menu_button", menuInfo)
      } else {
        (params["menu_button"] as? Map<*, *>)?.let { menu ->
          val default = menu["default"] as? Int ?: 0
          val items = menu["items"] as? List<*> ?: emptyList<Any>()
          // An empty or absent item list adds no menu extra. Each item must be a map with a String
          // text, or the casts throw.
          if (items.isNotEmpty()) {
            val menuList = items.map {
              val map = it as Map<*, *>
              MenuInfo(map["text"] as String)
            }
            intent.putExtra("menu_button", FlutterMenuInfo(ArrayList(menuList), default))
          }
        }
      }
    }
  }
}
