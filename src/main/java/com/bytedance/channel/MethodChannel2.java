/*
 * Declares a contract for a channel that dispatches named method calls: a registered handler
 * receives each incoming call together with a Result2, through which it reports success, an error,
 * or that the method is not implemented. The three nested classes implement this contract by
 * throwing UnsupportedOperationException from every method, so any use of them fails at once.
 */
package com.bytedance.channel;

public interface MethodChannel2 {

    void setMethodCallHandler(MethodCallHandler handler);

    void invokeMethod(String method, Object arguments);

    interface MethodCallHandler {
        void onMethodCall(DeepLinkRouter methodCall, MethodChannel2.Result2 result);
    }

    interface Result2 {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    class UnsupportedMethodChannel implements MethodChannel2 {

        @Override
        public void invokeMethod(String method, Object arguments) {
            throw new UnsupportedOperationException("call unsupported method invokeMethod with method name: " + method);
        }

        /**
         * This overload is not declared by MethodChannel2, so it can only be reached through an
         * UnsupportedMethodChannel reference; it throws with the same message as the two-argument
         * form.
         */
        public void invokeMethod(String method, Object arguments, Result2 callback) {
            throw new UnsupportedOperationException("call unsupported method invokeMethod with method name: " + method);
        }

        @Override
        public void setMethodCallHandler(MethodCallHandler handler) {
            // The message embeds the handler's toString(), not a method name.
            throw new UnsupportedOperationException("call set method call handler with method name: " + handler);
        }
    }

    class UnsupportedResultHandler implements MethodChannel2.Result2 {
        @Override
        public void success(Object result) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void notImplemented() {
            throw new UnsupportedOperationException();
        }
    }

    class UnsupportedCallHandler implements MethodChannel2.MethodCallHandler {

        @Override
        public void onMethodCall(DeepLinkRouter methodCall, MethodChannel2.Result2 result) {
            throw new UnsupportedOperationException();
        }
    }

}
