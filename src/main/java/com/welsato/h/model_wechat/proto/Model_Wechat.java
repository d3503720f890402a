/*
 * Holds one official-account message as a plain serializable record with public fields: recipient
 * and sender names, a creation time kept as a long, a message type, an event and text content.
 */
package com.welsato.h.model_wechat.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;

import java.io.Serializable;

public final class Model_Wechat {
    public static final class OfficialAccountMessage implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String toUserName;

        @RpcFieldTag(a = 2)
        public String fromUserName;

        @RpcFieldTag(a = 3)
        public long createTime;

        @RpcFieldTag(a = 4)
        public String msgType;

        @RpcFieldTag(a = 5)
        public String event;

        @RpcFieldTag(a = 6)
        public String content;

    }
}
