/*
 * Partial adapter that leaves the host methods abstract and answers true from autoRequest by
 * default.
 */
package com.bytedance.morpheus;

public abstract class AbsMorpheusAdapter implements IMorpheusAdapter {

    public boolean autoRequest() {
        return true;
    }
}
