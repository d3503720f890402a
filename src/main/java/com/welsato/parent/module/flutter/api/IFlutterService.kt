/*
 * Declares the contract for the Flutter module, which callers reach only through this interface;
 * FlutterServiceNoop satisfies every member with empty bodies or fixed values. toHFlutterPage
 * alone has default arguments, an empty HashMap and a null FlutterMenuInfo, and Kotlin applies
 * them even when the call goes through an implementation, whose overrides cannot declare their own
 * defaults.
 */
package com.welsato.parent.module.flutter.api

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welsato.common.fragment.FragmentAction
import com.welsato.h.inbox_payload.proto.PB_InboxPayload
import com.welsato.parent.module.flutter.api.callback.IndexCallback
import io.reactivex.Observable

interface IFlutterService {

    fun registerMessageCenterListener(listener: IndexCallback?)

    fun getFlutterWebViewClassName(): String

    fun notifyFlutter(name: String, info: HashMap<String, Any>?)

    fun restoreFlutterSingleItemImg(dismissCallback: () -> Unit)

    fun showPhotoSearchTips(
        activity: ComponentActivity,
        entryPoint: String,
        showListener: (() -> Unit)?,
        hideListener: (() -> Unit)?
    )

    fun finishFirstFlutterActivity()

    fun refreshMathsPage(pointType: Int, treeId: Long)

    /**
     *  @param route 路由名
     *  @param title 顶部文案
     *  @param extraArg 透传给flutter的参数
     *  @param menuInfo 右上角蓝点菜单 (null 为不显示)
     * */
    fun toHFlutterPage(
        activity: Activity,
        route: String,
        title: String,
        extraArg: HashMap<String, Any> = HashMap(),
        menuInfo: FlutterMenuInfo? = null
    ): Boolean

    fun dispatchInbox(inboxPayload: PB_InboxPayload.InboxPayload)

    /**
     * Takes any number of route names, including none.
     */
    fun finishFlutterPageByRouteName(vararg routeNames: String)
    fun toNewMathSyncPracticePage(activity: Activity)

    /**
     * The two overloads share route and extraArg, which may be null, and differ only in whether an
     * activity or a fragment hosts the action.
     */
    fun provideFlutterFragmentAction(
        activity: FragmentActivity,
        route: String,
        extraArg: HashMap<String, Any>?
    ): FragmentAction

    fun provideFlutterFragmentAction(
        fragment: Fragment,
        route: String,
        extraArg: HashMap<String, Any>?
    ): FragmentAction

    /**
     * Each item pairs a string key with a nullable payload, the same shape FlutterEventBus posts.
     */
    fun subscribeBabyLampMessage(vararg events: String): Observable<Pair<String, Any?>>

    fun preloadFlutter(activity: Activity)
}
