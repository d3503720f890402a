package com.tt.miniapp.game.health.ui.dialog.verifyinput;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.welsato.android.h.parent.R;

import java.util.regex.Pattern;

/**
 * The verification's two inputs, the id card number and the real name, each with a clear button
 * that shows while it holds text. The card input is tagged (R.id.btn_submit) with whether its
 * characters can make a card number.
 */
class TextManager {
    private static final Pattern CARD_CHARS = Pattern.compile("\\d{0,17}[\\dXx]?");
    private static final Pattern CARD = Pattern.compile("\\d{15}|\\d{17}[\\dXx]");
    private static final Pattern NAME = Pattern.compile("[\\u4e00-\\u9fa5·]{2,20}");
    /** A second clear within this time of the first is a double tap, and is dropped. */
    private static final long CLEAR_INTERVAL = 300;

    private final VerifyInputDialog mDialog;
    private final EditText mCardInput;
    private final EditText mNameInput;
    private final View mCardClear;
    private final View mNameClear;
    private long mLastClear;

    TextManager(VerifyInputDialog dialog, View root) {
        mDialog = dialog;
        mCardInput = root.findViewById(R.id.et_card);
        mNameInput = root.findViewById(R.id.et_name);
        mCardClear = root.findViewById(R.id.iv_card_clear);
        mNameClear = root.findViewById(R.id.iv_name_clear);
        mCardClear.setOnClickListener(dialog);
        mNameClear.setOnClickListener(dialog);
        mCardInput.addTextChangedListener(new Watcher(mCardInput, mCardClear));
        mNameInput.addTextChangedListener(new Watcher(mNameInput, mNameClear));
        mCardInput.setTag(R.id.btn_submit, false);
    }

    EditText getCardInput() {
        return mCardInput;
    }

    EditText getNameInput() {
        return mNameInput;
    }

    boolean hasInputFocus() {
        return mCardInput.hasFocus() || mNameInput.hasFocus();
    }

    void clearInputFocus() {
        mCardInput.clearFocus();
        mNameInput.clearFocus();
    }

    void onClearClick(int id, long now) {
        if (now - mLastClear < CLEAR_INTERVAL) {
            return;
        }
        mLastClear = now;
        EditText input = id == R.id.iv_card_clear ? mCardInput : mNameInput;
        input.setText("");
        input.requestFocus();
    }

    /** True, with a toast, when the card number is not one of 15 digits or 17 and a check digit. */
    boolean checkCardInvalid() {
        if (CARD.matcher(mCardInput.getText()).matches()) {
            return false;
        }
        mDialog.showToast(mDialog.getString(R.string.microapp_g_health_vi_card_invalid));
        return true;
    }

    /** True, with a toast, when the name is not written in Chinese characters. */
    boolean checkNameInvalid() {
        if (NAME.matcher(mNameInput.getText()).matches()) {
            return false;
        }
        mDialog.showToast(mDialog.getString(R.string.microapp_g_health_vi_name_invalid));
        return true;
    }

    private class Watcher implements TextWatcher {
        private final EditText mInput;
        private final View mClear;

        Watcher(EditText input, View clear) {
            mInput = input;
            mClear = clear;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            mClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            if (mInput == mCardInput) {
                mCardInput.setTag(R.id.btn_submit, CARD_CHARS.matcher(s).matches());
            }
            mDialog.onValidStateChanged();
        }
    }
}
