/*
 * The view holds one centered text line. setErrorCode writes the reason and appends the retry
 * words, making only those clickable, and a click calls whatever listener is set at that moment.
 */
package com.tt.miniapp.feedback.entrance;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welsato.android.h.parent.R;

/**
 * What the FAQ screen shows when its page can't be shown: why (code 0: no network, else the page
 * failed to load) and a "retry" span that hands on to the retry listener.
 */
public class FeedbackErrorView extends FrameLayout {
    public interface OnRetryClickListener {
        void onRetry();
    }

    private final TextView messageView;
    private OnRetryClickListener retryListener;

    public FeedbackErrorView(Context context) {
        super(context);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        // Without this movement method the ClickableSpan gets no taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * The span reads the listener when clicked, so it may be set before or after setErrorCode;
     * null makes the retry words do nothing.
     */
    public void setOnRetrySpanClickListener(OnRetryClickListener listener) {
        retryListener = listener;
    }

    public void setErrorCode(int errCode) {
        Context context = getContext();
        // Only 0 means no network: any other code, such as 404 or -1, shows the load failure.
        SpannableStringBuilder text = new SpannableStringBuilder(context.getString(errCode == 0
                ? R.string.microapp_m_feedback_error_no_network : R.string.microapp_m_feedback_error_load_failed));
        // The span starts where the reason ends, so it covers only the retry words.
        int start = text.length();
        text.append(context.getString(R.string.microapp_m_feedback_retry));
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (retryListener != null) {
                    retryListener.onRetry();
                }
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(text);
    }
}
