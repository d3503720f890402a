/*
 * This IChildComponentsApi implementation is marked @ClaymoreNoop and accepts any activity without
 * acting on it.
 */
package com.welsato.parent.module.childcomponents.api

import androidx.fragment.app.FragmentActivity
import com.bytedance.i18n.claymore.ClaymoreNoop

@ClaymoreNoop
class ChildComponentsNoop : IChildComponentsApi {
    override fun openChildSelector(activity: FragmentActivity) {
        // No-op implementation: nothing is opened.
    }
}
