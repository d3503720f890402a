package com.tt.frontendapiinterface;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.tt.miniapp.msg.JsMessage;

/**
 * The bridge to the app's script: the runtime through which the framework's events reach the
 * script's core.
 */
public interface JsBridge {
    IApiRuntime getJSCoreApiRuntime();

    /** Sends the event, with its JSON arguments, from web view webViewId to the script's core. */
    void sendMsgToJsCore(String event, String params, int webViewId);

    /** Sends the app's own event (from no web view, id -1) to the script's core. */
    default void sendMsgToJsCore(String event, String params) {
        sendMsgToJsCore(event, params, -1);
    }

    /** Sends the event with its array buffers to the script's core. */
    void sendArrayBufferDataToJsCore(String event, JsMessage data, ArrayBufferCallback callback);

    /** Waits on a message with array buffers that was sent to the script's core. */
    interface ArrayBufferCallback {
    }
}
