/*
 * Implements the Flutter module's public service, turning calls from other modules into Flutter
 * page launches, fragment actions, channel messages and event streams. Each override of the
 * service interface first hands its arguments to PatchProxy.proxy with the shared
 * changeQuickRedirect field and returns early, with the proxied result where there is one, when
 * isSupported is true; only otherwise does its own body run. Page launches funnel through
 * toHFlutterPage, which normalises and checks the route and then either starts HFlutterActivity
 * directly or defers to the login service through LoginRouteAction. Channel calls post to the main
 * dispatcher and walk ServiceRegistry.binaryMessageMap to reach every registered channel of one
 * class, while event subscriptions filter FlutterEventBus.subject with EventNameFilter.
 */
package com.welsato.parent.module.flutter

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.fragment.FragmentAction
import com.welsato.common.fragment.bundle
import com.welsato.common.fragment.fragmentAction
import com.welsato.h.inbox_payload.proto.PB_InboxPayload
import com.welsato.parent.module.basebiz.RouteWhitelist
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.SharedPreferencesProvider
import com.welsato.parent.module.flutter.api.FlutterMenuInfo
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.flutter.api.callback.IndexCallback
import com.welsato.parent.module.flutter.channel.FlutterCommonChannel
import com.welsato.parent.module.flutter.channel.MathsPageChannel
import com.welsato.parent.module.flutter.channel.ServiceRegistry
import com.welsato.parent.module.flutter.core.HFlutterActivity
import com.welsato.parent.module.flutter.core.HFlutterDialog
import com.welsato.parent.module.flutter.core.PageStack
import com.welsato.parent.module.flutter.core.RouteRegistry
import com.welsato.parent.module.flutter.core.TrackableFlutterFragment
import com.welsato.parent.module.flutter.event.FlutterEventBus
import com.welsato.parent.module.flutter.inbox.InboxPayloadDispatcher
import com.welsato.parent.module.flutter.messagecenter.MessageCenterManager
import com.welsato.parent.module.flutter.webplatfromview.HFlutterWebView
import com.welsato.parent.module.login.api.HLoginResultAction
import com.welsato.parent.module.login.api.ILoginService
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Flutter模块对外接口实现
 */
@ClaymoreImpl
class FlutterServiceImpl : IFlutterService {

    companion object {
        /**
         * Redirect argument shared by all PatchProxy.proxy calls of the outer class; each nested
         * class keeps its own field of the same name.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun toHFlutterPage(
        activity: Activity,
        route: String,
        title: String,
        extraArg: HashMap<String, Any>,
        menuInfo: FlutterMenuInfo?
    ): Boolean {
        // When the proxy reports isSupported, its result is cast to Boolean and returned, and none
        // of the route checks below run.
        val result = PatchProxy.proxy(
            arrayOf(activity, route, title, extraArg, menuInfo),
            this,
            changeQuickRedirect,
            false,
            17996
        )
        if (result.isSupported) {
            return result.result as Boolean
        }

        // 路由格式校验
        if (route.isBlank()) {
            // A blank or whitespace-only route, such as "  ", is rejected with false and nothing
            // is launched.
            return false
        }

        // 如果路由不是以"/"开头则添加斜杠
        val formattedRoute = if (!route.startsWith('/')) "/$route" else route

        // 校验路由是否已注册
        if (!RouteRegistry.hasRoute(formattedRoute)) {
            // The lookup uses the slashed form, so "home" is checked as "/home"; an unregistered
            // route returns false without starting any page or login flow.
            return false
        }

        // 启动页面
        if (RouteWhitelist.isParentRoute(formattedRoute)) {
            // 需要登录，执行登录流程
            load(ILoginService::class.java).loginAndExecute(
                activity,
                LoginRouteAction(activity, formattedRoute, title, extraArg, menuInfo)
            )
        } else {
            // 不需要登录，直接跳转
            HFlutterActivity.launch(activity, formattedRoute, title, extraArg, menuInfo)
        }
        // True only means a launch was started or handed to the login service; on the login path
        // the page opens later, in LoginRouteAction.onLoginSuccess.
        return true


    }

    override fun preloadFlutter(activity : Activity) {
        if (PatchProxy.proxy(
                arrayOf(activity),
                this,
                changeQuickRedirect,
                false,
                18000
            ).isSupported
        ) {
            return
        }
        // Preloading is delegated entirely to FlutterModule with the given activity.
        FlutterModule.preloadFlutter(activity)
    }

    override fun registerMessageCenterListener(plugin: IndexCallback?) {
        if (PatchProxy.proxy(
                arrayOf(plugin),
                this,
                changeQuickRedirect,
                false,
                17992
            ).isSupported
        ) {
            return
        }
        // The callback, which may be null, is passed straight to MessageCenterManager.
        MessageCenterManager.setPlugin(plugin)
    }


    override fun notifyFlutter(name: String, info: HashMap<String, Any>?) {
        if (PatchProxy.proxy(
                arrayOf(name, info),
                this,
                changeQuickRedirect,
                false,
                18002
            ).isSupported
        ) {
            return
        }
        // A fresh scope on Dispatchers.Main is created per call, so the caller returns at once and
        // the sends run later on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val registry = ServiceRegistry
                // The registry's main-thread check runs inside the Main-dispatched coroutine,
                // where the map is read.
                registry.assertMainThread()

                // 向所有FlutterCommonChannel发送native notification消息
                registry.binaryMessageMap.values
                    .filter { it.containsKey(FlutterCommonChannel::class.java) }
                    .map { it[FlutterCommonChannel::class.java] as FlutterCommonChannel }
                    .forEach { channel ->
                        channel.sendNativeNotification(name, info ?: emptyMap())
                    }
            } catch (e: Exception) {
                // Because the whole send loop sits in one try, an exception from one channel is
                // logged with the event name and the remaining channels receive nothing for this
                // call; a null info is sent as an empty map.
                HLogger.tag("module-flutter").e(e) { "FlutterServiceImpl.notifyFlutter: $name" }
            }
        }
    }


    /**
     * [routeNames]名字一定要和想关掉的Flutter页面的路由名一致
     */
    override fun finishFlutterPageByRouteName(vararg routeNames: String) {
        if (PatchProxy.proxy(
                arrayOf(routeNames),
                this,
                changeQuickRedirect,
                false,
                17993
            ).isSupported
        ) {
            return
        }

        // With no route names there is nothing to match, so the page stack is not touched.
        if (routeNames.isEmpty()) return

        // Matching is exact string equality against each page's route, so every page whose route
        // equals one of the names is closed, including several pages with the same route.
        PageStack.getPageStack().forEach { fpv ->
            if (routeNames.contains(fpv.route)) {
                fpv.closePage()
            }
        }
    }


    override fun provideFlutterFragmentAction(
        activity: FragmentActivity,
        route: String,
        extraArg: HashMap<String, Any>?
    ): FragmentAction {
        val result = PatchProxy.proxy(
            arrayOf(activity, route, extraArg),
            this,
            changeQuickRedirect,
            false,
            17994
        )
        if (result.isSupported) {
            return result.result as FragmentAction
        }
        // The bundle always carries "route" and "viewToken" set to "main_engine"; "params" is
        // added only when extraArg is non-null, so a null map leaves that key absent rather than
        // storing null.
        return activity.fragmentAction {
            fragmentName = TrackableFlutterFragment::class.java.name
            bundle {
                putString("route", route)
                extraArg?.let { arg -> putSerializable("params", arg) }
                putString("viewToken", "main_engine")
            }
        }
    }

    override fun provideFlutterFragmentAction(
        fragment: Fragment,
        route: String,
        extraArg: HashMap<String, Any>?
    ): FragmentAction {
        val result = PatchProxy.proxy(
            arrayOf(fragment, route, extraArg),
            this,
            changeQuickRedirect,
            false,
            17999
        )
        if (result.isSupported) {
            return result.result as FragmentAction
        }
        // Same bundle as the activity variant, but the fragment action is created from the given
        // fragment.
        return fragment.fragmentAction {
            fragmentName = TrackableFlutterFragment::class.java.name
            bundle {
                putString("route", route)
                extraArg?.let { arg -> putSerializable("params", arg) }
                putString("viewToken", "main_engine")
            }
        }
    }

    override fun finishFirstFlutterActivity() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                18006
            ).isSupported
        ) {
            return
        }
        // Asks ActivityManager to finish the first HFlutterActivity it finds from the top, so at
        // most one Flutter activity is closed per call.
        ActivityManager.getInstance().finishFirstTopActivity(HFlutterActivity::class.java)
    }

    override fun subscribeBabyLampMessage(vararg events: String): Observable<Pair<String, Any?>> {
        val result = PatchProxy.proxy(
            arrayOf(events),
            this,
            changeQuickRedirect,
            false,
            17995
        )
        if (result.isSupported) {
            // The proxied result is cast unchecked to the stream type the interface promises.
            return result.result as Observable<Pair<String, Any?>>
        }

        // The subject is filtered, not copied, so subscribers see only later events; subscribing
        // with "a" passes Pair("a", 1) and drops Pair("b", 1), and with no names every event
        // passes.
        return FlutterEventBus
            .subject
            .filter(EventNameFilter(events))
    }

    override fun dispatchInbox(inboxPayload: PB_InboxPayload.InboxPayload) {
        if (PatchProxy.proxy(
                arrayOf(inboxPayload),
                this,
                changeQuickRedirect,
                false,
                17998
            ).isSupported
        ) {
            return
        }
        // Dispatching is fully delegated to InboxPayloadDispatcher.
        InboxPayloadDispatcher.dispatch(inboxPayload)
    }

    override fun restoreFlutterSingleItemImg(dismissCallback: () -> Unit) {
        if (PatchProxy.proxy(
                arrayOf(dismissCallback),
                this,
                changeQuickRedirect,
                false,
                17997
            ).isSupported
        ) {
            return
        }
        // The callback is invoked at once on the calling thread; no image state is touched here.
        dismissCallback()
    }

    override fun refreshMathsPage(pointType: Int, treeId: Long) {
        if (PatchProxy.proxy(arrayOf(pointType, treeId), this, changeQuickRedirect, false, 18001).isSupported) {
            return
        }

        // Unlike notifyFlutter, each channel call is wrapped in runCatching, so one failing
        // MathsPageChannel is ignored and the rest still refresh; arguments are sent as strings,
        // pointType 3 and treeId 42 becoming "3" and "42".
        CoroutineScope(Dispatchers.Main).launch {
            val registry = ServiceRegistry
            registry.assertMainThread()
            registry.binaryMessageMap.values
                .filter { it.containsKey(MathsPageChannel::class.java) }
                .map { it[MathsPageChannel::class.java] as MathsPageChannel }
                .forEach { channel ->
                    runCatching {
                        channel.refreshPage(pointType.toString(), treeId.toString())
                    }
                }
        }
    }

    override fun toNewMathSyncPracticePage(activity: Activity) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 18004).isSupported) {
            return
        }

        // Reads a boolean flag from the "FlutterSharedPreferences" file; a missing key counts as
        // false, which sends the user to the guide page.
        val isGuideShowed = SharedPreferencesProvider.getSharedPreferences(
            NCAppContext.getAppContext(),
            "FlutterSharedPreferences",
            Context.MODE_PRIVATE
        ).getBoolean("flutter.maths_exe_guide_page_showed", false)

        HLogger.tag("module-flutter").i { "toNewMathSyncPracticePage isShowed:$isGuideShowed" }

        // Both routes already start with '/', so normalisation leaves them unchanged, but they
        // still pass the registry and login checks; the title is empty, the back gesture flag is
        // false, and the Boolean result is ignored.
        toHFlutterPage(
            activity,
            route = if (isGuideShowed) "/math_exe_homepage_list" else "/math_front_guide_page",
            "",
            hashMapOf("popGesture" to false),
            null
        )
    }

    override fun showPhotoSearchTips(
        activity: ComponentActivity,
        entryPoint: String,
        showListener: (() -> Unit)?,
        hideListener: (() -> Unit)?
    ) {
        if (PatchProxy.proxy(arrayOf(activity, entryPoint, showListener, hideListener), this, changeQuickRedirect, false, 18005).isSupported) {
            return
        }

        // The dialog is built from the tips layout with both listeners, which may be null, and an
        // entry point whose first argument is null.
        HFlutterDialog.builder()
            .setActivity(activity)
            .setLayout(R.layout.flutter_layout_search_first_tips)
            .setShowListener(showListener)
            .setHideListener(hideListener)
            .setEntryPoint(null, entryPoint)
            .show()
    }

    override fun getFlutterWebViewClassName(): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            18003
        )
        if (result.isSupported) {
            return result.result as String
        }

        // Returns the web view class name rather than an instance, for callers that create it by
        // name.
        return HFlutterWebView::class.java.name
    }

    /** 按事件名过滤，names为空时全部有效 */
    class EventNameFilter(
        /** 有效的事件名 */
        private val names: Array<out String>
    ) : Predicate<Any?> {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Every stream item must be a Pair whose first element is a String; any other item makes
         * this cast throw.
         */
        override fun test(pair: Any): Boolean {
            return isWantedEvent(pair as Pair<String, *>)
        }

        private fun isWantedEvent(pair: Pair<String, *>): Boolean {
            val result = PatchProxy.proxy(arrayOf(pair), this, changeQuickRedirect, false, 17990)
            if (result.isSupported) {
                return result.result as Boolean
            }

            val event = pair.first
            // An empty names array accepts every event; otherwise the event name must equal one
            // entry, so names ("a", "b") accept "b" and reject "c".
            return names.isEmpty() || names.any { event == it }
        }
    }

    class LoginRouteAction(
        context: Activity,
        private val route: String,
        private val title: String,
        private val extraArg: HashMap<String, Any>,
        private val menuInfo: FlutterMenuInfo?
    ) : HLoginResultAction() {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Holding the launching activity weakly means the pending login action does not keep it
         * from being garbage collected while login runs.
         */
        private val activityRef = WeakReference(context)

        override fun onLoginSuccess(activity: Activity) {
            if (PatchProxy.proxy(
                    arrayOf(activity),
                    this,
                    changeQuickRedirect,
                    false,
                    17978
                ).isSupported
            ) {
                return
            }

            // 方案1：使用传入的context
            val context = activityRef.get()
            // The original activity is preferred while it is still alive; otherwise the activity
            // passed in by the login result is used.
            if (context != null) {
                HFlutterActivity.launch(context, route, title, extraArg, menuInfo)
                return
            }

            // 方案2：使用当前Activity
            if (activity != null) {
                HFlutterActivity.launch(activity, route, title, extraArg, menuInfo)
                return
            }

            // 方案3：使用应用Context
            val appContext = NCAppContext.getAppContext()
            // Last fallback launches from the application context when neither activity is used.
            HFlutterActivity.launch(appContext, route, title, extraArg, menuInfo)
        }
    }



}
