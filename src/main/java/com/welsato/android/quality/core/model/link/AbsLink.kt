/*
 * Measures how long a link spends in the TIMING state, across any number of pauses, using the
 * monotonic SystemClock.elapsedRealtime. The state setter does all the work: entering TIMING
 * stamps a start time, and entering PAUSE adds the interval since that stamp to stageElapsedTime.
 * END is final, so once it is reached, later assignments are only logged. The constructor and
 * reset both route through the setter.
 */
package com.welsato.android.quality.core.model.link

import android.os.SystemClock
import com.welsato.android.quality.core.base.QualityLogger

internal abstract class AbsLink(state: AbsLinkState) {

    /**
     * Zero means no interval is open, so a PAUSE with nothing running adds nothing.
     */
    private var lastStartTime: Long = 0

    /**
     * Total of all closed TIMING intervals, in milliseconds; the interval still open is not
     * included.
     */
    var stageElapsedTime: Long = 0
        private set

    var duration: Long = 0

    var state: AbsLinkState = AbsLinkState.PAUSE
        set(newState) {
            // Re-entering the same state is a no-op, so TIMING→TIMING keeps the original start
            // time.
            if (field == newState) {
                return
            }
            if (AbsLinkState.END == field) {
                QualityLogger.info(TAG + " the link:" + this + " end already")
                return
            }
            when (newState) {
                AbsLinkState.TIMING -> {
                    lastStartTime = SystemClock.elapsedRealtime()
                    QualityLogger.info("${TAG} $this, state:$newState, stageTotalElapsedTime:${stageElapsedTime}ms")
                }
                AbsLinkState.PAUSE -> {
                    if (lastStartTime > 0) {
                        val curTime = SystemClock.elapsedRealtime()
                        val oldStageElapsedTime = stageElapsedTime
                        // Example: lastStartTime 1000, curTime 1500 and stageElapsedTime 200 give
                        // 700.
                        stageElapsedTime += curTime - lastStartTime
                        QualityLogger.info("${TAG} $this, state:$newState, curTime:$curTime, lastStartTime:$lastStartTime," +
                                " oldStageElapsedTime:$oldStageElapsedTime, newStageElapsedTime:$stageElapsedTime")
                        lastStartTime = 0
                    }
                }
                else -> {}
            }
            field = newState
        }

    init {
        // Goes through the setter, so a link created in TIMING starts counting immediately, while
        // one created in PAUSE matches the default and changes nothing.
        this.state = state
    }

    fun reset(state: AbsLinkState) {
        stageElapsedTime = 0
        lastStartTime = 0
        this.state = state
        // Needed because the setter returns early when the link is already TIMING, which would
        // leave lastStartTime at zero after the clear above.
        if (AbsLinkState.TIMING == this.state && lastStartTime == 0L) {
            lastStartTime = SystemClock.elapsedRealtime()
        }
    }

    override fun toString(): String {
        return "${javaClass.simpleName}@${hashCode()}"
    }

    companion object {

        private const val TAG = "[AbsLink]"

    }

}
