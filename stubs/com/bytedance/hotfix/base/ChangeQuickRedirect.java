// Stand-in for the hot-patch hook's redirect (no patch is ever installed here): a patch would
// implement this and be set on a class's static changeQuickRedirect field.
package com.bytedance.hotfix.base;

public interface ChangeQuickRedirect {
    /** Whether the patch takes over the method numbered methodNumber of the receiver's class. */
    boolean isSupport(String methodKey, Object[] args);

    /** Runs the patched method in place of the original body. */
    Object accessDispatch(String methodKey, Object[] args);
}
