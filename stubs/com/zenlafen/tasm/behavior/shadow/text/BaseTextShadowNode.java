// Stand-in for the Lynx engine's base text node (com.zenlafen.tasm.behavior.shadow.text, not
// rebuilt): puts a text's characters together from its raw text children and styles them with its
// attributes.
package com.zenlafen.tasm.behavior.shadow.text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.zenlafen.tasm.behavior.shadow.ShadowNode;

import java.util.List;

public class BaseTextShadowNode extends ShadowNode {
    /** A style to put on a range of the text. */
    public static class b_2 {
        private final int start;
        private final int end;
        private final Object what;

        public b_2(int start, int end, Object what) {
            this.start = start;
            this.end = end;
            this.what = what;
        }

        public void a(SpannableStringBuilder builder) {
            builder.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private final TextAttributes textAttributes = new TextAttributes();

    public TextAttributes getTextAttributes() {
        return textAttributes;
    }

    public void setColor(int color) {
        textAttributes.a(color);
        markDirty();
    }

    public void setFontSize(float px) {
        textAttributes.b(px);
        markDirty();
    }

    public void setLineHeight(float px) {
        textAttributes.a(px);
        markDirty();
    }

    /** The styles of this node over start..end. */
    protected void buildStyledSpan(int start, int end, List<b_2> spans) {
        if (start >= end) {
            return;
        }
        spans.add(new b_2(start, end, new ForegroundColorSpan(textAttributes.d())));
        spans.add(new b_2(start, end, new AbsoluteSizeSpan((int) textAttributes.g())));
    }

    /** Appends the children's text to the builder, each child text node with its own styles. */
    protected void generateStyleSpan(SpannableStringBuilder builder, List<b_2> spans) {
        int start = builder.length();
        for (int i = 0; i < getChildCount(); i++) {
            ShadowNode child = getChildAt(i);
            if (child instanceof RawTextShadowNode) {
                String text = ((RawTextShadowNode) child).a();
                builder.append(text == null ? "" : text);
            } else if (child instanceof BaseTextShadowNode) {
                ((BaseTextShadowNode) child).generateStyleSpan(builder, spans);
            }
        }
        buildStyledSpan(start, builder.length(), spans);
    }
}
