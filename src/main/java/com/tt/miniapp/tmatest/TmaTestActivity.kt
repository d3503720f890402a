/*
 * Shows a toast with the message handed to start, then closes itself. onCreate finishes at once if
 * the intent or its "message" extra is missing or empty; otherwise it shows the toast through the
 * host UI service and finishes three seconds later.
 */
package com.tt.miniapp.tmatest

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.defaults.ui.BdpHostBaseUIService
import com.welsato.android.h.parent.R
import com.tt.miniapp.thread.MainThreadRunner

class TmaTestActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tma_test)

        val intent = getIntent()
        if (intent == null) {
            finish()
            return
        }

        val message = intent.getStringExtra("message")
        if (message.isNullOrEmpty()) {
            finish()
            return
        }

        val service =
            BdpManager.getInst().getService(BdpHostBaseUIService::class.java) as BdpHostBaseUIService
        service.showToast(this, null, message, 1L, null)
        scheduleFinish()
    }

    private fun scheduleFinish() {
        // Delayed by 3000 ms on the main thread so the activity stays open while the toast shows.
        MainThreadRunner.runDelayed({ finish() }, 3000)
    }

    companion object {
        fun start(context: Context, message: String) {
            try {
                val intent = Intent(context, TmaTestActivity::class.java)
                // Starting from a non-Activity context, such as the application, needs NEW_TASK;
                // any failure to start is silently dropped.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra("message", message)
                context.startActivity(intent)
            } catch (e: Exception) {
                // ignore
            }
        }
    }
}
