/*
 * Carries the activity for a plugin progress dialog plus an optional dismiss callback.
 */
package com.welsato.parent.module.plugin.manager.api.action

import android.app.Activity

class DialogHolder(val activity: Activity) {

    var dismissCallback: (() -> Unit)? = null
        private set
}
