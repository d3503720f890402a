package com.bytedance.channel;

/**
 * One call that reaches a MethodChannel2's handler: the method's name and its arguments.
 */
public class DeepLinkRouter {
    public final String method;
    public final Object arguments;

    public DeepLinkRouter(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
