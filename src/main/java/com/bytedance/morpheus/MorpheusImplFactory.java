package com.bytedance.morpheus;

import com.bytedance.morpheus.mira.MiraMorpheusApiImpl;

/**
 * Makes the API that Morpheus forwards to: the one on the Mira plugin framework.
 */
class MorpheusImplFactory {

    static IMorpheusApi create() {
        return new MiraMorpheusApiImpl();
    }
}
