package com.android.ttcjpaysdk.integrated.counter.utils

/** The counter's orientation check, as the method list names it: device.CardCheckUtils. */
typealias OrientationUtils = com.android.ttcjpaysdk.integrated.counter.device.CardCheckUtils
