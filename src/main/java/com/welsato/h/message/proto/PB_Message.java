/*
 * Declares the message-service request and response classes, each a Serializable holder of public
 * fields with no methods. Every pair wraps a BaseReq or BaseResp under tag 255 and adds its own
 * fields from tag 1, taking message bodies and read info from PB_InboxMessage types. The scan
 * pairs send a cursor and a direction flag, and their responses return hasMore, newCursor and
 * readCursor.
 */
package com.welsato.h.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.inbox_message.proto.PB_InboxMessage;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PB_Message {

    public static final class StatMessageReadInfoResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        /**
         * Map with Integer keys and PB_InboxMessage.ReadInfo values, null until set; unlike the
         * list fields its tag carries no REPEATED marker.
         */
        @RpcFieldTag(a = 1)
        public Map<Integer, PB_InboxMessage.ReadInfo> readInfos;
    }

    public static final class StatMessageReadInfoReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        /**
         * A list of Integer, so several messageBiz numbers go in one request, in contrast to the
         * single int messageBiz of the read and scan requests.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> messageBiz;
    }

    public static final class MReadMessageResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class MReadMessageReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        /**
         * Each ReadCursor pairs one messageBiz with one cursor, so a single request can carry
         * cursors for several messageBiz values.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ReadCursor> readCursors;

        public static final class ReadCursor implements Serializable {
            private static final long serialVersionUID = 0;
            @RpcFieldTag(a = 2)
            public long cursor;
            @RpcFieldTag(a = 1)
            public int messageBiz;
        }
    }

    public static final class ReadMessageResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Carries both a list of messageIds and one readCursor for one messageBiz; both are sent as
     * set, with no check that they agree.
     */
    public static final class ReadMessageReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 3)
        public int messageBiz;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> messageIds;
        @RpcFieldTag(a = 2)
        public long readCursor;
    }

    public static final class LoadMessageResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public PB_InboxMessage.InboxMessage inboxMessage;
    }

    public static final class LoadMessageReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        /**
         * Two longs identify the message, messageId at tag 1 and indexOfInbox at tag 2, and both
         * default to 0 when unset.
         */
        @RpcFieldTag(a = 2)
        public long indexOfInbox;
        @RpcFieldTag(a = 1)
        public long messageId;
    }

    public static final class ScanUgcMessageResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public boolean hasMore;
        @RpcFieldTag(a = 2)
        public long newCursor;
        @RpcFieldTag(a = 4)
        public long readCursor;
        /**
         * Uses the same tag numbers as ScanMessageResp, with ugcMessages at 3 in place of
         * inboxMessages, though the fields are declared in a different order.
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<PB_InboxMessage.UgcMessage> ugcMessages;
    }

    /**
     * Unlike ScanMessageReq it has no count field and instead adds messageBiz at tag 3.
     */
    public static final class ScanUgcMessageReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long cursor;
        @RpcFieldTag(a = 3)
        public int messageBiz;
        @RpcFieldTag(a = 2)
        public boolean scanReverse;
    }

    public static final class ScanMessageResp implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public boolean hasMore;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<PB_InboxMessage.InboxMessage> inboxMessages;
        @RpcFieldTag(a = 2)
        public long newCursor;
        @RpcFieldTag(a = 4)
        public long readCursor;
    }

    public static final class ScanMessageReq implements Serializable {
        private static final long serialVersionUID = 0;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        /**
         * A long that is 0 when unset; these classes place no bound on it.
         */
        @RpcFieldTag(a = 3)
        public long count;
        @RpcFieldTag(a = 1)
        public long cursor;
        /**
         * Primitive boolean, so leaving it unset sends false, just as cursor and count send 0.
         */
        @RpcFieldTag(a = 2)
        public boolean scanReverse;
    }
}
