/*
 * Defines the data shapes for two inbox RPCs: scanning an inbox and uploading a read cursor, each
 * as a request and response pair, plus an enum of inbox kinds. Every request and response carries
 * a base envelope under field tag 255. Their other fields are numbered through RpcFieldTag. Among
 * these messages, only the envelope fields get an explicit Gson name.
 */
package com.welsato.h.inbox.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.inbox_payload.proto.PB_InboxPayload;

import java.io.Serializable;
import java.util.List;

public final class PB_Inbox {
    /**
     * Constants 0 to 2 serialize through Gson as their numeric strings. UNRECOGNIZED holds -1 and
     * has no serialized name.
     */
    public static enum INBOX_TYPE {
        @SerializedName("0")
        INBOX_TYPE_NOT_USED(0),
        @SerializedName("1")
        USER_INBOX(1),
        @SerializedName("2")
        USER_MESSAGE(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect = null;
        private final int value;

        public final int getValue() {
            // If the patch proxy reports the call as supported, its result is returned in place of
            // the stored number.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4489);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            // The -1 held by UNRECOGNIZED is never handed out; asking for it throws instead.
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Values 0, 1 and 2 map to their constants. Any other value, -1 included, returns null
         * rather than UNRECOGNIZED, so callers must handle null.
         */
        public static INBOX_TYPE findByValue(int value) {
            if (value == 0) {
                return INBOX_TYPE_NOT_USED;
            }
            if (value == 1) {
                return USER_INBOX;
            }
            if (value != 2) {
                return null;
            }
            return USER_MESSAGE;
        }

        private INBOX_TYPE(int value) {
            this.value = value;
        }
    }

    /**
     * Field 1 picks the inbox as a plain int, and fields 2 and 3 carry the cursor and limit.
     */
    public static final class ScanInboxReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long cursor;
        @RpcFieldTag(a = 1)
        public int inboxType;
        @RpcFieldTag(a = 3)
        public long limit;
    }

    /**
     * The payload list is the only repeated field. Tags 1 to 5 follow their own numbering, not the
     * order the fields are declared.
     */
    public static final class ScanInboxResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public boolean hasMore;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<PB_InboxPayload.InboxPayload> inboxPayloads;
        @RpcFieldTag(a = 5)
        public long latestCursor;
        @RpcFieldTag(a = 2)
        public long newCursor;
        @RpcFieldTag(a = 4)
        public long readCursor;
    }

    /**
     * The reply to this request carries nothing beyond the base envelope.
     */
    public static final class UploadReadCursorReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long cursor;
        @RpcFieldTag(a = 1)
        public int inboxType;
    }

    public static final class UploadReadCursorResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }
}
