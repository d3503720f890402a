/*
 * Wraps a SharePanel in a dialog that callers set up through the chained with* methods. Tapping a
 * platform dismisses the dialog and then forwards the choice to itemClickListener. The cancel
 * button only dismisses.
 */
package com.welsato.module.web.share.dialog

import android.content.Context
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.module.web.share.model.content.SharePlatform

class ShareDialog(context: Context): CustomerDialog(context) {

    private val sharePanel: SharePanel
    /**
     * Read at tap time, so it can be set after the platforms are shown; when it is null, a tap
     * only dismisses the dialog.
     */
    var itemClickListener: OnPlatformSelectedListener? = null

    init {
        setContentView(R.layout.web_dialog_share)
        sharePanel = findViewById(R.id.share_panel) as SharePanel
        sharePanel.shareItemClickListener = object : OnPlatformSelectedListener {
            override fun onPlatformSelected(sharePlatform: SharePlatform) {
                HLogger.tag("jsb-share").d("ShareDialog.onItemClicked()")
                dismiss()
                this@ShareDialog.itemClickListener?.onPlatformSelected(sharePlatform)
            }
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Decide each platform_item's position and icon, according to total platform_item's count
     * and every platform_item's platform name.
     * */
    fun withPlatforms(platformList: List<SharePlatform>): ShareDialog {
        this.sharePanel.showPlatforms(platformList)
        return this
    }

    fun withDimBackground(isEnable: Boolean): ShareDialog {
        // With no window attached, the dim setting is skipped and the dialog is still returned for
        // chaining; enabled dims the screen behind by 0.3, disabled by nothing.
        val window = window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.dimAmount = if (isEnable) 0.3f else 0.0f
            window.attributes = layoutParams
        }
        return this
    }

    fun withItemClickListener(listener: OnPlatformSelectedListener): ShareDialog {
        this.itemClickListener = listener
        return this
    }
}
