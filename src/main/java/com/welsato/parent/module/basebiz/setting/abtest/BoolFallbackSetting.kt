/*
 * Supplies a fixed fallback: getFallbackBoolean always returns false, never null.
 */
package com.welsato.parent.module.basebiz.setting.abtest

class BoolFallbackSetting {
    fun getFallbackBoolean(): Boolean? {
        return false
    }
}
