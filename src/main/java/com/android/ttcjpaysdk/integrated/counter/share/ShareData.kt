package com.android.ttcjpaysdk.integrated.counter.share

/** The data shared by the counter's steps, as the balance row names it: common.ShareData. */
typealias ShareData = com.android.ttcjpaysdk.integrated.counter.common.ShareData
