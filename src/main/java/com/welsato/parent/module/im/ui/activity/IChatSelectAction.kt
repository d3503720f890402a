/*
 * Defines an action run on a chosen conversation, serializable so it can travel in an Intent
 * extra.
 */
package com.welsato.parent.module.im.ui.activity

import android.app.Activity
import com.bytedance.im.core.model.Conversation
import java.io.Serializable

interface IChatSelectAction:Serializable {
    fun doAction(activity: Activity, conv: Conversation)
}
