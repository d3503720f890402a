/*
 * Groups from, size, an Opts and a must Item into one immutable value.
 */
package com.welsato.parent.module.debugpanel.questionrender.remote

data class QueryItemReq(val from: Int, val size: Int, val opts: Opts, val must: Item)
