package com.welsato.parent.module.newhome.popup.items.sittingPose

import com.welsato.common.store.HSharedPreferences
import com.welsato.common.store.HSharedPreferencesDelegate

/** Whether the sitting pose popup may still be shown; the popup's cancel button turns it off. */
object SittingPosePrompt : HSharedPreferences("sitting_pose_prompt") {
    private var enabled by HSharedPreferencesDelegate(this, "prompt_enabled", true)

    fun isPromptEnabled(): Boolean = enabled

    fun setPromptEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
