/*
 * Holds one answer rectangle mapped by Gson from the JSON keys x, y, width and height, read as
 * strings. The int fields are filled in afterwards by AnswerImageSpan's constructor through its
 * converter. Equality and hashing use only the four strings, so regions with equal strings are
 * equal even if their converted values differ.
 */
package com.edu.ev.latex.android.span

import com.google.gson.annotations.SerializedName

class Region2 {
    internal var widthValue: Int = 0
    internal var heightValue: Int = 0
    internal var xValue: Int = 0
    internal var yValue: Int = 0
    @SerializedName("height")
    val heightString: String? = null
    @SerializedName("width")
    val widthString: String? = null
    @SerializedName("x")
    val xString: String? = null
    @SerializedName("y")
    val yString: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Region2) return false

        if (heightString != other.heightString) return false
        if (widthString != other.widthString) return false
        if (xString != other.xString) return false
        if (yString != other.yString) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, with null counting as 0, so equal regions always hash
        // alike.
        var result = heightString?.hashCode() ?: 0
        result = 31 * result + (widthString?.hashCode() ?: 0)
        result = 31 * result + (xString?.hashCode() ?: 0)
        result = 31 * result + (yString?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Region(height=$heightString, width=$widthString, x=$xString, y=$yString)"
    }


}
