// Stand-in for the offline-resource loader's path filter (com.bytedance.ies.a, not served): true leaves a path to the network.
package com.bytedance.ies.a;

public interface b_2 {
    boolean a(String path);
}
