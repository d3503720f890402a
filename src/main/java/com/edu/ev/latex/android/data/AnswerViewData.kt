/*
 * Holds a weakly referenced view with its requested size and margins.
 */
package com.edu.ev.latex.android.data

import android.view.View
import java.lang.ref.WeakReference

data class AnswerViewData (var view: WeakReference<View>, var width: Int=0, var height:Int=0){
    var marginLeft= 0
    var marginRight =0
    var marginTop = 0
    /**
     * Computed once at construction, so later width or height changes leave it unchanged.
     */
    var isWrapContent = width==0||height==0
}
