package com.welsato.parent.module.homeworkdetail.device.correctionv3.guide

import com.welsato.parent.module.homeworkdetail.device.energy2.GuidePrefs

/**
 * Whether the send-result guide has been shown on this device.
 */
object GuideConfig {
    fun isGuideShown(): Boolean = !GuidePrefs.isNeedShowSendResultGuide
}
