/*
 * Turns raw dialog event names into listener callbacks and then hands every event to the tracker.
 * onEvent updates the two choice flags and notifies the listener before track runs, because track
 * reads those flags to decide whether to log a close. Only a show event clears the flags, so each
 * show-to-close sequence is judged on its own.
 */
package com.welsato.module.praisedialog.event

import com.welsato.common.base.log.HLogger
import com.welsato.module.praisedialog.dialog.PraiseDialogListener
import com.welsato.module.praisedialog.track.PraiseTracker
import org.json.JSONObject

class EventTransformer(private val tracker: PraiseTracker) {

    /**
     * Replaced on each setListener call; while it is null, events still reach the tracker.
     */
    private var listener: PraiseDialogListener? = null

    private var goodClicked = false
    private var badClicked = false

    fun setListener(listener: PraiseDialogListener?) {
        this.listener = listener
    }

    fun onEvent(eventName: String, params: JSONObject) {
        HLogger.tag(TAG).d("EventTransformer.onEvent()  eventName = [$eventName] params = [$params]")

        when (eventName) {
            "evaluate_pop_show" -> {
                goodClicked = false
                badClicked = false
                listener?.onShow()
            }
            "evaluate_pop_good" -> {
                goodClicked = true
                listener?.onPraiseClick()
            }
            "evaluate_pop_bad" -> {
                badClicked = true
                listener?.onFeedbackClick()
            }
            "evaluate_pop_close" -> {
                // Closed without choosing either option
                if (!badClicked && !goodClicked) {
                    listener?.onCancel()
                }
                listener?.onClose()
            }
        }

        // Names outside the four cases skip the when entirely and are still tracked unchanged.
        track(eventName, params)
    }

    private fun track(eventName: String, params: JSONObject) {
        // A close after a choice has been made is not tracked
        if (eventName == "evaluate_pop_close" && (badClicked || goodClicked)) {
            return
        }

        tracker.logEvent(eventName, params)
    }

    companion object {
        private const val TAG = "module-praisedialog"
    }
}
