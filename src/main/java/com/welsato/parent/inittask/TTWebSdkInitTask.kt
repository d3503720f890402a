/*
 * Initializes the TTWebSdk helper singleton with the application context from InitContext and a
 * null second argument when the task runs.
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.util.InitContext
import com.welsato.parent.getAppContext
import com.welsato.parent.module.basebiz.webview.TTWebSdkInitHelper

class TTWebSdkInitTask : BaseTask() {
    override fun run() {
        TTWebSdkInitHelper.getInstance().init(InitContext.getAppContext(), null)
    }
}
