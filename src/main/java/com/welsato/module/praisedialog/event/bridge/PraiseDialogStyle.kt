/*
 * Fixed appearance values supplied through single-letter overrides. Each returns one of four
 * things: a resource id from R, text read from app resources on every call, a hex colour string in
 * #RRGGBB form, or a plain integer. Nothing is cached, so the text follows the current resource
 * configuration.
 */
package com.welsato.module.praisedialog.event.bridge

import com.welsato.android.h.parent.R
import com.welsato.common.base.AppInfos
import com.welsato.common.base.NCAppContext

class PraiseDialogStyle : com.bytedance.praisedialoglib.b.e {
    override fun h(): Int {
        return R.drawable.praisedialog_dialog_image
    }

    override fun b(): String {
        // The app label is passed as a format argument, so it only shows up if the title string
        // contains a placeholder for it.
        return NCAppContext.getAppContext().getString(
                R.string.praisedialog_main_title, AppInfos.getAppLabel(NCAppContext.getAppContext()))
    }

    override fun c(): String {
        return "#1F2021"
    }

    override fun d(): Int {
        return 20
    }

    override fun e(): String {
        return NCAppContext.getAppContext().getString(R.string.praisedialog_second_title)
    }

    override fun f(): String {
        return "#4E5052"
    }

    override fun g(): Int {
        return 16
    }

    override fun i(): String {
        return NCAppContext.getAppContext().getString(R.string.praisedialog_positive_button)
    }

    override fun j(): String {
        return "#FFFFFF"
    }

    /**
     * Returns a colour resource id rather than a colour value, unlike the string-returning j().
     */
    override fun k(): Int {
        return R.color.praisedialog_positive_button_background_color
    }

    override fun l(): Int {
        return 16
    }

    override fun m(): String {
        return NCAppContext.getAppContext().getString(R.string.praisedialog_negative_button)
    }

    override fun n(): String {
        return "#0088FF"
    }

    override fun o(): Int {
        return 16
    }

    override fun p(): Int {
        return R.color.praisedialog_negative_button_background_color
    }

    override fun a(): Int {
        return -1
    }
}
