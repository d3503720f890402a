// Stand-in for the praise-dialog SDK (com.bytedance.praisedialoglib): the host's statistics hook;
// the stand-in reports nothing through it.
package com.bytedance.praisedialoglib.b;

public interface c_2 {
}
