/*
 * Holds tracking values for the device-setting flow in a single process-wide object that any
 * caller can read and write. Six string values each sit in a private backing field behind a public
 * _Holder property. Each such getter reads the field directly, and each setter first calls
 * PatchProxy.proxy and skips the store when it reports the call as handled. duration, params and
 * bindStatistics are written directly, with no proxy check.
 */
package com.welsato.parent.module.devicesetting.store

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object DeviceSettingTrack {
    /**
     * Shared by every setter's PatchProxy.proxy call; each setter passes its own fixed number.
     */
    var redirect: ChangeQuickRedirect? = null

    /**
     * Starts empty, and this one field serves as the store for enterFrom_Holder's reads and
     * writes.
     */
    private var enterFrom: String = ""
    var enterFrom_Holder: String
        get() = enterFrom
        set(value) {
            val patchProxyResult =
                PatchProxy.proxy(
                    arrayOf(value as Any?),
                    this,
                    redirect,
                    false,
                    15546)
            // When this check returns early, the old value stays, so a write can be dropped
            // without any error.
            if (patchProxyResult.isSupported) {
                return
            }
            enterFrom = value
        }

    /**
     * Plain property with no proxy check in its setter.
     */
    var duration: Long = 0

    private var clickSource: String = ""
    var clickSource_Holder: String
        get() = clickSource
        set(value) {
            val patchProxyResult =
                PatchProxy.proxy(
                    arrayOf(value as Any?),
                    this,
                    redirect,
                    false,
                    15547)
            if (patchProxyResult.isSupported) {
                return
            }
            clickSource = value
        }

    private var deviceCode: String = ""
    var deviceCode_Holder: String
        get() = deviceCode
        set(value) {
            val patchProxyResult =
                PatchProxy.proxy(
                    arrayOf(value as Any?),
                    this,
                    redirect,
                    false,
                    15551)
            if (patchProxyResult.isSupported) {
                return
            }
            deviceCode = value
        }

    private var nickName: String = ""
    var nickName_Holder: String
        get() = nickName
        set(value) {
            val patchProxyResult =
                PatchProxy.proxy(
                    arrayOf(value as Any?),
                    this,
                    redirect,
                    false,
                    15548)
            if (patchProxyResult.isSupported) {
                return
            }
            nickName = value
        }

    private var groupSource: String = ""
    var groupSource_Holder: String
        get() = groupSource
        set(value) {
            val patchProxyResult =
                PatchProxy.proxy(
                    arrayOf(value as Any?),
                    this,
                    redirect,
                    false,
                    15553)
            if (patchProxyResult.isSupported) {
                return
            }
            groupSource = value
        }

    private var requestId: String = ""
    var requestId_Holder: String
        get() = requestId
        set(value) {
            val patchProxyResult =
                PatchProxy.proxy(
                    arrayOf(value as Any?),
                    this,
                    redirect,
                    false,
                    15550)
            if (patchProxyResult.isSupported) {
                return
            }
            requestId = value
        }


    /**
     * The reference is fixed, but the map's contents stay mutable and are shared by every user of
     * this object.
     */
    val params: HashMap<String, String> = HashMap()

    /** What the last device scan read: written by the scan presenter, read through DeviceSettingService. */
    val bindStatistics = BindStatistics()

    /**
     * Every field starts at zero or empty, and the single instance persists, so values from one
     * scan stay until overwritten. It has its own params map, separate from the outer one.
     */
    class BindStatistics {
        var scanStartTime: Long = 0
        var token: String = ""
        var csrfToken: String = ""
        var deviceType: String = ""
        var appId: String = ""
        var scannedExtra: String = ""
        var loginSchema: String = ""
        val params: HashMap<String, String> = HashMap()
    }
}
