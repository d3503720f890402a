// Stand-in for the Lynx engine's context (com.zenlafen.tasm.behavior, not rebuilt): the page's
// context with its event emitter.
package com.zenlafen.tasm.behavior;

import android.content.Context;

import com.zenlafen.tasm.EventEmitter;

public class LynxContext extends k {
    private final EventEmitter eventEmitter = new EventEmitter();

    public LynxContext(Context base) {
        super(base);
    }

    /** The page's event emitter. */
    public EventEmitter h() {
        return eventEmitter;
    }
}
