// Stand-in for the script engine's bindings (com.he.jsbinding, not rebuilt): a context runs a
// task in its scope.
package com.he.jsbinding;

public class JsContext {
    /** A task run in the script's scope. */
    public interface ScopeCallback {
        void run(JsScopedContext context);
    }
}
