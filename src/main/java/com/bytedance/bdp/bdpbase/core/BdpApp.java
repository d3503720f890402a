package com.bytedance.bdp.bdpbase.core;

/**
 * The base of an app module that BdpManager finds from the host's registrations
 * (META-INF/services/com.bytedance.bdp.bdpbase.core.IBdpApp).
 */
public abstract class BdpApp implements IBdpApp {
    /**
     * Whether this module serves the given tech type.
     */
    public boolean supports(int techType) {
        int[] types = getBdpAppTechTypes();
        if (types != null) {
            for (int type : types) {
                if (type == techType) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
