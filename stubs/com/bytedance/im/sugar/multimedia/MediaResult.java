// Stand-in for the IM SDK's media refresh result (com.bytedance.im.sugar.multimedia.MediaResult):
// the message whose attachments were renewed.
package com.bytedance.im.sugar.multimedia;

import com.bytedance.im.core.model.Message;

public class MediaResult {
    private final Message message;

    public MediaResult(Message message) { this.message = message; }

    public Message getMessage() { return message; }
}
