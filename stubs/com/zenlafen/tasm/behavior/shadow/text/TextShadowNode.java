// Stand-in for the Lynx engine's text node (com.zenlafen.tasm.behavior.shadow.text, not rebuilt):
// prepares the styled text and lays it out in the width it is measured with.
package com.zenlafen.tasm.behavior.shadow.text;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.zenlafen.tasm.behavior.shadow.LayoutNode;
import com.zenlafen.tasm.behavior.shadow.MeasureMode;
import com.zenlafen.tasm.behavior.shadow.d;
import com.zenlafen.tasm.behavior.shadow.e;

import java.util.ArrayList;
import java.util.List;

public class TextShadowNode extends BaseTextShadowNode implements d {
    protected CharSequence mSpannableString;
    protected TextRenderer mRenderer;

    /** True when the text is one raw text child, with nothing else inside. */
    protected boolean isBoringSpan() {
        return getChildCount() == 1 && getChildAt(0) instanceof RawTextShadowNode;
    }

    protected void prepareSpan() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        List<b_2> spans = new ArrayList<>();
        generateStyleSpan(builder, spans);
        for (int i = spans.size() - 1; i >= 0; i--) {
            spans.get(i).a(builder);
        }
        mSpannableString = builder;
    }

    @Override
    public long measure(LayoutNode node, float width, MeasureMode widthMode, float height, MeasureMode heightMode) {
        prepareSpan();
        CharSequence text = mSpannableString == null ? "" : mSpannableString;
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(getTextAttributes().g());
        int available = widthMode == MeasureMode.UNDEFINED || width <= 0
                ? (int) Math.ceil(Layout.getDesiredWidth(text, paint)) : (int) width;
        Layout.Alignment alignment = getTextAttributes().c() == 1 ? Layout.Alignment.ALIGN_CENTER
                : getTextAttributes().c() == 2 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
        Layout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(available, 0))
                .setAlignment(alignment).build();
        mRenderer = new TextRenderer(layout);
        return e.a(layout.getWidth(), layout.getHeight());
    }
}
