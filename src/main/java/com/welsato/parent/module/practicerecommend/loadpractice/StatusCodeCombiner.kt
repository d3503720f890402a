/*
 * Combines the zipped delay timer and request result by keeping only the result code, so the timer
 * only sets a minimum wait.
 */
package com.welsato.parent.module.practicerecommend.loadpractice

import io.reactivex.functions.BiFunction

/**
 * 目前永远返回status
 */
object StatusCodeCombiner : BiFunction<Long, Int, Int> {

    override fun apply(t1: Long, status: Int): Int {
        return combineStatus(t1, status)
    }

    private fun combineStatus(l: Long, status: Int): Int {
        return status
    }

}
