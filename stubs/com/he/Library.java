// Stands in for the script engine's native library loader (com.he, not rebuilt): records the names,
// loads nothing (no native engine is here).
package com.he;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class Library {
    public static final Set<String> LOADED = new CopyOnWriteArraySet<>();

    public static void load(String name) {
        LOADED.add(name);
    }
}
