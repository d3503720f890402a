/*
 * Declares a marker annotation for source-type values that is kept only in source and dropped at
 * compile time.
 */
package com.welsato.parent.module.exercisesubmit

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class SourceType
