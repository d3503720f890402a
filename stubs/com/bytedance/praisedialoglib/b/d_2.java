// Stand-in for the praise-dialog SDK (com.bytedance.praisedialoglib): the host's log hook; the
// stand-in logs nothing through it.
package com.bytedance.praisedialoglib.b;

public interface d_2 {
}
