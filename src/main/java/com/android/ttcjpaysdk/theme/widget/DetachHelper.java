package com.android.ttcjpaysdk.theme.widget;

/**
 * Runs a themed image view's detach through its parent's logic.
 */
class DetachHelper {
    static void detach(TTCJPayCustomRoundCornerImageView view) {
        view.detachSuper();
    }
}
