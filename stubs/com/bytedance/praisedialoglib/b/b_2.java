// Stand-in for the praise-dialog SDK (com.bytedance.praisedialoglib): what the host provides.
package com.bytedance.praisedialoglib.b;

public interface b_2 {
    a_2 b();

    d_2 a();

    e c();

    c_2 d();
}
