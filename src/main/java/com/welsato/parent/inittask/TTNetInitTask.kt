/*
 * Initializes the TTNet stack, passing the application context as both of the first two arguments
 * and false as the third, then installs BaseNetErrorHandler as its error handler.
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.util.InitContext
import com.welsato.common.net.ttnet.InitTTNetHelper
import com.welsato.parent.getAppContext
import com.welsato.parent.module.basebiz.net.BaseNetErrorHandler

class TTNetInitTask : BaseTask() {

    override fun run() {
        val application = InitContext.getAppContext()
        InitTTNetHelper.initTtnet(application, application, false)
        InitTTNetHelper.setErrorHandler(BaseNetErrorHandler)
    }
}
