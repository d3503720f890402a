/*
 * Defines the data holders for two inbox calls and the inbox type enum. One call scans for a list
 * of payloads, and the other uploads a read cursor. Both requests carry the inbox type as a plain
 * int and a long cursor, with the shared base request in slot 255. The scan response returns the
 * payload list and several cursors next to the base response, while the upload response holds only
 * the base response.
 */
package com.taldatec.user.inbox.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.taldatec.user.comm_base.proto.PB_Base;
import com.taldatec.user.inbox_payload.proto.PB_InboxPayload;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Inbox {

    public enum INBOX_TYPE {
        @SerializedName("0")
        INBOX_TYPE_NOT_USED(0),
        @SerializedName("1")
        USER_INBOX(1),
        @SerializedName("2")
        USER_MESSAGE(2),
        UNRECOGNIZED(-1),;

        private final int value;

        INBOX_TYPE(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Mirrors the hardware enums: 0 to 2 map to constants, and anything else, including -1,
         * returns null rather than UNRECOGNIZED.
         */
        public static INBOX_TYPE findByValue(int value) {
            switch (value) {
                case 0:
                    return INBOX_TYPE_NOT_USED;
                case 1:
                    return USER_INBOX;
                case 2:
                    return USER_MESSAGE;
                default:
                    return null;
            }
        }
    }


    public static final class ScanInboxReq implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int inboxType;
        @RpcFieldTag(a = 2)
        public long cursor;
        @RpcFieldTag(a = 3)
        public long limit;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }


    public static final class ScanInboxResp implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public boolean hasMore;
        @RpcFieldTag(a = 2)
        public long newCursor;
        /**
         * b = REPEATED marks this slot as a list of InboxPayload messages rather than a single
         * one.
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<PB_InboxPayload.InboxPayload> inboxPayloads;
        /**
         * readCursor and latestCursor sit beside newCursor, so one scan response reports three
         * separate positions.
         */
        @RpcFieldTag(a = 4)
        public long readCursor;
        @RpcFieldTag(a = 5)
        public long latestCursor;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }


    public static final class UploadReadCursorReq implements Serializable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int inboxType;
        @RpcFieldTag(a = 2)
        public long cursor;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }


    public static final class UploadReadCursorResp implements Serializable {

        private static final long serialVersionUID = 0L;
        /**
         * Has no fields of its own; only the base response in slot 255 comes back.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

}
