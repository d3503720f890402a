/*
 * Two serializable draft scenes, plus a nullable static changeQuickRedirect field that starts out
 * null.
 */
package com.welsato.parent.plugin.publish.draft

import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.io.Serializable

/**
 * 发布的场景
 */
enum class DraftScene : Serializable {
    NORMAL,

    ACTIVITY_SHARE;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
