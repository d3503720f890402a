/*
 * Concrete subclass that passes both arguments through; bold text defaults to false.
 */
package com.welsato.module.legendvideo.view.widget

class DefaultTintedClickableSpan(textColor: Int, boldText: Boolean = false): TintedClickableSpan(textColor, boldText) {
}
