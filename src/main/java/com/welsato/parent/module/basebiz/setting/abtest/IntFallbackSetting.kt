/*
 * Supplies a fixed fallback: getFallbackInt always returns 0, never null.
 */
package com.welsato.parent.module.basebiz.setting.abtest

class IntFallbackSetting {
    fun getFallbackInt(): Int? {
        return 0
    }
}
