/*
 * Logging hook that takes a numeric level, a tag, a message and an optional throwable.
 */
package com.welsato.android.quality.core.api

interface Logger2 {
    fun log(level: Int, tag:String,msg:String,throwable: Throwable?=null)
}
