/*
 * Listens for the exercise-time broadcast once start() has been called, and logs the time it
 * carries. Being an object, the app has a single receiver, and start() registers it with the
 * application context so it outlives any screen.
 */
package com.welsato.parent.module.dictationtool.compliance

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.welsato.common.base.AppUtils
import com.welsato.common.base.log.HLogger

/** Receives the updates of the child's exercise time that the app broadcasts to itself. */
object ExerciseTimeReceiver : BroadcastReceiver() {
    const val ACTION_UPDATE_EXERCISE_TIME = "com.welsato.parent.action.UPDATE_EXERCISE_TIME"

    private var started = false

    @Synchronized
    fun start() {
        // Under @Synchronized, a second or concurrent start() returns here, so the one receiver is
        // never registered twice.
        if (started) {
            return
        }
        started = true
        val filter = IntentFilter(ACTION_UPDATE_EXERCISE_TIME)
        if (Build.VERSION.SDK_INT >= 33) {
            AppUtils.getApp().registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            AppUtils.getApp().registerReceiver(this, filter)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        HLogger.tag("ExerciseTimeReceiver").i("exercise time updated: ${intent.getLongExtra("exercise_time", 0L)}")
    }
}
