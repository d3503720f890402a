package com.bytedance.b;

/**
 * A bridge channel: calls to the other side, and the handler for calls from it.
 */
public interface c_2 {
    void invokeMethod(String method, Object args);

    void invokeMethod(String method, Object args, d result);

    void setMethodCallHandler(b_2 handler);

    abstract class a_2 implements c_2 {
    }

    interface b_2 {
        void onMethodCall(com.bytedance.b.b_2 call, d result);
    }

    interface d {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    abstract class e implements d {
    }
}
