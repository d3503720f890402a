/*
 * Measures run time that leaves out paused intervals, using SystemClock.elapsedRealtime. start,
 * pause and resume record finished run segments, and getTotalDuration adds up the segments once.
 */
package com.welsato.parent.module.practicerecommend.online

import android.os.SystemClock

class PauseTimer {

   private var startTime = 0L
   private var totalDuration = 0L
   private var running = false
   private val segments = arrayListOf<Long>()


   fun start(): PauseTimer {
       if (!hasStarted()) {
            startTime = SystemClock.elapsedRealtime()
            running = true
       }
       return this
   }

   /**
    * A start time of zero means not started, so start only takes effect the first time it is
    * called.
    */
   private fun hasStarted() = startTime > 0


   fun pause() {
       if (running) {
           running = false
           segments.add(SystemClock.elapsedRealtime() - startTime)
       }
   }

   fun resume() {
       if (!running) {
           running = true
           startTime = SystemClock.elapsedRealtime()
       }
   }

   /**
    * Example: start at 1000, pause at 4000, resume at 6000, then call at 8000 gives 2000 + 3000 =
    * 5000. The total is cached once it is nonzero, so later pause and resume calls do not change
    * it.
    */
   fun getTotalDuration(): Long {
       if (totalDuration == 0L) {
           totalDuration = if (running) {
               SystemClock.elapsedRealtime() - startTime
           } else 0
           running = false

           for (segment in segments) {
               totalDuration += segment
           }
       }
       return totalDuration
   }


}
