/*
 * Usage states for the lamp header; computeState yields only OFFLINE, ONLINE, FOCUS_MODE and
 * SCREEN_LOCK.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.deviceheader

import com.bytedance.hotfix.base.ChangeQuickRedirect

public enum class LampUsingState {
    OFFLINE, ONLINE, FOCUS_MODE, SCREEN_LOCK, UNKNOWN;

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
