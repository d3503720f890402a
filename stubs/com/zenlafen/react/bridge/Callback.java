// Stand-in for the Lynx bridge's callback to a script (com.zenlafen.react.bridge, not rebuilt): a
// method's answer, a code and its data.
package com.zenlafen.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
