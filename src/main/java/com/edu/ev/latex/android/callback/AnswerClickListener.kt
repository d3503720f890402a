package com.edu.ev.latex.android.callback

/**
 * Told when a tappable text span is tapped, with the span's label.
 */
interface AnswerClickListener {
    fun onClick(label: String?)
}
