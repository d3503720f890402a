/*
 * Decides when elements described by a page's JSON array come into view and logs each one once.
 * updateElements turns the array into ElementBean entries that each carry the pixel centre of
 * their vertical span, and swaps them in under a lock. judgeWebContentExposeStatus compares a
 * visible pixel range against those centres, either at once or after a 500 ms debounce on the main
 * thread. It logs each element whose centre is in range and whose key is not yet recorded, and
 * keys stay recorded until clearExposedKeys.
 */
package com.welsato.parent.module.questioncard.h5expose

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import androidx.collection.ArraySet

import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.ext.log

import org.json.JSONArray
import org.json.JSONObject

/**
 * Function: 泛化 H5 曝光判定
 */
class ElementExposer(
    private val checkKey: String
) {

    /**
     * Runs the debounced checks; cancel and every delayed call remove all callbacks still pending
     * on it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Current elements, replaced as a whole and read or written only inside
     * synchronized(exposeElements).
     */
    private val exposeElements: MutableList<ElementBean> = mutableListOf()

    /**
     * Keys already logged, so an element fires at most once until the keys are cleared.
     */
    private val exposedKeys = ArraySet<String>()

    @Synchronized
    fun clearExposedKeys() {
        exposedKeys.clear()
    }

    /**
     * An invalid entry (blank key or eventName, negative top, or top not above bottom) ends the
     * loop, as does a throw such as an unparsable extra; the entries read before that point are
     * still installed.
     */
    private fun convertByJsonArray(exposeArray: JSONArray) {
        val convertElements = mutableListOf<ElementBean>()
        try {
            // 适配不同屏幕
            val density = NCAppContext.getAppContext().resources.displayMetrics.density
            for (index in 0 until exposeArray.length()) {
                val jsonObject = exposeArray.optJSONObject(index)
                val key = jsonObject.optString("key")
                if (key.isEmpty()) {
                    break
                }
                val eventName = jsonObject.optString("eventName")
                if (eventName.isEmpty()) {
                    break
                }
                // Rounds to the nearest whole unit before scaling by density, e.g. top 10.4 with
                // density 2 gives 20.0 and bottom 50.6 gives 102.0.
                val top = ((jsonObject.optDouble("top") + 0.5).toInt()) * density
                val bottom = ((jsonObject.optDouble("bottom") + 0.5).toInt()) * density
                if (top < 0 || top >= bottom) {
                    break
                }
                // Uses the centre of the span, so calcCenter(20, 102) gives 61.
                val triggerExposedPosition = calcCenter(top.toInt(), bottom.toInt())
                val exposeParamsInfo = JSONObject(jsonObject.optString("extra"))
                convertElements.add(
                    ElementBean(
                        key = key,
                        eventName = eventName,
                        triggerExposedPosition = triggerExposedPosition,
                        extra = exposeParamsInfo
                    )
                )
            }
        } catch (t: Throwable) {
            HLogger.tag(TAG).e({ "convertByJsonArray err: $t" }, t)
        }
        synchronized(exposeElements) {
            exposeElements.clear()
            exposeElements.addAll(convertElements)
        }
    }

    /** Drops a delayed exposure check that has not run yet. */
    fun cancel() {
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Arrays tagged with a different checkKey are ignored, and the current elements stay as they
     * are.
     */
    fun updateElements(checkKey: String, jsonArray: JSONArray) {
        if (this.checkKey != checkKey) return
        convertByJsonArray(jsonArray)
    }

    fun judgeWebContentExposeStatus(
        visibleStart: Int,
        visibleEnd: Int,
        delay: Boolean,
        from: String
    ) {
        // Each delayed call drops any earlier pending one, so only the last call in a 500 ms burst
        // runs, using its own range.
        if (delay) {
            mainHandler.removeCallbacksAndMessages(null)
            mainHandler.postDelayed({
                HLogger.tag(TAG).d("frequencyControlHandler postDelayed")
                realJudgeWebContentExposeStatus(visibleStart, visibleEnd, "${from}_postDelayed")
            }, 500L)
        } else {
            realJudgeWebContentExposeStatus(visibleStart, visibleEnd, from)
        }
    }

    private fun realJudgeWebContentExposeStatus(visibleStart: Int, visibleEnd: Int, from: String) {
        HLogger.tag(TAG)
            .d("realJudgeWebContentExposeStatus, from:$from visibileStart:$visibleStart, visibileEnd:$visibleEnd")

        // Copies under the lock so updateElements can swap the list while this loop runs.
        val copyExposeQuestions = mutableListOf<ElementBean>()
        synchronized(this.exposeElements) {
            copyExposeQuestions.addAll(exposeElements)
        }

        for (targetExposeQuestion in copyExposeQuestions) {
            val hasNotExposed = !exposedKeys.contains(targetExposeQuestion.key)
            HLogger.tag(TAG)
                .d("realJudgeWebContentExposeStatus hasNotExposed=$hasNotExposed eventName:${targetExposeQuestion.eventName} triggerExposedPosition:${targetExposeQuestion.triggerExposedPosition}")
            if (!hasNotExposed) {
                continue
            }
            // Both bounds are inclusive, so a centre of 61 counts for the ranges 0..61 and
            // 61..200.
            if (visibleStart <= targetExposeQuestion.triggerExposedPosition
                && visibleEnd >= targetExposeQuestion.triggerExposedPosition
            ) {
                logElementExpose(targetExposeQuestion)
                // Recording the key also stops a later element with the same key from logging in
                // this pass.
                exposedKeys.add(targetExposeQuestion.key)
            }
        }
    }

    private fun logElementExpose(exposeQuestion: ElementBean) {
        val startTime = SystemClock.elapsedRealtime()
        val exposeParamsInfo = exposeQuestion.extra
        // Flattens extra into key-value pairs for the logging call.
        val list = ArrayList<Pair<String, Any?>>()
        val itor = exposeParamsInfo.keys()
        while (itor.hasNext()) {
            val key = itor.next()
            val value = exposeParamsInfo.opt(key)
            list.add(key to value)
        }
        log(exposeQuestion.eventName, null, *list.toTypedArray())
        HLogger.tag(TAG)
            .d("logElementExpose spendTime:${SystemClock.elapsedRealtime() - startTime}, bean:${exposeQuestion}")
    }

    companion object {
        private const val TAG = "ElementExposer"

        /**
         * Gives the midpoint truncated toward zero, e.g. (0, 5) gives 2.
         */
        fun calcCenter(top: Int, bottom: Int): Int = (top + (bottom - top) * 0.5F).toInt()
    }
}
