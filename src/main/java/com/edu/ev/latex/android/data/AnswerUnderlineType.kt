/*
 * Two styles for underlining an answer: solid or dashed line.
 */
package com.edu.ev.latex.android.data

 enum class AnswerUnderlineType {
     LINE,DASHED_LINE

}
