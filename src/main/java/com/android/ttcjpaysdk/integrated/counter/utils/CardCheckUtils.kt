package com.android.ttcjpaysdk.integrated.counter.utils

/** The counter's layout checks, as the confirm page names them: device.CardCheckUtils. */
typealias CardCheckUtils = com.android.ttcjpaysdk.integrated.counter.device.CardCheckUtils
