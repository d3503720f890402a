/*
 * Turns an edit text into a four-digit code field. The constructor sets a number keyboard, caps
 * the length and watches each change. The watcher calls the listener whenever the text reaches
 * four characters. reset and openIME let a host clear the field and raise the keyboard for another
 * try.
 */
package com.welsato.parent.module.login.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input of a login code: digits only, four of them; the listener gets the code once all four are
 * in.
 */
public class VerificationCodeInputView extends AppCompatEditText {
    /**
     * Used by both the length filter and the completion check, so the listener fires exactly when
     * the field is full.
     */
    private static final int CODE_LENGTH = 4;

    public interface OnInputListener {
        void onCodeInput(String code);
    }

    private OnInputListener onInputListener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only sets which keyboard opens; the length filter below is what limits the field to four
        // characters.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires each time the text becomes four long, so deleting one digit and typing it
                // again reports the code twice; with no listener set nothing happens.
                if (s.length() == CODE_LENGTH && onInputListener != null) {
                    onInputListener.onCodeInput(s.toString());
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        onInputListener = listener;
    }

    /** Empties the input for a new code. */
    public void reset() {
        // An empty text has length 0, so clearing never fires the listener.
        setText("");
    }

    /** Focuses the input and opens the keyboard on it. */
    public void openIME() {
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is only a request, so the keyboard may stay closed; a missing input
            // service is skipped.
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
