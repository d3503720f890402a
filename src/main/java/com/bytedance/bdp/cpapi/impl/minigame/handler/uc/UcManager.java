/*
 * Process-wide holder for a single UcEventListener. The singleton is created lazily through the
 * holder-class idiom. Setting a listener replaces the one before it, and the getter returns null
 * until a listener is set.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler.uc;

public class UcManager {
    private UcEventListener eventListeners;

    private UcManager() {
    }

    public UcEventListener getUcEventListener() {
        return this.eventListeners;
    }

    public void setUcEventListener(UcEventListener ucEventListener) {
        this.eventListeners = ucEventListener;
    }

    private static class Holder {
        public static UcManager INSTANCE = new UcManager();

        private Holder() {
        }
    }

    public static UcManager getInst() {
        return Holder.INSTANCE;
    }
}
