/*
 * Holds the application context, which must be assigned before ServiceBridge.requestConnect or
 * hasContext reads it.
 */
package com.bytedance.hprocess.common

import android.content.Context

class AppContext {

    companion object
    {
        lateinit var appContext: Context
    }

}
