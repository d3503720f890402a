/*
 * Marker annotation with no members, kept in source only and absent at runtime.
 */
package com.welsato.parent.module.homeworksubmit

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class SearchMode
