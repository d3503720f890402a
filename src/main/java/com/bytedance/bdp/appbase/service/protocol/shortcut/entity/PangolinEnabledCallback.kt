/*
 * A single-method callback for ShortcutService.isPangolinEnabled that delivers one Boolean result.
 */
package com.bytedance.bdp.appbase.service.protocol.shortcut.entity

interface PangolinEnabledCallback {
    fun onResult(isAdEnabled: Boolean): Unit
}
