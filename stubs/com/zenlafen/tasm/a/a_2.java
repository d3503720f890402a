// Stand-in for the Lynx engine's event binding (com.zenlafen.tasm.a, not rebuilt): an event that
// the page listens to on an element, by its name.
package com.zenlafen.tasm.a;

public class a_2 {
    private final String name;

    public a_2(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
