// Stand-in for the script engine's bindings (com.he.jsbinding, not rebuilt): a scope with the
// global object and the engine's value stack, which a method call takes its arguments from; new
// objects to set on it.
package com.he.jsbinding;

import java.util.ArrayList;

public class JsScopedContext {
    final ArrayList<Object> stack = new ArrayList<>();
    private final JsObject global = new JsObject(this);

    public JsObject global() {
        return global;
    }

    /** Runs a script in the scope: no engine, so nothing runs. */
    public void eval(String script, String sourceUrl) {
    }

    public void push(String value) {
        stack.add(value);
    }

    /** Drops the value on top of the stack (a script's result), if any. */
    public void pop() {
        if (!stack.isEmpty()) {
            stack.remove(stack.size() - 1);
        }
    }

    public JsObject createObject() {
        return new JsObject(this);
    }
}
