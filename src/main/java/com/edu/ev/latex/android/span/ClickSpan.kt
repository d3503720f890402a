/*
 * Clickable text span that passes its label, which may be null, to the listener on click; nothing
 * happens if no listener is set.
 */
package com.edu.ev.latex.android.span

import android.text.style.ClickableSpan
import android.view.View
import com.edu.ev.latex.android.callback.AnswerClickListener

class ClickSpan : ClickableSpan() {

    var label: String? = null

    var listener: AnswerClickListener? = null

    override fun onClick(widget: View) {
        listener?.onClick(label)
    }

}
