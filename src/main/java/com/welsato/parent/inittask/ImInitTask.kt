/*
 * A startup task that subscribes a logout listener to the event pool and then initialises the IM
 * service. Each later "logout_event" makes the listener log the IM service out.
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.d
import com.welsato.parent.module.api.im.IImService
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.runtime.ext.load

class ImInitTask : d() {
    private val logoutListener = LogoutListener()

    override fun run() {
        // The listener is registered before init, so a logout event that fires during
        // initialisation still reaches it.
        HEventPool.addListener("logout_event", logoutListener)
        load(IImService::class.java).init()
    }

    class LogoutListener : HEventListener() {
        override fun callback(event: HEvent): Boolean {
            // The service is looked up again on each event rather than cached.
            load(IImService::class.java)
                    .logout()
            return false
        }
    }
}
