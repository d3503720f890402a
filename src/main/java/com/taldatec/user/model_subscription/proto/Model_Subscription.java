/*
 * Subscription data model for RPC and Gson JSON: an enum of subscription kinds and a benefit
 * record. The record stores its kind as a raw int, so callers convert between it and the enum with
 * SubscriptionKind.findByValue and getValue. All its times and durations are longs counted in
 * seconds.
 */
package com.taldatec.user.model_subscription.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Model_Subscription {
    public enum SubscriptionKind {
        /**
         * Gson reads and writes these constants by the numeric strings given here, so a JSON value
         * of "1" maps to SubscriptionKind_QINGBEI.
         */
        @SerializedName("0")
        SubscriptionKind_UNSPECIFIED(0),
        @SerializedName("1")
        SubscriptionKind_QINGBEI(1),
        /**
         * Has no SerializedName, so Gson uses its constant name. findByValue never returns it.
         */
        UNRECOGNIZED(-1)
        ;
        private final int value;

        public final int getValue() {
            // Calling getValue on UNRECOGNIZED throws instead of returning -1, so the placeholder
            // number cannot be read out of this enum.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * 0 gives SubscriptionKind_UNSPECIFIED and 1 gives SubscriptionKind_QINGBEI. Any other
         * number, including -1, gives null rather than UNRECOGNIZED, so callers must check for
         * null.
         */
        public static SubscriptionKind findByValue(int value) {
            switch (value) {

                case 0: {
                    return SubscriptionKind_UNSPECIFIED;
                }

                case 1: {
                    return SubscriptionKind_QINGBEI;
                }

                default: {
                    return null;
                }
            }
        }

        SubscriptionKind(int value) {
            this.value = value;
        }
    }

    /**
     * 用户在内容订阅域下的权益（也即 subscription_id ，目前是清北版）
     */
    public static final class SubscribedBenefit implements Serializable {
        /**
         * With a fixed UID, Java serialization does not derive one from the class layout, so
         * streams written with a different set of fields are not rejected for a UID mismatch.
         */
        private static final long serialVersionUID = 0L;
        /**
         * 权益名
         */
        @RpcFieldTag(a = 1)
        public String name;

        /**
         * 资源唯一的 uid
         */
        @RpcFieldTag(a = 2)
        @SerializedName("subscription_id")
        public long subscriptionId;

        /**
         * 权益类型 SubscriptionKind
         */
        @RpcFieldTag(a = 3)
        public int kind;

        /**
         * 用户 id
         */
        @RpcFieldTag(a = 4)
        @SerializedName("user_id")
        public long userId;

        /**
         * 权益的开始时间 秒
         */
        @RpcFieldTag(a = 5)
        @SerializedName("started_at_timestamp")
        public long startedAtTimestamp;

        /**
         * 权益的持续时间 秒
         */
        @RpcFieldTag(a = 6)
        @SerializedName("duration_in_sec")
        public long durationInSec;

        /**
         * 权益的过期时间 秒
         */
        @RpcFieldTag(a = 7)
        @SerializedName("expired_at_timestamp")
        public long expiredAtTimestamp;

        /**
         * 权益的创建时间 秒
         */
        @RpcFieldTag(a = 8)
        @SerializedName("created_at_timestamp")
        public long createdAtTimestamp;

        /**
         * 权益的更新时间 秒
         */
        @RpcFieldTag(a = 9)
        @SerializedName("updated_at_timestamp")
        public long updatedAtTimestamp;

        /**
         * 该资源是否有效
         */
        @RpcFieldTag(a = 10)
        public boolean isValid;

        /**
         * 返回服务器的当前时间，秒
         */
        @RpcFieldTag(a = 11)
        @SerializedName("current_timestamp")
        public long currentTimestamp;

    }
}
