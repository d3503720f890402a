package com.welsato.parent.module.im.ui.helper

import android.app.Activity
import com.bytedance.im.core.model.ConversationListModel
import com.welsato.parent.module.im.core.ConversationManager

/**
 * Brings the IM client up for the app: logged in as the app's user, with its conversations loaded
 * for the page that opens.
 */
object ImInitHelper {
    fun init() {
        ConversationManager.login()
    }

    fun init(activity: Activity) {
        init()
        ConversationListModel.inst().b()
    }
}
