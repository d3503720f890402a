/*
 * Describes an answer's region, with its four constructor fields read by Gson from JSON keys of
 * the same names. Callers can set dataType, while drawable, label, extraInt and extraFloat can be
 * written only from inside the class.
 */
package com.edu.ev.latex.android.span

import android.graphics.drawable.Drawable
import com.edu.ev.latex.android.data.AnswerDataType
import com.google.gson.annotations.SerializedName

data class AnswerRegion(@SerializedName("id") val id: String,
                        @SerializedName("uId") val uId: Long, @SerializedName("type") val type: Int,
                        @SerializedName("region") val region: Region2) {
    var dataType: AnswerDataType? = null
    var drawable: Drawable? = null
        private set
    var label: String? = null
        private set
    var extraInt: Int? = null
        private set
    var extraFloat: Float? = null
        private set
}
