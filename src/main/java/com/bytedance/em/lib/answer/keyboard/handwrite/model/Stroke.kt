/*
 * Wraps one ordered list of points as a single immutable value.
 */
package com.bytedance.em.lib.answer.keyboard.handwrite.model

data class Stroke(
    val stroke: List<Point>
)
