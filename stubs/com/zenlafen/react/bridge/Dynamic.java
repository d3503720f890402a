// Stand-in for the Lynx bridge's dynamic value under its plain name (com.zenlafen.react.bridge, not
// rebuilt): the value that a_2 reads, also read as a string, a boolean or an array.
package com.zenlafen.react.bridge;

public interface Dynamic extends a_2 {
    ReadableType getType();

    String asString();

    boolean asBoolean();

    ReadableArray asArray();

    ReadableMap asMap();

    double asDouble();
}
