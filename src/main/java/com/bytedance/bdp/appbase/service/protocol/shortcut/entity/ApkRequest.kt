package com.bytedance.bdp.appbase.service.protocol.shortcut.entity

/**
 * A request about the micro-apk of a mini-app: its app id and who asks.
 */
class ApkRequest(val appId: String, val requestCaller: Int)
