// Stand-in for the Lynx engine's text attributes (com.zenlafen.tasm.behavior.shadow.text, not
// rebuilt): a text node's colour, font size, line height and alignment.
package com.zenlafen.tasm.behavior.shadow.text;

import android.graphics.Color;

public class TextAttributes {
    private int color = Color.BLACK;
    private float fontSize = 14f * android.content.res.Resources.getSystem().getDisplayMetrics().scaledDensity;
    private float lineHeight = Float.NaN;
    private int textAlign;

    /** Sets the colour. */
    public void a(int color) {
        this.color = color;
    }

    /** Sets the line height in pixels. */
    public void a(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    /** Sets the alignment: 0 start, 1 centre, 2 end. */
    public void b(int textAlign) {
        this.textAlign = textAlign;
    }

    /** Sets the font size in pixels. */
    public void b(float fontSize) {
        this.fontSize = fontSize;
    }

    public int c() {
        return textAlign;
    }

    public int d() {
        return color;
    }

    /** The line height in pixels; the font size's own when none is set. */
    public float e() {
        return Float.isNaN(lineHeight) ? fontSize : lineHeight;
    }

    public float g() {
        return fontSize;
    }
}
