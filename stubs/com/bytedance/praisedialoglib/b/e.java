// Stand-in for the praise-dialog SDK (com.bytedance.praisedialoglib): the dialog's look, given by
// the host (colours as "#RRGGBB" or colour resources, sizes in sp).
package com.bytedance.praisedialoglib.b;

public interface e {
    int a();

    /** Title text, colour, size. */
    String b();

    String c();

    int d();

    /** Second title text, colour, size. */
    String e();

    String f();

    int g();

    /** Image resource. */
    int h();

    /** Positive button text, text colour, background colour resource, size. */
    String i();

    String j();

    int k();

    int l();

    /** Negative button text, text colour, size, background colour resource. */
    String m();

    String n();

    int o();

    int p();
}
