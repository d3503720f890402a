// Stand-in for the script engine's bindings (com.he.jsbinding, not rebuilt): no engine, so the
// V8 pipe's set-up does nothing.
package com.he.jsbinding;

public class JsEngine {
    public static void v8pipeInit(long a, long b, long c) {
    }
}
