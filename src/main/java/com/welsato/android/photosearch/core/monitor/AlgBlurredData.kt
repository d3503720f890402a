/*
 * Holds one blur-check record for the algorithm_client event. The device and user ids are read
 * from AppLog whenever an instance is built without them.
 */
package com.welsato.android.photosearch.core.monitor

import com.ss.android.common.applog.AppLog

data class AlgBlurredData(
    val did: String = AppLog.getServerDeviceId(),
    val uid: String = AppLog.getUserId(),
    val action_type: String = "em_blurred",
    val event: String = "algorithm_client",
    val input: BlurredInput = BlurredInput(),
    val output: BlurredOutput = BlurredOutput(),
    var isHit: Boolean? = null
)
