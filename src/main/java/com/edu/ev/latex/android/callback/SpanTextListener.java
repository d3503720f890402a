/*
 * Callback that receives an ImageSpan2 together with a string through its single onTextSpan
 * method.
 */
package com.edu.ev.latex.android.callback;

import com.edu.ev.latex.android.span.ImageSpan2;

public interface SpanTextListener {

    void onTextSpan(ImageSpan2 span2, String str);
}
