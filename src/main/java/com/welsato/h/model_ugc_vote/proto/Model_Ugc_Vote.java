/*
 * Data holders for a poll: VoteInfo carries the poll's text, style and type codes, timing numbers,
 * participation data and a list of OptionInfo entries, each with its own text, count and selected
 * flag. Both holders are Serializable with serialVersionUID 0 and expose public fields annotated
 * with RpcFieldTag. VoteType and VoteStyle translate between integers and named constants,
 * serialised by Gson as the quoted digits from SerializedName. Each enum's getValue can be
 * overridden by a patch hook before its normal path runs.
 */
package com.welsato.h.model_ugc_vote.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Model_Ugc_Vote {

    public final static class VoteInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long voteId;
        @RpcFieldTag(a = 2)
        public String title;
        @RpcFieldTag(a = 3)
        public String desc;
        /**
         * A raw int rather than a VoteStyle, so any number is preserved; VoteStyle.findByValue
         * turns 0 to 2 into constants and returns null for the rest.
         */
        @RpcFieldTag(a = 4)
        public int voteStyle;
        /**
         * Likewise a raw int; VoteType.findByValue only knows 0 and 1, so findByValue(2) returns
         * null.
         */
        @RpcFieldTag(a = 5)
        public int voteType;
        @RpcFieldTag(a = 6)
        public long createTime;
        @RpcFieldTag(a = 7)
        public long duration;
        @RpcFieldTag(a = 8)
        public long relativeId;
        /**
         * The annotation numbers in this class are not in declaration order: this list carries
         * 100, while the fields after it carry 50, 51 and 255.
         */
        @RpcFieldTag(a = 100, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ugc_Vote.OptionInfo> optionList;
        @RpcFieldTag(a = 50)
        public boolean participate;
        @RpcFieldTag(a = 51)
        public long participantCount;
        @RpcFieldTag(a = 255)
        public String extra;
    }

    public final static class OptionInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long optionId;
        @RpcFieldTag(a = 2)
        public String text;
        @RpcFieldTag(a = 3)
        public String desc;
        @RpcFieldTag(a = 4)
        public long count;
        @RpcFieldTag(a = 5)
        public boolean selected;
        @RpcFieldTag(a = 255)
        public String extra;
    }

    /**
     * UNRECOGNIZED has no SerializedName, so Gson writes it under its constant name rather than a
     * digit.
     */
    public enum VoteType {
        @SerializedName("0")
        VoteType_Unknown(0),
        @SerializedName("1")
        VoteType_SingleUnique(1),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;
        /**
         * When the patch proxy reports isSupported, its result is returned unchanged; otherwise
         * known constants return their number and UNRECOGNIZED throws IllegalArgumentException.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6070);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Only 0 and 1 map to constants; every other input, including -1, returns null, so callers
         * must handle null instead of expecting UNRECOGNIZED.
         */
        public static Model_Ugc_Vote.VoteType findByValue(int value) {
            if (value == 0) {
                return VoteType_Unknown;
            }
            if (value != 1) {
                return null;
            }
            return VoteType_SingleUnique;
        }

        VoteType(int value) {
            this.value = value;
        }
    }

    public enum VoteStyle {
        @SerializedName("0")
        VoteStyle_Unknown(0),
        @SerializedName("1")
        VoteStyle_Default(1),
        @SerializedName("2")
        VoteStyle_PK(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;
        /**
         * Same order as VoteType.getValue, but with its own constant passed to the patch proxy,
         * distinct from every other enum shown here.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6067);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            if (this != UNRECOGNIZED) {
                return value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(2) reaches the last return and gives VoteStyle_PK; findByValue(3) fails the
         * value != 2 test and returns null.
         */
        public static Model_Ugc_Vote.VoteStyle findByValue(int value) {
            if (value == 0) {
                return VoteStyle_Unknown;
            }
            if (value == 1) {
                return VoteStyle_Default;
            }
            if (value != 2) {
                return null;
            }
            return VoteStyle_PK;
        }

        VoteStyle(int value) {
            this.value = value;
        }
    }
}
