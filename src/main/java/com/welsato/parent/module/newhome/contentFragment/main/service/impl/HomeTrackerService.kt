package com.welsato.parent.module.newhome.contentFragment.main.service.impl

import com.welsato.common.track.Event

/** Tracks the device home: each time it shows the lamp's page, device_home_show is sent. */
class HomeTrackerService {
    fun reportVisible() {
        Event.create("device_home_show").log()
    }
}
