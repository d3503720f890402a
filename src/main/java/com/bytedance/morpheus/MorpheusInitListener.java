/*
 * Callback run when Morpheus.init completes, or at registration if init has already completed.
 */
package com.bytedance.morpheus;

public interface MorpheusInitListener {
    void onFinish();
}
