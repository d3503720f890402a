// Stand-in for the Lynx engine's template loader (com.zenlafen.tasm, not rebuilt): the host app
// hands one in to load a dynamic component's template by URL and answers through the callback.
package com.zenlafen.tasm.component;

public interface a_2 {
    void a(String url, a_3 callback);

    interface a_3 {
    }
}
