/*
 * Four-level logging contract; only error takes a Throwable, and its message may be null.
 */
package com.bytedance.hpath.utils

interface Logger2 {
	fun info(tag: String, msg: String)
	fun error(tag: String, msg: String?, tr: Throwable)
	fun debug(tag: String, msg: String)
	fun warning(tag: String, msg: String)
}
