// Stand-in for the Lynx bridge's read-only array of a script's values (com.zenlafen.react.bridge,
// not rebuilt): the members that the project's Lynx components read.
package com.zenlafen.react.bridge;

public interface ReadableArray {
    int size();

    Dynamic getDynamic(int index);

    ReadableArray getArray(int index);

    int getInt(int index);

    String getString(int index);

    ReadableMap getMap(int index);
}
