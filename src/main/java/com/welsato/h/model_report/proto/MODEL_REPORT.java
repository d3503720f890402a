/*
 * Defines two fixed lists of report reasons, one for comments and one for UGC items, each reason
 * tied to an int code. Both enums follow the same scheme. Gson writes each constant as its code in
 * quotes, getValue returns the code after first asking PatchProxy for an override, and findByValue
 * maps a code back to a constant. Each list starts at 0 and ends at 30, with unused codes between
 * its last small value and 30.
 */
package com.welsato.h.model_report.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

public final class MODEL_REPORT {

    /**
     * Codes 7 to 29 have no constant, so findByValue(7) returns null, while 30 gives
     * COMMENT_OTHER.
     */
    public enum ReportCommentOption {
        @SerializedName(value = "0")
        COMMENT_RESERVED(0),
        @SerializedName(value = "1")
        COMMENT_SEXY(1),
        @SerializedName(value = "2")
        COMMENT_ILLEGAL(2),
        @SerializedName(value = "3")
        COMMENT_ADVERSE(3),
        /**
         * Gson reads the quoted number for this constant, not its name.
         */
        @SerializedName(value = "4")
        COMMMENT_HARASSING(4),
        @SerializedName(value = "5")
        COMMENT_INAPPORPRIATE(5),
        @SerializedName(value = "6")
        COMMENT_UNSATISFIED(6),
        @SerializedName(value = "30")
        COMMENT_OTHER(30),
        UNRECOGNIZED(-1),;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        ReportCommentOption(int value) {
            this.value = value;
        }

        public final int getValue() {
            // When the proxy reports isSupported, its result is returned as is, and the
            // UNRECOGNIZED check below is skipped.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5417);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * The switch covers only the listed codes, so -1 and any other unlisted code return null.
         */
        public static ReportCommentOption findByValue(int value) {
            switch (value) {
                case 0:
                    return COMMENT_RESERVED;
                case 1:
                    return COMMENT_SEXY;
                case 2:
                    return COMMENT_ILLEGAL;
                case 3:
                    return COMMENT_ADVERSE;
                case 4:
                    return COMMMENT_HARASSING;
                case 5:
                    return COMMENT_INAPPORPRIATE;
                case 6:
                    return COMMENT_UNSATISFIED;
                case 30:
                    return COMMENT_OTHER;
                default:
                    return null;
            }
        }
    }

    /**
     * Same scheme as ReportCommentOption with a longer run, 0 through 11 plus 30; codes 12 to 29
     * map to nothing.
     */
    public enum ReportUgcOption {
        @SerializedName(value = "0")
        UGC_RESERVED(0),
        @SerializedName(value = "1")
        UGC_SEXY(1),
        @SerializedName(value = "2")
        UGC_ILLEGAL(2),
        @SerializedName(value = "3")
        UGC_ADVERSE(3),
        @SerializedName(value = "4")
        UGC_HARASSING(4),
        @SerializedName(value = "5")
        UGC_INAPPORPRIATE(5),
        @SerializedName(value = "6")
        UGC_UNSATISFING_COVER(6),
        @SerializedName(value = "7")
        UGC_BAD_QUALIFIED(7),
        @SerializedName(value = "8")
        UGC_RUMOR(8),
        @SerializedName(value = "9")
        UGC_ADVERTISE(9),
        @SerializedName(value = "10")
        UGC_UNRELATED_CONTENT(10),
        @SerializedName(value = "11")
        UGC_EMBEZZLE(11),
        @SerializedName(value = "30")
        UGC_OTHER(30),
        UNRECOGNIZED(-1),;

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        ReportUgcOption(int value) {
            this.value = value;
        }

        public final int getValue() {
            // This call uses its own literal, separate from the one in ReportCommentOption, and a
            // supported result is returned before the UNRECOGNIZED check.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5419);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * For example, findByValue(11) returns UGC_EMBEZZLE, findByValue(12) returns null, and -1
         * also returns null rather than UNRECOGNIZED.
         */
        public static ReportUgcOption findByValue(int value) {
            switch (value) {
                case 0:
                    return UGC_RESERVED;
                case 1:
                    return UGC_SEXY;
                case 2:
                    return UGC_ILLEGAL;
                case 3:
                    return UGC_ADVERSE;
                case 4:
                    return UGC_HARASSING;
                case 5:
                    return UGC_INAPPORPRIATE;
                case 6:
                    return UGC_UNSATISFING_COVER;
                case 7:
                    return UGC_BAD_QUALIFIED;
                case 8:
                    return UGC_RUMOR;
                case 9:
                    return UGC_ADVERTISE;
                case 10:
                    return UGC_UNRELATED_CONTENT;
                case 11:
                    return UGC_EMBEZZLE;
                case 30:
                    return UGC_OTHER;
                default:
                    return null;
            }
        }
    }
}
