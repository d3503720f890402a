/*
 * Holds string constants for plugin app events, currently only the cancellation value.
 */
package com.bytedance.bdp.appbase.event

object BdpPluginAppEventConstant {
    const val CANCEL = "cancel"
}
