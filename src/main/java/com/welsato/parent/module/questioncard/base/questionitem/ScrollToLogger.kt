/*
 * Defines a file-private lambda that builds a log message naming the current thread.
 */
package com.welsato.parent.module.questioncard.base.questionitem

private val ScrollToLogger = { "callWebViewHolerScrollTo ${Thread.currentThread()}" }
