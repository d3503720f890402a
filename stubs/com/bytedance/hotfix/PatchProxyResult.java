// Stand-in for the hot-patch hook's result: isSupported says that a patch ran in place of the
// method's own body, and result is what it returned.
package com.bytedance.hotfix;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
