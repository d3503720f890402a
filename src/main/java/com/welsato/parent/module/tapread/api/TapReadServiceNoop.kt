/*
 * Stands in for the tap-read service with launches that do nothing, while the guide dialog call
 * still returns a bare CustomerDialog built for the given activity.
 */
package com.welsato.parent.module.tapread.api

import android.app.Activity
import com.bytedance.i18n.claymore.ClaymoreNoop
import com.welsato.common.ui.widget.CustomerDialog

@ClaymoreNoop
class TapReadServiceNoop: ITapReadService {
    override fun showGuideDialog(activity: Activity): CustomerDialog {
        return CustomerDialog(activity)
    }

    override fun startTapReadRecordUI(activity: Activity) = Unit

    override fun startTapReadUI(activity: Activity, readingId: Long, savePath: String) = Unit
}
