/*
 * One numbered interpretation entry, with its explanation and example text, as shown in a row by
 * ChineseWordsMeaningAdapter.
 */
package com.welsato.parent.module.chinesewords.practice.answerdialog

data class Interpret(val index: Int, val explain: String, val example: String)
