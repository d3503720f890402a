/*
 * Registers an open-platform auth config with AuthProvider when the task runs, and swallows any
 * exception so that startup goes on.
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.BaseTask
import com.bytedance.sdk.account.open.config.OpenConfig
import com.edu.android.evopensdk.AuthProvider

class QingBeiSdkInitTask : BaseTask() {
    override fun run() {
        try {
            AuthProvider.setConfigIfValid(OpenConfig("YOUR_CLIENT_KEY"))
        } catch (ignore: Exception) {
        }
    }
}
