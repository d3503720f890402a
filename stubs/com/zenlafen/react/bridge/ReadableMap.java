// Stand-in for the Lynx bridge's read-only map of a script's values (com.zenlafen.react.bridge, not
// rebuilt): the members that the project's Lynx components read.
package com.zenlafen.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    Dynamic getDynamic(String name);

    String getString(String name);

    HashMap<String, Object> toHashMap();

    /** The number under this name, or the default when there is none. */
    int getInt(String name, int defaultValue);
}
