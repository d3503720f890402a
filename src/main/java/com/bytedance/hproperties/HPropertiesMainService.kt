/*
 * Sticky service that returns the same HPropertiesBinder to every client. The binder is created
 * once per service instance, so all connections reach one binder.
 */
package com.bytedance.hproperties

import android.content.Intent
import android.os.IBinder

import com.bytedance.hprocess.service.HStickService

class HPropertiesMainService : HStickService() {
    private val binder: IBinder = HPropertiesBinder()

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }
}
