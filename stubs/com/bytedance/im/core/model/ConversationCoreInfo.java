// Stand-in for the IM SDK's conversation core info (com.bytedance.im.core.model.ConversationCoreInfo):
// the conversation's name.
package com.bytedance.im.core.model;

public class ConversationCoreInfo {
    private final String name;

    public ConversationCoreInfo(String name) { this.name = name; }

    public String getName() { return name; }
}
