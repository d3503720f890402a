/*
 * Declares a member-less annotation using Java's source-only retention policy.
 */
package com.welsato.parent.module.dictationtool

import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

@Retention(RetentionPolicy.SOURCE)
annotation class DictationSubject
