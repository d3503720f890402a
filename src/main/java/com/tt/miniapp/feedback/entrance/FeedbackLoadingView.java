/*
 * The wheel stays hidden until startLoading and hides again on stopLoading; either call may be
 * repeated.
 */
package com.tt.miniapp.feedback.entrance;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** What the FAQ screen shows while its page loads: a turning wheel in the middle. */
public class FeedbackLoadingView extends FrameLayout {
    private final ProgressBar progressBar;

    public FeedbackLoadingView(Context context) {
        super(context);
        progressBar = new ProgressBar(context);
        // Indeterminate, since no progress value is ever set; it is added hidden so the screen
        // shows nothing before loading starts.
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void startLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void stopLoading() {
        progressBar.setVisibility(View.GONE);
    }
}
