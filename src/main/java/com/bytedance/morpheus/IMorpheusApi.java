/*
 * Operations a Morpheus backend provides: starting a plugin install, loading a library from a
 * package, and reading plugin states.
 */
package com.bytedance.morpheus;

import com.bytedance.morpheus.core.MorpheusState;

import java.util.Map;

public interface IMorpheusApi {
    void install(String packageName);

    boolean loadLibrary(String packageName, String library);

    MorpheusState queryState(String packageName);

    Map<String, MorpheusState> queryAllStates();
}
