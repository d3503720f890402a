// Stand-in for the Lynx engine's provider request (com.zenlafen.tasm, not rebuilt): the URL asked
// for.
package com.zenlafen.tasm.provider;

public class f {
    public final String url;

    public f(String url) {
        this.url = url;
    }
}
