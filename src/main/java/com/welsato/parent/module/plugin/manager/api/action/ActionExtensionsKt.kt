/*
 * Gives PluginAction builder-style setters for its success callback and progress-dialog activity.
 */
package com.welsato.parent.module.plugin.manager.api.action

import android.app.Activity

fun PluginAction.onSuccess(block: () -> Unit) {
    setSuccessCallback(block)
}

fun PluginAction.showProgressDialog(activity: Activity) {
    setDialogHolder(DialogHolder(activity))
}
