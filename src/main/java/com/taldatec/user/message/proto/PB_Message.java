/*
 * Request and response data shapes for message calls, grouped as nested pairs: scanning inbox or
 * UGC messages, loading one message, marking messages read singly or per business, and fetching
 * read statistics. The classes hold no logic and share no state; callers set the public fields
 * directly, and a wire encoder reads them by their RpcFieldTag numbers. Each request type carries
 * a PB_Base.BaseReq, and each response type a PB_Base.BaseResp, at tag 255. Gson names these
 * fields "BaseReq" and "BaseResp" in JSON.
 */
package com.taldatec.user.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.comm_base.proto.PB_Base;
import com.taldatec.user.inbox_message.proto.PB_InboxMessage;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PB_Message {
    /**
     * Field tags here do not follow declaration order: cursor is tag 1, scanReverse tag 2 and
     * count tag 3, so reordering declarations leaves the tag numbering unchanged.
     */
    public static  final class ScanMessageReq implements Serializable {
        /**
         * A fixed serialVersionUID of 0 is used by every class in both files, so Java
         * serialization sees no version change when fields are added.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 3)
        public long count;
        @RpcFieldTag(a = 1)
        public long cursor;
        @RpcFieldTag(a = 2)
        public boolean scanReverse;
    }

    /**
     * Repeated fields such as inboxMessages are List-typed and marked REPEATED, while scalar
     * fields carry only a tag number.
     */
    public static  final class ScanMessageResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public boolean hasMore;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<PB_InboxMessage.InboxMessage> inboxMessages;
        /**
         * Tags run hasMore 1, newCursor 2, inboxMessages 3, readCursor 4, whatever the declaration
         * order.
         */
        @RpcFieldTag(a = 2)
        public long newCursor;
        @RpcFieldTag(a = 4)
        public long readCursor;
    }

    /**
     * Uses the same tags 1 and 2 as ScanMessageReq, but tag 3 holds an int messageBiz where
     * ScanMessageReq has a long count.
     */
    public static  final class ScanUgcMessageReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long cursor;
        @RpcFieldTag(a = 3)
        public int messageBiz;
        @RpcFieldTag(a = 2)
        public boolean scanReverse;
    }

    public static  final class ScanUgcMessageResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public boolean hasMore;
        @RpcFieldTag(a = 2)
        public long newCursor;
        @RpcFieldTag(a = 4)
        public long readCursor;
        /**
         * Tag 3 matches inboxMessages in ScanMessageResp, but the element type here is UgcMessage
         * rather than InboxMessage.
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<PB_InboxMessage.UgcMessage> ugcMessages;
    }

    /**
     * messageId is tag 1 and indexOfInbox tag 2, despite indexOfInbox being declared first.
     */
    public static  final class LoadMessageReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long indexOfInbox;
        @RpcFieldTag(a = 1)
        public long messageId;
    }

    public static  final class LoadMessageResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public PB_InboxMessage.InboxMessage inboxMessage;
    }

    public static  final class ReadMessageReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * Element type is boxed Long, so the list can hold null entries, unlike the primitive long
         * fields.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> messageIds;
        @RpcFieldTag(a = 3)
        public int messageBiz;
        @RpcFieldTag(a = 2)
        public long readCursor;
    }

    public static  final class ReadMessageResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Batches several read cursors in one request, and each nested entry pairs a business code
     * with a cursor.
     */
    public static  final class MReadMessageReq implements Serializable {

        /**
         * messageBiz is tag 1 and cursor tag 2 within each entry.
         */
        public static  final class ReadCursor implements Serializable {
            private static final long serialVersionUID = 0L;
            @RpcFieldTag(a = 2)
            public long cursor;
            @RpcFieldTag(a = 1)
            public int messageBiz;
        }

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ReadCursor> readCursors;
    }

    public static  final class MReadMessageResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * messageBiz here is a REPEATED list of Integer, whereas the other classes carry a single int
     * messageBiz.
     */
    public static  final class StatMessageReadInfoReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> messageBiz;
    }

    public static  final class StatMessageReadInfoResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Keyed by Integer; this map field carries no REPEATED marker, unlike the list fields.
         */
        @RpcFieldTag(a = 1)
        public Map<Integer, PB_InboxMessage.ReadInfo> readInfos;
    }
}
