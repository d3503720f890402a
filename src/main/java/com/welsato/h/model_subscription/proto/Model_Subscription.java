/*
 * Describes a user's subscription benefit for RPC and for Gson JSON. SubscriptionKind maps between
 * numbers and constants. SubscribedBenefit is a public-field record whose fields are tagged for
 * RPC and, where renamed, given snake_case JSON keys. The enum's getValue may be redirected
 * through PatchProxy before its own logic runs, and findByValue is the reverse lookup from a
 * number.
 */
package com.welsato.h.model_subscription.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Model_Subscription {

    public enum SubscriptionKind {
        /**
         * <pre>
         * unspecified subscription
         * </pre>
         */
        @SerializedName("0")
        SubscriptionKind_UNSPECIFIED(0),
        /**
         * <pre>
         * 青贝订阅
         * </pre>
         */
        @SerializedName("1")
        SubscriptionKind_QINGBEI(1),
        UNRECOGNIZED(-1),;
        /**
         * Public and non-final, so it can be assigned from outside the enum, and it is passed to
         * PatchProxy on every getValue call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;


        private final int value;

        public final int getValue() {
            // A result with isSupported set replaces the normal value, and otherwise the method
            // goes on. Without that support, SubscriptionKind_QINGBEI.getValue() returns 1 and
            // UNRECOGNIZED.getValue() throws.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5704);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }

            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }


        public static SubscriptionKind findByValue(int value) {
            switch (value) {
                case 0:
                    return SubscriptionKind_UNSPECIFIED;
                case 1:
                    return SubscriptionKind_QINGBEI;
                default:
                    // Any number without a constant, including -1, yields null, so callers must
                    // handle null rather than expect UNRECOGNIZED; for example, findByValue(2)
                    // returns null.
                    return null;
            }
        }

        SubscriptionKind(int value) {
            this.value = value;
        }
    }

    public static final class SubscribedBenefit implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String name;

        /**
         * <pre>
         * default 0
         * </pre>
         */
        @RpcFieldTag(a = 2)
        @SerializedName("subscription_id")
        public long subscriptionId;
        /**
         * <pre>
         * default 0
         * </pre>
         */
        @RpcFieldTag(a = 3)
        public int kind;
        /**
         * <pre>
         * default 0
         * </pre>
         */
        @RpcFieldTag(a = 4)
        @SerializedName("user_id")
        public long userId;

        /**
         * <pre>
         * default 0
         * </pre>
         */
        @RpcFieldTag(a = 5)
        @SerializedName("started_at_timestamp")
        public long startedAtTimestamp;
        /**
         * <pre>
         * default 0
         * </pre>
         */
        @RpcFieldTag(a = 6)
        @SerializedName("duration_in_sec")
        public long durationInSec;
        /**
         * <pre>
         * default 0
         * </pre>
         */
        @RpcFieldTag(a = 7)
        @SerializedName("expired_at_timestamp")
        public long expiredAtTimestamp;
        /**
         * <pre>
         * default 0
         * </pre>
         */
        @RpcFieldTag(a = 8)
        @SerializedName("created_at_timestamp")
        public long createdAtTimestamp;
        /**
         * <pre>
         * default 0
         * </pre>
         */
        @RpcFieldTag(a = 9)
        @SerializedName("updated_at_timestamp")
        public long updatedAtTimestamp;

        /**
         * <pre>
         * default false
         * </pre>
         */
        @RpcFieldTag(a = 10)
        public boolean isValid;

        @RpcFieldTag(a = 11)
        @SerializedName("current_timestamp")
        public long currentTimestamp;

        public SubscribedBenefit() {
        }
    }

}
