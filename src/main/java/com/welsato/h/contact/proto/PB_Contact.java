/*
 * Data holders for contact RPC messages: request and response pairs for AckRedDot, QueryRedDot,
 * the approve, apply and contact lists, and ContactOperate. Every request carries a
 * PB_Base.BaseReq at tag 255 under the JSON key BaseReq, and every response carries a
 * PB_Base.BaseResp at tag 255 under BaseResp, so payload fields use small tags starting at 1. The
 * list requests send cursor and limit, and the list responses return hasMore and newCursor.
 * ContactOperateResult maps the integer codes 0 to 3 to names, and its getValue can be redirected
 * through PatchProxy.
 */
package com.welsato.h.contact.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_contact.proto.Model_Contact;

import java.io.Serializable;
import java.util.List;

public final class PB_Contact {
    public static final class AckRedDotResp implements Serializable {
        /**
         * serialVersionUID is pinned at 0 in every holder, so Java serialization compares only
         * this declared value and does not reject a stream after fields are added or removed.
         */
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    public static final class AckRedDotReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long duid;
    }

    public static final class QueryRedDotResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public boolean hasRedDot;
    }

    public static final class QueryRedDotReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long duid;
    }

    public static final class GetContactApproveListResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
        /**
         * The REPEATED tag sends the whole list as one repeated field at tag 1; Gson leaves it
         * null when the users key is absent, because no initializer is set.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Contact.ContactApproveItem> users;
        @RpcFieldTag(a = 2)
        public boolean hasMore;
        @RpcFieldTag(a = 3)
        public long newCursor;
    }

    public static final class GetContactApproveListReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long duid;
        @RpcFieldTag(a = 2)
        public long cursor;
        @RpcFieldTag(a = 3)
        public int limit;
        /**
         * A nested message at tag 4 whose status list holds plain Integer codes; no enum in this
         * file names those codes.
         */
        @RpcFieldTag(a = 4)
        public ApproveListFilter filter;
    }

    /**
     * It has the same shape as ApplyListFilter but is a separate type, so each list request
     * declares its own filter message.
     */
    public static final class ApproveListFilter implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> status;
    }

    public static final class GetContactApplyListResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Contact.ContactApplyItem> users;
        @RpcFieldTag(a = 2)
        public boolean hasMore;
        @RpcFieldTag(a = 3)
        public long newCursor;
    }

    public static final class GetContactApplyListReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long duid;
        @RpcFieldTag(a = 2)
        public long cursor;
        @RpcFieldTag(a = 3)
        public int limit;
        @RpcFieldTag(a = 4)
        public ApplyListFilter filter;
    }

    public static final class ApplyListFilter implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> status;
    }

    public static final class GetContactListResp implements Serializable {
        private static final long serialVersionUID  = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName(value = "BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * This field is named contacts, while the other two list responses name theirs users, and
         * the JSON keys follow these Java names.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Contact.ContactUser> contacts;
        @RpcFieldTag(a = 2)
        public boolean hasMore;
        @RpcFieldTag(a = 3)
        public long newCursor;
    }

    public static final class GetContactListReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long duid;
        @RpcFieldTag(a = 2)
        public long cursor;
        @RpcFieldTag(a = 3)
        public int limit;
    }

    public static final class ContactOperateResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * This is a raw int rather than ContactOperateResult, so a code outside 0 to 3 still
         * decodes; findByValue turns a known code into a constant and returns null for any other.
         */
        @RpcFieldTag(a = 1)
        public int result;
        @RpcFieldTag(a = 2)
        public String reason;
    }

    /**
     * Each constant that has a code carries a SerializedName of that code as text, so Gson writes
     * ContactOperate_Failed as "2" and not by name; UNRECOGNIZED has no annotation, so Gson falls
     * back to its constant name.
     */
    public enum ContactOperateResult {
        @SerializedName("0")
        ContactOperate_Undefined(0),
        @SerializedName("1")
        ContactOperate_Success(1),
        @SerializedName("2")
        ContactOperate_Failed(2),
        @SerializedName("3")
        ContactOperate_SystemForbid(3),
        UNRECOGNIZED(-1);

        private final int value;

        /**
         * getValue passes this static to PatchProxy on every call before it reads the stored
         * value.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            // If the proxy result reports isSupported, that result is returned in place of the
            // stored code; otherwise the normal path below runs.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3846);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            // UNRECOGNIZED holds -1 only as a marker, and asking for its number throws instead of
            // returning -1; for example, ContactOperate_SystemForbid returns 3.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Checks codes 0 through 3 in turn; any other code, including -1, yields null rather than
         * UNRECOGNIZED, so callers must handle null. For example, findByValue(2) returns
         * ContactOperate_Failed, and findByValue(7) returns null.
         */
        public static ContactOperateResult findByValue(int i) {
            if (i == 0) {
                return ContactOperate_Undefined;
            }
            if (i == 1) {
                return ContactOperate_Success;
            }
            if (i == 2) {
                return ContactOperate_Failed;
            }
            if (i != 3) {
                return null;
            }
            return ContactOperate_SystemForbid;
        }

        ContactOperateResult(int i) {
            this.value = i;
        }
    }

    public static final class ContactOperateReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long duid;
        @RpcFieldTag(a = 2)
        public long toDuid;
        /**
         * opType is a bare int with no enum in this file to constrain it; like the other fields it
         * travels under its Java name as the JSON key.
         */
        @RpcFieldTag(a = 3)
        public int opType;
        @RpcFieldTag(a = 4)
        public long itemId;
    }
}
