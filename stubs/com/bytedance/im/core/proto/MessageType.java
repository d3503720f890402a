// Stand-in for the IM SDK's platform message types (com.bytedance.im.core.proto.MessageType).
package com.bytedance.im.core.proto;

public enum MessageType {
    MESSAGE_TYPE_TEXT(7),
    MESSAGE_TYPE_SYSTEM(10001);

    private final int value;

    MessageType(int value) { this.value = value; }

    public int getValue() { return value; }
}
