// Stand-in for the Lynx engine's inline image span (com.zenlafen.tasm.behavior.ui.text, not
// rebuilt): the image of an inline-image element inside text, sized as the element with its
// margins round it, sitting on the line's bottom. The text view tells it when it is shown (b) and
// no longer shown (c); the image itself is the subclass's drawable (a).
package com.zenlafen.tasm.behavior.ui.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

public abstract class a_2 extends ReplacementSpan {
    protected final int width;
    protected final int height;
    protected final int[] margins;

    protected a_2(int width, int height, int[] margins) {
        this.width = width;
        this.height = height;
        this.margins = margins;
    }

    public abstract Drawable a();

    public void b() {
    }

    public void c() {
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            fm.ascent = fm.top = -(height + margins[1] + margins[3]);
            fm.descent = fm.bottom = 0;
        }
        return width + margins[0] + margins[2];
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = a();
        drawable.setBounds(0, 0, width, height);
        canvas.save();
        canvas.translate(x + margins[0], bottom - height - margins[3]);
        drawable.draw(canvas);
        canvas.restore();
    }
}
