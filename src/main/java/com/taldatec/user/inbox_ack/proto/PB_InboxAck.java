/*
 * Defines one Serializable acknowledgement record. It holds string message and log ids, an int
 * payload type and subtype, a long receive time and an extra string, tagged 1 to 6 with no base
 * block in slot 255.
 */
package com.taldatec.user.inbox_ack.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;

import java.io.Serializable;

public final class PB_InboxAck {

    public static final class MessageAck implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String msgID;
        @RpcFieldTag(a = 2)
        public String logID;
        @RpcFieldTag(a = 3)
        public int payloadType;
        @RpcFieldTag(a = 4)
        public int payloadSubtype;
        @RpcFieldTag(a = 5)
        public long recvTime;
        @RpcFieldTag(a = 6)
        public String extra;
    }

}
