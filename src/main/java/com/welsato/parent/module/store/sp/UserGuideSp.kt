/*
 * Stores two one-time guide flags in the user_guide_sp store. Both default to false.
 */
package com.welsato.parent.module.store.sp

import com.welsato.common.store.HSharedPreferences
import com.welsato.common.store.HSharedPreferencesDelegate

/** Which of the home page's user guides have been shown. */
object UserGuideSp : HSharedPreferences("user_guide_sp") {
    /**
     * These are private and have no getter here, so only the setters below touch them.
     */
    private var lampControlGuide by HSharedPreferencesDelegate(this, "lamp_control_guide_shown", false)
    private var activityBoardGuide by HSharedPreferencesDelegate(this, "activity_board_guide_shown", false)

    fun setLampControlGuideShown(shown: Boolean) {
        lampControlGuide = shown
    }

    fun setActivityBoardGuideShown(shown: Boolean) {
        activityBoardGuide = shown
    }
}
