/*
 * Gives whole seconds since startTimeMillis: for example, 2500 ms elapsed gives 2.
 */
package com.welsato.common.process.tools

object ProcessUptime {
    private var startTimeMillis = 0L

    fun getUptimeSeconds(): Int {
        return ((System.currentTimeMillis() - startTimeMillis) / 1000).toInt()
    }
}
