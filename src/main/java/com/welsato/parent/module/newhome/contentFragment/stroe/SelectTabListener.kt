/*
 * Turns tab switch events into a pool event. Only a switch with source SELECT publishes
 * "select_store_tab", with a null payload. Every other switch source is ignored.
 */
package com.welsato.parent.module.newhome.contentFragment.stroe

import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parents.module.nativetabs.service.tab.event.SwitchSource
import com.welsato.parents.module.nativetabs.service.tab.event.TabEventListener

/**
 * StorePageFragment creates this listener when it registers for the "store" tab.
 */
class SelectTabListener internal constructor() : TabEventListener {
    override fun onSwitch(eventConfig: SwitchSource) {
        if (eventConfig == SwitchSource.SELECT) {
            HEventPool.publish(HEvent("select_store_tab", null))
        }
    }
}
