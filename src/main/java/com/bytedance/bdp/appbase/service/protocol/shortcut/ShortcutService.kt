/*
 * Declares an abstract service for desktop shortcuts and micro APKs, bound to a BdpAppContext;
 * subclasses implement checking, adding, installing and update prompting. Shortcut operations take
 * a ShortcutRequest and report through a nullable ShortcutResultCallback. APK operations take an
 * ApkRequest and report an integer status through a nullable ApkInstallStatusCallback.
 */
package com.bytedance.bdp.appbase.service.protocol.shortcut

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ApkInstallStatusCallback
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ApkRequest
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.PangolinEnabledCallback
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutEntity
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutRequest
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutResultCallback

abstract class ShortcutService : ContextService<BdpAppContext> {
    /**
     * Only forwards the context to ContextService.
     */
    constructor(context: BdpAppContext) : super(context)

    /**
     * A synchronous capability check, unlike the callback-based operations below.
     */
    abstract fun isSupported(): Boolean

    /**
     * Answers through the callback with a Boolean rather than returning a value.
     */
    abstract fun isPangolinEnabled(callback:PangolinEnabledCallback)

    /**
     * Must return a non-null ShortcutEntity derived from the bound context.
     */
    abstract fun getShortcutEntityFromContext(): ShortcutEntity

    abstract fun onlyAddShortcut(request: ShortcutRequest, callback: ShortcutResultCallback?)

    abstract fun onlyAddMicroApk(request: ApkRequest,
                                 callback: ApkInstallStatusCallback?)

    abstract fun checkShortcut(request: ShortcutRequest, callback: ShortcutResultCallback?)

    abstract fun checkMicroApk(request: ApkRequest,
                               callback: ApkInstallStatusCallback?)

    /**
     * Takes no callback, so the caller never learns how the dialog was answered.
     */
    abstract fun showUpdateDialog(request: ApkRequest)

    abstract fun installShortcut(request: ShortcutRequest, callback: ShortcutResultCallback?)

    abstract fun doResumeActivity()
}
