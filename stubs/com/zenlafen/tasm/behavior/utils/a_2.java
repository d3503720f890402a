// Stand-in for the Lynx engine's method invoker (com.zenlafen.tasm.behavior.utils, not rebuilt): a
// script's call of a component's method by name.
package com.zenlafen.tasm.behavior.utils;

import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.ReadableMap;

public interface a_2<T> {
    void invoke(T target, String method, ReadableMap params, Callback callback);
}
