// Stand-in for the Lynx engine's provider callback (com.zenlafen.tasm, not rebuilt).
package com.zenlafen.tasm.provider;

public interface d {
}
