package com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.childview.fastentrances.store

import com.welsato.common.store.HSharedPreferences
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.model.FastEntranceItem

/** How often each fast entrance has been opened, by entrance key. */
class FastEntranceStore {
    fun recordClick(item: FastEntranceItem) {
        clicks.putValue(item.getEntranceKey(), clicks.getValue(item.getEntranceKey(), 0) + 1)
    }

    private companion object {
        val clicks = HSharedPreferences("fast_entrance_clicks")
    }
}
