/*
 * Two colour palettes, each giving ARGB ints for the background and the text in normal and
 * disabled states; LynxButton picks one through its type property.
 */
package com.bytedance.bdp.comp.lynx.button

import android.graphics.Color

enum class ButtonColor(val bgNormal: Int , val bgDisabled: Int, val textNormal: Int, val textDisabled: Int) {
    PRIMARY(Color.parseColor("#fff85959"), Color.parseColor("#ffde4f4f"),
        Color.parseColor("#ffffffff"), Color.parseColor("#99ffffff")),
    DEFAULT(Color.parseColor("#fff4f5f6"), Color.parseColor("#ffdbdcdc"),
        Color.parseColor("#ff000000"), Color.parseColor("#99222222"));
}
