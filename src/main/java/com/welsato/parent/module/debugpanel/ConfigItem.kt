package com.welsato.parent.module.debugpanel

import android.view.View
import com.welsato.common.base.NCAppContext

/**
 * One cell of the debug panel's grid (OtherConfigsAdapter): its label and what a tap does.
 */
class ConfigItem(val title: String, val clickListener: View.OnClickListener) {
    constructor(titleRes: Int, clickListener: View.OnClickListener) :
        this(NCAppContext.getAppContext().getString(titleRes), clickListener)
}
