/*
 * Initializes the Frankie patch framework with a config object, then asks it to load a remote
 * patch; the init call comes first so the config is in place before loading. The nested config
 * supplies identity values: a fixed app id, the TeaAgent server device id, the update version code
 * and the channel. It also supplies the application from InitContext and a main-process check, and
 * it performs the patch-config HTTP request through RpcHttp.
 */
package com.welsato.parent.inittask

import android.app.Application
import com.bytedance.frankie.Frankie
import com.bytedance.frankie.IFrankieConfig
import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.util.InitContext
import com.bytedance.rpc.RpcClient
import com.bytedance.rpc.http.RpcHttp
import com.welsato.common.base.NCAppContext
import com.welsato.parent.getAppContext
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.util.ProcessUtils

class RobustInitTask : BaseTask() {
    override fun run() {
        initRobust()
    }

    private fun initRobust() {
        val config = RobustFrankieConfig()
        Frankie.getInstance().init(config)
        Frankie.getInstance().loadRemotePatch()
    }

    internal class RobustFrankieConfig : IFrankieConfig {
        override fun getAppId(): String {
            return "YOUR_APP_ID"
        }

        override fun getDeviceId(): String {
            return TeaAgent.getServerDeviceId()
        }

        override fun getUpdateVersionCode(): String {
            // Converts the numeric update version code to a string; appending the empty string
            // changes nothing.
            return NCAppContext.getInstance().updateVersionCode.toString() + ""
        }

        override fun isMainProcess(): Boolean {
            return ProcessUtils.isMainProcess(getApplication())
        }

        override fun getApplication(): Application {
            return InitContext.getAppContext()
        }

        override fun executePatchRequest(maxSize: Int, pluginConfigServerUrl: String, localPatchInfoBytes: ByteArray, contentType: String): String {
            // The content type is set as a header on the default RpcClient before the request, and
            // the response body is cast and returned as a string.
            RpcClient.getDefault().addHeader("Content-Type", contentType)
            return RpcHttp.request(pluginConfigServerUrl, HashMap(), String::class.java) as String
        }

        override fun getChannel(): String {
            return NCAppContext.getInstance().channel
        }
    }

    companion object
}
