// Stand-in for the IM SDK's media manager (com.bytedance.im.sugar.multimedia.MediaManager):
// refreshMedia renews the addresses of a message's attachments. The stand-in's messages live in
// its local store with the addresses they were sent with, so a message of a known conversation
// that carries attachments answers with them; any other fails.
package com.bytedance.im.sugar.multimedia;

import com.bytedance.im.core.client.callback.RequestCallback;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.model.RequestError;
import com.bytedance.im.core.model.g;

public class MediaManager {
    private static final MediaManager INSTANCE = new MediaManager();

    public static MediaManager getInstance() { return INSTANCE; }

    public void refreshMedia(int type, Message message, RequestCallback<MediaResult> callback) {
        Conversation conversation = g.a().a(message.getConversationId());
        if (conversation == null || message.getAttachments() == null || message.getAttachments().isEmpty()) {
            callback.onFailure(new RequestError("no media for message " + message.getUuid()));
            return;
        }
        callback.onSuccess(new MediaResult(message));
    }
}
