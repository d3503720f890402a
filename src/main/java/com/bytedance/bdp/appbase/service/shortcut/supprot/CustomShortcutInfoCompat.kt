package com.bytedance.bdp.appbase.service.shortcut.supprot

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import android.net.Uri

/**
 * The launcher shortcut built from a ShortcutEntity: its id and label, and the intent that opens
 * the mini-app's schema in the host's shortcut activity.
 */
class CustomShortcutInfoCompat(val id: String, val label: String, val intent: Intent) {

    fun toShortcutInfo(context: Context): ShortcutInfo {
        val builder = ShortcutInfo.Builder(context, id)
            .setShortLabel(label)
            .setIntent(intent)
        val iconRes = context.applicationInfo.icon
        if (iconRes != 0) {
            builder.setIcon(Icon.createWithResource(context, iconRes))
        }
        return builder.build()
    }

    companion object {
        fun launchIntent(context: Context, launchClassName: String?, launchScheme: String?): Intent {
            val intent = Intent(Intent.ACTION_VIEW)
            if (launchClassName != null) {
                intent.setClassName(context, launchClassName)
            }
            if (launchScheme != null) {
                intent.data = Uri.parse(launchScheme)
            }
            return intent
        }
    }
}
