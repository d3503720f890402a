/*
 * An EditText that shows a clear icon in its right compound-drawable slot while it has focus and
 * holds text, and empties the field when a touch is released over that icon. Each constructor
 * loads the icon once. The text and focus callbacks decide whether it shows through
 * setClearIconVisible, and onTouchEvent reads the right slot back to find the tap zone, so the
 * icon appearing is also what makes the tap area active. Each method first offers its call to
 * PatchProxy and returns early when the result is marked supported.
 */
package com.welsato.parent.module.login.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.android.h.parent.R;

public class ClearableEditText extends AppCompatEditText {
    /**
     * Static handle passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Loaded once per instance and reused, so showing and hiding never reloads the resource.
     */
    private Drawable clearIcon;

    public ClearableEditText(Context context) {
        super(context);
        loadClearIcon();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadClearIcon();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadClearIcon();
    }

    private void loadClearIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24163).isSupported) return;
        clearIcon = getResources().getDrawable(R.drawable.login_clear_edittext);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
        if (PatchProxy.proxy(new Object[]{s, start, new Integer(lengthBefore), new Integer(lengthAfter)}, this, changeQuickRedirect, false, 24165).isSupported) {
            return;
        }

        super.onTextChanged(s, start, lengthBefore, lengthAfter);
        // The icon shows only while the field is focused and not empty; clearing to "" gives
        // length 0 and hides it even though focus stays.
        setClearIconVisible(hasFocus() && s.length() > 0);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (PatchProxy.proxy(new Object[]{new Byte(focused ? (byte) 1 : (byte) 0), new Integer(direction), previouslyFocusedRect}, this, changeQuickRedirect, false, 24161).isSupported) {
            return;
        }

        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus hides the icon whatever the text; length() is used because this callback
        // carries no CharSequence.
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 24164);
        if (proxy.isSupported) return (boolean) proxy.result;

        // Only the release clears, so a press that starts on the icon is judged by where the
        // finger lifts.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 is the right slot of the left, top, right, bottom array; it is null whenever
            // the icon is hidden, so a hidden icon never clears the text.
            Drawable icon = getCompoundDrawables()[2];
            // The tap zone is a strip ending at the right padding edge and as wide as the icon
            // bounds; width 500, paddingRight 20 and a 40-wide icon give x from 440 to 480.
            if (icon != null && event.getX() <= (getWidth() - getPaddingRight())
                    && event.getX() >= (getWidth() - getPaddingRight() - icon.getBounds().width())) {
                // The event still reaches super afterwards, so normal cursor and focus handling
                // runs; setText("") fires onTextChanged, which hides the icon.
                setText("");
            }
        }

        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24162).isSupported) return;
        // Slots 0, 1 and 3 are kept and only the right slot changes; intrinsic bounds give the
        // icon the size that onTouchEvent later reads through getBounds().
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0],
                getCompoundDrawables()[1], isVisible ? clearIcon : null, getCompoundDrawables()[3]);
    }
}
