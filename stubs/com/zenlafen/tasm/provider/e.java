// Stand-in for the Lynx engine's external source provider (com.zenlafen.tasm, not rebuilt): the
// host app hands one in to load an external source and answers through the callback.
package com.zenlafen.tasm.provider;

public interface e {
    void a(f request, d callback);
}
