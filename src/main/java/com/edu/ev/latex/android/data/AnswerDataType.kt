/*
 * Lists the kinds of data an answer can hold, including none.
 */
package com.edu.ev.latex.android.data

 enum class AnswerDataType {
     NONE, STRING, DRAWABLE, VIEW
}
