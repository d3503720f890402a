// Stand-in for the script engine's bindings (com.he.jsbinding, not rebuilt): an object with its
// named objects and values; a method call takes its arguments off the scope's stack (no script
// runs here).
package com.he.jsbinding;

import java.util.HashMap;

public class JsObject {
    private final JsScopedContext scope;
    private final HashMap<String, JsObject> objects = new HashMap<>();
    private final HashMap<String, Object> values = new HashMap<>();

    JsObject(JsScopedContext scope) {
        this.scope = scope;
    }

    public JsObject getObject(String name) {
        return objects.computeIfAbsent(name, key -> new JsObject(scope));
    }

    public void set(String name, String value) {
        values.put(name, value);
    }

    public void set(String name, JsObject value) {
        objects.put(name, value);
    }

    /** The value set under the name (a string or an object), or null. */
    public Object get(String name) {
        return values.containsKey(name) ? values.get(name) : objects.get(name);
    }

    public void callMethod(String name, int argc) {
        scope.stack.subList(scope.stack.size() - argc, scope.stack.size()).clear();
    }
}
