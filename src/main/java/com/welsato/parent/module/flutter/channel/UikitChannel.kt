/*
 * Owns the two-way channel to Dart. Its setup registers ChannelCallHandler, so calls coming from
 * Dart reach the mutable handler. Its two suspend functions send calls to Dart and wait for the
 * reply.
 */
package com.welsato.parent.module.flutter.channel

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import kotlin.coroutines.suspendCoroutine

class UikitChannel(flutterView: BinaryMessenger, var handler: LoginService?) {
    companion object {
        private const val UIKIT_CHANNEL = "eh_uikit_channel"
        private const val METHOD_CHANNEL_ON_CLICK_MENU = "on_click_menu"
        private const val METHOD_CHANNEL_UPDATE_STATE = "update_lifecycle_state"
    }

    /**
     * Must stay above the init block, because property initializers and init blocks run in
     * declaration order and init uses channel.
     */
    val channel: MethodChannel = MethodChannel(flutterView, UIKIT_CHANNEL)

    init {
        channel.setMethodCallHandler(ChannelCallHandler(this))
    }

    /**
     * 通知 dart 页面生命周期状态
     *
     * @param
     * - uniqueId 页面唯一 id
     * - state 生命周期状态
     */
    suspend fun updateLifecycleState(uniqueId: String?, state: String?) = suspendCoroutine<Unit> {
        // Suspends until Dart replies; an error reply is rethrown here as IOException, and any
        // other reply returns Unit.
        channel.invokeMethod(
            METHOD_CHANNEL_UPDATE_STATE, hashMapOf<String, Any?>("uniqueId" to uniqueId, "state" to state),
            UpdateLifecycleResult(it)
        )
    }

    /**
     * 通知 dart 菜单点击事件
     *
     * @param
     * - uniqueId 页面唯一 id
     * - state int 菜单状态
     */
    suspend fun clickMenu(uniqueId: String?, state: Int) = suspendCoroutine<Unit> {
        // state goes over as an Int. A notImplemented reply ends the suspension normally, just
        // like success.
        channel.invokeMethod(
            METHOD_CHANNEL_ON_CLICK_MENU, hashMapOf<String, Any?>("uniqueId" to uniqueId, "state" to state),
            ClickMenuResult(it)
        )
    }
}
