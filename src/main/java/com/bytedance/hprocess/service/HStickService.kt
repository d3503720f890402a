/*
 * Base service that answers every start request with START_STICKY_COMPATIBILITY, selecting the
 * system's compatibility sticky-restart mode.
 */
package com.bytedance.hprocess.service

import android.app.Service
import android.content.Intent

/**
 * 黏性service，比如粘性广播一样，能一直存活
 */
abstract class HStickService : Service() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY_COMPATIBILITY
    }
}
