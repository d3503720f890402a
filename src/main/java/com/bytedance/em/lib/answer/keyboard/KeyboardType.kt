/*
 * Two-value enum, FORMULA and SYSTEM, with no members of its own.
 */
package com.bytedance.em.lib.answer.keyboard

enum class KeyboardType {
  FORMULA,
  SYSTEM
}
