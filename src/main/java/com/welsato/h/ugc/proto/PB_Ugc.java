/*
 * Defines the data exchanged by a set of calls: classes ending in Req and Resp that are filled and
 * read through public fields, plus int-coded enums for the numeric codes many of those fields
 * carry. Many requests embed a PB_Base.BaseReq and many responses a PB_Base.BaseResp. Larger
 * responses nest shared building blocks such as UgcCell, UgcDetailModel, WechatUgcCell,
 * WechatUgcDetailModel and UgcCountInfo, so a change to one of them reaches every message that
 * includes it. Each enum stores its code in a private final value, returns it from getValue after
 * first consulting the PatchProxy hotfix hook, and maps a code back through the static
 * findByValue, which returns null for any code it does not list.
 */
package com.welsato.h.ugc.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_book_knowledge.proto.Model_Book_Knowledge;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_course.proto.Model_Course;
import com.welsato.h.model_goal.proto.Model_Goal;
import com.welsato.h.model_learning.proto.Model_Learning;
import com.welsato.h.model_program.proto.Model_Program;
import com.welsato.h.model_school.proto.Model_School;
import com.welsato.h.model_ugc_comment.proto.Model_Ugc_Comment;
import com.welsato.h.model_ugc_item.proto.Model_Ugc_Item;
import com.welsato.h.model_ugc_user.proto.Model_Ugc_User;
import com.welsato.h.model_ugc_vote.proto.Model_Ugc_Vote;
import com.welsato.h.model_user.proto.Model_User;
import com.welsato.h.model_wechat_ugc.proto.Model_Wechat_Ugc;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PB_Ugc {
    public enum GetTagScene {
        /**
         * Gson reads and writes this constant as the string "0" rather than its Java name. The
         * digit matches the int passed to the constructor, so the JSON form and getValue agree.
         */
        @SerializedName("0")
        GetTagScene_DEFAULT(0),
        @SerializedName("1")
        GetTagScene_HOMEPAGE(1),
        @SerializedName("2")
        GetTagScene_POSTPAGE(2),
        @SerializedName("3")
        GetTagScene_HOMEPAGE_V2(3),
        /**
         * Holds -1 only so the constructor has something to store. getValue refuses to return it,
         * and findByValue never produces it, so this constant can only be reached by naming it
         * directly.
         */
        UNRECOGNIZED(-1);

        /**
         * Public, static and not final, so one slot is shared by every constant of this enum and
         * can be reassigned at run time. getValue passes it to PatchProxy.proxy on every call,
         * which lets a patch supply the result instead of the code below.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Returns the stored code, with two exceptions. A result supplied by the hotfix proxy
         * takes priority, and UNRECOGNIZED throws instead of exposing -1. For example,
         * GetTagScene_POSTPAGE.getValue() yields 2 when the proxy does not claim the call.
         */
        public final int getValue() {
            // An empty argument array is passed because getValue takes no parameters; this
            // constant goes in as the receiver. The proxy is consulted before any local logic
            // runs, so a patch can override even the UNRECOGNIZED rule.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8878);
            // When the proxy reports support, its result is cast to Integer and returned, and the
            // UNRECOGNIZED check below is skipped.
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                // Throwing keeps the -1 placeholder from reaching callers as if it were a real
                // scene code.
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Inverse of getValue for the listed codes: 0 gives GetTagScene_DEFAULT, 1 gives
         * GetTagScene_HOMEPAGE, 2 gives GetTagScene_POSTPAGE and 3 gives GetTagScene_HOMEPAGE_V2.
         * Every other int, including -1, yields null rather than UNRECOGNIZED, so callers must
         * check the result before using it.
         */
        public static GetTagScene findByValue(int value) {
            if (value == 0) {
                return GetTagScene_DEFAULT;
            }
            if (value == 1) {
                return GetTagScene_HOMEPAGE;
            }
            if (value == 2) {
                return GetTagScene_POSTPAGE;
            }
            // Reached only for codes other than 0, 1 and 2. For example, 5 returns null here,
            // while 3 falls through to the final return.
            if (value != 3) {
                return null;
            }
            return GetTagScene_HOMEPAGE_V2;
        }

        /**
         * Each constant passes its code here. findByValue has to be extended by hand whenever a
         * constant is added, or the new code will map to null.
         */
        private GetTagScene(int value) {
            this.value = value;
        }
    }

    /**
     * Two action codes, 0 and 1, plus the -1 UNRECOGNIZED placeholder. WechatUgcCell.actionType is
     * a plain int, so findByValue is how such a number becomes one of these constants.
     */
    public enum WechatUgcActionType {
        @SerializedName("0")
        WechatUgcActionType_DEFAULT(0),
        @SerializedName("1")
        WechatUgcActionType_POST(1),
        UNRECOGNIZED(-1);

        /**
         * Shared by both real constants and UNRECOGNIZED; getValue hands it to the proxy on every
         * call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Returns 0 for WechatUgcActionType_DEFAULT and 1 for WechatUgcActionType_POST unless the
         * hotfix proxy supplies a value first. UNRECOGNIZED throws IllegalArgumentException.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8932);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * 0 maps to WechatUgcActionType_DEFAULT and 1 to WechatUgcActionType_POST; anything else,
         * such as 2 or -1, returns null.
         */
        public static WechatUgcActionType findByValue(int value) {
            if (value == 0) {
                return WechatUgcActionType_DEFAULT;
            }
            // Written as a negative test so that the single remaining valid code, 1, is handled by
            // the final return.
            if (value != 1) {
                return null;
            }
            return WechatUgcActionType_POST;
        }

        private WechatUgcActionType(int value) {
            this.value = value;
        }
    }

    /**
     * Scan order codes: NOT_USED is 0, DESC is 1 and ASC is 2. A numeric field left at its Java
     * default of 0 therefore corresponds to NOT_USED rather than to either direction.
     */
    public enum ScanDirection {
        @SerializedName("0")
        NOT_USED(0),
        @SerializedName("1")
        DESC(1),
        @SerializedName("2")
        ASC(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Gives 1 for DESC and 2 for ASC unless the proxy intervenes; calling it on UNRECOGNIZED
         * throws instead of returning -1.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8890);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example trace: findByValue(2) passes the 0 and 1 checks, fails the value != 2 test and
         * returns ASC, while findByValue(3) returns null.
         */
        public static ScanDirection findByValue(int value) {
            if (value == 0) {
                return NOT_USED;
            }
            if (value == 1) {
                return DESC;
            }
            // Any code above 2 or below 0 ends here with null.
            if (value != 2) {
                return null;
            }
            return ASC;
        }

        private ScanDirection(int value) {
            this.value = value;
        }
    }

    /**
     * Launcher entry kinds: DEFAULT is 0 and BANNER is 1. LauncherItem.type is a plain int, so
     * converting it back to a constant goes through findByValue.
     */
    public enum LauncherItemType {
        @SerializedName("0")
        DEFAULT(0),
        @SerializedName("1")
        BANNER(1),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * The proxy result wins when supported; otherwise DEFAULT yields 0, BANNER yields 1 and
         * UNRECOGNIZED throws.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8881);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Only 0 and 1 map to constants. For example, findByValue(1) returns BANNER and
         * findByValue(9) returns null.
         */
        public static LauncherItemType findByValue(int value) {
            if (value == 0) {
                return DEFAULT;
            }
            // Every code other than 0 and 1 is rejected here with null, never with UNRECOGNIZED.
            if (value != 1) {
                return null;
            }
            return BANNER;
        }

        private LauncherItemType(int value) {
            this.value = value;
        }
    }

    /**
     * Search tag kinds: DEFAULT is 0, HOTWORD is 1 and NEWWORD is 2. HotWord.searchTagType is a
     * plain int, so findByValue is how such a number becomes a constant.
     */
    public enum WechatUgcSearchTagType {
        @SerializedName("0")
        WechatUgcSearchTagType_DEFAULT(0),
        @SerializedName("1")
        WechatUgcSearchTagType_HOTWORD(1),
        @SerializedName("2")
        WechatUgcSearchTagType_NEWWORD(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Same lookup order as the other enums: the hotfix proxy first, then the stored code, and
         * an exception for UNRECOGNIZED.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8941);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * 0, 1 and 2 map to WechatUgcSearchTagType_DEFAULT, WechatUgcSearchTagType_HOTWORD and
         * WechatUgcSearchTagType_NEWWORD; any other code returns null.
         */
        public static WechatUgcSearchTagType findByValue(int value) {
            if (value == 0) {
                return WechatUgcSearchTagType_DEFAULT;
            }
            if (value == 1) {
                return WechatUgcSearchTagType_HOTWORD;
            }
            if (value != 2) {
                return null;
            }
            return WechatUgcSearchTagType_NEWWORD;
        }

        private WechatUgcSearchTagType(int value) {
            this.value = value;
        }
    }

    /**
     * Four setting states, INVALID (0), YES (1), NO (2) and UNTOUCHED (3), so 0 is not a usable
     * answer. The int fields of UGCUserSettings start at 0 in a newly built object, and that value
     * lines up with INVALID.
     */
    public enum SettingStatus {
        @SerializedName("0")
        INVALID(0),
        @SerializedName("1")
        YES(1),
        @SerializedName("2")
        NO(2),
        @SerializedName("3")
        UNTOUCHED(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Example: NO.getValue() returns 2 when the proxy does not take the call, and
         * UNRECOGNIZED.getValue() throws.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8893);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Checks the codes in ascending order; findByValue(3) falls through every equality test
         * and returns UNTOUCHED.
         */
        public static SettingStatus findByValue(int value) {
            if (value == 0) {
                return INVALID;
            }
            if (value == 1) {
                return YES;
            }
            if (value == 2) {
                return NO;
            }
            // Codes beyond 3, and negatives, return null here.
            if (value != 3) {
                return null;
            }
            return UNTOUCHED;
        }

        private SettingStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Report kinds: Undefined is 0, WatchItem is 1 and ReadItem is 2.
     * WechatUgcReportReq.reportType is a plain int; findByValue(2) returns
     * WechatUgcReportType_ReadItem.
     */
    public enum WechatUgcReportType {
        @SerializedName("0")
        WechatUgcReportType_Undefined(0),
        @SerializedName("1")
        WechatUgcReportType_WatchItem(1),
        @SerializedName("2")
        WechatUgcReportType_ReadItem(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * The stored code is returned only after the proxy declines and only for constants other
         * than UNRECOGNIZED.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8938);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Unknown codes such as 3 give null, so a caller converting reportType must treat null
         * separately from WechatUgcReportType_Undefined.
         */
        public static WechatUgcReportType findByValue(int value) {
            if (value == 0) {
                return WechatUgcReportType_Undefined;
            }
            if (value == 1) {
                return WechatUgcReportType_WatchItem;
            }
            if (value != 2) {
                return null;
            }
            return WechatUgcReportType_ReadItem;
        }

        private WechatUgcReportType(int value) {
            this.value = value;
        }
    }

    /**
     * Cell kinds with only two codes: DEFAULT is 0 and ITEM is 1. WechatUgcCell.cellType is a
     * plain int.
     */
    public enum WechatUgcCellType {
        @SerializedName("0")
        WechatUgcCellType_DEFAULT(0),
        @SerializedName("1")
        WechatUgcCellType_ITEM(1),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Returns 1 for WechatUgcCellType_ITEM unless the proxy supplies a result; UNRECOGNIZED
         * throws.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8936);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * findByValue(1) returns WechatUgcCellType_ITEM and findByValue(2) returns null.
         */
        public static WechatUgcCellType findByValue(int value) {
            if (value == 0) {
                return WechatUgcCellType_DEFAULT;
            }
            if (value != 1) {
                return null;
            }
            return WechatUgcCellType_ITEM;
        }

        private WechatUgcCellType(int value) {
            this.value = value;
        }
    }

    /**
     * List kinds keyed 0 to 2, with 0 reserved as NOT_USED. VideoCourseListReq.listType is a plain
     * int, so sending it unset sends 0.
     */
    public enum VideoCourseListType {
        @SerializedName("0")
        VideoCourseListType_NOT_USED(0),
        @SerializedName("1")
        VideoCourseListType_HOMEPAGE_COURSE(1),
        @SerializedName("2")
        VideoCourseListType_RECOMMEND_COURSE(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * The proxy is asked first; without a patch, RECOMMEND_COURSE returns 2.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8929);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(1) returns VideoCourseListType_HOMEPAGE_COURSE, and findByValue(-1)
         * returns null, not UNRECOGNIZED.
         */
        public static VideoCourseListType findByValue(int value) {
            if (value == 0) {
                return VideoCourseListType_NOT_USED;
            }
            if (value == 1) {
                return VideoCourseListType_HOMEPAGE_COURSE;
            }
            if (value != 2) {
                return null;
            }
            return VideoCourseListType_RECOMMEND_COURSE;
        }

        private VideoCourseListType(int value) {
            this.value = value;
        }
    }

    /**
     * Publishing states keyed 0 to 2, where 0 is the reserved NOT_USED slot, 1 is
     * NEVER_PUBLISH_ITEM and 2 is HAS_PUBLISH_ITEM.
     */
    public enum UserItemStatus {
        @SerializedName("0")
        UserItemStatus_NOT_USED(0),
        @SerializedName("1")
        UserItemStatus_NEVER_PUBLISH_ITEM(1),
        @SerializedName("2")
        UserItemStatus_HAS_PUBLISH_ITEM(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Same contract as the other getValue methods: proxy result first, the stored code next,
         * and an exception for UNRECOGNIZED.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8926);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Maps 0, 1 and 2 in that order; any other code, for example 4, returns null.
         */
        public static UserItemStatus findByValue(int value) {
            if (value == 0) {
                return UserItemStatus_NOT_USED;
            }
            if (value == 1) {
                return UserItemStatus_NEVER_PUBLISH_ITEM;
            }
            if (value != 2) {
                return null;
            }
            return UserItemStatus_HAS_PUBLISH_ITEM;
        }

        private UserItemStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Vote failure codes 0 to 3. UgcVoteFailReason.errCode is a plain int; findByValue(3) turns it
     * into UgcVoteFailCode_VoteTypeErr.
     */
    public enum UgcVoteFailCode {
        @SerializedName("0")
        UgcVoteFailCode_Default(0),
        @SerializedName("1")
        UgcVoteFailCode_Selected(1),
        @SerializedName("2")
        UgcVoteFailCode_Timeout(2),
        @SerializedName("3")
        UgcVoteFailCode_VoteTypeErr(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Returns the failure code stored for this constant, or the proxy's result when the proxy
         * claims the call.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8923);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Codes are matched one by one; 2 returns UgcVoteFailCode_Timeout, and anything outside 0
         * to 3 returns null.
         */
        public static UgcVoteFailCode findByValue(int value) {
            if (value == 0) {
                return UgcVoteFailCode_Default;
            }
            if (value == 1) {
                return UgcVoteFailCode_Selected;
            }
            if (value == 2) {
                return UgcVoteFailCode_Timeout;
            }
            if (value != 3) {
                return null;
            }
            return UgcVoteFailCode_VoteTypeErr;
        }

        private UgcVoteFailCode(int value) {
            this.value = value;
        }
    }

    /**
     * Visibility states for an item: Reserved (0), PRIVATE (1), PUBLIC (2) and DELETED (3).
     */
    public enum UgcItemUserStatus {
        @SerializedName("0")
        UgcItemUserStatusReserved(0),
        @SerializedName("1")
        UgcItemUserStatusPRIVATE(1),
        @SerializedName("2")
        UgcItemUserStatusPUBLIC(2),
        @SerializedName("3")
        UgcItemUserStatusDELETED(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * UgcItemUserStatusDELETED.getValue() yields 3 when no patch applies; UNRECOGNIZED throws
         * rather than yielding -1.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8918);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * The final return is reached only when value equals 3; every other unmatched code becomes
         * null.
         */
        public static UgcItemUserStatus findByValue(int value) {
            if (value == 0) {
                return UgcItemUserStatusReserved;
            }
            if (value == 1) {
                return UgcItemUserStatusPRIVATE;
            }
            if (value == 2) {
                return UgcItemUserStatusPUBLIC;
            }
            if (value != 3) {
                return null;
            }
            return UgcItemUserStatusDELETED;
        }

        private UgcItemUserStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Like kinds keyed 0 to 3, with 0 reserved. UgcStudentItemLikeReq.ugcLikeType is a plain int
     * field.
     */
    public enum UgcItemLikeType {
        @SerializedName("0")
        UgcItemLikeTypeNotUsed(0),
        @SerializedName("1")
        UgcItemLikeTypeEmotion(1),
        @SerializedName("2")
        UgcItemLikeTypePronounce(2),
        @SerializedName("3")
        UgcItemLikeTypeEffort(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Returns the like-kind code, for example 2 for UgcItemLikeTypePronounce, unless the proxy
         * supplies a value.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8915);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * 1, 2 and 3 map to Emotion, Pronounce and Effort; 0 maps to the NotUsed constant, and any
         * other code returns null.
         */
        public static UgcItemLikeType findByValue(int value) {
            if (value == 0) {
                return UgcItemLikeTypeNotUsed;
            }
            if (value == 1) {
                return UgcItemLikeTypeEmotion;
            }
            if (value == 2) {
                return UgcItemLikeTypePronounce;
            }
            if (value != 3) {
                return null;
            }
            return UgcItemLikeTypeEffort;
        }

        private UgcItemLikeType(int value) {
            this.value = value;
        }
    }

    /**
     * Document kinds keyed 0 to 3; UNUSED takes the 0 slot, so a zero code is not one of
     * EVALUATION, PAPER1 or PAPER2.
     */
    public enum ReviewDocumentType {
        @SerializedName("0")
        UNUSED(0),
        @SerializedName("1")
        EVALUATION(1),
        @SerializedName("2")
        PAPER1(2),
        @SerializedName("3")
        PAPER2(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * PAPER2.getValue() returns 3 unless the hotfix proxy returns a value first.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8887);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(2) returns PAPER1 and findByValue(4) returns null.
         */
        public static ReviewDocumentType findByValue(int value) {
            if (value == 0) {
                return UNUSED;
            }
            if (value == 1) {
                return EVALUATION;
            }
            if (value == 2) {
                return PAPER1;
            }
            if (value != 3) {
                return null;
            }
            return PAPER2;
        }

        private ReviewDocumentType(int value) {
            this.value = value;
        }
    }

    /**
     * Nine cut methods keyed 0 to 8. ImageSmartCutReq.cutMethod and
     * BatchImageSmartCutReq.cutMethod are plain ints, so converting them goes through findByValue.
     */
    public enum CutMethod {
        @SerializedName("0")
        not_used(0),
        @SerializedName("1")
        gauss_padding_reserve_score(1),
        @SerializedName("2")
        fix_size(2),
        @SerializedName("3")
        fix_size_pad_cut_text(3),
        @SerializedName("4")
        gauss_padding(4),
        @SerializedName("5")
        gauss_padding_resize(5),
        @SerializedName("6")
        only_gauss_pad(6),
        @SerializedName("7")
        fix_size_color_quantization_when_cut_text(7),
        @SerializedName("8")
        remove_edge(8),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Returns 0 to 8 for the listed constants; UNRECOGNIZED throws IllegalArgumentException
         * once the proxy declines.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8869);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Uses a switch instead of an if chain but follows the same rule: each of 0 to 8 maps to
         * exactly one constant, e.g. 7 to fix_size_color_quantization_when_cut_text.
         */
        public static CutMethod findByValue(int value) {
            switch (value) {
                case 0:
                    return not_used;
                case 1:
                    return gauss_padding_reserve_score;
                case 2:
                    return fix_size;
                case 3:
                    return fix_size_pad_cut_text;
                case 4:
                    return gauss_padding;
                case 5:
                    return gauss_padding_resize;
                case 6:
                    return only_gauss_pad;
                case 7:
                    return fix_size_color_quantization_when_cut_text;
                case 8:
                    return remove_edge;
                // Codes outside 0 to 8 return null, so a new cut method needs both a constant and
                // a case here.
                default:
                    return null;
            }
        }

        private CutMethod(int value) {
            this.value = value;
        }
    }

    /**
     * Genre codes 0 to 8, with 0 reserved as NOT_USED. SubmitBishenArticleReq.genre is a plain
     * int.
     */
    public enum BishenArticleGenre {
        @SerializedName("0")
        BishenArticleGenre_NOT_USED(0),
        @SerializedName("1")
        BishenArticleGenre_XIEREN(1),
        @SerializedName("2")
        BishenArticleGenre_XIEJING(2),
        @SerializedName("3")
        BishenArticleGenre_XUSHI(3),
        @SerializedName("4")
        BishenArticleGenre_ZHUANGWU(4),
        @SerializedName("5")
        BishenArticleGenre_XIANGXIANG(5),
        @SerializedName("6")
        BishenArticleGenre_SHUOMING(6),
        @SerializedName("7")
        BishenArticleGenre_YILUN(7),
        @SerializedName("8")
        BishenArticleGenre_QITA(8),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Returns the genre code after the proxy check; for example BishenArticleGenre_QITA gives
         * 8.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8860);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * A switch covers every listed code from 0 to 8; e.g. findByValue(5) returns
         * BishenArticleGenre_XIANGXIANG.
         */
        public static BishenArticleGenre findByValue(int value) {
            switch (value) {
                case 0:
                    return BishenArticleGenre_NOT_USED;
                case 1:
                    return BishenArticleGenre_XIEREN;
                case 2:
                    return BishenArticleGenre_XIEJING;
                case 3:
                    return BishenArticleGenre_XUSHI;
                case 4:
                    return BishenArticleGenre_ZHUANGWU;
                case 5:
                    return BishenArticleGenre_XIANGXIANG;
                case 6:
                    return BishenArticleGenre_SHUOMING;
                case 7:
                    return BishenArticleGenre_YILUN;
                case 8:
                    return BishenArticleGenre_QITA;
                // Unlisted codes, including -1, produce null instead of UNRECOGNIZED.
                default:
                    return null;
            }
        }

        private BishenArticleGenre(int value) {
            this.value = value;
        }
    }

    /**
     * Reject codes 0 to 7, where 0 is ArticleRejectType_NORMAL. SetCorrectionResultReq.rejectType
     * is a plain int, so an unset field reads as 0 and so as the NORMAL code.
     */
    public enum ArticleRejectType {
        @SerializedName("0")
        ArticleRejectType_NORMAL(0),
        @SerializedName("1")
        ArticleRejectType_NOT_ARTICLE(1),
        @SerializedName("2")
        ArticleRejectType_GARBLED(2),
        @SerializedName("3")
        ArticleRejectType_INCOMPLETE(3),
        @SerializedName("4")
        ArticleRejectType_SENSITIVE(4),
        @SerializedName("5")
        ArticleRejectType_UNRELATED_IMAGE(5),
        @SerializedName("6")
        ArticleRejectType_ENGLISH_ARTICLE(6),
        @SerializedName("7")
        ArticleRejectType_WORD_EXCEEDED(7),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Proxy first, then the stored code; ArticleRejectType_WORD_EXCEEDED yields 7.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8858);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Each case returns one constant; findByValue(6) returns ArticleRejectType_ENGLISH_ARTICLE
         * and findByValue(8) returns null.
         */
        public static ArticleRejectType findByValue(int value) {
            switch (value) {
                case 0:
                    return ArticleRejectType_NORMAL;
                case 1:
                    return ArticleRejectType_NOT_ARTICLE;
                case 2:
                    return ArticleRejectType_GARBLED;
                case 3:
                    return ArticleRejectType_INCOMPLETE;
                case 4:
                    return ArticleRejectType_SENSITIVE;
                case 5:
                    return ArticleRejectType_UNRELATED_IMAGE;
                case 6:
                    return ArticleRejectType_ENGLISH_ARTICLE;
                case 7:
                    return ArticleRejectType_WORD_EXCEEDED;
                default:
                    return null;
            }
        }

        private ArticleRejectType(int value) {
            this.value = value;
        }
    }

    /**
     * Cell kinds: Reserved is 0, Program is 1 and ProgramInfo is 2. UgcCell.cellType is a plain
     * int, and UgcCell has one field for each non-reserved kind.
     */
    public enum UgcCellType {
        @SerializedName("0")
        UgcCellTypeReserved(0),
        @SerializedName("1")
        UgcCellTypeProgram(1),
        @SerializedName("2")
        UgcCellTypeProgramInfo(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * UgcCellTypeProgramInfo.getValue() returns 2 when the proxy does not claim the call.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8896);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * findByValue(1) returns UgcCellTypeProgram; codes outside 0 to 2 return null.
         */
        public static UgcCellType findByValue(int value) {
            if (value == 0) {
                return UgcCellTypeReserved;
            }
            if (value == 1) {
                return UgcCellTypeProgram;
            }
            if (value != 2) {
                return null;
            }
            return UgcCellTypeProgramInfo;
        }

        private UgcCellType(int value) {
            this.value = value;
        }
    }

    /**
     * Choice codes 0 to 4, with 0 reserved. UgcItemLikeReq.likeChoice,
     * UgcStudentItemLikeReq.likeChoice and UgcCommentLikeReq.likeChoice are plain ints.
     */
    public enum UgcItemLikeChoice {
        @SerializedName("0")
        UgcItemLikeChoice_NOUSED(0),
        @SerializedName("1")
        UgcItemLikeChoiceLike(1),
        @SerializedName("2")
        UgcItemLikeChoiceUnLike(2),
        @SerializedName("3")
        UgcItemLikeChoiceBurry(3),
        @SerializedName("4")
        UgcItemLikeChoiceUnBurry(4),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Returns the choice code after the proxy check; for example UgcItemLikeChoiceBurry gives
         * 3.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8912);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Codes are tested in ascending order; findByValue(4) fails every equality test and
         * returns UgcItemLikeChoiceUnBurry.
         */
        public static UgcItemLikeChoice findByValue(int value) {
            if (value == 0) {
                return UgcItemLikeChoice_NOUSED;
            }
            if (value == 1) {
                return UgcItemLikeChoiceLike;
            }
            if (value == 2) {
                return UgcItemLikeChoiceUnLike;
            }
            if (value == 3) {
                return UgcItemLikeChoiceBurry;
            }
            // Only 4 survives to the final return; 5 and above return null.
            if (value != 4) {
                return null;
            }
            return UgcItemLikeChoiceUnBurry;
        }

        private UgcItemLikeChoice(int value) {
            this.value = value;
        }
    }

    /**
     * Feed kinds keyed 0 to 7, although the constant names start with UgcStream rather than
     * UgcFeed. UgcFeedReq.feedType is a plain int.
     */
    public enum UgcFeedType {
        @SerializedName("0")
        UgcStreamTypeReserved(0),
        @SerializedName("1")
        UgcStreamTypeProgram(1),
        @SerializedName("2")
        UgcStreamTypePersonalProgram(2),
        @SerializedName("3")
        UgcStreamTypePersonal(3),
        @SerializedName("4")
        UgcStreamTypeProgramExcellent(4),
        @SerializedName("5")
        UgcStreamTypeHomePage(5),
        @SerializedName("6")
        UgcStreamTypeChildPage(6),
        @SerializedName("7")
        UgcStreamTypeRelationTab(7),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Returns 0 to 7 for the listed constants; UNRECOGNIZED throws after the proxy declines.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8903);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(5) returns UgcStreamTypeHomePage and findByValue(8) returns null.
         */
        public static UgcFeedType findByValue(int value) {
            switch (value) {
                case 0:
                    return UgcStreamTypeReserved;
                case 1:
                    return UgcStreamTypeProgram;
                case 2:
                    return UgcStreamTypePersonalProgram;
                case 3:
                    return UgcStreamTypePersonal;
                case 4:
                    return UgcStreamTypeProgramExcellent;
                case 5:
                    return UgcStreamTypeHomePage;
                case 6:
                    return UgcStreamTypeChildPage;
                case 7:
                    return UgcStreamTypeRelationTab;
                default:
                    return null;
            }
        }

        private UgcFeedType(int value) {
            this.value = value;
        }
    }

    /**
     * Review states keyed 0 to 3: NOT_USED, NOT_UPLOAD, REVIEWING and REVIEWED.
     * GetUserExamReviewStatusResp.status is a plain int.
     */
    public enum ExamReviewStatus {
        @SerializedName("0")
        ExamReviewStatus_NOT_USED(0),
        @SerializedName("1")
        ExamReviewStatus_NOT_UPLOAD(1),
        @SerializedName("2")
        ExamReviewStatus_REVIEWING(2),
        @SerializedName("3")
        ExamReviewStatus_REVIEWED(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * ExamReviewStatus_REVIEWING.getValue() yields 2 unless a patch result comes first.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8876);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * findByValue(3) returns ExamReviewStatus_REVIEWED; 4 and negative codes return null.
         */
        public static ExamReviewStatus findByValue(int value) {
            if (value == 0) {
                return ExamReviewStatus_NOT_USED;
            }
            if (value == 1) {
                return ExamReviewStatus_NOT_UPLOAD;
            }
            if (value == 2) {
                return ExamReviewStatus_REVIEWING;
            }
            if (value != 3) {
                return null;
            }
            return ExamReviewStatus_REVIEWED;
        }

        private ExamReviewStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Counter kinds keyed 0 to 4, with 0 reserved. CountUserItemResp.counts and countsV2 are keyed
     * by Integer, so findByValue is the way to turn such a key into a constant.
     */
    public enum CountType {
        @SerializedName("0")
        COUNT_TYPE_NOT_USED(0),
        @SerializedName("1")
        PROGRAM_TYPE(1),
        @SerializedName("2")
        UGC_ITEM_TYPE(2),
        @SerializedName("3")
        PROGRAM_FINISH_TYPE(3),
        @SerializedName("4")
        PROGRAM_DOING_TYPE(4),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Returns the counter code, for example 4 for PROGRAM_DOING_TYPE, unless the proxy returns
         * one.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8866);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Walks 0 to 3 with equality tests and maps 4 at the end; every other code returns null.
         */
        public static CountType findByValue(int value) {
            if (value == 0) {
                return COUNT_TYPE_NOT_USED;
            }
            if (value == 1) {
                return PROGRAM_TYPE;
            }
            if (value == 2) {
                return UGC_ITEM_TYPE;
            }
            if (value == 3) {
                return PROGRAM_FINISH_TYPE;
            }
            if (value != 4) {
                return null;
            }
            return PROGRAM_DOING_TYPE;
        }

        private CountType(int value) {
            this.value = value;
        }
    }

    /**
     * Matching kinds keyed 0 to 3: Default, OP, Rule and Rule_V2.
     */
    public enum MatchingType {
        @SerializedName("0")
        MatchingType_Default(0),
        @SerializedName("1")
        MatchingType_OP(1),
        @SerializedName("2")
        MatchingType_Rule(2),
        @SerializedName("3")
        MatchingType_Rule_V2(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * MatchingType_Rule_V2.getValue() returns 3 after the proxy declines; UNRECOGNIZED throws.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8884);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(2) returns MatchingType_Rule and findByValue(7) returns null.
         */
        public static MatchingType findByValue(int value) {
            if (value == 0) {
                return MatchingType_Default;
            }
            if (value == 1) {
                return MatchingType_OP;
            }
            if (value == 2) {
                return MatchingType_Rule;
            }
            if (value != 3) {
                return null;
            }
            return MatchingType_Rule_V2;
        }

        private MatchingType(int value) {
            this.value = value;
        }
    }

    /**
     * Only two orders, and TIME_DESC holds 0. A sortType field left at its Java default of 0
     * therefore carries the same number as TIME_DESC, not a neutral value.
     */
    public enum CommentSortType {
        @SerializedName("0")
        TIME_DESC(0),
        @SerializedName("1")
        TIME_ASC(1),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Returns 0 for TIME_DESC and 1 for TIME_ASC unless the proxy supplies a result.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8864);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * findByValue(0) returns TIME_DESC and findByValue(1) returns TIME_ASC; every other code
         * returns null.
         */
        public static CommentSortType findByValue(int value) {
            if (value == 0) {
                return TIME_DESC;
            }
            if (value != 1) {
                return null;
            }
            return TIME_ASC;
        }

        private CommentSortType(int value) {
            this.value = value;
        }
    }

    /**
     * Feedback codes: NOT_USED (0), SATISFIED (1) and NOT_SATISFIED (2). ExamFeedBackReq.feedBack
     * and GetUserExamReviewResp.feedBack are plain ints.
     */
    public enum ExamFeedBack {
        @SerializedName("0")
        ExamFeedBack_NOT_USED(0),
        @SerializedName("1")
        ExamFeedBack_SATISFIED(1),
        @SerializedName("2")
        ExamFeedBack_NOT_SATISFIED(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * ExamFeedBack_NOT_SATISFIED.getValue() gives 2 when no patch intervenes.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8873);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Codes 0 to 2 map in order; 3 returns null.
         */
        public static ExamFeedBack findByValue(int value) {
            if (value == 0) {
                return ExamFeedBack_NOT_USED;
            }
            if (value == 1) {
                return ExamFeedBack_SATISFIED;
            }
            if (value != 2) {
                return null;
            }
            return ExamFeedBack_NOT_SATISFIED;
        }

        private ExamFeedBack(int value) {
            this.value = value;
        }
    }

    /**
     * Direction codes: Reserved (0), Next (1) and Last (2). UgcVideoInternalFlowReq.direction is a
     * plain int.
     */
    public enum UgcInternalFlowDirection {
        @SerializedName("0")
        UgcInternalFlowDirectionReserved(0),
        @SerializedName("1")
        UgcInternalFlowDirectionNext(1),
        @SerializedName("2")
        UgcInternalFlowDirectionLast(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Returns 1 for UgcInternalFlowDirectionNext and 2 for UgcInternalFlowDirectionLast after
         * the proxy check.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8906);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * findByValue(2) returns UgcInternalFlowDirectionLast; codes outside 0 to 2 return null.
         */
        public static UgcInternalFlowDirection findByValue(int value) {
            if (value == 0) {
                return UgcInternalFlowDirectionReserved;
            }
            if (value == 1) {
                return UgcInternalFlowDirectionNext;
            }
            if (value != 2) {
                return null;
            }
            return UgcInternalFlowDirectionLast;
        }

        private UgcInternalFlowDirection(int value) {
            this.value = value;
        }
    }

    /**
     * Only one real status besides the reserved 0: Read is 1. MarkUgcPersonalFeedItemReq.status is
     * a plain int.
     */
    public enum UgcPersonalFeedItemReadStatus {
        @SerializedName("0")
        UgcPersonalFeedItemReadStatusReserved(0),
        @SerializedName("1")
        UgcPersonalFeedItemReadStatusRead(1),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * UgcPersonalFeedItemReadStatusRead.getValue() returns 1 unless the proxy claims the call.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8920);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * findByValue(1) returns UgcPersonalFeedItemReadStatusRead; anything other than 0 or 1
         * returns null.
         */
        public static UgcPersonalFeedItemReadStatus findByValue(int value) {
            if (value == 0) {
                return UgcPersonalFeedItemReadStatusReserved;
            }
            if (value != 1) {
                return null;
            }
            return UgcPersonalFeedItemReadStatusRead;
        }

        private UgcPersonalFeedItemReadStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Scene codes 0 to 3: Reserved, Home, Program and Personal. UgcVideoInternalFlowReq.scene is a
     * plain int.
     */
    public enum UgcInternalFlowScene {
        @SerializedName("0")
        UgcInternalFlowSceneReserved(0),
        @SerializedName("1")
        UgcInternalFlowSceneHome(1),
        @SerializedName("2")
        UgcInternalFlowSceneProgram(2),
        @SerializedName("3")
        UgcInternalFlowScenePersonal(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * Returns the scene code, for example 3 for UgcInternalFlowScenePersonal, unless a patch
         * result comes first.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8908);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Maps 0 to 3 in ascending order; 4 returns null.
         */
        public static UgcInternalFlowScene findByValue(int value) {
            if (value == 0) {
                return UgcInternalFlowSceneReserved;
            }
            if (value == 1) {
                return UgcInternalFlowSceneHome;
            }
            if (value == 2) {
                return UgcInternalFlowSceneProgram;
            }
            if (value != 3) {
                return null;
            }
            return UgcInternalFlowScenePersonal;
        }

        private UgcInternalFlowScene(int value) {
            this.value = value;
        }
    }

    /**
     * Feed paging directions: Reserved (0), Refresh (1) and LoadMore (2). UgcFeedReq.direction is
     * a plain int.
     */
    public enum UgcFeedDirection {
        @SerializedName("0")
        UgcStreamDirectionReserved(0),
        @SerializedName("1")
        UgcStreamRefresh(1),
        @SerializedName("2")
        UgcStreamLoadMore(2),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        /**
         * UgcStreamLoadMore.getValue() returns 2 after the proxy declines.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8899);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * findByValue(1) returns UgcStreamRefresh and findByValue(3) returns null.
         */
        public static UgcFeedDirection findByValue(int value) {
            if (value == 0) {
                return UgcStreamDirectionReserved;
            }
            if (value == 1) {
                return UgcStreamRefresh;
            }
            if (value != 2) {
                return null;
            }
            return UgcStreamLoadMore;
        }

        private UgcFeedDirection(int value) {
            this.value = value;
        }
    }

    /**
     * Innermost piece of the search-cell chain WechatUgcCell → CellExtra → SearchParams →
     * AttachedInfo; it holds a single string.
     */
    public static final class AttachedInfo implements Serializable {
        /**
         * A fixed serialVersionUID keeps the Java serialization stream identifier stable even when
         * fields are added or reordered; every class in this file uses 0.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String searchAttachedInfo;
    }

    /**
     * Describes one image and its target cut: URL, width, height and an int code whose listed
     * values are the CutMethod numbers 0 to 8.
     */
    public static final class ImageSmartCutReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Plain int, so findByValue on CutMethod is needed to interpret it, and an unset field
         * reads as 0, the not_used constant.
         */
        @RpcFieldTag(a = 4)
        public int cutMethod;
        @RpcFieldTag(a = 3)
        public int height;
        @RpcFieldTag(a = 1)
        public String imageUrl;
        @RpcFieldTag(a = 2)
        public int width;
    }

    /**
     * Carries a programId together with the shared BaseReq header; QuitGoalProgramResp holds only
     * the matching BaseResp.
     */
    public static final class QuitGoalProgramReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long programId;
    }

    public static final class QuitGoalProgramResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Carries a list of URIs, a long duration and a template-argument string; GenUgcUrlListResp
     * answers with a list of Model_Common.Image.
     */
    public static final class GenUgcUrlListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 3)
        public String tplArgs;
        /**
         * Marked REPEATED because it is a list. A newly built request leaves it null, not empty,
         * so callers must assign a list before adding entries.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<String> uriList;
        @RpcFieldTag(a = 2)
        public long validDuration;
    }

    /**
     * Has no field of its own besides the BaseReq header; LoadUgcUserTypeResp returns a single int
     * userType.
     */
    public static final class LoadUgcUserTypeReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Identifies a program and a lesson by their long ids; the response lists lesson packs,
     * programs and the next lesson and task ids.
     */
    public static final class LoadUserGoalProgramDetailReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long lessonId;
        @RpcFieldTag(a = 1)
        public long programId;
    }

    /**
     * Shares every field name and RpcFieldTag value with LoadUserGoalProgramDetailRespV2; only the
     * element type of programs differs (ProgramBasicInfo here, GoalProgramPack there).
     */
    public static final class LoadUserGoalProgramDetailResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 5)
        public Model_Program.ProgramBasicInfo currentProgramInfo;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Goal.LessonPack> materials;
        @RpcFieldTag(a = 2)
        public long nextLessonId;
        @RpcFieldTag(a = 6)
        public long nextTaskId;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Program.ProgramBasicInfo> programs;
        /**
         * Plain int; an object built but not filled reads 0 here, like every other primitive in
         * this file.
         */
        @RpcFieldTag(a = 1)
        public int userRegisterStatus;
    }

    /**
     * Same field set as LoadUserGoalProgramDetailResp, but programs holds
     * Model_Goal.GoalProgramPack entries, so the two classes cannot share list handling without a
     * conversion.
     */
    public static final class LoadUserGoalProgramDetailRespV2 implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 5)
        public Model_Program.ProgramBasicInfo currentProgramInfo;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Goal.LessonPack> materials;
        @RpcFieldTag(a = 2)
        public long nextLessonId;
        @RpcFieldTag(a = 6)
        public long nextTaskId;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Goal.GoalProgramPack> programs;
        @RpcFieldTag(a = 1)
        public int userRegisterStatus;
    }

    /**
     * Returns the user type as a plain int.
     */
    public static final class LoadUgcUserTypeResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public int userType;
    }

    /**
     * Holds one Model_Common.Image per entry; nothing in this class links its list to the uriList
     * sent in GenUgcUrlListReq.
     */
    public static final class GenUgcUrlListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> imageList;
    }

    /**
     * Returns cut results as plain URL strings in a REPEATED list.
     */
    public static final class BatchImageSmartCutResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<String> imageUrl;
    }

    /**
     * Carries width, height and cutMethod both at the top level and inside each ImageSmartCutReq
     * in requests. This class does not define which of the two wins when they differ.
     */
    public static final class BatchImageSmartCutReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 4)
        public int cutMethod;
        @RpcFieldTag(a = 3)
        public int height;
        /**
         * Each entry is a full ImageSmartCutReq with its own URL and sizes.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<ImageSmartCutReq> requests;
        @RpcFieldTag(a = 2)
        public int width;
    }

    /**
     * status is a plain int whose listed values are the ExamReviewStatus codes 0 to 3.
     */
    public static final class GetUserExamReviewStatusResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public int status;
    }

    /**
     * Same paging shape as UgcReplyListReq (offset, limit, sortType, voteIdList) but keyed by
     * groupId instead of commentId.
     */
    public static final class UgcCommentListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long groupId;
        @RpcFieldTag(a = 3)
        public int limit;
        @RpcFieldTag(a = 2)
        public int offset;
        /**
         * Plain int; if left at 0 it holds the number of CommentSortType.TIME_DESC.
         */
        @RpcFieldTag(a = 4)
        public int sortType;
        /**
         * List of vote ids; null in a newly built request until a list is assigned.
         */
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> voteIdList;
    }

    /**
     * Comment page: a list of Model_Ugc_Comment.UgcComment, a hasMore flag and an int total.
     */
    public static final class UgcCommentListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ugc_Comment.UgcComment> comments;
        @RpcFieldTag(a = 2)
        public boolean hasMore;
        @RpcFieldTag(a = 3)
        public int total;
    }

    /**
     * Requests one comment by id, with the same optional vote-id list as the list request.
     */
    public static final class UgcCommentSingleReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long commentId;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> voteIdList;
    }

    /**
     * Returns one UgcComment plus an int total.
     */
    public static final class UgcCommentSingleResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Ugc_Comment.UgcComment comment;
        @RpcFieldTag(a = 2)
        public int total;
    }

    /**
     * Counter block nested in UgcProgramCell, UgcDetailModel, UgcItemDetailResp and
     * WechatUgcDetailModel. Five counters come with a separate String field (like, comment,
     * emotion, pronounce and effort); nothing in this class keeps an int and its string in step.
     */
    public static final class UgcCountInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 13)
        public int answerCount;
        @RpcFieldTag(a = 3)
        public int commentCount;
        @RpcFieldTag(a = 4)
        public String commentCountStr;
        @RpcFieldTag(a = 10)
        public int effortLikeCount;
        @RpcFieldTag(a = 11)
        public String effortLikeCountStr;
        @RpcFieldTag(a = 6)
        public int emotionLikeCount;
        @RpcFieldTag(a = 7)
        public String emotionLikeCountStr;
        @RpcFieldTag(a = 1)
        public int likeCount;
        @RpcFieldTag(a = 2)
        public String likeCountStr;
        /**
         * The only long among the counters; the other numeric counters are ints.
         */
        @RpcFieldTag(a = 5)
        public long popularity;
        @RpcFieldTag(a = 8)
        public int pronounceLikeCount;
        @RpcFieldTag(a = 9)
        public String pronounceLikeCountStr;
        /**
         * readCount and answerCount have no string companion, unlike the five paired counters.
         */
        @RpcFieldTag(a = 12)
        public int readCount;
    }

    /**
     * Four independent flags, one per like counter that UgcCountInfo also tracks. Nested beside
     * UgcCountInfo in the same four containers.
     */
    public static final class UgcInteractionInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 4)
        public boolean isEffortLike;
        @RpcFieldTag(a = 2)
        public boolean isEmotionLike;
        @RpcFieldTag(a = 1)
        public boolean isLike;
        @RpcFieldTag(a = 3)
        public boolean isPronounceLike;
    }

    /**
     * Wraps a single GoalProgramPack; used by UgcCell.programInfoCell.
     */
    public static final class ProgramInfoCell implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public Model_Goal.GoalProgramPack programInfo;
    }

    /**
     * One item as shown in a UgcCell: the item, its author, counts, interaction flags, school,
     * lesson and several boolean display states.
     */
    public static final class UgcProgramCell implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 13)
        public boolean canPlay;
        /**
         * Shared UgcCountInfo block; null when the sender leaves it out.
         */
        @RpcFieldTag(a = 3)
        public UgcCountInfo count;
        @RpcFieldTag(a = 7)
        public UgcInteractionInfo interaction;
        @RpcFieldTag(a = 8)
        public boolean isAuditing;
        @RpcFieldTag(a = 10)
        public boolean isExcellent;
        @RpcFieldTag(a = 12)
        public boolean isOnlySelfVisible;
        @RpcFieldTag(a = 6)
        public boolean isProcessing;
        @RpcFieldTag(a = 5)
        public boolean isTodayBest;
        @RpcFieldTag(a = 1)
        public Model_Ugc_Item.UgcItem item;
        @RpcFieldTag(a = 11)
        public Model_Book_Knowledge.LessonContent lesson;
        @RpcFieldTag(a = 4)
        public Model_School.SchoolBase school;
        @RpcFieldTag(a = 9)
        public String ugcBooth;
        @RpcFieldTag(a = 2)
        public Model_User.LiteUserInfo user;
    }

    /**
     * One feed entry. UgcCell has separate fields programCell and programInfoCell, and cellType is
     * a plain int whose listed values are the UgcCellType codes. This class does not stop both or
     * neither field from being set.
     */
    public static final class UgcCell implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long cellId;
        /**
         * Plain int; findByValue on UgcCellType turns 1 into UgcCellTypeProgram and 2 into
         * UgcCellTypeProgramInfo.
         */
        @RpcFieldTag(a = 2)
        public int cellType;
        @RpcFieldTag(a = 3)
        public long displayTime;
        @RpcFieldTag(a = 4)
        public String logPb;
        @RpcFieldTag(a = 10)
        public UgcProgramCell programCell;
        @RpcFieldTag(a = 11)
        public ProgramInfoCell programInfoCell;
        @RpcFieldTag(a = 5)
        public String scheme;
    }

    /**
     * Detail record reused as the list element of UgcVideoInternalFlowResp; every field name and
     * RpcFieldTag value also appears in UgcItemDetailResp, which adds only baseResp.
     */
    public static final class UgcDetailModel implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 6)
        public int authorProgramItemCount;
        @RpcFieldTag(a = 4)
        public UgcCountInfo count;
        /**
         * Plain int holding a direction code; nothing here ties it to a particular enum.
         */
        @RpcFieldTag(a = 13)
        public int direction;
        @RpcFieldTag(a = 9)
        public UgcInteractionInfo interaction;
        @RpcFieldTag(a = 14)
        public boolean isOnlySelfVisible;
        @RpcFieldTag(a = 2)
        public Model_Ugc_Item.UgcItem item;
        @RpcFieldTag(a = 7)
        public Model_Book_Knowledge.LessonContent lesson;
        /**
         * Points to LessonAction, defined later in this file.
         */
        @RpcFieldTag(a = 11)
        public LessonAction lessonAction;
        @RpcFieldTag(a = 5)
        public Model_School.SchoolBase school;
        @RpcFieldTag(a = 12)
        public Model_Ugc_Item.UgcDetailSettings settings;
        @RpcFieldTag(a = 10)
        public String shareLink;
        @RpcFieldTag(a = 1)
        public long ugcItemId;
        @RpcFieldTag(a = 3)
        public Model_User.LiteUserInfo user;
        @RpcFieldTag(a = 8)
        public boolean visible;
    }

    /**
     * Returns a page of UgcDetailModel entries plus hasMore, an int index and a flowExtInfo
     * string. UgcVideoInternalFlowReq has a flowExtInfo field of the same type.
     */
    public static final class UgcVideoInternalFlowResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<UgcDetailModel> detailModels;
        @RpcFieldTag(a = 3)
        public String flowExtInfo;
        @RpcFieldTag(a = 2)
        public boolean hasMore;
        @RpcFieldTag(a = 4)
        public int index;
    }

    /**
     * Describes the flow to load: scene and direction codes, the anchor item with its publish
     * time, author and program, a count and an opaque flowExtInfo string.
     */
    public static final class UgcVideoInternalFlowReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 8)
        public int amountRecord;
        @RpcFieldTag(a = 10)
        public int appId;
        @RpcFieldTag(a = 6)
        public long authorId;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 7)
        public int count;
        /**
         * Plain int; its listed values are the UgcInternalFlowDirection codes, with 0 as the
         * reserved slot.
         */
        @RpcFieldTag(a = 2)
        public int direction;
        @RpcFieldTag(a = 9)
        public String flowExtInfo;
        @RpcFieldTag(a = 5)
        public long programId;
        @RpcFieldTag(a = 4)
        public long publishTime;
        /**
         * Plain int; its listed values are the UgcInternalFlowScene codes 0 to 3.
         */
        @RpcFieldTag(a = 1)
        public int scene;
        @RpcFieldTag(a = 3)
        public long ugcItemId;
    }

    /**
     * Header-only request; all data is in UserPostUgcCountResp.
     */
    public static final class UserPostUgcCountReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns two long counts and an int status.
     */
    public static final class UserPostUgcCountResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public long postUgcUserCount;
        @RpcFieldTag(a = 1)
        public int status;
        @RpcFieldTag(a = 3)
        public long userPostUgcCount;
    }

    /**
     * Returns the same UgcCell type that UgcFeedResp uses, so the same cell handling applies to
     * both.
     */
    public static final class UgcLessonOutstandingItemResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<UgcCell> cells;
    }

    /**
     * Names a lesson by its long id and asks for an int count.
     */
    public static final class UgcLessonOutstandingItemReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public int count;
        @RpcFieldTag(a = 1)
        public long lessonId;
    }

    /**
     * Like request keyed by item id and item type, with the author id and an int likeChoice whose
     * listed values are the UgcItemLikeChoice codes.
     */
    public static final class UgcItemLikeReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 4)
        public long authorId;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 3)
        public int likeChoice;
        @RpcFieldTag(a = 2)
        public long ugcItemId;
        @RpcFieldTag(a = 1)
        public int ugcItemType;
    }

    /**
     * Header-only response.
     */
    public static final class UgcStudentItemLikeResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Differs from UgcItemLikeReq by carrying ugcLikeType, whose listed values are the
     * UgcItemLikeType codes, and by having no authorId.
     */
    public static final class UgcStudentItemLikeReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 4)
        public int likeChoice;
        @RpcFieldTag(a = 2)
        public long ugcItemId;
        @RpcFieldTag(a = 1)
        public int ugcItemType;
        @RpcFieldTag(a = 3)
        public int ugcLikeType;
    }

    /**
     * Sends a single int feedBack whose listed values are the ExamFeedBack codes.
     */
    public static final class ExamFeedBackReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public int feedBack;
    }

    public static final class ExamFeedBackResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Header-only request; the results arrive in GetUserExamReviewResp.
     */
    public static final class GetUserExamReviewReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns the long examId for the uploaded papers.
     */
    public static final class UploadExamPapersResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public long examId;
    }

    /**
     * Sends a material id and a REPEATED list of Model_Course.ReviewContentNode papers.
     */
    public static final class UploadExamPapersReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long materialId;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Course.ReviewContentNode> papers;
    }

    public static final class UgcItemLikeResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Returns an exam id and the papers as ReviewContentNode entries, the same element type
     * UploadExamPapersReq sends.
     */
    public static final class GetUserExamReviewPapersResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public long examId;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Course.ReviewContentNode> papers;
    }

    /**
     * Header-only request.
     */
    public static final class GetUserExamReviewPapersReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Groups the review as ReviewContentNode values: one comment node, one audit node and a list
     * of files, together with feedBack and examId.
     */
    public static final class GetUserExamReviewResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 5)
        public long examId;
        @RpcFieldTag(a = 4)
        public int feedBack;
        @RpcFieldTag(a = 2)
        public Model_Course.ReviewContentNode reviewAudit;
        @RpcFieldTag(a = 1)
        public Model_Course.ReviewContentNode reviewComment;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Course.ReviewContentNode> reviewFiles;
    }

    /**
     * Header-only request; status comes back in GetUserExamReviewStatusResp.
     */
    public static final class GetUserExamReviewStatusReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * errCode is a plain int whose listed values are the UgcVoteFailCode codes 0 to 3; errMsg is
     * free text.
     */
    public static final class UgcVoteFailReason implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int errCode;
        @RpcFieldTag(a = 2)
        public String errMsg;
    }

    /**
     * Casts a vote: the vote id, a REPEATED list of chosen option ids and a long createTime.
     */
    public static final class UgcVoteReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 3)
        public long createTime;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> optionIdList;
        @RpcFieldTag(a = 1)
        public long voteId;
    }

    /**
     * Returns refId and registerId as longs; UpdateGoalProgramInformTimeReq carries a refId of the
     * same type.
     */
    public static final class RegisterGoalProgramResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public long refId;
        @RpcFieldTag(a = 2)
        public long registerId;
    }

    /**
     * Registration request with a program id, a long informTime, a registerId and a REPEATED list
     * of scheduleDay values.
     */
    public static final class RegisterGoalProgramReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 3)
        public long informTime;
        @RpcFieldTag(a = 1)
        public long programId;
        @RpcFieldTag(a = 4)
        public long registerId;
        /**
         * Stored as boxed Long values; null until a list is assigned.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> scheduleDay;
    }

    /**
     * Changes the inform time for a refId and carries a calendarEventId.
     */
    public static final class UpdateGoalProgramInformTimeReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 3)
        public long calendarEventId;
        @RpcFieldTag(a = 2)
        public long informTime;
        @RpcFieldTag(a = 1)
        public long refId;
    }

    public static final class UpdateGoalProgramInformTimeResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Requests one program by id.
     */
    public static final class LoadGoalProgramDetailReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long programId;
    }

    /**
     * Returns one GoalProgramPack and a programPageOptimized flag.
     */
    public static final class LoadGoalProgramDetailResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public Model_Goal.GoalProgramPack program;
        @RpcFieldTag(a = 3)
        public boolean programPageOptimized;
    }

    /**
     * Unlike ScanRegisterGoalProgramReq, order and direction here are Strings, not int codes,
     * while page is an int and pageSize a long.
     */
    public static final class ScanGoalProgramReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public String direction;
        @RpcFieldTag(a = 1)
        public String order;
        @RpcFieldTag(a = 3)
        public int page;
        @RpcFieldTag(a = 4)
        public long pageSize;
    }

    /**
     * Same layout as ScanGoalProgramRespV2 except that programs holds GoalProgramBasic entries
     * instead of GoalProgramPack.
     */
    public static final class ScanGoalProgramResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public boolean hasMore;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Goal.GoalProgramBasic> programs;
    }

    /**
     * Paging by int offset and limit, with int status and direction codes, a needCount flag and an
     * optional userId.
     */
    public static final class ScanRegisterGoalProgramReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 3)
        public int direction;
        @RpcFieldTag(a = 1)
        public int limit;
        /**
         * Only a flag; this class does not say what happens to count in the response when it is
         * false.
         */
        @RpcFieldTag(a = 6)
        public boolean needCount;
        @RpcFieldTag(a = 2)
        public int offset;
        @RpcFieldTag(a = 5)
        public int status;
        @RpcFieldTag(a = 7)
        public long userId;
    }

    /**
     * Same layout as ScanRegisterGoalProgramRespV2 except for the GoalProgramBasic element type.
     */
    public static final class ScanRegisterGoalProgramResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 3)
        public int count;
        @RpcFieldTag(a = 2)
        public boolean hasMore;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Goal.GoalProgramBasic> programs;
    }

    /**
     * Asks for counters of one user by id.
     */
    public static final class CountUserItemReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long userId;
    }

    /**
     * Two maps from Integer key to Integer count, counts and countsV2, plus a boolean. Both maps
     * are null in a newly built object.
     */
    public static final class CountUserItemResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Keys are boxed Integers; their listed meanings are the CountType codes 0 to 4.
         */
        @RpcFieldTag(a = 1)
        public Map<Integer, Integer> counts;
        @RpcFieldTag(a = 3)
        public Map<Integer, Integer> countsV2;
        @RpcFieldTag(a = 2)
        public boolean enablePersonalTab;
    }

    /**
     * Header-only request; the flags come back in UgcSettingResp.
     */
    public static final class UgcSettingReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Reports an item by id with a free-text reason.
     */
    public static final class UgcItemReportReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public String reportReason;
        @RpcFieldTag(a = 1)
        public long ugcItemId;
    }

    public static final class UgcItemReportResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Changes an item's status code through an int channel, with a passConfigControl flag.
     */
    public static final class ModifyUgcItemStatusReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 3)
        public int channel;
        @RpcFieldTag(a = 4)
        public boolean passConfigControl;
        /**
         * Plain int; its listed values are the UgcItemUserStatus codes 0 to 3.
         */
        @RpcFieldTag(a = 2)
        public int status;
        @RpcFieldTag(a = 1)
        public long ugcItemId;
    }

    public static final class ModifyUgcItemStatusResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * A set of independent boolean flags plus the int fullAmountGroup.
     */
    public static final class UgcSettingResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public boolean enableProgramTab;
        @RpcFieldTag(a = 3)
        public boolean fromBeijing;
        @RpcFieldTag(a = 4)
        public int fullAmountGroup;
        @RpcFieldTag(a = 6)
        public boolean inAppStoreReview;
        @RpcFieldTag(a = 2)
        public boolean inWhiteList;
        @RpcFieldTag(a = 5)
        public boolean showCoverModel;
    }

    /**
     * Sends a full Model_Ugc_Item.UgcItem together with a video-sound flag.
     */
    public static final class UgcPostItemReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public boolean isVideoWithSound;
        @RpcFieldTag(a = 1)
        public Model_Ugc_Item.UgcItem item;
    }

    /**
     * Targets a comment, and optionally a reply and a user, inside a group; the text and an
     * optional vote-id list go with it.
     */
    public static final class UgcPostReplyReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long commentId;
        @RpcFieldTag(a = 5)
        public long groupId;
        @RpcFieldTag(a = 2)
        public long replyToReplyId;
        @RpcFieldTag(a = 3)
        public long replyToUserId;
        @RpcFieldTag(a = 4)
        public String text;
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> voteIdList;
    }

    public static final class UgcPostItemResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public long itemId;
        @RpcFieldTag(a = 2)
        @SerializedName("PostedMsg")
        public String postedMsg;
    }

    /**
     * Lesson summary nested in UgcDetailModel and UgcItemDetailResp: id, name, participant count
     * and a list of avatar strings.
     */
    public static final class LessonAction implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<String> avatars;
        @RpcFieldTag(a = 1)
        public long lessonId;
        @RpcFieldTag(a = 2)
        public String lessonName;
        @RpcFieldTag(a = 3)
        public int participantCount;
    }

    /**
     * Field-for-field copy of UgcDetailModel plus baseResp, so any field added to one needs adding
     * to the other to keep them in line.
     */
    public static final class UgcItemDetailResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 6)
        public int authorProgramItemCount;
        @RpcFieldTag(a = 4)
        public UgcCountInfo count;
        @RpcFieldTag(a = 13)
        public int direction;
        @RpcFieldTag(a = 9)
        public UgcInteractionInfo interaction;
        @RpcFieldTag(a = 14)
        public boolean isOnlySelfVisible;
        @RpcFieldTag(a = 2)
        public Model_Ugc_Item.UgcItem item;
        @RpcFieldTag(a = 7)
        public Model_Book_Knowledge.LessonContent lesson;
        @RpcFieldTag(a = 11)
        public LessonAction lessonAction;
        @RpcFieldTag(a = 5)
        public Model_School.SchoolBase school;
        @RpcFieldTag(a = 12)
        public Model_Ugc_Item.UgcDetailSettings settings;
        @RpcFieldTag(a = 10)
        public String shareLink;
        @RpcFieldTag(a = 1)
        public long ugcItemId;
        @RpcFieldTag(a = 3)
        public Model_User.LiteUserInfo user;
        @RpcFieldTag(a = 8)
        public boolean visible;
    }

    /**
     * Requests one item by id, with an int appId and a childUserId.
     */
    public static final class UgcItemDetailReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public int appId;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 3)
        public long childUserId;
        @RpcFieldTag(a = 1)
        public long ugcItemId;
    }

    /**
     * Returns the created reply as a Model_Ugc_Comment.UgcReply.
     */
    public static final class UgcPostReplyResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Ugc_Comment.UgcReply reply;
    }

    /**
     * Feed request: an int direction (listed values in UgcFeedDirection), an int feedType (listed
     * values in UgcFeedType), maxTime and minTime bounds, a feedId, a recommend flag and an opaque
     * feedExtInfo. UgcFeedResp returns fields of the same names and types.
     */
    public static final class UgcFeedReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 7)
        public int appId;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * Plain int; 1 and 2 are the UgcStreamRefresh and UgcStreamLoadMore codes.
         */
        @RpcFieldTag(a = 1)
        public int direction;
        @RpcFieldTag(a = 6)
        public String feedExtInfo;
        @RpcFieldTag(a = 5)
        public long feedId;
        @RpcFieldTag(a = 4)
        public int feedType;
        @RpcFieldTag(a = 8)
        public boolean isRecommend;
        @RpcFieldTag(a = 2)
        public long maxTime;
        @RpcFieldTag(a = 3)
        public long minTime;
    }

    /**
     * Same paging fields as UgcCommentListReq, but anchored on commentId.
     */
    public static final class UgcReplyListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long commentId;
        @RpcFieldTag(a = 3)
        public int limit;
        @RpcFieldTag(a = 2)
        public int offset;
        @RpcFieldTag(a = 4)
        public int sortType;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> voteIdList;
    }

    /**
     * The list is named comments, yet each element is a Model_Ugc_Comment.UgcReply, not a
     * UgcComment.
     */
    public static final class UgcReplyListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ugc_Comment.UgcReply> comments;
        @RpcFieldTag(a = 2)
        public boolean hasMore;
        @RpcFieldTag(a = 3)
        public int total;
    }

    /**
     * Returns the created UgcComment.
     */
    public static final class UgcPostCommentResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Ugc_Comment.UgcComment comment;
    }

    /**
     * Posts text under a group id, with an optional REPEATED vote-id list.
     */
    public static final class UgcPostCommentReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long groupId;
        @RpcFieldTag(a = 2)
        public String text;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> voteIdList;
    }

    /**
     * Deletes a comment by id; commentType is a plain int code.
     */
    public static final class UgcCommentDeleteReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long commentId;
        @RpcFieldTag(a = 2)
        public int commentType;
    }

    public static final class UgcCommentDeleteResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Marks an item for a device user with an int status whose listed values are the
     * UgcPersonalFeedItemReadStatus codes.
     */
    public static final class MarkUgcPersonalFeedItemReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long deviceUserId;
        @RpcFieldTag(a = 1)
        public long itemId;
        @RpcFieldTag(a = 3)
        public int status;
    }

    public static final class MarkUgcPersonalFeedItemResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Like action on a comment: comment id, commentType, parentId and an int likeChoice whose
     * listed values are the UgcItemLikeChoice codes.
     */
    public static final class UgcCommentLikeReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long commentId;
        @RpcFieldTag(a = 3)
        public int commentType;
        @RpcFieldTag(a = 2)
        public int likeChoice;
        @RpcFieldTag(a = 4)
        public long parentId;
    }

    public static final class UgcCommentLikeResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Two booleans and an int tagScene whose listed values are the GetTagScene codes 0 to 3.
     */
    public static final class WechatUgcGetLauncherReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public boolean needTopItem;
        @RpcFieldTag(a = 2)
        public boolean removeBanner;
        @RpcFieldTag(a = 3)
        public int tagScene;
    }

    /**
     * Returns launcher items, two WechatUgcTag lists and a list of WechatUgcDetailModel entries,
     * each as a separate REPEATED field.
     */
    public static final class WechatUgcGetLauncherResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Wechat_Ugc.WechatUgcTag> jinGangTagList;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<LauncherItem> launcherItemList;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Wechat_Ugc.WechatUgcTag> tagList;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<WechatUgcDetailModel> topWechatUgcDetailList;
    }

    /**
     * Header-only response.
     */
    public static final class WechatUgcModifyItemResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class ModifyWechatUgcItemStatusResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Sets an int status on an item by id.
     */
    public static final class ModifyWechatUgcItemStatusReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public int status;
        @RpcFieldTag(a = 1)
        public long ugcItemId;
    }

    /**
     * Requests one item by id; the reply wraps a single WechatUgcDetailModel.
     */
    public static final class WechatUgcItemDetailReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long itemId;
    }

    public static final class WechatUgcItemDetailResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public WechatUgcDetailModel wechatUgcDetail;
    }

    /**
     * Sends a Model_Wechat_Ugc.WechatUgcItem; WechatUgcModifyItemReq carries the same item type.
     */
    public static final class WechatUgcPostItemReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public Model_Wechat_Ugc.WechatUgcItem item;
    }

    /**
     * Returns a single WechatUgcTag.
     */
    public static final class GetWechatUgcTagResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Wechat_Ugc.WechatUgcTag tagInfo;
    }

    /**
     * Returns the id of the created item.
     */
    public static final class WechatUgcPostItemResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public long itemId;
    }

    /**
     * Header-only response.
     */
    public static final class MExposeItemResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Requests a tag by long id.
     */
    public static final class GetWechatUgcTagReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long tagId;
    }

    /**
     * Returns WechatUgcDetailModel entries directly, not wrapped in WechatUgcCell.
     */
    public static final class GetWechatUgcRecommendItemsResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<WechatUgcDetailModel> wechatUgcDetailList;
    }

    /**
     * An int recommendScene and, as a separate nested object, ItemDetailRecommendParams.
     */
    public static final class GetWechatUgcRecommendItemsReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public ItemDetailRecommendParams itemDetailParams;
        @RpcFieldTag(a = 1)
        public int recommendScene;
    }

    /**
     * Holds only the long itemId; null inside GetWechatUgcRecommendItemsReq when not set.
     */
    public static final class ItemDetailRecommendParams implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long itemId;
    }

    /**
     * Batch result: one WechatUgcDetailModel per returned item. This class does not bind list
     * positions to the requested ids.
     */
    public static final class MGetWechatUgcItemResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<WechatUgcDetailModel> wechatUgcDetailList;
    }

    /**
     * Ids to fetch, as boxed Longs; null until a list is assigned.
     */
    public static final class MGetWechatUgcItemReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> ugcItemIds;
    }

    /**
     * Sends an updated WechatUgcItem.
     */
    public static final class WechatUgcModifyItemReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public Model_Wechat_Ugc.WechatUgcItem item;
    }

    /**
     * Feed request with tag and group ids, long offset and limit, a begin time, a first-feed flag,
     * int feedType and sortType, and a REPEATED list of item type codes.
     */
    public static final class WechatUgcFeedReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 4)
        public long beginTime;
        @RpcFieldTag(a = 6)
        public int feedType;
        @RpcFieldTag(a = 5)
        public boolean firstFeed;
        @RpcFieldTag(a = 8)
        public long groupId;
        @RpcFieldTag(a = 9, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> itemTypeList;
        @RpcFieldTag(a = 3)
        public long limit;
        @RpcFieldTag(a = 2)
        public long offset;
        @RpcFieldTag(a = 7)
        public int sortType;
        @RpcFieldTag(a = 1)
        public long tagId;
    }

    /**
     * First feed shape: a total count and bare WechatUgcDetailModel entries.
     */
    public static final class WechatUgcFeedResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public long totalCount;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<WechatUgcDetailModel> wechatUgcDetailList;
    }

    /**
     * Second feed shape: entries wrapped in WechatUgcCell, plus hasMore and a long newCursor that
     * the first shape lacks.
     */
    public static final class WechatUgcFeedV2Resp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<WechatUgcCell> cellList;
        @RpcFieldTag(a = 3)
        public boolean hasMore;
        @RpcFieldTag(a = 4)
        public long newCursor;
        @RpcFieldTag(a = 2)
        public long totalCount;
    }

    /**
     * Same paging fields as WechatUgcFeedReq, but keyed by feedId and without tag, group, sort or
     * item-type fields.
     */
    public static final class WechatUgcFeedV2Req implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 4)
        public long beginTime;
        @RpcFieldTag(a = 1)
        public long feedId;
        @RpcFieldTag(a = 6)
        public int feedType;
        @RpcFieldTag(a = 5)
        public boolean firstFeed;
        @RpcFieldTag(a = 3)
        public long limit;
        @RpcFieldTag(a = 2)
        public long offset;
    }

    /**
     * One launcher entry: title, icon image and key, note, page name, an int type and a
     * string-to-string params map.
     */
    public static final class LauncherItem implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 6)
        public String ehpSchema;
        @RpcFieldTag(a = 3)
        public String iconImage;
        @RpcFieldTag(a = 7)
        public String iconImageTosKey;
        @RpcFieldTag(a = 4)
        public String note;
        @RpcFieldTag(a = 8)
        public String pageName;
        /**
         * Null in a newly built object; entries are plain String pairs.
         */
        @RpcFieldTag(a = 9)
        public Map<String, String> params;
        @RpcFieldTag(a = 1)
        public String schema;
        @RpcFieldTag(a = 2)
        public String title;
        /**
         * Plain int; its listed values are the LauncherItemType codes, 0 for DEFAULT and 1 for
         * BANNER.
         */
        @RpcFieldTag(a = 5)
        public int type;
    }

    /**
     * Item record shared by feed, search, recommend and batch responses; carries two user fields
     * of different types, user and userInfoV2.
     */
    public static final class WechatUgcDetailModel implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 4)
        public UgcCountInfo count;
        /**
         * Plain int direction code; nothing in this class ties it to an enum.
         */
        @RpcFieldTag(a = 7)
        public int direction;
        @RpcFieldTag(a = 5)
        public UgcInteractionInfo interaction;
        @RpcFieldTag(a = 2)
        public Model_Wechat_Ugc.WechatUgcItem item;
        @RpcFieldTag(a = 1)
        public long ugcItemId;
        @RpcFieldTag(a = 3)
        public Model_User.LiteUserInfo user;
        @RpcFieldTag(a = 6)
        public Model_Ugc_User.UgcLiteUserInfo userInfoV2;
    }

    /**
     * Sends a REPEATED list of item ids.
     */
    public static final class MExposeItemReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> itemIdList;
    }

    /**
     * Returns course cells with a title and subtitle.
     */
    public static final class VideoCourseListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Course.CourseCell> cells;
        @RpcFieldTag(a = 3)
        public String subTitle;
        @RpcFieldTag(a = 2)
        public String title;
    }

    /**
     * Sends item ids and an int exposureScene.
     */
    public static final class ReportVideoCourseExposureReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public int exposureScene;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> itemIds;
    }

    /**
     * Takes an item id, an int grade and a Model_Course.Subject object.
     */
    public static final class RelatedCourseReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public int grade;
        @RpcFieldTag(a = 1)
        public long itemId;
        /**
         * An object here, while VideoCourseRecommendListReq.subject is a plain int.
         */
        @RpcFieldTag(a = 3)
        public Model_Course.Subject subject;
    }

    /**
     * Takes an int grade and an int listType whose listed values are the VideoCourseListType
     * codes.
     */
    public static final class VideoCourseListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public int grade;
        @RpcFieldTag(a = 2)
        public int listType;
    }

    /**
     * Returns Model_Course.CourseCell entries, the same element type as VideoCourseListResp.
     */
    public static final class VideoCourseRecommendListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Course.CourseCell> cells;
    }

    /**
     * Returns a long spuId and a cover image.
     */
    public static final class RelatedCourseResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public Model_Common.Image cover;
        @RpcFieldTag(a = 1)
        public long spuId;
    }

    /**
     * Requests one item by id with an int index.
     */
    public static final class VideoCourseDetailReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public int index;
        @RpcFieldTag(a = 1)
        public long itemId;
    }

    /**
     * Takes grade, subject and item id, with subject as a plain int.
     */
    public static final class VideoCourseRecommendListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public int grade;
        @RpcFieldTag(a = 3)
        public long itemId;
        @RpcFieldTag(a = 2)
        public int subject;
    }

    /**
     * Returns a single Model_Course.VideoCourseItem.
     */
    public static final class VideoCourseDetailResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Course.VideoCourseItem item;
    }

    /**
     * Header-only response.
     */
    public static final class ReportVideoCourseExposureResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Requests several votes by id in one call.
     */
    public static final class MGetUgcVoteReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> voteIdList;
    }

    /**
     * Returns either side of a vote attempt in separate fields: failReason and voteInfo. This
     * class does not make them exclusive.
     */
    public static final class UgcVoteResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public UgcVoteFailReason failReason;
        @RpcFieldTag(a = 2)
        public Model_Ugc_Vote.VoteInfo voteInfo;
    }

    /**
     * Search page of WechatUgcCell entries with hasMore, a long totalCount, a searchId string and
     * a list of token strings; WechatUgcSearchReq sends back a searchId of the same type.
     */
    public static final class WechatUgcSearchResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<WechatUgcCell> cellList;
        @RpcFieldTag(a = 3)
        public boolean hasMore;
        @RpcFieldTag(a = 5)
        public String searchId;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<String> tokens;
        @RpcFieldTag(a = 2)
        public long totalCount;
    }

    /**
     * Wraps one WechatUgcDetailModel with int cellType and actionType codes, a request id string
     * and a CellExtra.
     */
    public static final class WechatUgcCell implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Plain int; its listed values are the WechatUgcActionType codes 0 and 1.
         */
        @RpcFieldTag(a = 2)
        public int actionType;
        /**
         * Plain int; its listed values are the WechatUgcCellType codes 0 and 1.
         */
        @RpcFieldTag(a = 1)
        public int cellType;
        @RpcFieldTag(a = 102)
        public CellExtra extra;
        @RpcFieldTag(a = 3)
        public WechatUgcDetailModel itemDetail;
        @RpcFieldTag(a = 101)
        public String reqId;
    }

    /**
     * Holds recommend and search parameters as separate nullable objects.
     */
    public static final class CellExtra implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public RecommendParams recommendParams;
        @RpcFieldTag(a = 1)
        public SearchParams searchParams;
    }

    /**
     * Report request: an int reportType plus ReadItemParams. The class itself does not require
     * readItemParams for any particular type.
     */
    public static final class WechatUgcReportReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public ReadItemParams readItemParams;
        /**
         * Plain int; its listed values are the WechatUgcReportType codes 0 to 2.
         */
        @RpcFieldTag(a = 1)
        public int reportType;
    }

    /**
     * Holds only the item id.
     */
    public static final class ReadItemParams implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long itemId;
    }

    /**
     * Returns Model_Ugc_Vote.VoteInfo entries, the same type UgcVoteResp carries singly.
     */
    public static final class MGetUgcVoteResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ugc_Vote.VoteInfo> voteList;
    }

    /**
     * Header-only response.
     */
    public static final class WechatUgcReportResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Query text with long offset and limit and a searchId string.
     */
    public static final class WechatUgcSearchReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 3)
        public long limit;
        @RpcFieldTag(a = 2)
        public long offset;
        @RpcFieldTag(a = 1)
        public String query;
        @RpcFieldTag(a = 4)
        public String searchId;
    }

    /**
     * AttachedInfo plus a map of highlight strings; both null unless set.
     */
    public static final class SearchParams implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 101)
        public AttachedInfo attachedInfo;
        @RpcFieldTag(a = 1)
        public Map<String, String> highlights;
    }

    /**
     * Returns goal program packs with hasMore, a long newCursor and a userRegistered flag.
     */
    public static final class ProgramListWithTagResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public boolean hasMore;
        @RpcFieldTag(a = 3)
        public long newCursor;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Goal.GoalProgramPack> programs;
        @RpcFieldTag(a = 4)
        public boolean userRegistered;
    }

    /**
     * Paging by long offset and limit, with an int grade, a REPEATED list of tag ids and a
     * userRegistered flag.
     */
    public static final class ProgramListWithTagReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public int grade;
        @RpcFieldTag(a = 4)
        public long limit;
        @RpcFieldTag(a = 3)
        public long offset;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> tagId;
        @RpcFieldTag(a = 5)
        public boolean userRegistered;
    }

    public static final class HotWord implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        @SerializedName("Display")
        public String display;
        /**
         * Plain int; its listed values are the WechatUgcSearchTagType codes 0 to 2.
         */
        @RpcFieldTag(a = 3)
        public int searchTagType;
        @RpcFieldTag(a = 1)
        @SerializedName("Word")
        public String word;
    }

    /**
     * Returns Model_Program.ProgramTag entries.
     */
    public static final class ProgramTagListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Program.ProgramTag> programTagList;
    }

    /**
     * A single int type code; nothing in this class ties it to an enum.
     */
    public static final class RecommendParams implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int type;
    }

    /**
     * Paging by long offset and limit for one int grade.
     */
    public static final class ProgramTagListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public int grade;
        @RpcFieldTag(a = 3)
        public long limit;
        @RpcFieldTag(a = 2)
        public long offset;
    }

    /**
     * Cursor-based paging with a long limit and a long seed.
     */
    public static final class ScanRecommendUserListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long cursor;
        @RpcFieldTag(a = 2)
        public long limit;
        @RpcFieldTag(a = 3)
        public long seed;
    }

    /**
     * Users, a follow-status map keyed by boxed Long user ids, hasMore and a long newCursor of the
     * same type as the request's cursor.
     */
    public static final class ScanRecommendUserListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public Map<Long, Integer> followStatusMap;
        @RpcFieldTag(a = 3)
        public boolean hasMore;
        @RpcFieldTag(a = 4)
        public long newCursor;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ugc_User.UgcLiteUserInfo> users;
    }

    /**
     * Header-only request; the words come back in GetHotWordResp.
     */
    public static final class GetHotWordReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Asks about one item by id; the answer is the boolean result in
     * CheckIsUserInvitedAtQuestionResp.
     */
    public static final class CheckIsUserInvitedAtQuestionReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long ugcItemId;
    }

    /**
     * Cursor paging for one item, with an int limit.
     */
    public static final class ScanUgcQuestionInviteListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long cursor;
        @RpcFieldTag(a = 3)
        public int limit;
        @RpcFieldTag(a = 1)
        public long ugcItemId;
    }

    public static final class GetHotWordResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        @SerializedName("Words")
        public List<HotWord> words;
    }

    /**
     * Feed page of UgcCell entries, with paging fields (hasMore, maxTime, minTime, feedExtInfo), a
     * clearOld flag, display flags and a UgcFeedSettings object.
     */
    public static final class UgcFeedResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<UgcCell> cells;
        /**
         * Only a flag; this class does not act on it or on the cells list itself.
         */
        @RpcFieldTag(a = 3)
        public boolean clearOld;
        @RpcFieldTag(a = 6)
        public String feedExtInfo;
        @RpcFieldTag(a = 2)
        public boolean hasMore;
        @RpcFieldTag(a = 7)
        public boolean isContentDisplayOpen;
        @RpcFieldTag(a = 8)
        public boolean isTeamOpen;
        @RpcFieldTag(a = 4)
        public long maxTime;
        @RpcFieldTag(a = 5)
        public long minTime;
        @RpcFieldTag(a = 10)
        public Model_Ugc_Item.UgcFeedSettings settings;
        @RpcFieldTag(a = 9)
        public boolean showCoverModel;
    }

    /**
     * Names an item and the user to invite by their long ids.
     */
    public static final class InviteAnswerUgcQuestionReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long inviteUserId;
        @RpcFieldTag(a = 1)
        public long ugcItemId;
    }

    /**
     * Header-only response.
     */
    public static final class InviteAnswerUgcQuestionResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Single boolean result; false both when the sender sets false and when the field is left
     * unset.
     */
    public static final class CheckIsUserInvitedAtQuestionResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public boolean result;
    }

    /**
     * Users plus a separate list of invited user ids, hasMore and newCursor; the class does not
     * link the two lists.
     */
    public static final class ScanUgcQuestionInviteListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 3)
        public boolean hasMore;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> invitedUserIds;
        @RpcFieldTag(a = 4)
        public long newCursor;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ugc_User.UgcLiteUserInfo> users;
    }

    /**
     * Sends a whole UGCUserSettings object, the same type LoadUgcUserSettingsResp returns.
     */
    public static final class SaveUgcUserSettingsReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public UGCUserSettings settings;
    }

    /**
     * Returns the stored settings object.
     */
    public static final class LoadUgcUserSettingsResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public UGCUserSettings settings;
    }

    /**
     * Header-only request.
     */
    public static final class LoadUgcUserSettingsReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Three int settings; in a newly built object each reads 0, which matches
     * SettingStatus.INVALID.
     */
    public static final class UGCUserSettings implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public int customizedLearningContent;
        @RpcFieldTag(a = 1)
        public int displayChildInfo;
        @RpcFieldTag(a = 3)
        public int ugcRecommend;
    }

    /**
     * Header-only response.
     */
    public static final class SaveUgcUserSettingsResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Returns a single Model_Ugc_User.UgcUserInfo.
     */
    public static final class LoadUgcUserInfoResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public Model_Ugc_User.UgcUserInfo userInfo;
    }

    /**
     * Requests a user by the long uid.
     */
    public static final class LoadUgcUserInfoReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long uid;
    }

    /**
     * Follow list page: FollowUserInfo entries, hasMore and a long newCursor.
     */
    public static final class ScanWechatUgcFollowListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<FollowUserInfo> followUserList;
        @RpcFieldTag(a = 2)
        public boolean hasMore;
        @RpcFieldTag(a = 3)
        public long newCursor;
    }

    /**
     * Cursor paging over one user's follow list, with an int limit.
     */
    public static final class ScanWechatUgcFollowListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long cursor;
        @RpcFieldTag(a = 3)
        public int limit;
        @RpcFieldTag(a = 1)
        public long userId;
    }

    /**
     * Cursor paging without a user id.
     */
    public static final class ScanMessageFollowListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long cursor;
        @RpcFieldTag(a = 2)
        public int limit;
    }

    /**
     * Same field set and element type as ScanWechatUgcFollowListResp.
     */
    public static final class ScanMessageFollowListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<FollowUserInfo> followUserList;
        @RpcFieldTag(a = 2)
        public boolean hasMore;
        @RpcFieldTag(a = 3)
        public long newCursor;
    }

    /**
     * One follow entry: the user, an int direction, a long followTime and a hasRead flag.
     */
    public static final class FollowUserInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public int direction;
        @RpcFieldTag(a = 3)
        public long followTime;
        @RpcFieldTag(a = 4)
        public boolean hasRead;
        @RpcFieldTag(a = 1)
        public Model_Ugc_User.UgcLiteUserInfo user;
    }

    /**
     * Header-only response.
     */
    public static final class SetCorrectionResultResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Header-only response.
     */
    public static final class SubmitBishenArticleResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Two lists of BishenArticle (article and exampleArticle), an introduction string and an int
     * remainingTimes.
     */
    public static final class ScanBishenArticleListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Learning.BishenArticle> article;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Learning.BishenArticle> exampleArticle;
        @RpcFieldTag(a = 2)
        public String introduction;
        @RpcFieldTag(a = 1)
        public int remainingTimes;
    }

    /**
     * Sends image URLs with an int grade and an int genre whose listed values are the
     * BishenArticleGenre codes 0 to 8.
     */
    public static final class SubmitBishenArticleReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 3)
        public int genre;
        @RpcFieldTag(a = 2)
        public int grade;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<String> imageUrls;
    }

    /**
     * Header-only request.
     */
    public static final class ScanBishenArticleListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Result record with a long articleId and a string bishenArticleId, an int code, a string
     * status, an int rejectType whose listed values are the ArticleRejectType codes 0 to 7, a
     * report URL, and nonce, sign and timeStamp fields.
     */
    public static final class SetCorrectionResultReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public long articleId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 10)
        public String bishenArticleId;
        @RpcFieldTag(a = 5)
        public int code;
        @RpcFieldTag(a = 8)
        public String nonce;
        @RpcFieldTag(a = 3)
        public int rejectType;
        @RpcFieldTag(a = 4)
        public String reportUrl;
        @RpcFieldTag(a = 9)
        public String sign;
        @RpcFieldTag(a = 6)
        public String status;
        @RpcFieldTag(a = 7)
        public long timeStamp;
        @RpcFieldTag(a = 1)
        public long uid;
    }

    /**
     * Holds an int grade together with a PB_Base.BaseResp field under the key "BaseResp".
     */
    public static final class HomePageProgramListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public int grade;
    }

    /**
     * GoalProgramPack version of ScanGoalProgramResp; the paging flag is the same.
     */
    public static final class ScanGoalProgramRespV2 implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public boolean hasMore;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Goal.GoalProgramPack> programs;
    }

    /**
     * GoalProgramPack version of ScanRegisterGoalProgramResp, with the same count and hasMore
     * fields.
     */
    public static final class ScanRegisterGoalProgramRespV2 implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 3)
        public int count;
        @RpcFieldTag(a = 2)
        public boolean hasMore;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Goal.GoalProgramPack> programs;
    }

    /**
     * Returns only a list of GoalProgramPack entries.
     */
    public static final class HomePageProgramListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Goal.GoalProgramPack> programs;
    }

    /**
     * Sends one vid string.
     */
    public static final class GetVideoPlayAuthTokenReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public String vid;
    }

    /**
     * Returns a single playAuthToken string.
     */
    public static final class GetVideoPlayAuthTokenResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public String playAuthToken;
    }

    /**
     * Header-only request.
     */
    public static final class MirrorWechatUgcVidReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Header-only response.
     */
    public static final class MirrorWechatUgcVidResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Holds only the BaseReq header.
     */
    public static final class UgcVoteCommentListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Holds only the BaseResp header.
     */
    public static final class UgcVoteCommentListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Holds only the BaseReq header.
     */
    public static final class WechatUgcMultiSearchReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Holds only the BaseResp header, under the key "BaseResp".
     */
    public static final class WechatUgcMultiSearchResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }
}
