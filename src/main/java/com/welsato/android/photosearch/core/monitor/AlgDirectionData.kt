/*
 * Holds one em_rectify record with the same shape as the blur record. Event, input, output and
 * isHit stay mutable, so a caller can fill them in after construction.
 */
package com.welsato.android.photosearch.core.monitor

import com.ss.android.common.applog.AppLog

class AlgDirectionData(
    val did: String = AppLog.getServerDeviceId(),
    val uid: String = AppLog.getUserId(),
    val action_type: String = "em_rectify",
    var event: String = "algorithm_client",
    var input: DirectionInput = DirectionInput(),
    var output: DirectionOutput = DirectionOutput(),
    var isHit: Boolean? = null
)
