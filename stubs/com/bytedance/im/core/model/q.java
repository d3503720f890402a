// Stand-in for the IM SDK's request error (com.bytedance.im.core.model.q): c() the message for the
// user, e() the exception.
package com.bytedance.im.core.model;

public class q {
    private final String message;

    public q(String message) { this.message = message; }

    public String c() { return message; }

    public Exception e() { return new Exception(message); }
}
