package com.bytedance.em.question.interaction

/**
 * Code switching on this enum must handle all three values.
 */
enum class Alignment {
    CENTER,
    TOP,
    BOTTOM
}
