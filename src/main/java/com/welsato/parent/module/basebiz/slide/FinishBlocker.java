/*
 * Lets a holder veto a pending slide-back finish.
 */
package com.welsato.parent.module.basebiz.slide;

public interface FinishBlocker {
    boolean isFinishBlocked();
}
