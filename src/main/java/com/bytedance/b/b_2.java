package com.bytedance.b;

/**
 * A call that arrives over a bridge channel.
 */
public interface b_2 {
    String name();

    <T> T argument(String key);

    boolean hasArgument(String key);

    Object arguments();

    abstract class a_2 implements b_2 {
    }
}
