package com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.childview.fastentrances.cache

import com.welsato.common.store.HSharedPreferences

/** Which fast entrances' corner marks are still unread (true) or have been read (false), by entrance key. */
class FastEntranceReadCache private constructor() : HSharedPreferences("fast_entrance_read") {
    companion object {
        val instance = FastEntranceReadCache()
    }
}
