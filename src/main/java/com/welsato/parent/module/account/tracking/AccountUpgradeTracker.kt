/*
 * Reports the account upgrade popup's show and click events through the shared log extension; the
 * click event also carries the tapped position.
 */
package com.welsato.parent.module.account.tracking

import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.log

object AccountUpgradeTracker {

    fun logPopShow(tracker: ITrackHandler) {
        log("account_upgrade_pop_show", tracker)
    }

    fun logPopClick(tracker: ITrackHandler, position: String) {
        log("account_upgrade_pop_click", tracker,
                "position" to position
        )
    }
}
