/*
 * Forwards every log call to one replaceable Logger2; before setLogger is called, or after
 * clearLogger, every message is dropped.
 */
package com.bytedance.hpath.utils

object HPathLogger : Logger2 {
	private var logger: Logger2? = null

	fun setLogger(logger: Logger2) {
		HPathLogger.logger = logger
	}
	fun clearLogger() {
		logger = null
	}

	override fun info(tag: String, msg: String) {
		logger?.info(tag, msg)
	}

	override fun error(tag: String, msg: String?, tr: Throwable) {
		logger?.error(tag, msg, tr)
	}

	override fun debug(tag: String, msg: String) {
		logger?.debug(tag, msg)
	}

	override fun warning(tag: String, msg: String) {
		logger?.warning(tag, msg)
	}
}
