/*
 * Holds one message acknowledgement record: message and log IDs, payload type and subtype, receive
 * time and an extra string, each numbered through RpcFieldTag.
 */
package com.welsato.h.inbox_ack.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;

import java.io.Serializable;

public final class PB_InboxAck {

    public static final class MessageAck implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 6)
        public String extra;
        @RpcFieldTag(a = 2)
        public String logID;
        @RpcFieldTag(a = 1)
        public String msgID;
        @RpcFieldTag(a = 4)
        public int payloadSubtype;
        @RpcFieldTag(a = 3)
        public int payloadType;
        @RpcFieldTag(a = 5)
        public long recvTime;
    }
}
