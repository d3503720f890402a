/*
 * Holds one optional tapReadId, which defaults to null.
 */
package com.welsato.parent.module.homeworksubmit

data class SubmitTapReadData(
    val tapReadId : Long ?= null
) {
}
