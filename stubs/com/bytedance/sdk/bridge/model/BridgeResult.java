// Stand-in for the JS bridge SDK's answer to a call (not served): a code (1 success, 0 error)
// and a message.
package com.bytedance.sdk.bridge.model;

public final class BridgeResult {
    public static final Companion Companion = new Companion();

    private final int code;
    private final String message;

    private BridgeResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static final class Companion {
        private Companion() {
        }

        public BridgeResult createSuccessResult() {
            return new BridgeResult(1, "success");
        }

        public BridgeResult createErrorResult(String message) {
            return new BridgeResult(0, message);
        }
    }
}
