package com.welsato.parent.module.rtc.fragment

import androidx.fragment.app.FragmentActivity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.cyrerio.uikit.floatwindow.data.FloatConfig

class FloatWindowFinishCallback(
    private val activity: FragmentActivity
) : (FloatConfig) -> Unit {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(config: FloatConfig) {
        if (PatchProxy.proxy(
                arrayOf(config),
                this,
                changeQuickRedirect,
                false,
                28276
            ).isSupported
        ) {
            return
        }
        activity.finish()
    }
}
