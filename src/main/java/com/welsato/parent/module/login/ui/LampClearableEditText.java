/*
 * Works like ClearableEditText but uses a different icon resource. It shows a delete icon in the
 * right compound slot while focused and non-empty, and clears the text when a touch lifts inside
 * that icon's horizontal strip. The constructors load the drawable, the text and focus callbacks
 * toggle the right slot through setClearIconVisible, and onTouchEvent treats that slot's presence
 * as the switch for the tap zone. Every method checks PatchProxy first and skips its own body when
 * the returned result is supported.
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

public class LampClearableEditText extends AppCompatEditText {
    /**
     * Static handle handed to each PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held for the life of the view so toggling visibility only swaps the slot and never re-reads
     * resources.
     */
    private Drawable clearIcon;

    public LampClearableEditText(Context context) {
        super(context);
        loadClearIcon();
    }

    public LampClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadClearIcon();
    }

    public LampClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadClearIcon();
    }

    private void loadClearIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24168)
                .isSupported) {
            return;
        }
        clearIcon = getResources().getDrawable(R.drawable.login_icon_lamp_delete);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
        if (PatchProxy.proxy(new Object[] { s, start, new Integer(lengthBefore), new Integer(lengthAfter) }, this, changeQuickRedirect, false, 24170).isSupported) {
            return;
        }

        super.onTextChanged(s, start, lengthBefore, lengthAfter);
        // Visible only with focus and at least one character; deleting the last character drops
        // length to 0 and removes the icon.
        setClearIconVisible(hasFocus() && s.length() > 0);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (PatchProxy.proxy(new Object[] { new Byte(focused ? (byte) 1 : (byte) 0), new Integer(direction), previouslyFocusedRect }, this, changeQuickRedirect, false, 24166).isSupported) {
            return;
        }

        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Uses length() since no text is passed here; on blur the icon is removed even if text
        // remains.
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { event }, this, changeQuickRedirect, false, 24169);
        if (proxy.isSupported) return (boolean) proxy.result;

        // Acting on ACTION_UP alone means the lift position, not the press, decides whether the
        // text is cleared.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The right drawable at index 2 is null while hidden, which disables clearing until
            // focus and text bring it back.
            Drawable icon = getCompoundDrawables()[2];
            // Accepts x between the right padding edge and one icon width to its left; width 300,
            // paddingRight 10 and a 30-wide icon give 260 to 290.
            if (icon != null && event.getX() <= (getWidth() - getPaddingRight())
                    && event.getX() >= (getWidth() - getPaddingRight() - icon.getBounds().width())) {
                // Clearing triggers onTextChanged with an empty sequence, which hides the icon;
                // super still handles the event after this.
                setText("");
            }
        }

        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean isVisible) {
        if (PatchProxy.proxy(new Object[] { new Byte(isVisible ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 24167).isSupported) {
            return;
        }
        // Replaces only the right slot and keeps the other three; intrinsic bounds size the icon,
        // and onTouchEvent relies on those bounds for its width.
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0],
                getCompoundDrawables()[1], isVisible ? clearIcon : null, getCompoundDrawables()[3]);
    }
}
