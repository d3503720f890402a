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

    /** The event's name, its binding ("bindEvent" or another) and the script function it calls. */
    public String a;
    public String b;
    public String c;

    public a_2(String name, String binding, String function) {
        this(name);
        a = name;
        b = binding;
        c = function;
    }
}
