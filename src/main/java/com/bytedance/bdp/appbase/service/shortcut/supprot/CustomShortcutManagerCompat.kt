package com.bytedance.bdp.appbase.service.shortcut.supprot

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.ShortcutManager
import android.os.Build
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutEntity
import com.bytedance.bdp.appbase.util.RomUtil

/**
 * Adds, updates and finds a mini-app's pinned shortcut through the launcher's shortcut manager.
 */
object CustomShortcutManagerCompat {

    /** Whether a shortcut is pinned, and whether its label or target differ from the entity's. */
    class ShortcutState(@JvmField val exist: Boolean, @JvmField val needUpdate: Boolean)

    interface PermissionResultCallback {
        fun onGranted()
        fun onDenied(deniedType: Int)
        fun onUncertain()
    }

    /** ROMs that gate shortcut creation behind a setting of their own, which no API can read. */
    private val ROMS_WITH_OWN_PERMISSION = setOf("miui", "emui", "coloros", "funtouch", "flyme", "amigo", "360s")

    private fun manager(context: Context): ShortcutManager? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.getSystemService(ShortcutManager::class.java) else null

    @JvmStatic
    fun buildShortcutInfo(context: Context, entity: ShortcutEntity): CustomShortcutInfoCompat {
        return CustomShortcutInfoCompat(entity.id, entity.label ?: entity.id,
            CustomShortcutInfoCompat.launchIntent(context, entity.launchClassName, entity.launchScheme))
    }

    @JvmStatic
    fun isRequestPinShortcutSupported(context: Context): Boolean =
        manager(context)?.isRequestPinShortcutSupported ?: false

    /** Asks the launcher to pin the shortcut; the launcher answers through callback. */
    @JvmStatic
    fun requestPinShortcut(context: Context, info: CustomShortcutInfoCompat, callback: IntentSender?): Boolean {
        val manager = manager(context) ?: return false
        return manager.isRequestPinShortcutSupported && manager.requestPinShortcut(info.toShortcutInfo(context), callback)
    }

    @JvmStatic
    fun updateShortcut(context: Context, info: CustomShortcutInfoCompat, launchClassName: String?): Boolean {
        val manager = manager(context) ?: return false
        return manager.updateShortcuts(listOf(info.toShortcutInfo(context)))
    }

    /** What tells one app's shortcut from another's: the entity's id, the pinned shortcut's id. */
    @JvmStatic
    fun getShortcutIdentify(entity: ShortcutEntity): String = entity.id

    @JvmStatic
    fun getShortcutState(context: Context, entity: ShortcutEntity): ShortcutState {
        val pinned = manager(context)?.pinnedShortcuts?.find { it.id == entity.id }
            ?: return ShortcutState(false, false)
        val intent = pinned.intent
        val needUpdate = pinned.shortLabel?.toString() != (entity.label ?: entity.id) ||
            intent?.dataString != entity.launchScheme || intent?.component?.className != entity.launchClassName
        return ShortcutState(true, needUpdate)
    }

    @JvmStatic
    fun getShortcutStatusOver25(context: Context, entity: ShortcutEntity): ShortcutState = getShortcutState(context, entity)

    /**
     * Stock Android lets any app ask for a pinned shortcut; on a ROM with a setting of its own the
     * answer is uncertain, and the request is tried.
     */
    @JvmStatic
    fun checkShortcutPermission(activity: Activity?, romInfo: RomUtil.RomEntity?, callback: PermissionResultCallback) {
        if (romInfo != null && romInfo.romType in ROMS_WITH_OWN_PERMISSION) {
            callback.onUncertain()
        } else {
            callback.onGranted()
        }
    }
}
