/*
 * A LoadStatus whose view holds a progress bar and a text. Every state change calls render, which
 * draws from the fields. A state set before bindHolder is therefore drawn once a holder arrives.
 */
package com.welsato.parent.plugin.printpdf

import android.widget.ProgressBar
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.loadretry.core.Holder
import com.welsato.loadretry.core.LoadStatus

/**
 * The print screen's loading state: a plain loading text while the print data loads, then the
 * download's progress once showProgress is called.
 */
class PrintLoadingStatus : LoadStatus() {
    private var holder: Holder? = null
    private var progressMode = false
    /**
     * Fraction from 0 to 1; render turns it into a whole percent.
     */
    private var progress = 0f

    override fun getLayoutId(): Int = R.layout.plugin_printpdf_load_status_progress

    override fun enableReloadListener(): Boolean = false

    override fun bindHolder(holder: Holder, msg: String) {
        this.holder = holder
        render()
    }

    fun showProgress() {
        // Progress resets to 0 so that an earlier value is not shown at the start.
        progressMode = true
        progress = 0f
        render()
    }

    /** progress runs from 0 to 1. */
    fun updateProgress(progress: Float) {
        this.progress = progress
        render()
    }

    private fun render() {
        // With no holder bound there is nothing to draw; bindHolder draws the current state later.
        val view = holder?.view ?: return
        val bar = view.findViewById<ProgressBar>(R.id.pb_print_loading)
        val text = view.findViewById<TextView>(R.id.tv_print_loading)
        // For example, 0.456 gives 45, and 1.2 gives 120, which is clamped to 100.
        val percent = (progress * 100).toInt().coerceIn(0, 100)
        bar.progress = percent
        text.text = if (progressMode) {
            view.context.getString(R.string.printpdf_loading_progress, percent)
        } else {
            view.context.getString(R.string.printpdf_loading)
        }
    }
}
