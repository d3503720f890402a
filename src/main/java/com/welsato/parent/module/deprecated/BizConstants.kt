/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.welsato.parent.module.deprecated

object BizConstants
