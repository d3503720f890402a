package com.bytedance.em.lib.answer.keyboard.keyboard

/** FormulaInputMethod's state: idle, or passing every key event to the service's own handling. */
enum class ImeState {
    STATE_IDLE,
    STATE_BYPASS
}
