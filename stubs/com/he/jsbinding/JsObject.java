// Stand-in for the script engine's bindings (com.he.jsbinding, not rebuilt): an object with its
// named objects; a method call takes its arguments off the scope's stack (no script runs here).
package com.he.jsbinding;

import java.util.HashMap;

public class JsObject {
    private final JsScopedContext scope;
    private final HashMap<String, JsObject> objects = new HashMap<>();

    JsObject(JsScopedContext scope) {
        this.scope = scope;
    }

    public JsObject getObject(String name) {
        return objects.computeIfAbsent(name, key -> new JsObject(scope));
    }

    public void callMethod(String name, int argc) {
        scope.stack.subList(scope.stack.size() - argc, scope.stack.size()).clear();
    }
}
