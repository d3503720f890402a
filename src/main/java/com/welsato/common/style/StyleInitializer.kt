/*
 * Sets up shared UI styling for an Application: HToast and HAlert receive the application and a
 * two-string log callback, and IconfontTextView gets a typeface built from a bundled font asset.
 */
package com.welsato.common.style

import android.app.Application
import android.graphics.Typeface
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.uikit.widget.view.IconfontTextView

object StyleInitializer {
    fun init(application: Application, block: (String, String) -> Unit) {
        HToast.init(application, block)

        HAlert.init(application, log = block)

        application.assets.also {
            // Typeface.createFromAsset throws if fonts/iconfont.ttf cannot be loaded, so init
            // fails here.
            IconfontTextView.setTypeface(
                Typeface.createFromAsset(it, "fonts/iconfont.ttf")
            )
        }
    }
}
