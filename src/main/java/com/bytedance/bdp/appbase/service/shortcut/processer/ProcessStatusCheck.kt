/*
 * Checks whether the device can pin shortcuts and what state the chain's shortcut is in, then
 * decides how the chain goes on. CHECK_STATE ends the chain with that state as data. An existing
 * shortcut that needs no update shows a toast and ends the chain as SAME_SHORTCUT. Otherwise the
 * next step runs, in update mode if the shortcut already exists.
 */
package com.bytedance.bdp.appbase.service.shortcut.processer

import android.content.Context
import android.widget.Toast

import com.bytedance.bdp.appbase.service.shortcut.chain.AbstractProcessChain
import com.bytedance.bdp.appbase.service.shortcut.entity.ResultType
import com.bytedance.bdp.appbase.service.shortcut.supprot.CustomShortcutManagerCompat
import com.bytedance.bdp.bdpbase.util.ToastUtils
import com.welsato.android.h.parent.R
import com.tt.miniapphost.AppBrandLogger

/**
 * <p>
 * 快捷方式状态检测逻辑（查看快捷方式是否已经添加和设备是否支持创建快捷方式）
 */
class ProcessStatusCheck(chain: AbstractProcessChain, nextProcess: AbstractProcess?) :
    AbstractProcess(chain, nextProcess) {
    private val sTAG: String = "ProcessCheck"

    override fun onRelease() {

    }

    override fun proceed(action: Action?) {
        // 检测设备是否支持创建快捷方式
        val isSupport =
            CustomShortcutManagerCompat.isRequestPinShortcutSupported(chain.context.applicationContext as Context)
        if (!isSupport) {
            AppBrandLogger.d(sTAG, "device not support shortcut")
            onProcessChainCompleted(ResultType.DEVICE_UNSUPPORTED, null)
            return
        }
        // 查看快捷方式状态
        val shortcutState = CustomShortcutManagerCompat.getShortcutState(
            chain.context.applicationContext as Context, chain.request.shortcutEntity
        )
        // The state is fetched before this check so that a CHECK_STATE query returns it as the
        // result data.
        if (action == Action.CHECK_STATE) {
            onProcessChainCompleted(ResultType.PROCESS_FINISH, shortcutState)
            return
        }
        // 查询快捷方式存在并且不需要更新
        if (shortcutState.exist && !shortcutState.needUpdate) {
            AppBrandLogger.i(sTAG, "update shortcut exist")
            ToastUtils.showToast(
                chain.context.applicationContext as Context,
                chain.context.applicationContext.getString(R.string.bdpapp_m_added_desktop),
                Toast.LENGTH_SHORT
            )
            onProcessChainCompleted(ResultType.SAME_SHORTCUT, null)
            return
        }
        // Example: exist true with needUpdate true gives UPDATE_ONLY; exist false gives a null
        // action, which ProcessInstall.proceed handles as a new pin request.
        next(if (shortcutState.exist) Action.UPDATE_ONLY else null)
    }
}
