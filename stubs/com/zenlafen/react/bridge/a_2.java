// Stand-in for the Lynx bridge's dynamic value (com.zenlafen.react.bridge, not rebuilt): a value
// of a script's property read as the type that i() names.
package com.zenlafen.react.bridge;

public interface a_2 {
    /** Whether the value is null. */
    boolean a();

    boolean b();

    double c();

    int d();

    long e();

    String f();

    ReadableType i();
}
