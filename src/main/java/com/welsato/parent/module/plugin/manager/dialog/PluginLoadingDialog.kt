/*
 * Shows at most one loading dialog through HAlert and remembers which Plugin it belongs to. show
 * opens it and records the plugin. updateProgress writes a percentage into the views captured in
 * viewCallback. dismiss closes the dialog. Both updateProgress and dismiss ignore calls for any
 * other plugin. The dismiss and cancel actions clear alertRequest, so a later show can open a
 * fresh dialog.
 */
package com.welsato.parent.module.plugin.manager.dialog

import android.app.Activity
import android.widget.ProgressBar
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionCancel
import com.welsato.parent.module.commonui.alert.alertbase.actionDismiss
import com.welsato.parent.module.commonui.alert.alertbase.viewCallback
import com.welsato.parent.module.plugin.manager.api.model.Plugin

class PluginLoadingDialog {
    /**
     * Non-null while a dialog is open; show treats it as the busy flag.
     */
    var alertRequest: AlertRequest? = null

    private var plugin: Plugin? = null
    var progressBar: ProgressBar? = null
    var progressText: TextView? = null

    fun show(
        plugin: Plugin,
        activity: Activity,
        onClose: (() -> Unit)? = null,
    ): Boolean {
        // A dialog is already showing; report whether it belongs to this plugin
        if (alertRequest != null) {
            return this.plugin == plugin
        }
        this.plugin = plugin
        // The dismiss and cancel actions reset alertRequest before calling onClose, so a show made
        // from onClose is not refused as busy.
        alertRequest = HAlert.show(activity) {
            customLayoutId = R.layout.pluginmanager_dialog_plugin_loading
            dismissTouchOutside = false
            actionDismiss {
                alertRequest = null
                onClose?.invoke()
            }
            actionCancel {
                alertRequest = null
                onClose?.invoke()
            }
            viewCallback { _, contentView ->
                progressBar = contentView.findViewById(R.id.progress)
                progressText = contentView.findViewById(R.id.tv_progress)

                contentView.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
                    alertRequest?.dismiss()
                    onClose?.invoke()
                }
            }
        }
        return true
    }

    /**
     * Returns false when the recorded plugin differs, so callers can tell the update was dropped.
     */
    fun updateProgress(plugin: Plugin, progress: Float): Boolean {
        if (plugin == this.plugin) {
            // toInt truncates toward zero; for example, 42.7 sets the bar to 42 and the text to
            // "42%".
            progressBar?.progress = progress.toInt()
            progressText?.text = "${progress.toInt()}%"
            return true
        }
        return false
    }

    fun dismiss(plugin: Plugin) {
        // A dismiss for another plugin leaves the current dialog open. Clearing plugin here makes
        // later updateProgress calls return false.
        if (plugin == this.plugin) {
            alertRequest?.dismiss()
            alertRequest = null
            this.plugin = null
        }
    }
}
