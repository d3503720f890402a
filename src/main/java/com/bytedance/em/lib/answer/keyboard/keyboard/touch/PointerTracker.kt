/*
 * Follows one touch pointer through a keyboard's motion events, finds the key under it and, after
 * a long press, hands the pointer over to a popup. onTouchEvent stores the locator and dispatches
 * actions. A press picks a key and schedules a long press on the shared static TimerProxy, which
 * is expected to call openPopup back. Once a popup exists, moves and releases are converted into
 * popup-local coordinates and forwarded, and release or cancel dismisses the popup. Trackers are
 * kept in a shared list indexed by pointer id.
 */
package com.bytedance.em.lib.answer.keyboard.keyboard.touch

import android.os.SystemClock
import android.view.MotionEvent
import com.bytedance.em.lib.answer.keyboard.keyboard.Key
import com.bytedance.em.lib.answer.keyboard.keyboard.geometry.CoordUtils

class PointerTracker(private val pointId : Int) {

    private val location = CoordUtils.create()

    /**
     * Key under the pointer; release clears it, and openPopup uses it to pick the popup's key.
     */
    private var currentKey: Key? = null

    private var keyLocator: DefaultKeyLocator? = null

    private var currentX = 0
    private var currentY = 0
    private var lastX = 0
    private var lastY = 0

    private var eventTime = 0L

    private var popupView: TouchPopup? = null

    private var listener: TouchPopup.PopupListener? = null

    fun setListener(listener: TouchPopup.PopupListener) {
        this.listener = listener
    }

    /**
     * Returns false without acting when no locator is given, otherwise true for every action,
     * including ones not handled. For ACTION_MOVE the action index is 0, so moves read the first
     * pointer's position.
     */
    fun onTouchEvent(me: MotionEvent, keyLocator: DefaultKeyLocator?) : Boolean {
        if (keyLocator == null) return false
        this.keyLocator = keyLocator
        val action = me.actionMasked
        val eventTime = me.eventTime
        val index = me.actionIndex
        val x = me.getX(index).toInt()
        val y = me.getY(index).toInt()
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                startTracking(x, y, eventTime, keyLocator)
            }
            MotionEvent.ACTION_UP -> {
                release(x, y, eventTime)
            }
            MotionEvent.ACTION_MOVE -> {
                handleMove(x, y, eventTime, me)
            }
            MotionEvent.ACTION_CANCEL -> {
                cancel(x, y, eventTime)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                startTracking(x, y, eventTime, keyLocator)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                release(x, y, eventTime)
            }
        }
        return true
    }

    private fun startTracking(x: Int, y: Int, eventTime: Long, keyLocator: DefaultKeyLocator) {
        // A long press is scheduled only when the press lands on a key.
        val key = pressAt(x, y, eventTime)
        key?.let {
            currentKey = key
            scheduleLongPress(key)
        }
    }

    private fun handleMove(x: Int, y: Int, eventTime: Long, event: MotionEvent) {
        // While a popup is open, moves go to it in its local coordinates. locateKey still runs
        // here so that currentX/currentY keep following the finger.
        if (hasPopup()) {
            val popupView = popupView ?: return
            popupView.onMove(popupView.toLocalX(x), popupView.toLocalY(y), pointId, eventTime)
            locateKey(x, y)
        } else {
            moveTo(x, y, eventTime)
        }
    }

    private fun moveTo(x: Int, y: Int, eventTime: Long) {
        val lastX = currentX
        val lastY = currentY
        val lastKey = currentKey
        val key = locateKey(x, y)
        // A change of key cancels this tracker's pending long press and restarts it for the new
        // key, so sliding within one key keeps the original timer.
        if (key != lastKey) {
            timerProxy?.cancelLongPress(this)
            setCurrentKey(key, x, y)
            key?.let { scheduleLongPress(it) }
        }
    }

    private fun pressAt(x: Int, y: Int, eventTime: Long) : Key? {
        this.eventTime = eventTime
        CoordUtils.setXY(location, x, y)
        return setCurrentKey(findKeyAt(x, y), x, y)
    }

    private fun setCurrentKey(key: Key?, x: Int, y: Int) : Key? {
        currentKey = key
        lastX = x
        lastY = y
        return key
    }

    private fun locateKey(x: Int, y: Int) : Key? {
        val locatedKey = findKeyAt(x, y)
        return locatedKey
    }


    /**
     * Records the point as currentX/currentY, which openPopup later uses as the popup's first
     * press position.
     */
    private fun findKeyAt(x: Int, y: Int) : Key? {
        currentX = x
        currentY = y
        return keyLocator?.findKey(x, y)
    }

    private fun cancel(x: Int, y: Int, eventTime: Long) {
        timerProxy?.cancelLongPress(this)
        if (hasPopup()) {
            dismissPopup()
        }
    }

    /**
     * The popup gets the release before it is dismissed, so it can still report the key under the
     * finger.
     */
    private fun release(x: Int, y: Int, eventTime: Long) {
        timerProxy?.cancelLongPress(this)
        val lastKey = currentKey
        currentKey = null
        if (hasPopup()) {
            val lX = popupView!!.toLocalX(x)
            val lY = popupView!!.toLocalY(y)
            popupView?.onRelease(lX, lY, pointId, eventTime)
            dismissPopup()
        }
    }

    /**
     * Cancels every tracker's pending long press before scheduling this one. The delay is a fixed
     * 300 whatever the key's own timeout, so the early return is never taken.
     */
    private fun scheduleLongPress(key: Key) {
        timerProxy?.cancelAllLongPresses()
        val delay = getLongPressDelay(key.getLongPressTimeout())
        if (delay <= 0) return
        timerProxy?.scheduleLongPress(this, delay)
    }

    private fun getLongPressDelay(longPressTimeout: Int) : Int {
        return 300
    }


    /**
     * Run when the long press fires. It skips disabled keys, an already open popup or a missing
     * key. Otherwise the listener builds the popup, which is pressed at once at the current point
     * so the key under the finger is highlighted immediately.
     */
    fun openPopup() {
        timerProxy!!.finishLongPress(this)
        val currentKey = currentKey
        if (currentKey != null && !currentKey.isEnabled()) {
            return
        }
        if (hasPopup()) return
        val key = getCurrentKey() ?: return
        listener?.let {
            it.createPopup(key, this)?.let { popup ->
                val lX = popup.toLocalX(currentX)
                val lY = popup.toLocalY(currentY)
                popup.onPress(lX, lY, pointId, SystemClock.uptimeMillis())
                popupView = popup
            }
        }
    }

    fun getCurrentKey() = currentKey

    private fun hasPopup() = popupView != null


    private fun dismissPopup() {
        if (hasPopup()) {
            popupView?.dismiss()
            popupView = null
        }
    }

    companion object {
        private val TAG = PointerTracker::class.java.simpleName

        @JvmField
        var timerProxy: TimerProxy? = null


        @JvmField
        val allTrackers: ArrayList<PointerTracker> = arrayListOf()

        fun setTimerProxy(timerProxy: TimerProxy) {
            this.timerProxy = timerProxy
        }

        /**
         * Grows the list up to id + 1 entries, so each tracker's pointId equals its index.
         * Example: with an empty list, obtain(2) creates trackers 0, 1 and 2 and returns the last
         * one.
         */
        fun obtain(id: Int): PointerTracker {
            return allTrackers.let {
                if (it.size <= id) {
                    for (i in it.size .. id) {
                        val tracker = PointerTracker(i)
                        it.add(tracker)
                    }
                }
                it[id]
            }
        }
    }


}
