/*
 * Holds a colour as separate channels, converting to and from Android's packed ARGB int.
 */
package com.bytedance.em.drawingboard.bean

import android.graphics.Color

data class RGBA(val red: Int, val green: Int, val blue: Int, val alpha: Int){

    fun toInt() : Int
    {
        return Color.argb(alpha, red, green, blue)
    }

    companion object{
        /**
         * Reverses toInt.
         */
        fun build(color : Int) : RGBA
        {
            return RGBA(Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color))
        }
    }
}
