package com.tt.miniapp.ad.manager;

/**
 * The outcome of an operation that the game's host asks for (stopping a recording before a share).
 */
public class ErrorReporter {
    private ErrorReporter() {
    }

    public interface Callback {
        void onSuccess();

        void onFailure(String reason);
    }
}
