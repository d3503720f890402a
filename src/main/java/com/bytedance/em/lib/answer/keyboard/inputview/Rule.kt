/*
 * One merge rule: left and right markers, replacement, and brace wrapping.
 */
package com.bytedance.em.lib.answer.keyboard.inputview

data class Rule(
    val left: String,
    val right: String,
    val replace: String,
    val addBracket: Boolean = false
)
