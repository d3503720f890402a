/*
 * Bridges a Flutter MethodChannel to the com.bytedance.b channel interfaces by wrapping calls and
 * results in both directions. createMethodChannel returns a wrapper over the one channel given to
 * the constructor. Each incoming call is wrapped as a MethodCallStubImpl paired with a ResultImpl
 * that relays answers back to Flutter.
 */
package com.bytedance.flutter.vessel.transbridge.integrete;

import android.view.View;

import com.bytedance.b.c_2;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class VesselFlutterAdapter implements com.bytedance.b.a_2 {

    private MethodChannel vesselChannel;
    /**
     * Static, so every adapter and every ResultImpl share it; each constructor call replaces it,
     * and ResultImpl.notImplemented needs it set before any call arrives.
     */
    public static com.bytedance.b.c_2.b_2 vesselMethodCallHandlerMk;


    public VesselFlutterAdapter(MethodChannel vesselChannel, com.bytedance.b.c_2.b_2 vesselMethodCallHandlerMk) {
        this.vesselChannel = vesselChannel;
        VesselFlutterAdapter.vesselMethodCallHandlerMk = vesselMethodCallHandlerMk;
    }

    @Override
    public com.bytedance.b.c_2 createMethodChannel(String channelName, View view) {
        // channelName and view are ignored; each call returns a new wrapper over the same
        // underlying channel.
        return new MethodChannelImpl(vesselChannel);
    }

    static public class MethodCallStubImpl extends com.bytedance.b.b_2.a_2 {
        private final MethodCall call;

        public MethodCallStubImpl(MethodCall call) {
            this.call = call;
        }

        @Override
        public String name() {
            return call.method;
        }

        @Override
        public <T> T argument(String key) {
            return call.argument(key);
        }

        @Override
        public boolean hasArgument(String key) {
            return call.hasArgument(key);
        }

        @Override
        public Object arguments() {
            return call.arguments;
        }
    }

    static public class ResultImpl extends com.bytedance.b.c_2.e {

        private MethodChannel.Result mResult;
        private MethodCall mMethod;

        public ResultImpl(MethodChannel.Result result, MethodCall call) {
            mResult = result;
            mMethod = call;
        }

        @Override
        public void success(Object result) {
            mResult.success(result);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            mResult.error(errorCode, errorMessage, errorDetails);
        }

        /**
         * Instead of reporting notImplemented back, replays the call on the shared static handler
         * with a fresh ResultImpl over the same Flutter result, so that handler's answer reaches
         * the original caller.
         */
        @Override
        public void notImplemented() {
            //此处调用原生方法
            vesselMethodCallHandlerMk.onMethodCall(new MethodCallStubImpl(mMethod), new ResultImpl(mResult, mMethod));
        }
    }

    public class MethodChannelImpl extends com.bytedance.b.c_2.a_2 {
        private MethodChannel channel;

        public MethodChannelImpl(MethodChannel channel) {
            this.channel = channel;
        }

        @Override
        public void invokeMethod(String method, Object args) {
            channel.invokeMethod(method, args);
        }

        @Override
        public void invokeMethod(String method, Object args, com.bytedance.b.c_2.d resultMk) {
            // Each of the three outcomes is relayed one-to-one to resultMk.
            channel.invokeMethod(method, args, new MethodChannel.Result() {
                @Override
                public void success(Object result) {
                    resultMk.success(result);
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    resultMk.error(errorCode, errorMessage, errorDetails);
                }

                @Override
                public void notImplemented() {
                    resultMk.notImplemented();
                }
            });
        }

        @Override
        public void setMethodCallHandler(com.bytedance.b.c_2.b_2 methodCallHandlerMk) {
            channel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
                @Override
                public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                    // A new stub and result pair is built per call; the result keeps the call so
                    // notImplemented can replay it.
                    methodCallHandlerMk.onMethodCall(new MethodCallStubImpl(call), new ResultImpl(result, call));
                }
            });
        }
    }


}
