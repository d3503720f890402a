package com.bytedance.bdp.serviceapi.hostimpl.hostmethod;

/**
 * A method that the host offers to mini-apps under a name (registered on BdpHostMethodManager),
 * answering synchronously or through a callback.
 */
public abstract class BdpHostMethod {
    private final String methodName;

    public BdpHostMethod(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * The answer at once; a method that answers only asynchronously says it can't.
     */
    public BdpHostMethodResult callSync(BdpHostMethodParams params) {
        return BdpHostMethodResult.Builder.createFail("sync call not supported: " + methodName).build();
    }

    public abstract void callAsync(BdpHostMethodParams params, BdpHostMethodCallback callback);
}
