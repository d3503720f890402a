/*
 * Enumerates the two named visual modes, LIGHT and DARK.
 */
package com.welsato.parent.module.imageselector

enum class Theme {
    LIGHT, DARK
}
