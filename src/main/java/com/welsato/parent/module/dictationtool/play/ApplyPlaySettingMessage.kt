/*
 * Builds the log message for applying a play setting, filling in the repeat count, play interval
 * and wait interval; it can be passed wherever a () -> String message supplier is taken.
 */
package com.welsato.parent.module.dictationtool.play

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 应用播放设置 消息提示
 */
class ApplyPlaySettingMessage(
    private val repeatCount: Int,
    private val playInterval: Long,
    private val playWaitInterval: Long
) : Function0<String> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Returns the redirect proxy's result when isSupported is set. Otherwise it formats the three
     * values; for example, 2, 1000 and 3000 give "... repeatCount:2 playInterval:1000
     * playWaitInterval:3000".
     */
    override fun invoke(): String {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            16419
        )
        if (result.isSupported) {
            return result.result as String
        }
        return "AudioPlayService applyPlaySetting repeatCount:$repeatCount playInterval:$playInterval playWaitInterval:$playWaitInterval"
    }
}
