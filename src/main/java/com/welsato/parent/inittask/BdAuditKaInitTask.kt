/*
 * A startup task whose run makes three calls in order. The last call registers a
 * KeepAliveCallback, which writes an error log line whenever it receives a non-null Throwable.
 */
package com.welsato.parent.inittask

import com.bytedance.bdauditsdkbase.b_2
import com.bytedance.lego.init.model.d
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger

class BdAuditKaInitTask : d() {

    override fun run() {
        com.bytedance.mira.plugin.hook.flipped.a_2.a()
        com.bytedance.bdauditsdkbase.a_2.a().a(NCAppContext.getAppContext())
        registerKeepAlive()
    }

    private fun registerKeepAlive() {
        com.bytedance.bdauditsdkbase.a_2.a().a(KeepAliveCallback())
    }

    class KeepAliveCallback : b_2() {
        override fun a(e: Throwable?) {
            // The superclass handling runs on every call, including null; only a non-null
            // Throwable adds the log line.
            super.a(e)
            if (e != null) {
                HLogger.tag("BdAuditKaInitTask")
                        .e("audit keep alive error occur")
            }
        }
    }
}
