package com.tt.miniapp.game.health.verify;

/**
 * The outcome of a real-name verification that the anti-addiction manager submits.
 */
public interface VerifyCallback {
    /** Refused or failed: the server's code (negative for a local failure) and its message. */
    void onFailed(int code, String msg);

    void onSuccess();

    /** The scene that the verification is asked in: "payment" or "normal". */
    String getScene();
}
