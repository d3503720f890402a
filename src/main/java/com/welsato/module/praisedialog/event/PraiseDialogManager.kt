/*
 * Connects one shared EventTransformer to the dialog library at start-up and opens the dialog on
 * request. start passes a PraiseDialogProvider holding that transformer. As a result, the listener
 * set in show receives the events that reach the callbacks the provider creates.
 */
package com.welsato.module.praisedialog.event

import android.app.Application
import android.content.Context
import com.bytedance.praisedialoglib.c.c_2
import com.welsato.module.praisedialog.dialog.PraiseDialogListener
import com.welsato.module.praisedialog.event.bridge.PraiseDialogProvider
import com.welsato.module.praisedialog.track.PraiseTracker
import com.welsato.parent.module.basebiz.setting.HSettings
import org.json.JSONObject

class PraiseDialogManager(tracker: PraiseTracker) {

    private val eventTransformer = EventTransformer(tracker)

    fun start(application: Application) {
        c_2.a().a(PraiseDialogProvider(eventTransformer), application)

        // The JSONObject constructor throws JSONException if the configured text is not valid
        // JSON.
        val configJson = JSONObject(HSettings.praiseDialogSetting().sdkConfigJson)
        com.bytedance.praisedialoglib.c.a_2.a().a(configJson)
    }

    fun show(context: Context, from: String, listener: PraiseDialogListener) {
        // Set before the display call so that events raised while the dialog opens already reach
        // this listener.
        eventTransformer.setListener(listener)
        com.bytedance.praisedialoglib.c.b_2.a().a(context, from)
    }
}
