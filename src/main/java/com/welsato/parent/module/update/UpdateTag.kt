/*
 * Supplies the one log tag that the update module passes to HLogger.tag.
 */
package com.welsato.parent.module.update

object UpdateTag {

    private const val TAG = "module-update"

    @JvmStatic
    val tag: String
        get() {
            return TAG
        }
}
