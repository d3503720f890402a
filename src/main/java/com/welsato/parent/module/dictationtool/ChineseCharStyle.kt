/*
 * Declares a member-less annotation that is kept only in source code.
 */
package com.welsato.parent.module.dictationtool

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class ChineseCharStyle
